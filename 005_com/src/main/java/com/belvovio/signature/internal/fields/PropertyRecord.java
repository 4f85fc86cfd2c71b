package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ByteUtils;
import com.belvovio.signature.internal.pdf.Encryption;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.PageSource;

/// <summary>
/// Data record with an opcode.
/// </summary>
final class PropertyRecord extends DataRecord implements LayoutCallback {
	private int opcode;

	/// <summary>
	/// Creates an empty instance of <see cref="PropertyRecord"/>.
	/// </summary>
	PropertyRecord() {
    }

	/// <summary>
	/// Initializes a new instance of the <see cref="PropertyRecord"/> structure
	/// by reading data from the specified reader.
	/// </summary>
	/// <param name="reader">The reader.</param>
	/// <param name="isSmallDataRecord">Indicates if current sprm structure should be
	/// read as small data record sprm (1 or 2 bytes length).</param>
	/// <param name="docFormatVersion">Document version.</param>
	PropertyRecord(BinaryReader reader, boolean isSmallDataRecord, int docFormatVersion) throws Exception {
		int length;
		if (isSmallDataRecord) {
			// In the small form a zero first byte means the next byte holds the length in 2-byte
			// units; otherwise the byte is doubled, less 1 when usesFullLength is false. Byte 3
			// gives 6 or 5.
			int lenOrByte0 = reader.readByte() & 255;
			if (lenOrByte0 == 0) {
				int lenOrByte1 = reader.readByte() & 255;
				length = lenOrByte1 << 1;
			} else {
				length = (lenOrByte0 << 1) - (BinaryDocument.usesFullLength(docFormatVersion) ? 0 : 1);
			}
		} else {
			length = reader.readInt16();
		}

		int dataLength = 0;
		// The length includes the 2-byte opcode; a length of 0 or less leaves opcode 0 and the
		// data empty.
		if (length > 0) {
			opcode = reader.readInt16();
			dataLength = length - 2;
		}

		if (dataLength > 0) {
			setData(reader.readBytes(dataLength));
		} else {
			setData(ByteUtils.EMPTY_BYTE_ARRAY);
		}
	}

	/// <summary>Initializes a new instance of the <see cref="PropertyRecord"/> class.</summary>
	/// <param name="opcode">The opcode.</param>
	/// <param name="data">The data.</param>
	PropertyRecord(int opcode, byte[] data) {
		this.opcode = opcode;
		setData(data);
    }

	@Override
    public final int hashCode() {
		return super.hashCode() ^ opcode;
    }

	/**
	 * Appends src's data after this record's data; the opcode stays unchanged.
	 */
	final void append(DataRecord src) {
		byte[] newData = new byte[getData().length + src.getData().length];

		System.arraycopy(getData(), 0, newData, 0, getData().length);
		System.arraycopy(src.getData(), 0, newData, getData().length, src.getData().length);

		this.setData(newData);
	}

	final int getOpcode() {
		return opcode;
	}

	/// <summary>
	/// Reads data record data at specified source offset.
	/// </summary>
	/// <param name="reader">The reader.</param>
	/// <param name="sourceOffset">The source offset.</param>
	static DataRecord readAt(BinaryReader reader, int sourceOffset) throws Exception {
		if (reader == null) {
			throw new NullPointerException("reader");
		}

		// The record at sourceOffset starts with a 16-bit size followed by its data.
		reader.getBaseStream().seek(sourceOffset, 0);
		short size = reader.readInt16();
		return new DataRecord(reader, size);
	}

	/// <summary>
	/// Gets a value indicating whether the record data is longer than 485 bytes.
	/// </summary>
	static boolean isLarge(PropertyRecord record) {
		return record.getData().length > 485;
	}

	/// <summary>Copies the <see cref="PropertyRecord"/> data to the stream.</summary>
	/// <param name="stream">Destination stream.</param>
	/// <param name="propertyRecord">The property record.</param>
	/// <returns>A record with the same opcode that refers to the written offset.</returns>
	static PropertyRecord copyToStream(PageSource stream, PropertyRecord propertyRecord) throws Exception {
		// Writes a 16-bit length and the data at the current position, then returns a record with
		// the same opcode whose data holds that offset.
		int offset = (int) stream.getPosition();
		BinaryWriter writer = new BinaryWriter(stream, Encryption.getDefault());
		writer.writeInt16((short) propertyRecord.getData().length);
		writer.writeBytes(propertyRecord.getData());

		ByteSource docMem = new ByteSource();
		ByteStream ms = new ByteStream(docMem);
		ms.writeProperty(26182, offset);

		return new PropertyRecord(propertyRecord.opcode, docMem.toArray());
    }

	@Override
	public final void onLayout(BinaryWriter writer, boolean shortened) throws Exception {
		// The short form writes (3 + length) / 2 for odd data, or 0 followed by (2 + length) / 2
		// for even data; 5 bytes give 4, and 6 bytes give 0 then 4.
		if (shortened) {
			if (MathHelper.isOdd(getData().length)) {
				byte size = (byte) ((3 + getData().length) / 2);
				writer.writeByte(size);
			} else {
				writer.writeByte((byte) 0);
				byte sizeDiv2 = (byte) ((2 + getData().length) / 2);
				writer.writeByte(sizeDiv2);
			}
		} else {
			writer.writeInt16((short) (2 + getData().length));
		}

		writer.writeInt16((short) opcode);
		writer.writeBytes(getData());
	}

	@Override
	public final int shouldWrap(boolean shortened) {
		// Three plus the data length, rounded up to even, whatever shortened is; 4 bytes give 7,
		// rounded to 8.
		int length = 3 + getData().length;
		return (MathHelper.isOdd(length) ? length + 1 : length);
	}
}
