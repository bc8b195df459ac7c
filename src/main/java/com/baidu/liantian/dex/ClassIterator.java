/*
 * An Iterator with no fields of its own. Both hasNext and next forward this instance to
 * A731a43eff096238c3bc14a155e95f80aee01f00d under distinct fixed codes, and hasNext returns that
 * result unchanged.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.Iterator;

public class ClassIterator implements Iterator {

    public ClassIterator() {
    }

    @Override
    public boolean hasNext() {
        boolean bl = A731a43eff096238c3bc14a155e95f80aee01f00d.z(-14999, this, null);
        return bl;
    }

    @Override
    public Object next() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-14994, this, null);
    }
}
