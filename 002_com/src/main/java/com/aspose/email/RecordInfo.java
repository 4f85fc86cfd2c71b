/*
 * Mutable holder for one record: its offset and length, a start and end range, previous and next
 * links, key and value block references, and a level.
 */
package com.aspose.email;

class RecordInfo
{
    private long offset;
    private long length;
    private long start;
    private long end;
    /**
     * The previous and next links hold -1 until a setter assigns them.
     */
    private long previous = -1;
    private long next = -1;
    private BlockRef key;
    private int level;
    private BlockRef value;

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int value) {
        level = value;
    }

    public final void setPrevious(long value) {
        previous = value;
    }

    public final BlockRef getValue() {
        return value;
    }

    public final void setValue(BlockRef value) {
        // Because the parameter shares the field's name, this.value is needed to assign the field
        // rather than the parameter.
        this.value = value;
    }

    public final BlockRef getKey() {
        return key;
    }

    public final void setKey(BlockRef value) {
        this.key = value;
    }

    public final long getEnd() {
        return end;
    }

    public final void setEnd(long value) {
        end = value;
    }

    public final long getStart() {
        return start;
    }

    public final void setStart(long value) {
        this.start = value;
    }

    public final void setNext(long value) {
        next = value;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value;
    }

    public final long getLength() {
        return length;
    }

    public final void setLength(long value) {
        length = value;
    }
}
