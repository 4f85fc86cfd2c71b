package com.belvovio.signature.internal.c.a.s.i.records3;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.WmfRegion;

import java.io.IOException;

/**
 * Record holding a region and a value that are combined into the renderer's region.
 */
public final class NestedRecord extends Record {

    /**
     * Null when the body ends after the two leading ints.
     */
    WmfRegion nested;
    int value;

    /**
     * Reads the record body from the data array from the specified offset.
     *
     * @param data   The full file data array.
     * @param offset Offset to the record body.
     * @param size   Record size in bytes.
     */
    @Override
    public void readBody(byte[] data, int offset, int size) throws MetafileException, IOException {
        // The first int of the body is skipped here. On write it is regenerated from the region
        // size, so it is not stored.
        int end = offset + size;
        offset += 4;
        value = LittleEndianUtil.readInt(data, offset);
        offset += 4;
        // A region is read only if bytes remain after the 8-byte prefix.
        if (offset < end) {
            nested = new WmfRegion();
            end = offset + nested.read(data, offset);
        } else {
            nested = null;
        }
    }

    /**
     * Returns the record type identifier.
     *
     * @return The record type identifier.
     */
    @Override
    public int getRecordNumber() {
        return 75;
    }

    /**
     * Returns the record body size in bytes.
     *
     * @return The record size in bytes.
     */
    @Override
    public int getBodySize() {
        // Two 4-byte ints plus the region, e.g. a 32-byte region gives 40.
        return 8 + (nested != null ? nested.getSize() : 0);
    }

    /**
     * Write record body to the data array starting from specified offset.
     *
     * @param bytes  The file data array.
     * @param offset The offset in the file data array.
     * @return The new offset in the data array after writing.
     */
    @Override
    public int write(byte[] bytes, int offset) {
        // The leading int is the region size, or 0 without a region. This keeps it consistent with
        // getBodySize.
        LittleEndianUtil.writeInt(bytes, offset, nested != null ? nested.getSize() : 0);
        offset += 4;
        LittleEndianUtil.writeInt(bytes, offset, value);
        offset += 4;
        if (nested != null) {
            offset = nested.write(bytes, offset);
        }
        return offset;
    }

    /**
     * Processes the record.
     *
     * @param renderer The renderer.
     * @param metafile The metafile.
     * @param index    Record index.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int index) throws MetafileException {
        // The region may be null here when the record carried no region bytes.
        renderer.combineRegion(nested, value);
    }
}
