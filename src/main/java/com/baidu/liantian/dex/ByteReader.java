/*
 * Wraps a byte array together with a fixed base offset and reads typed values at caller-given
 * positions. Each read passes the position and this instance to
 * A731a43eff096238c3bc14a155e95f80aee01f00d under its own fixed code and returns what that call
 * yields. cursorAt produces a Cursor for reading in sequence.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class ByteReader {
    public final byte[] data;
    /**
     * Set once at construction. DexFile builds two readers over the same array with different
     * values here: one at its own start and one at its data section.
     */
    public final int offset;

    public int readInt(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15039, this, (Object) n2);
    }

    public long readLong(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.j(-15034, this, (Object) n2);
    }

    public int readShort(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15033, this, (Object) n2);
    }

    public int readUnsignedByte(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15036, this, (Object) n2);
    }

    public int readUnsignedShort(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15035, this, (Object) n2);
    }

    /**
     * Uses a base offset of zero.
     */
    public ByteReader(byte[] byArray) {
        this(byArray, 0);
    }

    public ByteReader(byte[] byArray, int n2) {
        this.data = byArray;
        this.offset = n2;
    }

    public Cursor cursorAt(int n2) {
        return (Cursor)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15030, this, (Object) n2);
    }
}
