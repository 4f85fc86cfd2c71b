/*
 * Holds the mutable state shared while a JPEG stream is decoded: Huffman and quantization tables
 * keyed by integer, frame and scan headers, progressive and restart flags, the current MCU
 * position, coefficient blocks, the output stream and the image size. The constructor creates both
 * table dictionaries and wraps the source stream in a JpegScanReader, so those three are ready at
 * once. Every other field keeps its Java default (null, false or zero) until its setter is called.
 * Getters hand back the stored objects themselves, so a caller that adds tables or fills
 * coefficient arrays changes this context directly.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.frames.FrameData;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.io.file.MemoryStream;

public class DecoderContext {

    /**
     * Created empty in the constructor and only exposed through its getter, so parsers add tables
     * to this same dictionary; quantTables works the same way.
     */
    private Dictionary2<Integer, HuffmanTable> huffmanTables;
    private boolean progressive;
    private MemoryStream outputStream;
    private boolean restartFlag;
    private FrameHeader frame;
    private FrameData colorSpace;
    private ScanComponents scanHeader;
    private int mcuX;
    private int mcuY;
    /**
     * Null until setCoefficientBlocks is called; nothing in this class allocates it.
     */
    private int[][] coefficientBlocks;
    private Dictionary2<Integer, QuantTable2> quantTables;
    /**
     * Only written here; this class has no getter for it.
     */
    private Segment restartMarker;
    private JpegScanReader reader;
    private int width;
    private int height;

    public DecoderContext(OffsetStream srcStream) {
        huffmanTables = new Dictionary2<>();
        quantTables = new Dictionary2<>();
        reader = new JpegScanReader(srcStream);
    }

    public Dictionary2<Integer, HuffmanTable> getHuffmanTables() {
        return huffmanTables;
    }

    public void setProgressive(boolean value) {
        progressive = value;
    }

    public MemoryStream getOutputStream() {
        return outputStream;
    }

    public void setOutputStream(MemoryStream value) {
        outputStream = value;
    }

    public boolean isRestart() {
        return restartFlag;
    }

    public void setRestart(boolean value) {
        restartFlag = value;
    }

    public FrameHeader getFrame() {
        return frame;
    }

    public void setFrame(FrameHeader value) {
        frame = value;
    }

    public FrameData getColorSpace() {
        return colorSpace;
    }

    public void setColorSpace(FrameData value) {
        colorSpace = value;
    }

    public ScanComponents getScanHeader() {
        return scanHeader;
    }

    public void setScanHeader(ScanComponents value) {
        scanHeader = value;
    }

    public int getMcuX() {
        return mcuX;
    }

    public void setMcuX(int value) {
        mcuX = value;
    }

    public int getMcuY() {
        return mcuY;
    }

    public void setMcuY(int value) {
        mcuY = value;
    }

    public int[][] getCoefficientBlocks() {
        return coefficientBlocks;
    }

    public void setCoefficientBlocks(int[][] value) {
        coefficientBlocks = value;
    }

    public Dictionary2<Integer, QuantTable2> getQuantTables() {
        return quantTables;
    }

    public void setRestartMarker(Segment value) {
        restartMarker = value;
    }

    public JpegScanReader getReader() {
        return reader;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }
}
