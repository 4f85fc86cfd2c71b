package com.belvovio.signature.internal.fileformats.tiff.tifftagtypes;

import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataWriter;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.embedded.libs.imaging.internal.types.TypeHelper;

/// <summary>
/// Represents TIFF tag with ascii-encoded value.
/// </summary>
public final class AsciiTag extends TiffDataType {
	private String text;

	/// <summary>
	/// Initializes a new instance of the <see cref="AsciiTag"/> class.
	/// </summary>
	/// <param name="tagId"> The identifier of tag. </param>
	public AsciiTag(int tagId) {
		super(tagId);
	}

	/// <summary>
	/// Gets a text.
	/// </summary>
	/// <value> The text to be associated with the tag. </value>
	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value;
	}

	@Override
	public long getCount() {
		// The count includes the terminating NUL byte, so null text still counts 1. For example,
		// "abc" gives 3 + 1 = 4 and fits inline, while "abcd" gives 5 and goes out of line.
		long count = 1;
		if (text != null) {
			count = (count & 0xffffffffL) + (((long) AsciiEncoding.getEncoding("Latin1")
					.getByteCount(text) & 0xffffffffL) & 0xffffffffL) & 0xffffffffL;
		}

		return count;
	}

	@Override
	public int getTagType() {
		return 2;
	}

	@Override
	public long getDataSize() {
		long count = getCount();
		// Four bytes or fewer fit in the entry's own 4-byte value field, so no separate data block
		// is reserved.
		if ((count & 0xffffffffL) <= 4) {
			count = 0;
		}

		return count;
	}

	/// <summary>
	/// Gets the value of the tag item. Only <c>string</c> type is supported.
	/// </summary>
	/// <value> The value. </value>
	/// <exception cref="InvalidValueException"> Only string is supported. </exception>
	@Override
	public Object getValue() {
		return text;
	}

	@Override
	public void setValue(Object value) {
		if ((value != null) && !TypeHelper.isInstance(value, String.class)) {
			throw new InvalidValueException("Only string is supported.");
		}

		// A null value is accepted and clears the text.
		text = TypeHelper.as(value, String.class);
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
		// Text that fits inline is written by writeValue instead, so only longer text is emitted
		// here, and the return value is the number of bytes written.
		if ((getCount() & 0xffffffffL) > 4) {
			n = writeText(dataStream);
		}

		return n;
	}

	/// <summary>
	/// Reads the value of the tag.
	/// </summary>
	/// <param name="reader"> The reader to read stream. </param>
	/// <param name="pos"> The position to read. </param>
	/// <param name="count"> Count of chars. </param>
	@Override
	protected void readValue(TiffDataReader reader, long pos, long count) {
		byte data[] = null;
		// Above 4 bytes the field at pos holds a 32-bit offset. If offset + count runs past the
		// end of the stream, the text is left unchanged.
		if (count > 4) {
			long dataOffset = reader.readULong(pos);
			if ((dataOffset + count) <= reader.getLength()) {
				data = reader.readBytes(dataOffset, count);
			}
		} else {
			data = reader.readBytes(pos, 4);
		}

		if (data != null) {
			// Dropping the last byte strips the NUL terminator. A count of 0 gives -1 here and
			// leaves the text unchanged.
			final int index = (int) count - 1;
			if (index >= 0) {
				text = AsciiEncoding.getEncoding("Latin1").getString(data, 0, index);
			}
		}
	}

	/// <summary>
	/// Writes the value of the tag.
	/// </summary>
	/// <param name="writer"> The writer. </param>
	/// <param name="pos"> The position to write. </param>
	@Override
	protected void writeValue(TiffDataWriter writer, long pos) {
		// This mirrors getCount: either the offset of the out-of-line data is written, or the text
		// itself is written in the 4-byte slot.
		if ((getCount() & 0xffffffffL) > 4) {
			writer.writeULong(pos & 0xffffffffL);
		} else {
			writeText(writer);
		}
	}

	@Override
	protected TiffDataType createEmpty() {
		return new AsciiTag(getTagId());
	}

	@Override
	protected void copyTo(TiffDataType dest) {
		AsciiTag typedDest = (AsciiTag) dest;
		// Strings are immutable, so the copy can share the same instance.
		typedDest.text = text;
		super.copyTo(dest);
	}

	private long writeText(TiffDataWriter writer) {
		long res;
		if (text != null) {
			byte[] data = AsciiEncoding.getEncoding("Latin1").getBytes(text);
			writer.write(data);
			// At least one zero byte is written as the terminator, and short text is padded to 4
			// bytes. For example, "ab" gives 2 + 2 = 4, and "abcdef" gives 6 + 1 = 7, matching
			// getCount.
			int align = MathUtils.max(1, 4 - data.length);
			writer.write(new byte[align]);
			res = ArrayFactory.wrap(data).getLength() + align;
		} else {
			// Null text fills the inline slot with 4 zero bytes.
			writer.write(new byte[4]);
			res = 4;
		}

		return res;
	}
}
