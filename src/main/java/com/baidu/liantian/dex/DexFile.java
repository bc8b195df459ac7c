/*
 * Models a dex image held in a byte array, read through two ByteReaders over that same array.
 * buffer starts at the image start, and dataSection starts at a derived offset into the data. The
 * constructor first creates six lazy list views, each forwarding getIndex, get and size to
 * A731a43eff096238c3bc14a155e95f80aee01f00d. It then sets up the readers and calls loadSections.
 * Last, it fills the header table sizes and offsets. ClassDef, MethodId and MethodDef hold a
 * reference back to this object and read through getBuffer and getDataSection.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.io.InputStream;
import java.util.AbstractList;

public class DexFile {
    /**
     * Shares the array with buffer. Its base is n2 plus the value that readLeb128 derives from n3.
     */
    public final ByteReader dataSection;
    public final ByteReader buffer;
    public final int stringIdsSize;
    public final int typeIdsSize;
    public final int protoIdsSize;
    public final int fieldIdsSize;
    public final int methodIdsSize;
    public final int classDefsSize;
    public final int stringIdsOffset;
    public final int typeIdsOffset;
    public final int protoIdsOffset;
    public final int fieldIdsOffset;
    public final int methodIdsOffset;
    public final int classDefsOffset;
    /**
     * Not final. The constructor sets every list view before anything else.
     */
    public  StringIndexList<String> stringIds;
    public  StringIndexList<String> typeIds;
    public  IndexList<ClassDef> classDefs;
    public  IndexList protos;
    public  IndexList fields;
    public  IndexList methods;

    /**
     * A static entry point that hands the stream to A731a43eff096238c3bc14a155e95f80aee01f00d and
     * casts the result to DexFile.
     */
    public static DexFile fromStream(InputStream inputStream) {
        return (DexFile) A731a43eff096238c3bc14a155e95f80aee01f00d.l(-14992, null, (Object) inputStream);
    }

    public final int readLeb128(int n2) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-14991, this, (Object) n2);
    }

    /**
     * Gets the same array, start and flag as the constructor. The constructor drops its int
     * result.
     */
    public int loadSections(byte[] byArray, int n2, boolean bl) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-14986, this, (Object) byArray, (Object) n2, (Object) bl);
    }

    public ByteReader getBuffer() {
        return (ByteReader)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-14985, this, null);
    }

    /**
     * Takes a DexFile argument separately from this instance, together with a MethodDef and an
     * int, and returns a SectionInfo.
     */
    public SectionInfo findSection(DexFile dexFile, MethodDef methodDef, int n2) {
        return (SectionInfo)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-14988, this, (Object) dexFile, (Object) methodDef, (Object) n2);
    }

    public ByteReader getDataSection() {
        return (ByteReader)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-14987, this, null);
    }

    /**
     * n2 is the image start within the array. n3 is passed to readLeb128 to place the data
     * section, and bl goes to loadSections.
     */
    public DexFile(byte[] byArray, int n2, int n3, boolean bl) {
        // Each anonymous view has no fields. getIndex, get and size forward to
        // A731a43eff096238c3bc14a155e95f80aee01f00d under codes unique to that view, and
        // AbstractList builds iteration on get and size.
        this.stringIds = new StringIndexList(){

            @Override
            public int getIndex(int i) {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15073, this, (Object) i);
            }

            @Override
            public Object get(int n2) {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15076, this, (Object) n2);
            }

            @Override
            public int size() {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15075, this, null);
            }
        };
        this.typeIds = new StringIndexList(){

            @Override
            public int getIndex(int i) {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15102, this, (Object) i);
            }

            @Override
            public Object get(int n2) {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15101, this, (Object) n2);
            }

            @Override
            public int size() {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15104, this, null);
            }
        };
        this.classDefs = new IndexList(){

            @Override
            public int getIndex(int i) {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15103, this, (Object) i);
            }

            @Override
            public Object get(int n2) {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15098, this, (Object) n2);
            }

            @Override
            public int size() {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15097, this, null);
            }
        };
        this.protos = new IndexList(){

            @Override
            public int getIndex(int i) {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15100, this, (Object) i);
            }

            @Override
            public Object get(int n2) {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15099, this, (Object) n2);
            }

            @Override
            public int size() {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15094, this, null);
            }
        };
        this.fields = new IndexList(){

            @Override
            public int getIndex(int i) {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15093, this, (Object) i);
            }

            @Override
            public Object get(int n2) {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15096, this, (Object) n2);
            }

            @Override
            public int size() {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15095, this, null);
            }
        };
        this.methods = new IndexList(){

            @Override
            public int getIndex(int i) {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15090, this, (Object) i);
            }

            @Override
            public Object get(int n2) {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15089, this, (Object) n2);
            }

            @Override
            public int size() {
                return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15092, this, null);
            }
        };
        // Both readers must exist before loadSections runs. readLeb128 and loadSections run before
        // the header fields below are assigned, so inside those calls the final size and offset
        // ints still read as zero.
        this.buffer = new ByteReader(byArray, n2);
        // For example, with n2 = 16 and readLeb128(n3) returning 40, the data reader's base is 56
        // in the same array.
        this.dataSection = new ByteReader(byArray, n2 + this.readLeb128(n3));
        this.loadSections(byArray, n2, bl);
        // id table sizes and offsets from the dex header
        this.stringIdsSize = this.buffer.readUnsignedByte(56);
        this.stringIdsOffset = this.buffer.readUnsignedByte(60);
        this.typeIdsSize = this.buffer.readUnsignedByte(64);
        this.typeIdsOffset = this.buffer.readUnsignedByte(68);
        this.protoIdsSize = this.buffer.readUnsignedByte(72);
        this.protoIdsOffset = this.buffer.readUnsignedByte(76);
        this.fieldIdsSize = this.buffer.readUnsignedByte(80);
        this.fieldIdsOffset = this.buffer.readUnsignedByte(84);
        this.methodIdsSize = this.buffer.readUnsignedByte(88);
        this.methodIdsOffset = this.buffer.readUnsignedByte(92);
        this.classDefsSize = this.buffer.readUnsignedByte(96);
        this.classDefsOffset = this.buffer.readUnsignedByte(100);
        // The value read at 52 is dropped, and no field keeps it.
        this.buffer.readUnsignedByte(52);
    }

    /**
     * Adds nothing to IndexList except the separate type used for the string and type tables.
     */
    public abstract static class StringIndexList<T>
    extends IndexList<T> {
    }

    /**
     * An AbstractList that also maps a position to an int index through the abstract getIndex.
     */
    public abstract static class IndexList<T>
    extends AbstractList<T> {
        public abstract int getIndex(int n2);
    }

}
