/*
 * Models a JPEG start-of-frame header: the marker type byte, sample precision, two 16-bit size
 * values and, for each component, an id, a table byte and a quantization table id. read parses the
 * segment body after the marker from a JpegMarkerReader. write emits the marker, the length and
 * the fields in the same order that read consumes them, so a header read and then written keeps
 * its values. The first 16-bit value is kept as scan length and the second as MCU height. Neither
 * method touches width, height or the public fields at the end.
 */
package com.aspose.tasks.private_.jpeg;

public class FrameHeader {
	private ComponentInfo[] components;

	public ComponentInfo[] getComponents() {
		return components;
	}

	private void setComponents(ComponentInfo[] components) {
		this.components = components;
	}

	private byte frameType;

	public byte getFrameType() {
		return frameType;
	}

	/**
	 * Defaults to 8 bits; read overwrites it with the parsed precision byte.
	 */
	private byte precisionBits = 8;

	public byte getPrecisionBits() {
		return precisionBits;
	}

	public void setPrecisionBits(byte precisionBits) {
		this.precisionBits = precisionBits;
	}

	private int width;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	// SOF2, SOF6, SOF10 and SOF14 markers
	public boolean isProgressiveMarker() {
		return frameType == (byte) -62
				|| frameType == (byte) -58
				|| frameType == (byte) -54
				|| frameType == (byte) -50;
	}

	private int height;

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	private int mcuWidth;

	public int getMcuWidth() {
		return mcuWidth;
	}

	public void setMcuWidth(int mcuWidth) {
		this.mcuWidth = mcuWidth;
	}

	private int mcuHeight;

	public int getMcuHeight() {
		return mcuHeight;
	}

	public void setMcuHeight(int mcuHeight) {
		this.mcuHeight = mcuHeight;
	}

	private int scanLength;

	public int getScanLength() {
		return scanLength;
	}

	public void setScanLength(int scanLength) {
		this.scanLength = scanLength;
	}

	public FrameHeader(byte frameType, ComponentInfo[] components) {
		this.frameType = frameType;
		this.components = components;
	}

	// The reader returns each value through a one-element array.
	public static FrameHeader read(JpegMarkerReader reader, byte frameType) {
		// Skips the two-byte segment length; the component count read below decides how many bytes
		// are consumed.
		reader.skipBytes(2);
		int precision = 0;
		int count = 0;
		int[] precisionRef = { precision };
		reader.readUByte(precisionRef);
		precision = precisionRef[0];
		int[] yRef = { 0 };
		reader.readUInt16(yRef);
		int y = yRef[0];
		int[] xRef = { 0 };
		reader.readUInt16(xRef);
		int x = xRef[0];
		int[] countRef = { count };
		reader.readUByte(countRef);
		int nf = countRef[0];
		ComponentInfo[] comps = new ComponentInfo[nf];
		// Each component takes three bytes: its id, a byte stored unsplit in tableIds, and its
		// quantization table id.
		for (int i = 0; i < nf; i++) {
			ComponentInfo comp = new ComponentInfo();
			int[] cidRef = { 0 };
			reader.readUByte(cidRef);
			int cid = cidRef[0];
			int[] thRef = { 0 };
			reader.readUByte(thRef);
			int th = thRef[0];
			int[] tqRef = { 0 };
			reader.readUByte(tqRef);
			int tq = tqRef[0];
			comp.setComponentId((byte) cid);
			comp.tableIds = (byte) th;
			comp.setQuantTableId((byte) tq);
			comps[i] = comp;
		}
		FrameHeader frame = new FrameHeader(frameType, comps);
		frame.setPrecisionBits((byte) precision);
		// The second 16-bit value becomes MCU height and the first becomes scan length; the 0xffff
		// mask keeps both in 0..65535.
		frame.setMcuHeight((x & 0xffff));
		frame.setScanLength((y & 0xffff));
		frame.setComponents(comps);
		return frame;
	}

	static void write(JpegWriter writer, FrameHeader frame) {
		// The 0xFF prefix byte, followed by the frame type byte itself as the marker code.
		writer.writeByte((byte) -1);
		writer.writeByte(frame.getFrameType());
		// The length counts itself (2), precision (1), two 16-bit sizes (4), the count byte (1)
		// and three bytes per component, so it is 8 + 3n; three components give 17.
		writer.writeUInt16(((8 + (frame.getComponents().length * 3)) & 0xffff));
		writer
				.writeByte(frame.precisionBits);
		writer.writeUInt16(frame.getScanLength());
		writer.writeUInt16(frame.getMcuHeight());
		writer.writeByte((byte) frame.getComponents().length);
		for (ComponentInfo comp : frame.getComponents()) {
			writer
					.writeByte(comp.getComponentId());
			writer.writeByte(comp.tableIds);
			writer
					.writeByte(comp.getQuantTableId());
		}
	}

	/**
	 * These public fields are set by neither read nor write and keep their initial values unless
	 * assigned directly.
	 */
	public int rowCount;
	public int columnCount;
	public int hSampleFactor = 1;
	public int vSampleFactor = 1;
	public int bitsPerSample = 8;
	public boolean interleaved = true;
	public int restartMarkers;
	public int scanOffset;
}
