/*
 * Groups eight long fields, an int count, a boolean flag and two byte arrays on top of the
 * inherited IntPairCopyRecord state. Each field has its own setter. Only first, second, third and
 * sixth have getters here. Both arrays are stored by reference, so later changes the caller makes
 * to them stay visible through this record.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class EmfRecord extends IntPairCopyRecord {
    private long first;
    private long second;
    private long third;
    private int count;
    private long fourth;
    private long fifth;
    private long sixth;
    private long seventh;
    private long eighth;
    private byte[] payload;
    /**
     * The explicit false matches the Java default; the field changes only through setFlag.
     */
    private boolean flag = false;
    private byte[] extra;


    /**
     * All of this class's own fields keep their defaults (zero, null or false) until their setters
     * run.
     */
    public EmfRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final long getFirst() {
        return first;
    }

    public final void setFirst(long first) {
        this.first = first;
    }

    public final long getSecond() {
        return second;
    }

    public final void setSecond(long second) {
        this.second = second;
    }

    public final long getThird() {
        return third;
    }

    public final void setThird(long third) {
        this.third = third;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setFourth(long fourth) {
        this.fourth = fourth;
    }

    public final void setFifth(long fifth) {
        this.fifth = fifth;
    }

    public final long getSixth() {
        return sixth;
    }

    public final void setSixth(long sixth) {
        this.sixth = sixth;
    }

    public final void setSeventh(long seventh) {
        this.seventh = seventh;
    }

    public final void setEighth(long eighth) {
        this.eighth = eighth;
    }

    public final void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final void setExtra(byte[] extra) {
        this.extra = extra;
    }
}
