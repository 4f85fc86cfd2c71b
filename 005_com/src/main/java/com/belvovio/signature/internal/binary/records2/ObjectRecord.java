/*
 * Pairs a ProjectFlagsRecord header with a Block that is sized and configured from that header.
 * read must parse the header first because the Block cannot be built without it, and write emits
 * both parts in the same order.
 */
package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class ObjectRecord extends Element2 
{
    private ProjectFlagsRecord header;
    private Block data;

    @Override
    void read(BinaryReader br)
    {
        this.header = new ProjectFlagsRecord();
        this.header.read(br);

        // The size is the header value plus 3, wrapped to 32 bits, so 0xFFFFFFFF becomes 2; the
        // flag is true only when the flags byte equals 1.
        this.data = new Block((this.header.getValue() & 0xFFFFFFFFl) + 3l & 0xFFFFFFFFl, (this.header.getFlags() & 0xFF) == 0x01);
        this.data.read(br);
    }

    @Override
    void write(BinaryWriter bw)
    {
        this.header.write(bw);
        this.data.write(bw);
    }

    public final ProjectFlagsRecord getHeader() {
        return this.header;
    }

    public final void setHeader(ProjectFlagsRecord value) {
        this.header = value;
    }

    public final Block getData() {
        return this.data;
    }

    public final void setData(Block value) {
        this.data = value;
    }
}
