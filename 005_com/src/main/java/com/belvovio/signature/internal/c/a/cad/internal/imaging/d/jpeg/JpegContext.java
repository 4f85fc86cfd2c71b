/*
 * Holds the state shared while decoding one JPEG stream: a StreamReader over the source, image
 * size, frame header and color-space frame, Huffman tables, metadata, coefficients, restart
 * interval, scan count, lossless and progressive flags, and two caches keyed by integers. The
 * reader is created once in the constructor and has no setter. Most other fields are plain
 * properties that callers set and read.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.StreamContainer;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.metadata.ImageMetadata;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.codec.HuffmanTableSet;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.collections.Dictionary;

public class JpegContext {

    /**
     * Both caches are created with the context and have getters but no setters, so every caller
     * that adds entries works on the same dictionary for the lifetime of the context.
     */
    private Dictionary<Integer, HuffmanTable> colorCache = new Dictionary<Integer, HuffmanTable>();
    private Dictionary<Integer, Assignment> blockCache = new Dictionary<Integer, Assignment>();
    private PointCollection scanState = new PointCollection();

    private int restartInterval;

    private int scanCount;

    private StreamReader scanner;

    private int width;
    private int height;

    private boolean progressive;

    private FrameHeader frame;
    private Frame colorSpace;

    private boolean lossless;

    private int[][] coefficients;

    private HuffmanTableSet huffmanTables;

    private ImageMetadata metadata;

    /**
     * The reader wraps the given container and is the only reader this context ever holds.
     */
    public JpegContext(StreamContainer cell) {
        scanner = new StreamReader(cell);
    }

    public Dictionary<Integer, HuffmanTable> getColorCache() {
        return colorCache;
    }

    public void setProgressive(boolean progressive) {
        this.progressive = progressive;
    }

    public Frame getColorSpace() {
        return colorSpace;
    }

    public void setColorSpace(Frame value) {
        colorSpace = value;
    }

    public boolean isLossless() {
        return lossless;
    }

    public void setLossless(boolean value) {
        lossless = value;
    }

    public HuffmanTableSet getHuffmanTables() {
        return huffmanTables;
    }

    public void setHuffmanTables(HuffmanTableSet value) {
        huffmanTables = value;
    }

    public ImageMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(ImageMetadata value) {
        metadata = value;
    }

    public FrameHeader getFrame() {
        return frame;
    }

    public void setFrame(FrameHeader value) {
        frame = value;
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

    /**
     * Returns the field itself, so changes made through it are seen by every later caller of this
     * getter.
     */
    public int[][] getCoefficients() {
        return coefficients;
    }

    public void setCoefficients(int[][] value) {
        coefficients = value;
    }

    public Dictionary<Integer, Assignment> getBlockCache() {
        return blockCache;
    }

    /**
     * Stores the result of value.copy() rather than value itself, and value must not be null.
     */
    public void setScanState(PointCollection value) {
        this.scanState = value.copy();
    }

    public StreamReader getScanner() {
        return scanner;
    }

    public int getRestartInterval() {
        return restartInterval;
    }

    public void setRestartInterval(int value) {
        restartInterval = value;
    }

    public int getScanCount() {
        return scanCount;
    }

    public void setScanCount(int value) {
        scanCount = value;
    }
}
