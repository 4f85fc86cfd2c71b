/*
 * Record of type 0x415 with a fixed 20-byte body: two IntPair values, then four single bytes for
 * color mode, zoom, grayscale and a flag byte. readBody and writeBody use the same order. reset
 * restores the defaults that ViewContainer uses when it adds its default item.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ViewProperties extends RecordBase {
    private IntPair fillProps = new IntPair();
    private IntPair lineProps = new IntPair();
    private int colorMode = 1;
    private int zoom = 1;
    private boolean grayscale = false;
    private boolean flagA = false;
    private boolean flagB = false;

    ViewProperties() {
        super();
        getHeader().setRecordType(0x415);
    }

    public final IntPair getFillProps() {
        return this.fillProps;
    }

    public final IntPair getLineProps() {
        return this.lineProps;
    }

    public final int getColorMode() {
        return this.colorMode;
    }

    public final void setColorMode(int value) {
        this.colorMode = value;
    }

    public final int getZoom() {
        return this.zoom;
    }

    public final void setZoom(int value) {
        this.zoom = value;
    }

    public final boolean isGrayscale() {
        return this.grayscale;
    }

    public final void setGrayscale(boolean value) {
        this.grayscale = value;
    }

    public final boolean isFlagA() {
        return this.flagA;
    }

    public final void setFlagA(boolean value) {
        this.flagA = value;
    }

    public final boolean isFlagB() {
        return this.flagB;
    }

    public final void setFlagB(boolean value) {
        this.flagB = value;
    }

    final void reset() {
        // reset creates new pair objects instead of changing the old ones, so references taken
        // earlier from getFillProps or getLineProps stop reflecting this record.
        this.fillProps = new IntPair(-156200006, 1000000000);
        this.lineProps = new IntPair(-946600019, 1000000000);
        this.colorMode = 1;
        this.zoom = 1;
        this.grayscale = false;
        this.flagA = false;
        this.flagB = false;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        this.fillProps.read(reader);
        this.lineProps.read(reader);
        // Each byte is masked to 0..255, so 0xC8 reads as 200 rather than -56.
        this.colorMode = 0xFF & reader.readByte();
        this.zoom = 0xFF & reader.readByte();
        this.grayscale = (0xFF & reader.readByte()) != 0;
        byte flags = reader.readByte();
        // Only bits 0 and 1 are kept; any other bits in the flag byte are dropped on read and
        // written back as zero.
        this.flagA = (flags & 1) != 0;
        this.flagB = (flags & 2) != 0;
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        this.fillProps.write(writer);
        this.lineProps.write(writer);

        // Values outside 0..255 keep only their low 8 bits, so 300 is written as 44.
        writer.writeByte((byte) this.colorMode);
        writer.writeByte((byte) zoom);
        writer.writeByte((byte) (grayscale ? 1 : 0));
        // With both flags set, this writes 1 + 2 = 3.
        writer.writeByte((byte) ((flagA ? 1 : 0) + (flagB ? 2 : 0)));
    }

    @Override
    public int getBodySize() {
        // Must equal the bytes of the two IntPair writes plus the four single bytes after them.
        return 20;
    }
}
