/*
 * Describes one method entry read from a Cursor for an owning ClassDef. Its name, parameter,
 * return type, offset and comparison accessors forward to
 * A731a43eff096238c3bc14a155e95f80aee01f00d under fixed codes. vtableIndex starts at -1, and
 * cachedStart and cachedEnd start at 0, because the constructor sets none of them.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.List;

public class MethodDef {
    public final int classIndex;
    public final int offset;
    public final int flags;
    public int vtableIndex = -1;
    public final DexFile dex;
    public final ClassDef owner;
    public int cachedEnd;
    public int cachedStart;

    public String getName() {
        return (String)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15050, this, null);
    }

    public boolean isSameAs(MethodDef methodDef) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15049, this, (Object) methodDef);
    }

    public List<String> getParamTypes() {
        return (List)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15052, this, null);
    }

    public final int getParamCount() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15051, this, null);
    }

    public String getReturnType() {
        return (String)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15046, this, null);
    }

    public int getOffset() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15045, this, null);
    }

    /**
     * Reads in the same order as MethodId: an int for classIndex, then a signed LEB128 plus n2 for
     * offset, for example 12 + 200 = 212. It then drops one unsigned LEB128 and reads one more as
     * flags, so the cursor ends one value further on than after a MethodId read.
     */
    public MethodDef(DexFile dexFile, Cursor cursor, ClassDef classDef, int n2) {
        this.dex = dexFile;
        this.owner = classDef;
        this.classIndex = cursor.readInt();
        this.offset = cursor.readLeb128() + n2;
        cursor.readUleb128();
        this.flags = cursor.readUleb128();
    }
}
