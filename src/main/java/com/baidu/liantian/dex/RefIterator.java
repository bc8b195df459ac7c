/*
 * An Iterator with no fields of its own. hasNext and next each forward this instance to
 * A731a43eff096238c3bc14a155e95f80aee01f00d under distinct fixed codes, so nothing in this class
 * records how far iteration has gone.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.Iterator;

public class RefIterator implements Iterator {

    public RefIterator() {
    }

    @Override
    public boolean hasNext() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15001, this, null);
    }

    @Override
    public Object next() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15004, this, null);
    }
}
