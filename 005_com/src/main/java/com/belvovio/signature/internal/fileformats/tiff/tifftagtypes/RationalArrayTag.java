package com.belvovio.signature.internal.fileformats.tiff.tifftagtypes;

import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.fileformats.tiff.TiffLongValue;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataWriter;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.types.TypeHelper;

/// <summary>
/// Represents TIFF tag with an array of 64 bit rational values.
/// </summary>
public final class RationalArrayTag extends ArrayTag {
	private TiffLongValue[] rationals;

	/// <summary>
	/// Initializes a new instance of the <see cref="RationalArrayTag"/> class.
	/// </summary>
	/// <param name="tagId"> The identifier of tag. </param>
	public RationalArrayTag(int tagId) {
		super(tagId);
	}

	/// <summary>
	/// Gets a collection of rational numbers.
	/// </summary>
	/// <value> Rationals numbers. </value>
	public TiffLongValue[] getRationals() {
		// This returns the stored array itself, not a copy, so replacing its elements changes the
		// tag.
		return rationals;
	}

	/// <summary>
	/// Sets a collection of rational numbers.
	/// </summary>
	/// <value> Rationals numbers. </value>
	public void setRationals(TiffLongValue value[]) {
		rationals = value;
	}

	/// <summary>
	/// Gets the value data.
	/// </summary>
	/// <value> The value data. </value>
	@Override
	public ArrayFactory getValueData() {
		return ArrayFactory.wrap(rationals);
	}

	/// <summary>
	/// Gets the size of the element.
	/// </summary>
	/// <value> The size of the element in bytes. </value>
	@Override
	public long getElementSize() {
		// A TIFF rational is two 32-bit integers, so each element takes 8 bytes and never fits
		// inline.
		return 8;
	}

	/// <summary>
	/// Returns the tag data type.
	/// </summary>
	/// <value> Always return 5. </value>
	@Override
	public int getTagType() {
		return 5;
	}

	/// <summary>
	/// Gets the value of the tag item. Only <c>rational array</c> type is supported.
	/// </summary>
	/// <value> The value. </value>
	/// <exception cref="InvalidValueException"> Only rational array is supported. </exception>
	@Override
	public Object getValue() {
		return rationals;
	}

	@Override
	public void setValue(Object value) {
		if ((value != null) && !TypeHelper.isInstance(value, TiffLongValue[].class)) {
			throw new InvalidValueException("Only TiffRational array is supported.");
		}

		rationals = TypeHelper.as(value, TiffLongValue[].class);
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

		TiffLongValue val[] = rationals;
		// A null or empty array still writes one default TiffLongValue, so at least 8 bytes of
		// data are emitted.
		if ((rationals == null) || (rationals.length == 0)) {
			TiffLongValue r = new TiffLongValue();
			val = new TiffLongValue[] { r };
		}

		dataStream.writeURationalArray(val);
		// The return value is the number of bytes written, at 8 per rational.
		return ArrayFactory.wrap(val).getLength() * 8;
	}

	/// <summary>
	/// Reads the value of the tag.
	/// </summary>
	/// <param name="reader"> The reader to read stream. </param>
	/// <param name="pos"> The position to read. </param>
	/// <param name="count"> Count of elements in array. </param>
	@Override
	protected void readValue(TiffDataReader reader, long pos, long count) {
		// Rationals never fit in the 4-byte field, so pos always holds an offset. If offset +
		// count × 8 exceeds the stream length, rationals are left unchanged.
		long dataOffset = reader.readULong(pos);
		if ((dataOffset + (count * 8)) <= reader.getLength()) {
			rationals = reader.readURationalArray(dataOffset, count);
		}
	}

	@Override
	protected TiffDataType createEmpty() {
		return new RationalArrayTag(getTagId());
	}

	@Override
	protected void copyTo(TiffDataType dest) {
		RationalArrayTag dstArr = (RationalArrayTag) dest;
		dstArr.rationals = cloneRationals(rationals);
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

	/**
	 * This builds a new array of the same length but shares the element objects with the source. A
	 * null input returns null.
	 */
	private static TiffLongValue[] cloneRationals(TiffLongValue[] ds) {
		TiffLongValue[] r = null;
		if (ds != null) {
			r = new TiffLongValue[ds.length];
			// The loop counter is a long masked to 32 bits and is compared against the array
			// length, so it visits indexes 0 to length - 1.
			for (long i = 0; (i & 0xffffffffL) < ds.length; i = (i & 0xffffffffL) + 1) {
				r[(int) i] = ds[(int) i];
			}
		}

		return r;
	}
}
