/*
 * Bundles the mutable state that one JPEG decode pass shares: the marker reader over the input,
 * Huffman and quantization tables keyed by integer id, the current frame and scan headers, the
 * image size, restart interval and scan count, and the coefficient arrays. The constructor creates
 * the reader. Every other field starts at its Java default and is filled through setters as
 * decoding proceeds. The two table maps are created empty with the object and have no setters, so
 * callers add entries to the returned map rather than replacing it.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.jpegdata.ImageBlocks;
import com.aspose.tasks.private_.collections2.HashIntMap;

public class DecoderState {
	/**
	 * The getter returns this live map, so a table added by one caller is seen by every other
	 * holder of this state.
	 */
	private HashIntMap<Integer, HuffmanTable> huffmanTables = new HashIntMap<Integer, HuffmanTable>();
	private boolean progressive;
	private com.aspose.tasks.private_.io.MemoryStream stream;
	public HashIntMap<Integer, HuffmanTable> getHuffmanTables() {
		return huffmanTables;
	}

	public void setProgressive(boolean progressive) {
		this.progressive = progressive;
	}

	public com.aspose.tasks.private_.io.MemoryStream getStream() {
		return stream;
	}

	public void setStream(com.aspose.tasks.private_.io.MemoryStream stream) {
		this.stream = stream;
	}

	private boolean optimized;
	public boolean isOptimized() {
		return optimized;
	}

	public void setOptimized(boolean optimized) {
		this.optimized = optimized;
	}

	private FrameHeader frame;
	public FrameHeader getFrame() {
		return frame;
	}

	public void setFrame(FrameHeader frame) {
		this.frame = frame;
	}

	private ImageBlocks header;
	public ImageBlocks getHeader() {
		return header;
	}

	public void setHeader(ImageBlocks header) {
		this.header = header;
	}

	private JpegScanHeader scan;
	public JpegScanHeader getScan() {
		return scan;
	}

	public void setScan(JpegScanHeader scan) {
		this.scan = scan;
	}

	private int width;
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	private int height;
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Null until setCoefficients is called, and the getter hands back the same array, so writes
	 * through it change this state.
	 */
	private int[][] coefficients;
	public int[][] getCoefficients() {
		return coefficients;
	}

	public void setCoefficients(int[][] coefficients) {
		this.coefficients = coefficients;
	}

	private HashIntMap<Integer, QuantizationTable> componentMap =
			new HashIntMap<Integer, QuantizationTable>();
	public HashIntMap<Integer, QuantizationTable> getComponentMap() {
		return componentMap;
	}

	/**
	 * Only a setter exists here; nothing in this class reads the value back.
	 */
	private QuantTable quantTable;

	public void setQuantTable(QuantTable quantTable) {
		this.quantTable = quantTable;
	}

	private JpegMarkerReader bitReader;
	public JpegMarkerReader getBitReader() {
		return bitReader;
	}

	private int restartInterval;
	public int getRestartInterval() {
		return restartInterval;
	}

	public void setRestartInterval(int restartInterval) {
		this.restartInterval = restartInterval;
	}

	private int scanCount;
	public int getScanCount() {
		return scanCount;
	}

	public void setScanCount(int scanCount) {
		this.scanCount = scanCount;
	}

	public DecoderState(com.aspose.tasks.private_.imaging2.SubStream inputStream) {
		// The reader is built once over the given stream, and getBitReader returns this same
		// instance, so every caller shares its read position.
		bitReader = new JpegMarkerReader(inputStream);
	}
}
