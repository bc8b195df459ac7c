/*
 * An ItemIterator that turns each Cursor position into an item through readItem, which forwards to
 * A731a43eff096238c3bc14a155e95f80aee01f00d under a fixed code. The constructor never sets
 * remaining, index or current, so they begin at 0, 0 and null.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class MethodItems extends com.baidu.liantian.reader.ItemIterator {
    public final com.baidu.liantian.reader.Strategy source;
    public final ClassDef owner;
    public final boolean sorted;
    public int remaining;
    public int index;
    public MethodId current;

    @Override
    public Object readItem(Cursor cursor) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15002, this, (Object) cursor);
    }

    /**
     * The reader and start position go to the ItemIterator superclass. The Strategy is kept as the
     * same type MethodId's constructor reads kind and name from.
     */
    public MethodItems(ClassDef classDef, ByteReader byteReader, int n2, com.baidu.liantian.reader.Strategy strategy, boolean bl) {
        super(byteReader, n2);
        this.owner = classDef;
        this.source = strategy;
        this.sorted = bl;
    }
}
