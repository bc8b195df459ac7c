package com.baidu.liantian.reader;

import com.baidu.liantian.dex.ByteReader;
import com.baidu.liantian.dex.Cursor;

/**
 * Reads items one by one from a reader, starting at the given position.
 */
public abstract class ItemIterator {
    public final ByteReader reader;
    public final int start;

    public ItemIterator(ByteReader reader, int start) {
        this.reader = reader;
        this.start = start;
    }

    public abstract Object readItem(Cursor cursor);
}
