/*
 * Fixed 16-byte record of header type 1017 that carries a character count, style flags, indent,
 * type and language id. readBody and writeBody use the same field order and skip or emit three
 * trailing padding bytes. normalizeStyle resets the indent depending on the type code.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class CharacterRunAtom extends RecordBase
{
	private int charCount;
	private int styleFlags;
	private byte indent;
	private byte type;
	private int langId;
	private byte spare;

	/**
	 * Creates a new object of CharacterRunAtom.
	 */
	public CharacterRunAtom()
	{
		getHeader().setType(1017);
		this.langId = 1;
		this.indent = 2;
		this.charCount = 0;
		this.styleFlags = 0;

		this.spare = 0;
		this.type = 0;
	}

    @Override
	protected void readBody(BinaryReader reader)
	{
		this.charCount = reader.readInt32();
		this.styleFlags = reader.readInt32();
		this.indent = reader.readByte();
		this.type = reader.readByte();
		// The language id is read unsigned but written through a short cast; values up to 65535
		// keep their 16 bits either way.
		this.langId = reader.readUInt16();

		this.spare = reader.readByte();
		reader.readByte();
		reader.readByte();
		reader.readByte();
	}


	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeInt32(this.charCount);
		writer.writeInt32(this.styleFlags);
		writer.writeByte(this.indent);
		writer.writeByte(this.type);
		writer.writeInt16((short)this.langId);

		writer.writeByte(this.spare);
		writer.writeByte((byte)0);
		writer.writeByte((byte)0);
		writer.writeByte((byte)0);
	}

	@Override
	public int getBodySize()
	{
		// 4 + 4 + 1 + 1 + 2 + 1 + 3 padding bytes, which matches what readBody consumes and
		// writeBody emits.
		return 16;
	}

	
	public final int getCharCount(){ return charCount; }
	public final void setCharCount(int value){ charCount = value; }
	public final int getStyleFlags(){ return styleFlags; }
	public final void setStyleFlags(int value){ styleFlags = value; }
	public final byte getIndent(){ return indent; }
	public final void setIndent(byte value)
	{
		indent = value;
	}

	public final byte getType(){ return type; }		
	public final void setType(byte value){ type = value; }
	public final int getLangId(){ return langId; }		
	public final void setLangId(int value){ langId = value; }

	public final byte getSpare(){ return spare; }
	public final void setSpare(byte value){ spare = value; }

	public final void normalizeStyle()
	{
		switch (this.type)
		{
			case 0:
			case 2:
			case 3:
			case 8:
			case 11:
			case 21:
				// The indent is compared unsigned, so a byte of -1 (255) also counts as above 1
				// and is reset.
				if ((this.indent & 0xFF) > 1)
					this.indent = 0;
				break;

			case 1:
			case 5:
			case 6:
			case 17:
			case 18:
			case 19:
			case 22:
			case 23:
			case 27:
				// For these types the indent is always cleared; types not listed in either group
				// keep their indent.
				this.indent = 0;
				break;
		}
	}
}
