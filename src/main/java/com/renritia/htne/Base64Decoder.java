/*
 * Turns printable characters into bytes, with every four 6-bit values becoming up to three output
 * characters. decode reads from a shared DecodeContext, writes each full group, and stops once
 * CodecUtils.countGroups finds no full group ahead. Leftovers go to flushGroup, which either
 * writes them or rewinds the context so they can be read later, and always resets the context
 * mode.
 */
package com.renritia.htne;

final class Base64Decoder implements Codec {

    @Override
    public void decode(DecodeContext ctx) {
        StringBuilder group = new StringBuilder();
        while (ctx.hasMore()) {
            char ch = ctx.next();
            appendChar(ch, group);
            // Position is advanced by hand after each read, and flushGroup subtracts from it when
            // it rewinds.
            ctx.position++;

            if (group.length() < getGroupSize()) continue;
            ctx.write(decodeGroup(group, 0));
            group.delete(0, getGroupSize());

            if (CodecUtils.countGroups(ctx.getBuffer(), ctx.position, getGroupSize()) != getGroupSize()) {
                ctx.setMode(0);
                break;
            }
        }
        // A sentinel is appended so flushGroup's count is the pending characters plus one, and a
        // count of one means nothing is left over.
        group.append((char) 31);
        flushGroup(ctx, group);
    }

    private static void flushGroup(DecodeContext ctx, CharSequence group) {
        try {
            int num = group.length();
            if (num == 0) {
                return;
            }

            if (num == 1) {
                ctx.prepare();
                int availBytes = ctx.input().limit() - ctx.offset();
                if (ctx.mode() == 0 && availBytes <= 2) {
                    return;
                }
            } else if (num > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            int pos = num - 1;
            String output = pos == 0 ? "" : decodeGroup(group.subSequence(0, pos), 0);
            boolean partial = !ctx.hasMore() && pos <= 2;
            if (pos <= 2) {
                ctx.setOffset(ctx.offset() + pos);
                if (ctx.input().limit() - ctx.offset() >= 3) {
                    ctx.setOffset(ctx.offset() + output.length());
                    partial = false;
                }
            }
            if (partial) {
                ctx.rewind();
                ctx.position -= pos;
            } else {
                ctx.write(output);
            }
        } finally {
            ctx.setMode(0);
        }
    }

    private static void appendChar(char ch, /*In/Out*/StringBuilder group) {
        // Characters 32 to 63 keep their code and 64 to 94 drop 64, so each one gives a 6-bit
        // value; anything else is rejected.
        if (ch >= 32 && ch <= 63) {
            group.append(ch);
        } else if (ch >= 64 && ch <= 94) {
            group.append((char) (ch - 64));
        } else {
            CodecUtils.rejectChar(ch);
        }
    }

    // Packs up to four 6-bit values into up to three 8-bit characters.
    private static String decodeGroup(CharSequence group, int start) {
        int num = group.length() - start;
        if (num == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        // For values 1, 2, 3, 4, p is 270532, giving the bytes 4, 32 and 196; a group of one, two
        // or three values yields that many characters.
        int p = (
                (group.charAt(start) << 18)
                        + ((num >= 2 ? group.charAt(start + 1) : 0) << 12)
                        + ((num >= 3 ? group.charAt(start + 2) : 0) << 6)
                        + ((num >= 4 ? group.charAt(start + 3) : 0))
        );
        char byte_1 = (char) ((p >> 16) & 255);
        char byte_2 = (char) ((p >> 8) & 255);
        char byte_3 = (char) (p & 255);

        StringBuilder ret = new StringBuilder(3);
        ret.append(byte_1);
        if (num >= 2) {
            ret.append(byte_2);
        }
        if (num >= 3) {
            ret.append(byte_3);
        }
        return ret.toString();
    }

    public int getGroupSize() {
        return 4;
    }
}
