/*
 * Base class for the records a PathRecordCollection stores. Each record has a fixed type, which
 * the collection uses as its key, and a flag, and each subclass supplies its write and size logic.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryWriter;

public abstract class PathRecord2 {
    PathRecord2(int type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }

    abstract void write(BinaryWriter writer);

    abstract int getSize();

    public int getType() {
        return type;
    }

    boolean isFlag() {
        return flag;
    }

    private final int type;
    private final boolean flag;
}
