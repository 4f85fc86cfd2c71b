/*
 * Holds per-scan state: a list of scan headers with an index into it, the frame header, Huffman
 * and quantization tables keyed by byte id, a bit writer, and the offset, length, precision, depth
 * and MCU count. getCurrentScan reads the list at index, so index must point inside the list
 * before the call. The list starts empty.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.tiff2.JpegOptions;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.ObjectList;

public class ScanState {
	/**
	 * Public and mutable; changing it moves getCurrentScan to a different header.
	 */
	public int index = 0;

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public JpegScanHeader getCurrentScan() {
		return scanList.getAt(index);
	}

	public HashIntMap<Byte, HuffmanTable> getByteTable() {
		return byteTable;
	}

	public void setByteTable(HashIntMap<Byte, HuffmanTable> byteTable) {
		this.byteTable = byteTable;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public FrameHeader getFrame() {
		return frame;
	}

	public void setFrame(FrameHeader frame) {
		this.frame = frame;
	}

	public void setImageHeader(JpegOptions imageHeader) {
		this.imageHeader = imageHeader;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public HashIntMap<Byte, QuantizationTable> getByteComponents() {
		return byteComponents;
	}

	public void setByteComponents(HashIntMap<Byte, QuantizationTable> byteComponents) {
		this.byteComponents = byteComponents;
	}

	public JpegBitWriter getScanLayout() {
		return scanLayout;
	}

	public void setScanLayout(JpegBitWriter scanLayout) {
		this.scanLayout = scanLayout;
	}

	public int getDepth() {
		return depth;
	}

	public ObjectList<JpegScanHeader> getScanList() {
		return scanList;
	}

	public void setScanList(ObjectList<JpegScanHeader> scanList) {
		this.scanList = scanList;
	}

	public int getMcuCount() {
		return mcuCount;
	}

	public void setMcuCount(int mcuCount) {
		this.mcuCount = mcuCount;
	}

	private int offset;
	private HashIntMap<Byte, HuffmanTable> byteTable;
	private int length;
	private FrameHeader frame;
	private JpegOptions imageHeader;
	private int precision;
	private HashIntMap<Byte, QuantizationTable> byteComponents;
	private JpegBitWriter scanLayout;
	/**
	 * Has a getter but no setter, so it stays 0 unless set from within this class.
	 */
	private int depth;
	/**
	 * Created empty; setScanList replaces it, and getCurrentScan then reads from the new list.
	 */
	private ObjectList<JpegScanHeader> scanList =
			new ObjectList<JpegScanHeader>();
	private int mcuCount;
}
