/*
 * Pairs paragraph-format and text-run extension properties that are read and written back to back
 * in that order, with computeSize summing their two sizes; only the paragraph part has a getter.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class StyleLevelEntry
{
	private final ParagraphFormatExtension styleProps = new ParagraphFormatExtension();
	private final TextRunPropertiesExtension textProps = new TextRunPropertiesExtension();

	public ParagraphFormatExtension getStyleProps()
	{
		return styleProps;
	}


	void readFrom(BinaryReader reader)
	{
		styleProps.readFrom(reader);
		textProps.readFrom(reader);
	}

	void writeTo(BinaryWriter writer)
	{
		styleProps.writeTo(writer);
		textProps.writeTo(writer);
	}

	int computeSize()
	{
		return 0 + styleProps.getSize() +
				textProps.computeSize();
	}
}
