/*
 * One entry of a text style list, made of three parts that are always read, written and sized in
 * the same order: charStyleRecord, paraStyleRecord, then ruler. equalsStyle compares the three
 * parts pairwise and stops at the first difference.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Entry of a text style list
 */
public class TextStyleEntry
{
	private ParagraphFormatExtension charStyleRecord = new ParagraphFormatExtension();
	private TextRunPropertiesExtension paraStyleRecord = new TextRunPropertiesExtension();
	private ExtraData ruler = new ExtraData();

	public ParagraphFormatExtension getCharStyleRecord()
	{
		return charStyleRecord;
	}

	public TextRunPropertiesExtension getParaStyleRecord()
	{
		return paraStyleRecord;
	}

	public ExtraData getRuler()
	{
		return ruler;
	}

	void readFrom(BinaryReader reader)
	{
		charStyleRecord.readFrom(reader);
		paraStyleRecord.readFrom(reader);
		ruler.readFrom(reader);
	}

	void writeTo(BinaryWriter writer)
	{
		charStyleRecord.writeTo(writer);
		paraStyleRecord.writeTo(writer);
		ruler.writeTo(writer);
	}

	/**
	 * Must match the bytes writeTo produces, because TextStyleListAtom subtracts it from the
	 * remaining length while reading.
	 */
	int getSize()
	{
		return charStyleRecord.getSize() +
			paraStyleRecord.getSize() + ruler.getSize();
	}

	/**
	 * another must not be null, since its getters are called directly.
	 */
	public boolean equalsStyle(TextStyleEntry another)
	{
		if (!charStyleRecord.isEqualTo(another.getCharStyleRecord()))
			return false;
		if (!paraStyleRecord.isEqualTo(another.getParaStyleRecord()))
			return false;
		if (!ruler.isEqualTo(another.getRuler())) 
			return false;
		return true;
	}
}
