/*
 * Gives records that carry no data a read that does nothing, a size of zero, a write that returns
 * the offset unchanged, and a clone that makes a fresh instance.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.io.IOException;

/**
 * Base class for records without record data.
 *
 * @see MetaRecord
 */
abstract class EmptyRecord extends MetaRecord {
	@Override
	public void read(byte[] bytes, int offs, int size)
			throws ImageTagException, IOException {
	}

	@Override
	protected int getInheritedSize() {
		return 0;
	}

	@Override
	public int write(byte[] bytes, int offs) {
		return offs;
	}

	@Override
	protected Object clone() {
		try {
			// Needs the subclass to have an accessible no-arg constructor.
			return (EmptyRecord) getClass().newInstance();
		}
		catch (Exception e) {
			throw new CoreBaseException(e.getMessage());
		}
	}
}
