package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 <p>Mutable view over a byte range. The packed length field keeps the length in its low 28 bits
 and flags in bits 28 to 31.</p>
*/
class ByteSegment
{
	static final byte[] EMPTY=new byte[] {};

	/** 
	 <p>Creates a copy of the view state: buffer reference, offset, length and flags.</p>
	*/
	static ByteSegment copyOf(ByteSegment other)
	{
		return new ByteSegment(other,other.offset,other.getLength(),other.getFlags());
	}

	ByteSegment()
	{
	}

	/** 
	 Wraps a whole byte array with all flag bits set.

	 @param buffer The backing array.
	*/
	ByteSegment(byte[] buffer)
	{
		this(buffer,0,buffer.length);
	}

	/** 
	 Wraps the given range with all flag bits set.

	 @param buffer The backing array.
	 @param offset Start index within the array.
	 @param length Number of bytes to view.
	*/
	ByteSegment(byte[] buffer,int offset,int length)
	{
		this(buffer,offset,length|0xf0000000,true);
	}

	/** 
	 Creates a new view with the given length and flags.

	 @param buffer Backing buffer.
	 @param offset Offset within buffer.
	 @param length Number of bytes.
	 @param flags Flags combined into the packed length.
	*/
	ByteSegment(byte[] buffer,int offset,int length,long flags)
	{
		this(buffer,offset,length | (flags & 0xffffffffL),true);
	}

	ByteSegment(String value)
	{
		this(StringBytes.toBytes(value),0,value.length());
	}

	/** 
	 Creates a view on the buffer of <paramref name="other" /> without validating it.

	 @param other The source view.
	 @param offset Start offset within the buffer.
	 @param length Requested length.
	 @param flags Flags combined into the packed length.
	*/
	ByteSegment(ByteSegment other,int offset,int length,long flags)
	{
		this(other.buffer,offset,length | (flags & 0xffffffffL),false);
	}

	/** 
	 Creates a view from an already packed length field without validating it.

	 @param buffer Backing buffer.
	 @param offset Offset within buffer.
	 @param packedLength Packed length field (length plus flags).
	*/
	ByteSegment(byte[] buffer,int offset,long packedLength)
	{
		this(buffer,offset,packedLength,false);
	}

	private ByteSegment(byte[] buffer,int offset,long packedLength,boolean checkPreconditions)
	{
		if((checkPreconditions)&&(null==buffer))
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		/*
		 * Maximum supported buffer size: 0xfffffff bytes.
		 */
		if((checkPreconditions)&&(buffer.length > 0xfffffff))
		{
			throw new MimeException();
		}

		this.buffer=buffer;
		this.offset=offset;
		this.packedLength=packedLength;
	}

	final int getLength()
	{
		return (int)(this.packedLength & 0xffffffffL)&0xfffffff;
	}

	final int getOffset()
	{
		return this.offset;
	}

	final byte[] getArray()
	{
		return this.buffer;
	}

	final long getFlags()
	{
		return (this.packedLength & 0xffffffffL ) & (long)0xf0000000;
	}

	final byte byteAt(int index)
	{
		return this.buffer[this.offset+index];
	}

	// Packed length: length in bits 0–27, flags in bits 28–31.
	private long packedLength;

	/** 
	 Gets the packed length: the stored length combined with the flags.

	 @return The packed length of this segment.
	*/
	final long getPacked()
	{
		return this.packedLength;
	}

	private byte[] buffer;
	private int offset;

	/** 
	 Decodes the bytes of the segment as text; an empty string when there is no buffer.
	*/
	@Override
	public String toString()
	{
		if(this.buffer!=null)
		{
			return com.aspose.email.internal.ae.TextEncoding.getMimeEncoding().getString(this.buffer,this.offset,this.getLength());
		}
		else
		{
			return "";
		}
	}

	/** 
	 Points the cursor at the segment's offset and length and returns the backing buffer.

	 @param cursor The cursor to update.
	 @return The backing buffer.
	*/
	final byte[] writeTo(BufferCursor cursor)
	{
		cursor.setOffset(this.offset);
		cursor.setLength(this.getLength());
		return this.buffer;
	}

	// Appends 'other' onto this part, iff they're contiguous in the same octet buffer and have the same flags.
	// Returns true on success; false (unchanged) on failure.
	final boolean appendIfContiguous(ByteSegment other)
	{
		if((this.buffer != other.buffer)||(this.offset+this.getLength() != other.offset)||(this.getFlags() != other.getFlags()))
		{
			return false;
		}
		else
		{
			this.packedLength=(this.packedLength&0xffffffffL)+(other.getLength()&0xffffffffL);
			return true;
		}
	}

	static final byte[] CONST_B = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_C = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_D = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] BOUNDARY_PREFIX = StringBytes.toBytes("--");

	static final byte[] CONST_F = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_G = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] EMPTY_TEXT = StringBytes.toBytes("");

	static final byte[] COLON = StringBytes.toBytes(":");

	static final byte[] COMMA = StringBytes.toBytes(",");

	static final byte[] SEMICOLON = StringBytes.toBytes(";");

	static final byte[] SPACE = StringBytes.toBytes(" ");

	static final byte[] LESS_THAN = StringBytes.toBytes("<");

	static final byte[] GREATER_THAN = StringBytes.toBytes(">");

	static final byte[] QUOTE = StringBytes.toBytes("\"");

	static final byte[] TAB = StringBytes.toBytes("\t");

	static final byte[] BACKSLASH = StringBytes.toBytes("\\");

	static final byte[] ASTERISK = StringBytes.toBytes("*");

	static final byte[] EQUALS = StringBytes.toBytes("=");

	static final byte[] CONST_T = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_U = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_V = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_W = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_X = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_Y = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_Z = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_A2 = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_B2 = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_C2 = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_D2 = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_E2 = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] CONST_F2 = StringBytes.toBytes(StringDecoder.decode(new byte[] {}));

	static final byte[] DIGIT_ONE = new byte[] {'1'};

	/*
	 * Shared empty segment.
	 */
	private static final ByteSegment EMPTY_SEGMENT = new ByteSegment(EMPTY);
}
