/*
 * Builds or completes a BitmapDataInfo and reads its payload, choosing the reader by the data
 * type. resolve either reads a five-int header (width, height, stride, pixel format, type) from
 * the stream or reuses the given info and its existing payload. resolvePayload then sends type 0
 * to BitmapDataReader and type 1 to MaskBitmapReader. Afterwards the stream must have advanced by
 * exactly the byte count, or a ParseException2 is thrown.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.enums.BitmapDataType;
import com.aspose.tasks.private_.exceptions2.ParseException2;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.BitmapDataInfo;
import com.aspose.tasks.private_.model.BitmapPalette;
import com.aspose.tasks.private_.model.BitmapPayload;
import com.aspose.tasks.private_.model.Mask;

/**
 * Handles different types of bitmap data.
 */
class BitmapDataResolver {
	private final BitmapDataInfo bitmapData;
	/**
	 * Used by resolve as the byte count of the data to read.
	 */
	private final int width;
	/**
	 * Used by resolve as the object size handed on to the payload readers.
	 */
	private final int height;

	/**
	 * Initializes a new instance of the {@link BitmapDataResolver} class.
	 * 
	 * @param bitmapData
	 *            the bitmap data.
	 * @param width
	 *            the object width.
	 * @param height
	 *            the object height.
	 */
	public BitmapDataResolver(BitmapDataInfo bitmapData, int width, int height) {
		this.bitmapData = bitmapData;
		this.width = width;
		this.height = height;
	}

	/**
	 * Resolves the bitmap data.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the bitmap data.
	 */
	public final BitmapDataInfo resolve(BinaryReader reader) {
		BitmapDataInfo bitmapData = this.bitmapData;
		BitmapPayload payload = null;
		int bytesToRead = this.width;
		int objectSize = this.height;
		// Without given info, the header comes from the stream, so both counts must shrink by its
		// size.
		if (bitmapData == null) {
			bitmapData = new BitmapDataInfo();
			bitmapData.setWidth(reader.readInt32());
			bitmapData.setHeight(reader.readInt32());
			bitmapData.setStride(reader.readInt32());
			bitmapData.setPixelFormat(reader.readInt32());
			bitmapData.setType(reader.readInt32());

			// exclude the 20 bytes of the five values just read
			bytesToRead -= 20;
			// A width of 120 leaves 100 bytes for the payload.
			objectSize -= 20;
		} else {
			// The existing payload is passed on so the readers can reuse its palette or mask
			// source instead of creating one.
			payload = bitmapData.getPayload();
		}

		payload = resolvePayload(bitmapData, payload, bytesToRead, objectSize, reader);
		// The payload is stored on the info, which is the caller's own object when one was given.
		bitmapData.setPayload(payload);

		return bitmapData;
	}

	/**
	 * Resolves the bitmap payload.
	 * 
	 * @param bitmapInfo
	 *            the bitmap data information.
	 * @param payload
	 *            the payload.
	 * @param bytesToRead
	 *            the bytes to read.
	 * @param objectSize
	 *            the object size.
	 * @param reader
	 *            the stream reader.
	 * @return the payload.
	 */
	private BitmapPayload resolvePayload(
			BitmapDataInfo bitmapInfo,
			BitmapPayload payload,
			int bytesToRead,
			int objectSize,
			BinaryReader reader) {
		// 'startPosition' and 'endPosition' to check that exactly 'bytesToRead'
		// bytes were read
		long startPosition = reader.getBaseStream().getPosition();

		switch (bitmapInfo.getType()) {
			case 0:
				// A null payload passes the cast and makes BitmapDataReader create a palette of
				// its own.
				BitmapPalette palette = (BitmapPalette) payload;
				// bytesToRead goes into the stride parameter and objectSize into the bit-count
				// parameter.
				BitmapDataReader dataReader =
					new BitmapDataReader(bitmapInfo, palette, bytesToRead, objectSize);
				payload = dataReader.read(reader);
				break;
			case 1:
				MaskBitmapReader maskReader =
					new MaskBitmapReader((Mask) payload, bytesToRead, objectSize);
				payload = maskReader.readMaskBitmap(reader);
				break;
			default:
				// Any other type stops parsing, and the message names it through EnumBase.getName
				// on BitmapDataType.
				throw new ParseException2(
					StringHelper.concatStrings(new String[]{"Unknown bitmap data type: ", EnumBase.getName(BitmapDataType.class, bitmapInfo.getType())}));
		}

		long endPosition = reader.getBaseStream().getPosition();
		// Short reads fail too: with a start of 40 and 100 bytes to read, any end other than 140
		// throws.
		if (startPosition + bytesToRead != endPosition) {
			throw new ParseException2("Readed more bytes than the object size.");
		}

		return payload;
	}
}
