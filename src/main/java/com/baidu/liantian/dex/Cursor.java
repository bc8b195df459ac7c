/*
 * A read position over a ByteReader. The no-argument reads take no position, while the At methods
 * take an explicit one. Every read forwards to A731a43eff096238c3bc14a155e95f80aee01f00d under its
 * own fixed code. ClassDef, MethodId and MethodDef call the no-argument reads one after another on
 * the same cursor, so their order there decides which value lands in which field.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class Cursor<T extends ByteReader> {
    public final T buffer;
    /**
     * Not final. It starts at the value given to the constructor.
     */
    public int position;

    public int readInt() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15048, this, null);
    }

    public int readIntAt(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15047, this, (Object) n2);
    }

    /**
     * Takes a boolean rather than a position and returns an int.
     */
    public final int readFlag(boolean bl) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15042, this, (Object) bl);
    }

    public int readShort() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15041, this, null);
    }

    public long readLongAt(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.j(-15044, this, (Object) n2);
    }

    public int readLeb128() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15043, this, null);
    }

    public int readUnsignedAt(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15070, this, (Object) n2);
    }

    public int readUleb128() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15069, this, null);
    }

    public long readWideAt(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.j(-15072, this, (Object) n2);
    }

    public int readVarint() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15071, this, null);
    }

    public int readByteAt(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15066, this, (Object) n2);
    }

    /**
     * Takes nothing and returns nothing, and acts only through this instance.
     */
    public void align() {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15065, this, null);
    }

    public Cursor(T t2, int n2) {
        this.buffer = t2;
        this.position = n2;
    }
}
