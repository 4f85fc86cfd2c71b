/*
 * Holds the settings of one image component: an id, table indexes, sampling factors, flags and a
 * width. Two values are stored as pairs of 4-bit halves, sampling in a byte and packed in an int.
 * Each half has its own getter and setter, which rebuild the whole value while keeping the other
 * half.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

public class ComponentSpec {

	public int index;

	private byte componentId;
	private int quantTable;
	private int acTable;
	private int dcTable;

	private int horizontalSampling;
	private int verticalSampling;

	/**
	 * The SamplingHigh and SamplingLow accessors read and write its two nibbles. It is separate
	 * from horizontalSampling and verticalSampling, and setting one does not update the other.
	 */
	public byte sampling;
	private byte flags;
	private int packed;

	private int width;

	public ComponentSpec() {
	}

	/**
	 * The high half of each pair is set before the low half, but either order gives the same
	 * result because each setter keeps the other nibble. For example, samplingHigh 2 and
	 * samplingLow 1 leave sampling at 0x21.
	 */
	public ComponentSpec(byte componentId, byte samplingHigh, byte samplingLow, byte flags, byte packedHigh, byte packedLow) {
		this.componentId = componentId;

		setSamplingHigh(samplingHigh);
		setSamplingLow(samplingLow);

		this.flags = flags;

		setPackedHigh(packedHigh);
		setPackedLow(packedLow);
	}

	public byte getPackedLow() {
		return com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte(getPacked() & 0xf, 9);
	}

	/**
	 * Keeps bits 0xf0 of packed and ORs in value without masking it, so value has to be 0 to 15 or
	 * it overwrites the high nibble.
	 */
	public void setPackedLow(byte value) {
		int part1 = getPacked() & 0xf0;
		int part2 = com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToInt(value, 6);
		this.setPacked(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToInt(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte((part1 | part2), 9), 6));
	}

	public byte getPackedHigh() {
		// Shifts right by 4 without masking, so it returns just the nibble only while packed stays
		// within 0 to 0xff. For packed 0x21 it gives 2.
		return com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte(getPacked() >> 4, 9);
	}

	public void setPackedHigh(byte value) {
		// Keeps the low nibble and places value above it. Starting from packed 0x01, value 2 gives
		// 0x21.
		int part1 = getPacked() & 0xf;
		int part2 = com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToInt(value, 6);
		this.setPacked(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToInt(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte((part1 | (part2 << 4)), 9), 6));
	}

	public int getPacked() {
		return packed;
	}

	public void setPacked(int value) {
		packed = value;
	}

	public byte getSamplingHigh() {
		return com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToInt(sampling, 6) >> 4, 9);
	}

	public void setSamplingHigh(byte value) {
		int part1 = com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToInt(this.sampling, 6) & 0xf;
		int part2 = com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToInt(value, 6);
		this.sampling = com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte(part1 | (part2 << 4), 9);
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int value) {
		width = value;
	}

	public byte getComponentId() {
		return componentId;
	}

	public void setComponentId(byte value) {
		componentId = value;
	}

	public void setQuantTable(int value) {
		quantTable = value;
	}

	public int getDcTable() {
		return dcTable;
	}

	public void setDcTable(int value) {
		dcTable = value;
	}

	public int getAcTable() {
		return acTable;
	}

	public void setAcTable(int value) {
		acTable = value;
	}

	public void setHorizontalSampling(int value) {
		horizontalSampling = value;
	}

	public void setVerticalSampling(int value) {
		verticalSampling = value;
	}

	public int getHorizontalSampling() {
		return horizontalSampling;
	}

	public int getVerticalSampling() {
		return verticalSampling;
	}

	public byte getFlags() {
		return flags;
	}

	public void setFlags(byte value) {
		flags = value;
	}

	public byte getSamplingLow() {
		return com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte(com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToInt(sampling, 6) & 0xf, 9);
	}

	public void setSamplingLow(byte value) {
		int part1 = com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToInt(this.sampling, 6);
		int part2 = com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToInt(value, 6);
		this.sampling = com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.util.MathUtil.castToByte((part1 & 0xf0) | part2, 9);
	}
}
