package com.belvovio.signature.internal.fileformats.tiff.tifftagtypes;

import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataWriter;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayUtils;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.types.TypeHelper;

/// <summary>
/// Represents TIFF tag with an array of 32 bit integer values.
/// </summary>
public final class LongArrayTag extends ArrayTag {
	/**
	 * Values are held as long[] so that unsigned 32-bit values up to 4294967295 keep their full
	 * range.
	 */
	private long[] values;

	/// <summary>
	/// Initializes a new instance of the <see cref="LongArrayTag"/> class.
	/// </summary>
	/// <param name="tagId"> The identifier of tag. </param>
	public LongArrayTag(int tagId) {
		super(tagId);
	}

	/// <summary>
	/// Gets the values.
	/// </summary>
	/// <value> The values. </value>
	public long[] getValues() {
		// This returns the stored array itself, not a copy, so edits to it change the tag.
		return values;
	}

	/// <summary>
	/// Sets the values.
	/// </summary>
	/// <value> The values. </value>
	public void setValues(long value[]) {
		// The given array is kept by reference, and getCount follows its current length.
		values = value;
	}

	/// <summary>
	/// Gets the value data.
	/// </summary>
	/// <value> The value data. </value>
	@Override
	public ArrayFactory getValueData() {
		return ArrayFactory.wrap(values);
	}

	/// <summary>
	/// Gets the <see cref="System.UInt32"/> size value.
	/// </summary>
	/// <value> The size of the element in bytes. </value>
	@Override
	public long getElementSize() {
		// Each element takes 4 bytes, so exactly one element fits inline.
		return 4;
	}

	/// <summary>
	/// Gets the type of the tag.
	/// </summary>
	/// <value> The type of the tag. </value>
	@Override
	public int getTagType() {
		return 4;
	}

	/// <summary>
	/// Gets the value of the tag item. Only <c>uint array</c> type is supported.
	/// </summary>
	/// <value> The value. </value>
	/// <exception cref="InvalidValueException"> Only uint array is supported. </exception>
	@Override
	public Object getValue() {
		return values;
	}

	@Override
	public void setValue(Object value) {
		if ((value != null) && !TypeHelper.isInstance(value, long[].class)) {
			throw new InvalidValueException("Only uint array is supported.");
		}

		values = TypeHelper.as(value, long[].class);
	}

	/// <summary>
	/// Writes the tag data.
	/// </summary>
	/// <param name="dataStream"> The stream to write. </param>
	/// <returns>
	/// Real data takes size.
	/// </returns>
	@Override
	public long writeData(TiffDataWriter dataStream) {
		if (dataStream == null) {
			throw new ArgumentNullException2("dataStream");
		}

		long n = 0;
		long length = ArrayFactory.wrap(values).getLength();
		// A single element is written inline by writeValue, so only two or more produce separate
		// data. The return value is the number of bytes written, at 4 per element.
		if ((values != null) && (length > 1)) {
			dataStream.writeULongArray(values);
			n = length * 4;
		}

		return n;
	}

	/// <summary>
	/// Reads the value of the tag.
	/// </summary>
	/// <param name="reader"> The reader to read stream. </param>
	/// <param name="pos"> The position to read. </param>
	/// <param name="count"> The count of elements. </param>
	@Override
	protected void readValue(TiffDataReader reader, long pos, long count) {
		// One element is read directly from the value field. Any other count, including 0, is read
		// through the offset at pos, and values are left unchanged if the data would run past the
		// stream end.
		if (count == 1) {
			long[] data = reader.readULongArray(pos, 1);
			values = data;
		} else {
			long dataOffset = reader.readULong(pos);
			if ((dataOffset + (count * 4)) <= reader.getLength()) {
				values = reader.readULongArray(dataOffset, count);
			}
		}
	}

	@Override
	protected TiffDataType createEmpty() {
		return new LongArrayTag(getTagId());
	}

	@Override
	protected void copyTo(TiffDataType dest) {
		LongArrayTag dstArr = (LongArrayTag) dest;
		// The array is cloned so the copy and the source do not share one array.
		dstArr.values = ArrayUtils.cloneLongs(values);
		super.copyTo(dest);
	}

	/// <summary>
	/// Writes the tag value inline.
	/// </summary>
	/// <param name="writer"> The writer. </param>
	@Override
	protected void writeInline(TiffDataWriter writer) {
		// Assume here that count <= 4
		writer.writeULongArray(values);
		// One element fills the 4-byte slot, so the padding is 0 bytes, and an empty array gets 4
		// zero bytes. Two or more elements would give a negative array size.
		writer.write(new byte[4 - (values.length * 4)]);
	}
}
