/*
 * Holds a mode, a 16-bit flags value, two rectangles and a trailing payload, reads and writes them
 * in that order, and on playback asks the player to draw a frame from them. Each rectangle is
 * stored as four 16-bit values in the order height, width, y, x, so read and write walk the fields
 * in reverse. The fixed part is 22 bytes: 4 for mode, 2 for flags and 8 per rectangle.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * Record that draws its trailing payload into the bounds using the given mode.
 */
final class DataBoundsRecord extends MetaRecord {
	int mode;
	short flags;
	Rectangle frame;
	Rectangle bounds;
	TrailingPayload payload;

	public DataBoundsRecord() {
	}

	/**
	 * Sets mode to a fixed value; flags stay 0.
	 */
	public DataBoundsRecord(TrailingPayload payload, Rectangle frame, Rectangle bounds) {
		mode = 0x00CC0020;
		this.payload = payload;
		this.frame = frame;
		this.bounds = bounds;
	}

	@Override
	public void read(byte[] bytes, int offs, int size)
			throws ImageTagException, IOException {
		mode = MetaDataReader.readInt32(bytes, offs);
		offs += 4;
		this.flags = MetaDataReader.readInt16(bytes, offs);
		offs += 2;

		// Rectangle takes x, y, width, height, so the highest offset is read first; offs itself
		// moves on only after all four values are read.
		frame = new Rectangle(
			MetaDataReader.readInt16(bytes, offs + 6),
			MetaDataReader.readInt16(bytes, offs + 4),
			MetaDataReader.readInt16(bytes, offs + 2),
			MetaDataReader.readInt16(bytes, offs + 0)
		);
		offs += 8;

		bounds = new Rectangle(
			MetaDataReader.readInt16(bytes, offs + 6),
			MetaDataReader.readInt16(bytes, offs + 4),
			MetaDataReader.readInt16(bytes, offs + 2),
			MetaDataReader.readInt16(bytes, offs + 0)
		);
		offs += 8;

		payload = new TrailingPayload();
		// The length passed is size less the offset reached after the 22 fixed bytes.
		payload.read(bytes, offs, size - offs, false);
	}

	@Override
	public short getId() {
		return 0x0F43;
	}

	@Override
	protected int getInheritedSize() {
		// 22 fixed bytes plus the payload's own size.
		return 22 + payload.getSize();
	}

	@Override
	public int write(byte[] bytes, int offs) {
		MetaDataReader.writeInt32(bytes, offs, mode);
		offs += 4;
		MetaDataReader.writeInt16(bytes, offs, flags);
		offs += 2;

		MetaDataReader.writeInt16(bytes, offs, (short) frame.height);
		offs += 2;
		MetaDataReader.writeInt16(bytes, offs, (short) frame.width);
		offs += 2;
		MetaDataReader.writeInt16(bytes, offs, (short) frame.y);
		offs += 2;
		MetaDataReader.writeInt16(bytes, offs, (short) frame.x);
		offs += 2;

		MetaDataReader.writeInt16(bytes, offs, (short) bounds.height);
		offs += 2;
		MetaDataReader.writeInt16(bytes, offs, (short) bounds.width);
		offs += 2;
		MetaDataReader.writeInt16(bytes, offs, (short) bounds.y);
		offs += 2;
		MetaDataReader.writeInt16(bytes, offs, (short) bounds.x);
		offs += 2;

		// Returns the offset after the payload, so the caller continues writing from there.
		return payload.write(bytes, offs);
	}

	@Override
	public void play(MetaPlayer player, MetaPlayerContext context, int callStack)
			throws ImageTagException {
		// Bounds is passed before frame here, the opposite order from DataFrameRecord.
		player.drawFrame(mode, payload.kind, bounds, frame);
		super.play(player, context, callStack);
	}

	@Override
	protected Object clone() {
		DataBoundsRecord record;

		try {
			// Reflection needs a no-arg constructor; any failure becomes a CoreBaseException
			// carrying the cause's message.
			record = (DataBoundsRecord) getClass().newInstance();
		}
		catch (Exception e) {
			throw new CoreBaseException(e.getMessage());
		}

		// Rectangles are copied, but the payload object is shared between the original and the
		// copy.
		record.bounds = (Rectangle) bounds.clone();
		record.frame = (Rectangle) frame.clone();
		record.payload = payload;
		record.mode = mode;
		record.flags = flags;

		return record;
	}
}
