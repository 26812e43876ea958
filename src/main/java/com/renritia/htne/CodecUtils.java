package com.renritia.htne;

final class CodecUtils {

    private CodecUtils() {
    }

    /**
     * Counts the chars from position on that are in the group alphabet (32 to 94), at most
     * groupSize; groupSize means a whole group follows.
     */
    static int countGroups(CharSequence buffer, int position, int groupSize) {
        int count = 0;
        for (int i = position; count < groupSize && i < buffer.length(); i++, count++) {
            if (buffer.charAt(i) < 32 || buffer.charAt(i) > 94) {
                break;
            }
        }
        return count;
    }

    static void rejectChar(char ch) throws IllegalArgumentException {
        throw new IllegalArgumentException("Illegal character: " + ch + " (0x" + Integer.toHexString(ch) + ")");
    }
}
