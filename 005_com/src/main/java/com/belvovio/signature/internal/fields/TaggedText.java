/*
 * Serialises a label, content and tag to a binary output: a leading 2, then a flag word marking
 * which of the three strings are non-empty, then only those strings in label, content, tag order,
 * so the flag bits tell which parts follow. The content goes out as a class identifier's bytes
 * followed by a StringProperty, while label and tag go through ShapeUtils.writeString.
 */
package com.belvovio.signature.internal.fields;

final class TaggedText
{
	private String label;
	private String content;
	private String tag;
	
	private TaggedText()
	{
	}
	
	TaggedText(final String content, final String tag, final String label)
	{
		this.content = content;
		this.tag = tag;
		this.label = label;
	}
	
	final void write(final com.belvovio.signature.internal.pdf.BinaryOutput output) throws Exception
	{
		output.writeInt(2);
		// Example: label and tag set with empty content give 0x80 | 0x8, that is 0x88.
		int n = 0;
		if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(this.label))
		{
			n |= 0x80;
		}
		if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(this.content))
		{
			n |= 0x3;
		}
		if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(this.tag))
		{
			n |= 0x8;
		}
		output.writeInt(n);
		if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(this.label))
		{
			ShapeUtils.writeString(this.label, output);
		}
		if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(this.content))
		{
			StringProperty obj;
			output.writeBytes((obj = new StringProperty(this.content)).getClassId().toByteArray());
			obj.write(output);
		}
		if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(this.tag))
		{
			ShapeUtils.writeString(this.tag, output);
		}
	}
}
