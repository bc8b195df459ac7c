/*
 * An ItemIterator whose readItem forwards the Cursor to A731a43eff096238c3bc14a155e95f80aee01f00d
 * under a fixed code. The owner and the checked flag are fixed at construction. current is typed
 * MethodId, and the counters begin at zero.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class FieldItems extends com.baidu.liantian.reader.ItemIterator {
    public final boolean checked;
    public MethodId current;
    public final ClassDef owner;
    public int remaining;
    public int index;

    @Override
    public Object readItem(Cursor cursor) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15003, this, (Object) cursor);
    }

    public FieldItems(ClassDef classDef, ByteReader byteReader, int n2, boolean bl) {
        super(byteReader, n2);
        this.owner = classDef;
        this.checked = bl;
    }
}
