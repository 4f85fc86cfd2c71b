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
/// Represents TIFF tag with an array of 32-bit single precision float.
/// </summary>
public final class FloatArrayTag extends ArrayTag {
	private float[] values;

	/// <summary>
	/// Initializes a new instance of the <see cref="FloatArrayTag"/> class.
	/// </summary>
	/// <param name="tagId"> The tag identifier. </param>
	public FloatArrayTag(int tagId) {
		super(tagId);
	}

	/// <summary>
	/// Gets the size of the element.
	/// </summary>
	/// <value> The size of the element in bytes. </value>
	@Override
	public long getElementSize() {
		// One float fills the whole 4-byte value field, so only a single element is stored inline.
		return 4;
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
	/// Gets the tag data type.
	/// </summary>
	/// <value> The tag data type. </value>
	@Override
	public int getTagType() {
		return 11;
	}

	/// <summary>
	/// Gets the value of the tag item. Only <c>float array</c> type is supported.
	/// </summary>
	/// <value> The value. </value>
	/// <exception cref="InvalidValueException"> Only float array is supported. </exception>
	@Override
	public Object getValue() {
		return values;
	}

	@Override
	public void setValue(Object value) {
		if ((value != null) && !TypeHelper.isInstance(value, float[].class)) {
			throw new InvalidValueException("Only float array is supported.");
		}

		values = TypeHelper.as(value, float[].class);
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
		// A single float is written inline by writeValue, so only two or more elements produce
		// separate data, at 4 bytes each.
		if ((values != null) && (length > 1)) {
			dataStream.writeFloatArray(values);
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
		// through the offset stored at pos, and values are kept unchanged if offset + count × 4
		// passes the stream end.
		if (count == 1) {
			float[] data = reader.readFloatArray(pos, 1);
			values = data;
		} else {
			long dataOffset = reader.readULong(pos);
			if ((dataOffset + (count * 4)) <= reader.getLength()) {
				values = reader.readFloatArray(dataOffset, count);
			}
		}
	}

	@Override
	protected TiffDataType createEmpty() {
		return new FloatArrayTag(getTagId());
	}

	@Override
	protected void copyTo(TiffDataType dest) {
		FloatArrayTag dstArr = (FloatArrayTag) dest;
		// The floats are cloned so the copy and the source do not share one array.
		dstArr.values = ArrayUtils.cloneFloats(values);
		super.copyTo(dest);
	}

	/// <summary>
	/// Writes the tag value inline.
	/// </summary>
	/// <param name="writer"> The writer. </param>
	@Override
	protected void writeInline(TiffDataWriter writer) {
		// Assume here that count <= 4
		writer.writeFloatArray(values);
		// A single float already fills 4 bytes, so the padding is 0 bytes, and an empty array gets
		// 4 zero bytes. Two or more elements would give a negative array size.
		writer.write(new byte[4 - (values.length * 4)]);
	}
}
