/*
 * A read-only List view built from a MethodDef, a start and a count. get and size forward to
 * A731a43eff096238c3bc14a155e95f80aee01f00d under distinct fixed codes, and AbstractList builds
 * iteration on them.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.AbstractList;

public class ParamList extends AbstractList {
    public final MethodDef method;
    public final int start;
    public final int count;

    @Override
    public Object get(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15056, this, (Object) n2);
    }

    @Override
    public int size() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15055, this, null);
    }

    /**
     * Keeps start and count as given, with no bounds check here.
     */
    public ParamList(MethodDef methodDef, int n2, int n3) {
        super();
        this.method = methodDef;
        this.start = n2;
        this.count = n3;
    }
}
