/*
 * Mutable holder of eleven int fields, each with a getter and a setter that store and return the
 * value with no checks, and all starting at zero. FrameContext builds ten of these when it is
 * constructed and hands them out through getBlocks.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

/**
 * Any int is accepted, including negatives. No field depends on another, so the setters can be
 * called in any order, and a field that is never set reads back as zero.
 */
public class BlockInfo {
    private int type;
    private int flags;
    private int offset;
    private int length;
    private int count;
    private int mode;
    private int scale;
    private int bias;
    private int step;
    private int level;
    private int mask;

    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int value) {
        scale = value;
    }

    public int getBias() {
        return bias;
    }

    public void setBias(int value) {
        bias = value;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int value) {
        step = value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int value) {
        level = value;
    }

    public int getMask() {
        return mask;
    }

    public void setMask(int value) {
        mask = value;
    }
}
