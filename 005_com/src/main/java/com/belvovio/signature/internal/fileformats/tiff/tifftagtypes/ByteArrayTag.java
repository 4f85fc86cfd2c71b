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
/// Represents TIFF tag with an array of byte integer.
/// </summary>
public final class ByteArrayTag extends ArrayTag {
	private byte[] values;

	/// <summary>
	/// Initializes a new instance of the <see cref="ByteArrayTag"/> class.
	/// </summary>
	/// <param name="tagId"> The identifier of tag. </param>
	public ByteArrayTag(int tagId) {
		super(tagId);
	}

	/// <summary>
	/// Sets the values.
	/// </summary>
	/// <value> The values. </value>
	public void setValues(byte[] value) {
		// The given array is stored as is, not copied, so later edits to it change the tag.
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
	/// Gets the number of bytes in the array.
	/// </summary>
	/// <value> The size of the element in bytes. </value>
	@Override
	public long getElementSize() {
		return 1;
	}

	/// <summary>
	/// Returns the tag data type.
	/// </summary>
	/// <value> Always return 1. </value>
	@Override
	public int getTagType() {
		return 1;
	}

	/// <summary>
	/// Gets the value of the tag item. Only <c>byte array</c> type is supported.
	/// </summary>
	/// <value> The value. </value>
	/// <exception cref="InvalidValueException"> Only byte array is supported. </exception>
	@Override
	public Object getValue() {
		return values;
	}

	@Override
	public void setValue(Object value) {
		if ((value != null) && !TypeHelper.isInstance(value, byte[].class)) {
			throw new InvalidValueException("Only byte array is supported.");
		}

		values = TypeHelper.as(value, byte[].class);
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
		// Up to 4 bytes are written inline by writeValue, so only larger arrays produce separate
		// data here. The return value is the number of bytes written.
		if ((values != null) && (length > 4)) {
			dataStream.write(values);
			n = length;
		}

		return n;
	}

	/// <summary>
	/// Reads the value of the tag.
	/// </summary>
	/// <param name="reader"> The reader to read stream. </param>
	/// <param name="pos"> The position to read. </param>
	/// <param name="count"> Count of elements in array. </param>
	@Override
	protected void readValue(TiffDataReader reader, long pos, long count) {
		// Up to 4 bytes sit directly in the value field at pos. Larger arrays are reached through
		// the 32-bit offset stored there. An offset that runs past the stream end leaves values
		// unchanged.
		if (count <= 4) {
			values = reader.readBytes(pos, count);
		} else {
			long dataOffset = reader.readULong(pos);
			if ((dataOffset + count) <= reader.getLength()) {
				values = reader.readBytes(dataOffset, count);
			}
		}
	}

	@Override
	protected TiffDataType createEmpty() {
		return new ByteArrayTag(getTagId());
	}

	@Override
	protected void copyTo(TiffDataType dest) {
		ByteArrayTag dstArr = (ByteArrayTag) dest;
		// The bytes are cloned so the copy and the source do not share one array.
		dstArr.values = ArrayUtils.cloneBytes(values);
		super.copyTo(dest);
	}

	/// <summary>
	/// Writes the tag value inline.
	/// </summary>
	/// <param name="writer"> The writer. </param>
	@Override
	protected void writeInline(TiffDataWriter writer) {
		// Assume here that count <= 4
		writer.write(values);
		// This pads the inline slot to exactly 4 bytes. For example, 3 values get 1 zero byte.
		// More than 4 values would give a negative array size.
		writer.write(new byte[4 - values.length]);
	}
}
