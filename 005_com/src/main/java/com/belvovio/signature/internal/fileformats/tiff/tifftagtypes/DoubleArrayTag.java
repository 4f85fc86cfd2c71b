package com.belvovio.signature.internal.fileformats.tiff.tifftagtypes;

import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataWriter;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayUtils;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.types.TypeHelper;

/// <summary>
/// Represents TIFF tag with an array of double (IEEE) values.
/// </summary>
public final class DoubleArrayTag extends ArrayTag {
	private double[] values;

	/// <summary>
	/// Initializes a new instance of the <see cref="DoubleArrayTag"/> class.
	/// </summary>
	/// <param name="tagId"> The identifier of tag. </param>
	public DoubleArrayTag(int tagId) {
		super(tagId);
	}

	/// <summary>
	/// Gets the value data.
	/// </summary>
	/// <value> The value data. </value>
	@Override
	public ArrayFactory getValueData() {
		return ArrayFactory.wrap(values);
	}

	@Override
	public int getTagType() {
		return 12;
	}

	/// <summary>
	/// Gets the number of bytes in the array.
	/// </summary>
	/// <value> 8. </value>
	@Override
	public long getElementSize() {
		return 8;
	}

	/// <summary>
	/// Gets the value of the tag item. Only <c>double array</c> type is supported.
	/// </summary>
	/// <value> The value. </value>
	/// <exception cref="InvalidValueException"> Only double array is supported. </exception>
	@Override
	public Object getValue() {
		return values;
	}

	@Override
	public void setValue(Object value) {
		if ((value != null) && !TypeHelper.isInstance(value, double[].class)) {
			throw new InvalidValueException("Only double array is supported.");
		}

		values = TypeHelper.as(value, double[].class);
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

		// A null or empty array still writes a single 0.0, so 8 bytes of data are always emitted.
		double val[] = values;
		if ((values == null) || (values.length == 0)) {
			val = new double[] { 0 };
		}

		dataStream.writeDoubleArray(val);
		// The return value is the number of bytes written, at 8 per double.
		return ArrayFactory.wrap(val).getLength() * 8;
	}

	/// <summary>
	/// Reads the value of the tag.
	/// </summary>
	/// <param name="reader"> The reader to read stream. </param>
	/// <param name="pos"> The position to read. </param>
	/// <param name="count"> The count of elements or count of bytes in array of byte. </param>
	@Override
	protected void readValue(TiffDataReader reader, long pos, long count) {
		// Even one double is 8 bytes and cannot sit in the 4-byte field, so pos always holds an
		// offset. If offset + count × 8 exceeds the stream length, values are left unchanged.
		long dataOffset = reader.readULong(pos);
		if ((dataOffset + (count * 8)) <= reader.getLength()) {
			values = reader.readDoubleArray(dataOffset, count);
		}
	}

	@Override
	protected TiffDataType createEmpty() {
		return new DoubleArrayTag(getTagId());
	}

	@Override
	protected void copyTo(TiffDataType dest) {
		DoubleArrayTag dstArr = (DoubleArrayTag) dest;
		// The doubles are cloned so the copy and the source do not share one array.
		dstArr.values = ArrayUtils.cloneDoubles(values);
		super.copyTo(dest);
	}

	/// <summary>
	/// Writes the tag value inline.
	/// </summary>
	/// <param name="writer"> The writer. </param>
	/// <exception cref="NotSupportedException">
	/// The tag value cannot fit 4 bytes.
	/// </exception>
	@Override
	protected void writeInline(TiffDataWriter writer) {
		// With at least one element the data size is 8 bytes or more, so writeValue writes an
		// offset and does not reach this method.
		throw new NotSupportedException("The tag value cannot fit 4 bytes.");
	}
}
