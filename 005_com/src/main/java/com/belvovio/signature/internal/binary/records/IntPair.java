/*
 * Mutable pair of two ints, defaulting to 0 and 1, that is read and written as two consecutive
 * ints through the package's binary reader and writer.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class IntPair {

    private int first = 0;
    private int second = 1;

    public IntPair(){

    }
    public IntPair(int first, int second){
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * Reads first and then second, the same order write uses, so a pair written here reads back
     * unchanged.
     */
    void read(BinaryReader reader){
        int first = reader.readInt();
        int second = reader.readInt();
        this.setFirst(first);
        this.setSecond(second);
    }


    void write(BinaryWriter writer){
        writer.writeInt(this.first);
        writer.writeInt(this.second);

    }
}
