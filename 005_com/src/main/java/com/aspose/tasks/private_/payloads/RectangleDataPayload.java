/*
 * Base for payloads made of a 16-byte rectangle, a 4-byte size field and region data handled by
 * WmfRegion. parse skips the stored size and lets WmfRegion read the region itself. write
 * recomputes the size from extraData, so the field always matches the region bytes written after
 * it.
 */
package com.aspose.tasks.private_.payloads;

import java.awt.Rectangle;
import java.io.IOException;

import com.aspose.tasks.private_.metafile.WmfRegion;
import com.aspose.tasks.private_.exceptions.ParsingException;

/**
 * Abstract base class for record payloads with a single rectangle followed by region data.
 *
 * @see Payload
 */
public abstract class RectangleDataPayload extends Payload
{
	/**
	 * The rectangle that applies to this record.
	 */
	Rectangle bounds;

	public WmfRegion extraData;

	@Override
	public void parse(byte[] source, int index, int recordLength) throws ParsingException, IOException
	{
		bounds = com.aspose.tasks.private_.io.BinaryIO.readRectangle(source, index);
		index += 16;

		// skip the stored size of the region data
		index += 4;

		extraData = new WmfRegion();
		extraData.readRegionData(source, index);
	}

	/**
	 * Gets the size of the payload data in bytes.
	 */
	@Override
	public int payloadSize()
	{
		// The 20 bytes cover the rectangle and the size field. extraData is null until parse runs
		// or it is assigned, so calling this earlier throws NullPointerException.
		return 20 + extraData.getDataSize();
	}

	/**
	 * Serializes the {@link Payload} to the specified buffer.
	 *
	 * @param dest The buffer to which the payload should be serialized to.
	 */
	@Override
	public int write(byte[] dest, int index)
	{
		com.aspose.tasks.private_.io.BinaryIO.writeRectangle(dest, index, bounds);
		index += 16;

		com.aspose.tasks.private_.io.BinaryIO.writeInt32(dest, index, extraData.getDataSize());
		index += 4;

		// The end index comes from writeRegionData, since only WmfRegion knows how many bytes it
		// wrote.
		return extraData.writeRegionData(dest, index);
	}
}
