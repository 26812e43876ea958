package com.renritia.htne;

import java.nio.CharBuffer;

/**
 * What codecs share while decoding a text: the text and read position, the mode, and the output
 * block, input(), of fixed capacity. The offset counts the block's units written or reserved.
 */
public class DecodeContext {
    public int position;
    private final CharSequence buffer;
    private final CharBuffer block;
    private int offset;
    private int mode;

    public DecodeContext(CharSequence buffer, int capacity) {
        this.buffer = buffer;
        this.block = CharBuffer.allocate(capacity);
    }

    public boolean hasMore() {
        return position < buffer.length();
    }

    /** The char at the position; the caller moves the position on. */
    public char next() {
        return buffer.charAt(position);
    }

    public CharSequence getBuffer() {
        return buffer;
    }

    public void write(String units) {
        block.put(units);
        offset = block.position();
    }

    public int mode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public CharBuffer input() {
        return block;
    }

    public int offset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** Settles the offset on the units written before free units are counted. */
    public void prepare() {
        rewind();
    }

    /** Gives back the units reserved with setOffset. */
    public void rewind() {
        offset = block.position();
    }

    public String getOutput() {
        return new String(block.array(), 0, block.position());
    }
}
