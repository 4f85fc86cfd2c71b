/*
 * Reads a PenLineStyle whose optional fields are present only when the matching bit of the
 * constructor's mask is set. Bits are tested from lowest to highest and the fields are read in
 * that order, so the stream must hold exactly the fields for the set bits, packed without gaps.
 * The matrix, dash data, compound line data and custom caps are parsed by other RecordParser
 * subclasses.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.CompoundLineData;
import com.belvovio.signature.internal.c.a.s.i.brush.CustomLineCap2;
import com.belvovio.signature.internal.c.a.s.i.brush.BrushRefData;
import com.belvovio.signature.internal.c.a.s.i.brush.DashedLineData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PenLineStyle;
import com.belvovio.signature.internal.c.a.s.i.brush.TransformMatrix;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Factory for parsing a set of attributes based on a bitmask.
 */
public class BitmaskFactory extends RecordParser {

    /**
     * Each bit selects one field, and bits worth 8192 or more are never tested. A mask of zero
     * reads nothing and returns a PenLineStyle with no field set.
     */
    private final long flagMask;

    /**
     * Creates a new BitmaskFactory with a specific flag mask.
     *
     * @param flagMask the bitmask indicating which data fields should be parsed
     */
    public BitmaskFactory(long flagMask) {
        this.flagMask = flagMask;
    }

    /**
     * Parses the provided binary data and constructs a PenLineStyle object
     * based on the flag mask. Each flag in the mask indicates a specific field
     * that should be read from the data.
     * 
     * @param reader the binary reader containing the data to be parsed
     * @return a constructed PenLineStyle object
     */
    public GraphicsElement parse(BinaryReader reader) {
        PenLineStyle penStyle = new PenLineStyle();

        // The greater-than-zero test works because each constant is a single low bit of a long, so
        // the AND is either zero or that positive bit. For example, a mask of 0x25 (bits 1, 4 and
        // 32) reads the matrix, then the end cap, then the line style, and skips every other
        // field.
        if ((this.flagMask & 1L) > 0) {
            penStyle.setMatrix(
                    (TransformMatrix) new DefaultStateFactory().parse(reader));
        }
        if ((this.flagMask & 2L) > 0) {
            // Masking with 0xFFFFFFFFL widens the signed int into the unsigned range as a long, so
            // a read of -1 is stored as 4294967295.
            penStyle.setStartCap(reader.readInt32() & 0xFFFFFFFFL);
        }
        if ((this.flagMask & 4L) > 0) {
            penStyle.setEndCap(reader.readInt32() & 0xFFFFFFFFL);
        }
        if ((this.flagMask & 8L) > 0) {
            // Unlike the two caps, the join is passed on as the signed int that was read.
            penStyle.setJoin(reader.readInt32());
        }
        if ((this.flagMask & 16L) > 0) {
            penStyle.setMiterLimit(reader.readSingle());
        }
        if ((this.flagMask & 32L) > 0) {
            penStyle.setLineStyle(reader.readInt32());
        }
        if ((this.flagMask & 64L) > 0) {
            penStyle.setDashedLineCapType(reader.readInt32());
        }
        if ((this.flagMask & 128L) > 0) {
            penStyle.setDashOffset(reader.readSingle());
        }
        if ((this.flagMask & 256L) > 0) {
            // The cast relies on ReferenceRecordParser returning DashedLineData. The casts on the
            // three nested parsers below rely on the same kind of match.
            penStyle.setDashedLineData(
                    (DashedLineData) new ReferenceRecordParser().parse(reader));
        }
        if ((this.flagMask & 512L) > 0) {
            penStyle.setPenAlignment(reader.readInt32());
        }
        if ((this.flagMask & 1024L) > 0) {
            penStyle.setCompoundLineData(
                    (CompoundLineData) new MatrixReader().parse(reader));
        }
        if ((this.flagMask & 2048L) > 0) {
            penStyle.setCustomStartCapData(
                    (BrushRefData) new NestedRecordParser().parse(reader));
        }
        if ((this.flagMask & 4096L) > 0) {
            penStyle.setCustomEndCapData(
                    (CustomLineCap2) new SizedRecordReader().parse(reader));
        }

        return penStyle;
    }
}
