package com.belvovio.signature.internal.c.a.s.i.jpeg;

/**
 * The JPEG Frame header.
 * 
 */
public class FrameHeader {
	public int flags;

	public int aspectX = 1;

	public int aspectY = 1;

	public int unitsCount;

	public int thumbnailWidth = 8;

	public boolean hasJfif = true;

	public int xDensity;

	public int yDensity;

	/**
	 * The precision.
	 */
	private byte precision = 8;

	/**
	 * Gets the precision.
	 * 
	 * @return The precision.
	 */
	public byte getPrecision() {
		return this.precision;
	}

	/**
	 * Sets the precision.
	 * 
	 * @param value
	 *            The value.
	 */
	public void setPrecision(byte value) {
		this.precision = value;
	}

	public ComponentInfo[] getComponents() {
		return this.components;
	}

	/**
	 * Sets the components.
	 * 
	 * @param value
	 *            The components.
	 */
	private void setComponents(ComponentInfo[] value) {
		this.components = value;
	}

	/**
	 * The components.
	 */
	private ComponentInfo[] components;

	/**
	 * Initializes a new instance
	 * of the {@link FrameHeader} class.
	 * 
	 * @param marker
	 *            The marker.
	 * @param components
	 *            The components.
	 */
	public FrameHeader(byte marker, ComponentInfo[] components) {
		this.marker = marker;

		this.components = components;
	}

	/**
	 * The marker.
	 */
	private byte marker;

	/**
	 * Gets the marker.
	 * 
	 * @return The marker.
	 */
	public byte getMarker() {
		return this.marker;
	}

	/**
	 * Image width
	 */
	private int width;

	/**
	 * Gets the width.
	 * 
	 * @return The width.
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Sets the width.
	 * 
	 * @param value
	 *            The value
	 */
	public void setWidth(int value) {
		width = value;
	}

	/**
	 * Checks the marker against the frame markers 0xC2, 0xC6, 0xCA and 0xCE.
	 * 
	 * @return True if the marker is one of them, otherwise false.
	 */
	public boolean isStartOfFrame() {
		return this.marker == (byte) 0xC2 || this.marker == (byte) 0xC6
				|| this.marker == (byte) 0xCA || this.marker == (byte) 0xCE;
	}

	/**
	 * Image height
	 */
	private int height;

	/**
	 * Gets the height.
	 * 
	 * @return The height.
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Sets the height.
	 * 
	 * @param value
	 *            The value
	 */
	public void setHeight(int value) {
		height = value;
	}

	/**
	 * The restart interval.
	 */
	private int restartInterval;

	/**
	 * Gets the restart interval.
	 * 
	 * @return The restart interval.
	 */
	public int getRestartInterval() {
		return this.restartInterval;
	}

	/**
	 * Sets the restart interval.
	 * 
	 * @param value
	 *            The value.
	 */
	public void setRestartInterval(int value) {
		this.restartInterval = value;
	}

	/**
	 * The table count.
	 */
	private int tableCount;

	/**
	 * Gets the table count.
	 * 
	 * @return The Count.
	 */
	public int getTableCount() {
		return this.tableCount;
	}

	/**
	 * Sets the table count.
	 * 
	 * @param value
	 *            The value
	 */
	public void setTableCount(int value) {
		this.tableCount = value;
	}

	/**
	 * The scan count
	 */
	private int scanCount;

	/**
	 * Gets the scan count
	 * 
	 * @return The scan count
	 */
	public int getScanCount() {
		return this.scanCount;
	}

	/**
	 * Sets the scan count
	 * 
	 * @param value
	 *            The value
	 */
	public void setScanCount(int value) {
		this.scanCount = value;
	}

	/**
	 * Reads the frame.
	 * 
	 * @param stream
	 *            The stream.
	 * @param marker
	 *            The marker.
	 * @return The FrameHeader.
	 */
	public static FrameHeader readFrame(JpegScanReader stream, byte marker) {
		// Skips the segment length without checking it; the fields below are read in a fixed order
		// instead.
		stream.skipBytes(2);

		int[] _prec = { 0 };
		stream.readUInt8(_prec);
		int precision = _prec[0];

		// The second and third 16-bit fields are stored as scanCount and tableCount; writeFrame
		// writes them back in the same order, so a read and write round-trips.
		int[] _samplesInLine = { 0 };
		stream.readUInt16(_samplesInLine);
		int scanCount = _samplesInLine[0];

		int[] _scanLines = { 0 };
		stream.readUInt16(_scanLines);
		int tableCount = _scanLines[0];

		int[] _componentCount = { 0 };
		stream.readUInt8(_componentCount);
		int componentCount = _componentCount[0];

		// Each component takes three bytes: id, nibblePair and spectral end, each stored as a
		// signed byte.
		ComponentInfo[] components = new ComponentInfo[componentCount];

		for (int i = 0; i < componentCount; i++) {
			ComponentInfo component = new ComponentInfo();

			int[] _componentId = { 0 };
			stream.readUInt8(_componentId);
			int componentId = _componentId[0];

			int[] _nibblePair = { 0 };
			stream.readUInt8(_nibblePair);
			int nibblePair = _nibblePair[0];

			int[] _spectralEnd = { 0 };
			stream.readUInt8(_spectralEnd);
			int spectralEnd = _spectralEnd[0];

			component.setComponentId((byte)componentId);
			component.nibblePair = (byte)nibblePair;
			component.setSpectralEnd((byte)spectralEnd);
			components[i] = component;
		}

		FrameHeader frame = new FrameHeader(marker, components);
		frame.setPrecision((byte) precision);
		// Masked to the unsigned 16-bit range the values were read from.
		frame.setTableCount(tableCount & 0xffff);
		frame.setScanCount(scanCount & 0xffff);
		frame.setComponents(components);
		return frame;
	}

	// writes frame header
	static void writeFrame(JpegStream output, FrameHeader frame) {
		// 255 followed by the marker byte starts the segment.
		output.writeByte((byte)255);
		output.writeByte(frame.getMarker());
		// Length counts itself and all fields: 8 fixed bytes plus 3 per component, e.g. 3
		// components give 17.
		output.writeShort((8 + 3 * frame.getComponents().length) & 0xffff);
		output.writeByte(frame.precision);
		output.writeShort(frame.getScanCount());
		output.writeShort(frame.getTableCount());
		output.writeByte((byte)frame.getComponents().length);

		// Component order must match the count byte written above, since readers consume exactly
		// that many triples.
		for (ComponentInfo component : frame.getComponents()) {
			output.writeByte(component.getComponentId());
			output.writeByte(component.nibblePair);
			output.writeByte(component.getSpectralEnd());
		}
	}
}
