package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.imaging.internal.utils.TypeHelper;

/**
 * Start-of-frame data: marker, precision, dimensions, and each component's ID, sampling factor and
 * quantization table ID.
 */
public class FrameHeader
{
	/**
	 * Precision is 8 for headers built through the constructor rather than read.
	 */
	private byte bitDepth = 8;
	private BreakType[] components;
	private byte marker;
	private int width;
	private int height;
	private int precision;
	private int restartInterval;
	private int flags;

	public byte getBitDepth()
	{
		return this.bitDepth;
	}

	public void setBitDepth(byte value)
	{
		this.bitDepth = value;
	}

	public BreakType[] getComponents()
	{
		return components;
	}

	public void setComponents(BreakType[] value)
	{
		this.components = value;
	}

	/**
	 * Marker that defines coding process of the frame.
	 * 
	 */
	public byte getMarker()
	{
		return this.marker;
	}

	public int getWidth()
	{
		return this.width;
	}

	public void setWidth(int value)
	{
		this.width = value;
	}

	/**
	 * Returns true if frame is progressive.
	 * 
	 */
	public boolean isProgressive()
	{
		// These are the signed bytes of the progressive SOF markers 0xC2, 0xC6, 0xCA and 0xCE.
		// Every other marker counts as non-progressive.
		return this.marker == (byte) -62 || this.marker == (byte) -58 || this.marker == (byte) -54
				|| this.marker == (byte) -50;
	}

	public int getHeight()
	{
		return this.height;
	}

	public void setHeight(int value)
	{
		this.height = value;
	}

	public int getPrecision()
	{
		return this.precision;
	}

	public void setPrecision(int value)
	{
		this.precision = value;
	}

	public int getRestartInterval()
	{
		return this.restartInterval;
	}

	public void setRestartInterval(int value)
	{
		this.restartInterval = value;
	}

	public int getFlags()
	{
		return this.flags;
	}

	public void setFlags(int value)
	{
		this.flags = value;
	}

	public FrameHeader(byte marker, BreakType[] components)
	{
		this.marker = marker;
		this.components = components;
	}

	/**
	 * Reads a frame header from the given reader.
	 * 
	 */
	public static FrameHeader read(JpegBitReader reader, byte frameMarker)
	{
		// Skip the segment length
		reader.skipBytes(2);

		// Fields follow SOF order: precision byte, 16-bit height, 16-bit width, then the component
		// count. The length word is skipped, not checked.
		int[] bitDepthValue = {0};
		reader.readByte(bitDepthValue);
		int bitDepth = bitDepthValue[0];

		int[] heightValue = {0};
		reader.readUInt16(heightValue);
		int height = heightValue[0];
		int[] widthValue = {0};
		reader.readUInt16(widthValue);
		int width = widthValue[0];

		// Number of components to read
		int[] componentsNumberValue = {0};
		reader.readByte(componentsNumberValue);
		int componentsNumber = componentsNumberValue[0];

		// Each component takes three bytes; a count of zero yields an empty array.
		BreakType[] mcus = new BreakType[componentsNumber];
		for (int k = 0; k < componentsNumber; k++)
		{
			BreakType mcu = new BreakType();

			int[] componentIdValue = {0};
			reader.readByte(componentIdValue);
			int componentId = componentIdValue[0];
			int[] samplingFactorValue = {0};
			reader.readByte(samplingFactorValue);
			int samplingFactor = samplingFactorValue[0];
			int[] quantizationTableValue = {0};
			reader.readByte(quantizationTableValue);
			int quantizationTable = quantizationTableValue[0];

			mcu.setComponentId((byte) componentId);
			mcu.samplingFactor = (byte) samplingFactor;
			mcu.setQuantizationTableId((byte) quantizationTable);

			mcus[k] = mcu;
		}

		FrameHeader result = new FrameHeader(frameMarker, mcus);
		result.setBitDepth((byte) bitDepth);
		// Width and height are kept in their own fields. write emits height before width, so
		// the SOF order of height then width survives a round trip.
		result.setWidth(TypeHelper.unbox(Integer.valueOf(width), 9));
		result.setHeight(TypeHelper.unbox(Integer.valueOf(height), 9));
		// This repeats the array already passed to the constructor.
		result.setComponents(mcus);

		return result;
	}

	/**
	 * Writes frame header blob to the given output stream.
	 * 
	 */
	public static void write(JpegOutputStream output, FrameHeader frame)
	{
		// Segment marker
		output.writeByte((byte) 0xFF);
		// The length written next counts 8 header bytes plus 3 per component, excluding the two
		// marker bytes. For example, three components give 17.
		output.writeByte(frame.getMarker());

		// Segment length
		output.writeUInt16(TypeHelper.unbox(Integer.valueOf(frame.getComponents().length * 3 + 8), 9));

		// Bit depth
		output.writeByte(frame.bitDepth);

		output.writeUInt16(frame.getHeight());
		output.writeUInt16(frame.getWidth());

		// Write number of components
		output.writeByte((byte) frame.getComponents().length);

		// Write components data itself
		for (BreakType component : frame.getComponents())
		{
			// Write component ID
			output.writeByte(component.getComponentId());

			// Write sampling data
			output.writeByte(component.samplingFactor);

			// Write id of related quantization table
			output.writeByte(component.getQuantizationTableId());
		}
	}
}
