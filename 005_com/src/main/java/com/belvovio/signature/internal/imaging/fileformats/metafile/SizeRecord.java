/*
 * Stores a width and height as two 16-bit values, height first, and gives subclasses read, write,
 * a 4-byte size and a clone.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import java.awt.Dimension;
import java.io.IOException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

/**
 * Base class for records specifying the size of object.
 */
abstract class SizeRecord extends MetaRecord {
	Dimension size;

	@Override
	public void read(byte[] bytes, int offs, int size)
			throws ImageTagException, IOException {
		// The parameter named size hides the field, hence this.size; width comes from offs+2 and
		// height from offs+0.
		this.size = new Dimension(
			MetaDataReader.readInt16(bytes, offs + 2),
			MetaDataReader.readInt16(bytes, offs + 0)
		);
	}

	@Override
	protected int getInheritedSize() {
		return 4;
	}

	@Override
	public int write(byte[] bytes, int offs) {
		MetaDataReader.writeSize(bytes, offs, size);
		offs += 4;

		return offs;
	}

	@Override
	protected Object clone() {
		SizeRecord copy;

		try {
			copy = (SizeRecord) getClass().newInstance();
		}
		catch (Exception e) {
			throw new CoreBaseException(e.getMessage());
		}

		// The Dimension is cloned, so the copy is independent of the original.
		copy.size = (Dimension) size.clone();

		return copy;
	}
}
