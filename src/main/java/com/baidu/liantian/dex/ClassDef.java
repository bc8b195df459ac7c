/*
 * Holds one class entry of a DexFile. The constructor reads its header fields once, through the
 * file's main buffer and then its data section. Its accessors and iterators forward to
 * A731a43eff096238c3bc14a155e95f80aee01f00d under fixed codes. ConcatIterator joins two iterators
 * of the same element type. The mutable counters start at zero and are never set by the
 * constructor.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.util.Iterator;

public class ClassDef {
    public final int accessFlags;
    /**
     * Starts at zero and is left untouched by the constructor, unlike the final counts read from
     * the data section.
     */
    public int directCount = 0;
    public int instanceCount = 0;
    public final int interfaceCount;
    public final int fieldCount;
    public final int methodCount;
    public final DexFile dex;
    public final int offset;
    public int staticCount = 0;
    public final int superIndex;

    public final int size() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15088, this, null);
    }

    public Iterator<MethodId> fields() {
        return (Iterator)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15087, this, null);
    }

    public final int countFields() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15082, this, null);
    }

    public Iterator<MethodDef> methods() {
        return (Iterator)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15081, this, null);
    }

    public int typeId() {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.i(-15084, this, null);
    }

    public String getName() {
        return (String)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15083, this, null);
    }

    /**
     * Keeps the DexFile and the entry's position first, so both are set even when the early return
     * below is taken.
     */
    public ClassDef(DexFile dexFile, int n2) {
        this.dex = dexFile;
        this.offset = n2;
        ByteReader byteReader = dexFile.getBuffer();
        // Reads the entry's data offset at 24 past the entry start through the file's main buffer.
        int n3 = byteReader.readUnsignedByte(n2 + 24);
        // a zero data offset means there is nothing further to read
        if (n3 == 0) {
            // -1 marks a missing super index, while every count is zero. For example, if the value
            // read at n2+24 is 0, this object ends with superIndex -1 and all counts 0.
            this.superIndex = -1;
            this.accessFlags = 0;
            this.interfaceCount = 0;
            this.methodCount = 0;
            this.fieldCount = 0;
            return;
        }
        // The offset is applied through the data-section reader, so it is relative to that
        // reader's base and not to the main buffer.
        Cursor cursor = dexFile.getDataSection().cursorAt(n3);
        // Reads four unsigned LEB128 values and then an int, in a fixed order. Swapping any two
        // reads would put each value into the wrong field.
        this.accessFlags = cursor.readUleb128();
        this.fieldCount = cursor.readUleb128();
        this.methodCount = cursor.readUleb128();
        this.interfaceCount = cursor.readUleb128();
        this.superIndex = cursor.readInt();
    }

    /**
     * An Iterator over two iterators of the same element type. useFirst starts true, so the first
     * iterator is consulted before the second. hasNext and next forward to
     * A731a43eff096238c3bc14a155e95f80aee01f00d under fixed codes.
     */
    public class ConcatIterator<T>
    implements Iterator<T> {
        public boolean useFirst;
        public Iterator<T> first;
        public Iterator<T> second;

        public ConcatIterator(Iterator<T> iterator, Iterator<T> iterator2) {
            this.first = iterator;
            this.second = iterator2;
            this.useFirst = true;
        }

        @Override
        public boolean hasNext() {
            boolean bl = A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15086, this, null);
            return bl;
        }

        @Override
        public T next() {
            return (T)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15085, this, null);
        }
    }

}
