/*
 * A read-only List view made from an owning ClassDef, a start and a count. get and size each
 * forward to A731a43eff096238c3bc14a155e95f80aee01f00d under a distinct fixed code. AbstractList
 * builds iteration and lookup on those two methods.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.AbstractList;

public class ItemList extends AbstractList {
    public final ClassDef owner;
    public final int start;
    public final int count;

    @Override
    public Object get(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15008, this, (Object) n2);
    }

    @Override
    public int size() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15007, this, null);
    }

    /**
     * No bounds are checked here, so start and count are kept exactly as passed.
     */
    public ItemList(ClassDef classDef, int n2, int n3) {
        super();
        this.owner = classDef;
        this.start = n2;
        this.count = n3;
    }
}
