/*
 * Describes one member entry read from a Cursor inside a DexFile. The name, signature, descriptor
 * and comparison methods forward to A731a43eff096238c3bc14a155e95f80aee01f00d under fixed codes.
 * cachedIndex is never set by either constructor, so it starts at 0.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

public class MethodId {
    public final DexFile dex;
    public final int classIndex;
    public final int offset;
    public int cachedIndex;
    public final String name;

    public String getSignature() {
        return (String)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15077, this, null);
    }

    public boolean isSameAs(MethodId methodId) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15080, this, (Object) methodId);
    }

    public String getName() {
        return (String)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15079, this, null);
    }

    /**
     * Reads an int as classIndex, then a signed LEB128 that is added to n2 to make offset. For
     * example, a read of -4 with n2 = 100 gives 96. It then reads one unsigned LEB128 and drops
     * it, which keeps the cursor in step. The result of strategy.kind() is also dropped, and the
     * name comes from strategy.name().
     */
    public MethodId(DexFile dexFile, Cursor cursor, int n2, com.baidu.liantian.reader.Strategy strategy) {
        this.dex = dexFile;
        this.classIndex = cursor.readInt();
        this.offset = cursor.readLeb128() + n2;
        cursor.readUleb128();
        strategy.kind();
        this.name = strategy.name();
    }

    /**
     * Follows the same read order as the Strategy constructor, so the cursor ends at the same
     * place, but leaves name null.
     */
    public MethodId(DexFile dexFile, Cursor cursor, int n2) {
        this.dex = dexFile;
        this.classIndex = cursor.readInt();
        this.offset = cursor.readLeb128() + n2;
        cursor.readUleb128();
        this.name = null;
    }

    public String getDescriptor() {
        return (String)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15074, this, null);
    }
}
