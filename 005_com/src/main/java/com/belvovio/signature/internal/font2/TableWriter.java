/*
 * Wraps a table's raw bytes with a TableRecord header whose tag and length come from the
 * constructor, and lets subclasses patch big-endian fields in place at absolute byte positions.
 * Each write helper moves the shared writer's position first, so calls can come in any order.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.lib.core.runtime.impl.helpers.TypeHelper;

class TableWriter
{

    public TableRecord header = new TableRecord();

    public byte[] data;
    private BigEndianWriter writer;
    protected final void writeLongField(int pos,long value) {
        this.writer.setPosition(pos);
        this.writer.writeUInt32(value);
    }
    protected final void writeShortField(int pos,short value) {
        this.writer.setPosition(pos);
        this.writer.writeShort(value);
    }
    /**
     * Despite the name, this writes a 16-bit unsigned value.
     */
    protected final void writeIntField(int pos,int value)
    {
        this.writer.setPosition(pos);
        this.writer.writeUShort(value);
    }
    public TableWriter(String tag, byte[] data){
        header.tag = tag;
        // The header length is taken from the byte array's size at construction, so data should
        // not be replaced afterwards without updating it.
        header.length = TypeHelper.toIntValue(data.length, 9);
        this.data = data;
        this.writer = new BigEndianWriter(data);
    }
}
