/*
 * Holds a mode, two rectangles and a trailing payload. Read takes each rectangle as four 16-bit
 * values in height, width, y, x order, write stores each rectangle as a size and then a location,
 * and play hands them to the player as a frame draw.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Rectangle;
import java.io.IOException;

/*
 * Record that draws its trailing payload into a frame using the given mode.
 */
final class DataFrameRecord extends MetaRecord {
	int mode;
	Rectangle bounds;
	Rectangle frame;
	TrailingPayload payload;

	DataFrameRecord() {
	}

	@Override
	public void read(byte[] bytes, int offs, int size)
			throws ImageTagException, IOException {
		mode = MetaDataReader.readInt32(bytes, offs);
		offs += 4;

		// x comes from offs+6 and height from offs+0; the offset moves by 8 only after the
		// rectangle is built.
		bounds = new Rectangle(
			MetaDataReader.readInt16(bytes, offs + 6),
			MetaDataReader.readInt16(bytes, offs + 4),
			MetaDataReader.readInt16(bytes, offs + 2),
			MetaDataReader.readInt16(bytes, offs + 0)
		);
		offs += 8;

		frame = new Rectangle(
			MetaDataReader.readInt16(bytes, offs + 6),
			MetaDataReader.readInt16(bytes, offs + 4),
			MetaDataReader.readInt16(bytes, offs + 2),
			MetaDataReader.readInt16(bytes, offs + 0)
		);
		offs += 8;

		payload = new TrailingPayload();
		// Unlike DataBoundsRecord, the payload is read in its frame-data form and is given the
		// whole record size.
		payload.readFrameData(bytes, offs, size);
	}

	@Override
	public short getId() {
		return 0x0B23;
	}

	@Override
	protected int getInheritedSize() {
		// 4 bytes of mode plus 8 per rectangle give the 20 fixed bytes.
		return 20 + payload.getFrameDataSize();
	}

	@Override
	public int write(byte[] bytes, int offs) {
		MetaDataReader.writeInt32(bytes, offs, mode);
		offs += 4;
		MetaDataReader.writeSize(bytes, offs, bounds.getSize());
		offs += 4;
		MetaDataReader.writeLocation(bytes, offs, bounds.getLocation());
		offs += 4;
		MetaDataReader.writeSize(bytes, offs, frame.getSize());
		offs += 4;
		MetaDataReader.writeLocation(bytes, offs, frame.getLocation());
		offs += 4;

		return payload.writeFrameData(bytes, offs);
	}

	@Override
	public void play(MetaPlayer player, MetaPlayerContext context, int callStack)
			throws ImageTagException {
		// Frame is passed before bounds.
		player.drawFrame(mode, payload.kind, frame, bounds);
		super.play(player, context, callStack);
	}

	@Override
	protected Object clone() {
		DataFrameRecord record;
		try {
			record = (DataFrameRecord) getClass().newInstance();
		}
		catch (Exception e) {
			throw new CoreBaseException(e.getMessage());
		}

		record.frame = (Rectangle) frame.clone();
		record.bounds = (Rectangle) bounds.clone();
		// The payload is shared with the copy; the rectangles are cloned.
		record.payload = payload;
		record.mode = mode;

		return record;
	}
}
