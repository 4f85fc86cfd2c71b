package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * A record whose body is a raw byte array. The array length is written as the size field of the
 * header.
 */
public class BinaryDataRecord3 extends PathRecord2
    {

		/// <summary>
		/// Initializes a new instance of the <see cref="BinaryDataRecord3"/> class with zero-filled data. 
		/// </summary>
		/// <param name="recordType">Type of the record.</param>
		/// <param name="recordSize">Size of the record.</param>
		public BinaryDataRecord3(int recordType, int recordSize)
        {
            super(recordType, false);
            // Java zero-fills the new array.
            data = new byte[recordSize];
        }

		/// <summary>
		/// Initializes a new instance of the <see cref="BinaryDataRecord3"/> class with a copy of the 
		/// indicated byte array.
		/// </summary>
		/// <param name="recordType">Type of the record.</param>
		/// <param name="recordData">Data of the record.</param>
		public BinaryDataRecord3(int recordType, byte[] recordData)
        {
            super(recordType, false);
            // The bytes are copied, so later changes to the caller's array do not reach the
            // record. A null array throws on .length.
            data = new byte[recordData.length];
            System.arraycopy(recordData, 0, data, 0, recordData.length);
        }

		/// <summary>
		/// Initializes a new instance of the <see cref="BinaryDataRecord3"/> class and sets data obtained 
		/// from the string parameter, followed by two zero bytes.
		/// </summary>
		/// <param name="recordType">Type of the record.</param>
		/// <param name="recordData">Data of the record.</param>
		public BinaryDataRecord3(int recordType, String recordData)
        {
            super(recordType, false);
            byte[] recordBytes = new UnicodeEncoding().getBytes(recordData);
            // The text bytes plus two more bytes for a zero terminator.
            data = new byte[recordBytes.length + 2];
            System.arraycopy(recordBytes, 0, data, 0, recordBytes.length);
            data[data.length - 1] = 0;
            data[data.length - 2] = 0;
        }

		/// <summary>
		/// Writes header of record to specified stream.
		/// </summary>
		/// <param name="writer">Instance of <see cref="BinaryWriter"/> class that is used to write data.</param>
		@Override
		void write(BinaryWriter writer)
		{
			// The 16-bit header word is the type, plus 0x4000 when the flag is set, and 0x8000
			// always. A 4-byte length follows, 6 header bytes in total.
			writer.writeInt16((short)((long)((long)(long)(getType() | (isFlag() ? 0x4000 : 0)) | (long)0x8000)));
			// size of data
			writer.writeInt32(data.length);
		}

		/// <summary>
		/// Reads data of record from specified stream.
		/// </summary>
		/// <param name="reader">Instance of <see cref="BinaryReader"/> class that is used to read data.</param>
		void readBody(BinaryReader reader)
		{
            // This fills the existing array, so its length must already equal the body size before
            // the call.
            reader.read(this.data, 0, this.data.length);
		}

		void writeData(BinaryWriter writer)
		{
			// Only the body is written here. The header comes from write.
			writer.write(data);
		}

		/// <summary>
		/// Gets size in bytes of record data.
		/// </summary>
		@Override
		int getSize()
		{
			// 6 = 2-byte type word + 4-byte length. For example, 10 data bytes give 16.
			return 6 + this.getData().length;
		}

		/// <summary>
		/// Gets raw record data
		/// </summary>
		public byte[] getData()
		{
			return data;
		}
		/**
		 * The caller's array is stored without copying.
		 */
		protected void setData(byte[] value)
		{
			this.data = value;
		}

		/// <summary>
		/// Gets the size of data.
		/// </summary>
		/// <value>The size of the data.</value>
		public final int getDataLength()
		{
			return data.length;
		}

		/// <summary>
		/// Resizes array that stores data
		/// </summary>
		/// <param name="newDataLength">New size of data.</param>
		protected final void resizeData(int newDataLength)
        {
            byte[] currentData = data;
            this.setData(new byte[newDataLength]);
            // Only min(old, new) bytes are copied. Growing zero-pads the tail; shrinking
            // truncates. For example, 10 to 4 keeps the first 4 bytes.
            System.arraycopy(currentData, 0, this.data, 0, (currentData.length < this.data.length) ? currentData.length : this.data.length);
        }

        private byte[] data;
    }
