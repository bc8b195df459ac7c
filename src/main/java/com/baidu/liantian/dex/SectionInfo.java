/*
 * Pairs a DexFile with an index. getSize and getCount forward this instance to
 * A731a43eff096238c3bc14a155e95f80aee01f00d under distinct fixed codes and return the ints that
 * calls yield.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class SectionInfo {
    public final DexFile dex;
    public final int index;

    public int getSize() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-14983, this, null);
    }

    public int getCount() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-14978, this, null);
    }

    public SectionInfo(DexFile dexFile, int n2) {
        this.dex = dexFile;
        this.index = n2;
    }

}
