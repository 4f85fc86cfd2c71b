/*
 * Parses an anchor record at its offset, treated as unsigned 32-bit: a format number, signed X and
 * Y coordinates, then, depending on format, nothing more, a point index, or two offsets to
 * optional device tables that are parsed at once relative to the anchor's own offset.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.common.runtime.ms.System.StringExtensions;

/** 
 Anchor table holding an anchor point and optional device tables.
*/
public class AnchorTable extends FontTable
{
	public AnchorTable(long offset)
	{
		super(offset);
	}

	private int format;
	public final int getFormat()
	{
		return format;
	}

	private short anchorX;
	public final short getAnchorX()
	{
		return anchorX;
	}

	private short anchorY;
	public final short getAnchorY()
	{
		return anchorY;
	}

	/** 
	 Anchor point index, read for format 2
	*/
	private int anchorPointIndex = 0;

	private DeviceTable xDevice;
	public final DeviceTable getXDevice()
	{
		return xDevice;
	}

	private DeviceTable yDevice;

	@Override
	public void parse(GlyphReader reader)
	{
		reader.seek(offset & 0xffffffffL);
		format = reader.readUInt16() & 0xffff;
		// Values above 3 throw; only formats 1 and 2 return early, so any other accepted value
		// goes on to read two device offsets.
		if (format < 0 || format > 3)
		{
			throw new FontTableException(StringExtensions.format("incorrect format number = {0} for Anchor Table", Integer.valueOf(format)));
		}

		anchorX = reader.readShort();
		anchorY = reader.readShort();
		if (format == 1)
		{
			return;
		}

		if (format == 2)
		{
			anchorPointIndex = reader.readUInt16();
			return;
		}

		int anchorXDeviceTableOffset = reader.readUInt16() & 0xffff;
		int anchorYDeviceTableOffset = reader.readUInt16() & 0xffff;

		// An offset of 0 means no device table; otherwise an anchor at 100 with offset 6 parses a
		// DeviceTable at 106.
		xDevice = (anchorXDeviceTableOffset == 0) ? null : FontTable.readTable(new DeviceTable((offset & 0xffffffffL) + anchorXDeviceTableOffset & 0xffffffffL), reader);
		yDevice = (anchorYDeviceTableOffset == 0) ? null : FontTable.readTable(new DeviceTable((offset & 0xffffffffL) + anchorYDeviceTableOffset & 0xffffffffL), reader);
	}
}
