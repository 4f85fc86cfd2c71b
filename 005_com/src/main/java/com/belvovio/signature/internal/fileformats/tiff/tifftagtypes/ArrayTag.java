package com.belvovio.signature.internal.fileformats.tiff.tifftagtypes;

import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataWriter;
import com.belvovio.signature.internal.environment.ArrayFactory;

/// <summary>
/// Abstract tag that handles arrays
/// </summary>
public abstract class ArrayTag extends TiffDataType {
	/// <summary>
	/// Initializes a new instance of the <see cref="ArrayTag"/> class.
	/// </summary>
	/// <param name="tagId"> The identifier of tag. </param>
	protected ArrayTag(int tagId) {
		super(tagId);
	}

	/**
	 * This is the element count, not the byte count. It is 0 when there is no value data.
	 */
	@Override
	public final long getCount() {
		long l = 0;
		if (getValueData() != null) {
			l = getValueData().getLength() & 0xffffffffL;
		}

		return l;
	}

	@Override
	public final long getDataSize() {
		// The total is element size times count. A result of 4 bytes or fewer is reported as 0,
		// which means the value is stored inline. For example, 2 floats give 8 bytes, but 1 long
		// gives 4 and so 0.
		long res = (getElementSize() & 0xffffffffL) * (getCount() & 0xffffffffL) & 0xffffffffL;
		if ((res & 0xffffffffL) <= 4) {
			res = 0;
		}

		return res;
	}

	/// <summary>
	/// Returns the stored value data, might be null
	/// </summary>
	/// <value> The value data. </value>
	public abstract ArrayFactory getValueData();

	/// <summary>
	/// Returns the element size in bytes
	/// </summary>
	/// <value> The size of the element in bytes. </value>
	public abstract long getElementSize();

	@Override
	protected final void writeValue(TiffDataWriter writer, long pos) {
		// A positive data size means the data lives elsewhere, so only its offset goes in the
		// entry.
		if ((getDataSize() & 0xffffffffL) > 0) {
			writer.writeULong(pos & 0xffffffffL);
		} else if (getValueData() == null) {
			// With no data at all, 4 zero bytes keep the entry's value field at its fixed size.
			writer.writeSlong(0);
		} else {
			writeInline(writer);
		}
	}

	/**
	 * This is called only when the value data is non-null and totals at most 4 bytes. It must emit
	 * exactly 4 bytes.
	 */
	protected abstract void writeInline(TiffDataWriter writer);
}
