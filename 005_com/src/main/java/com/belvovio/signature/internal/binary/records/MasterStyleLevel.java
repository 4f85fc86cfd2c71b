/*
 * Holds one level of a master text style: a level number plus a ParagraphFormat and a
 * TextRunProperties, serialized in that order. The level is written only when the version is 5 or
 * more, and readFrom, writeTo and computeSize all apply that same test, so the three must stay in
 * step. copyFrom merges another level's properties into these rather than replacing them.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class MasterStyleLevel
{
	private int level;

	private final ParagraphFormat characterProps;

	private final TextRunProperties paragraphProps;

	public MasterStyleLevel()
	{
		setLevel(0);
		characterProps = new ParagraphFormat();
		paragraphProps = new TextRunProperties();
	}

	public MasterStyleLevel(int val)
	{
		setLevel(val);
		characterProps = new ParagraphFormat();
		paragraphProps = new TextRunProperties();
	}

	public final void setLevel(int value)
	{
		// Only the low 16 bits are checked; for example 0x10003 passes as 3 while 5 throws.
		if ((value & 0xffff) >= 5)
		{
			throw new ArgumentOutOfRangeException2(
					"2.9.36 TextMasterStyleLevel.level can't be more than 0x5.");
		}

		level = value;
	}

	public final ParagraphFormat getCharacterProps()
	{
		return characterProps;
	}

	public final TextRunProperties getParagraphProps()
	{
		return paragraphProps;
	}


	@Override
	public String toString()
	{
		ManagedStringBuilder builder = new ManagedStringBuilder();

		builder.appendLineString("TextMasterStyleLevel: ");
		builder.appendLineString(characterProps.toString());
		builder.appendObject(paragraphProps);

		// Each line break gains two spaces, indenting the nested property text under the heading.
		return StringUtils.replaceString(builder.toString(), "\n", "\n  ");
	}

	public final void copyFrom(MasterStyleLevel p)
	{
		characterProps.merge(p.characterProps);
		paragraphProps.merge(p.paragraphProps);
	}

	final void readFrom(BinaryReader reader,
						short version)
	{
		if (version >= 5)
		{
			// Below version 5 no level is read, and the current level is kept.
			level = reader.readUInt16();
		}

		characterProps.readFrom(reader);
		paragraphProps.readFrom(reader);
	}

	final void writeTo(BinaryWriter writer,
					   int index,
					   short version)
	{
		if (version >= 5)
		{
			writer.writeUInt16(level);
		}

		characterProps.writeTo(writer);
		paragraphProps.writeTo(writer);
	}

	final int computeSize(short version)
	{
		// The 2 bytes match the level field that is present only from version 5 on.
		return (version >= 5 ? 2 : 0) +
				characterProps.getSize() +
				paragraphProps.computeSize();
	}
}
