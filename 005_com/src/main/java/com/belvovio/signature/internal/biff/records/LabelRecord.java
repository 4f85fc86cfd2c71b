/*
 * Plain mutable holder that pairs an integer offset with a label string and a LabelContent value;
 * it has no logic and no serialization.
 */
package com.belvovio.signature.internal.biff.records;

class LabelRecord
{
	private int offset;

	int getOffset()
	{
		return this.offset;
	}

	void setOffset(int value)
	{
		offset = value;
	}

	private String label;

	String getLabel()
	{
		return this.label;
	}

	void setLabel(String value)
	{
		label = value;
	}

	private LabelContent content;

	LabelContent getContent()
	{
		return this.content;
	}

	void setContent(LabelContent value)
	{
		content = value;
	}
}
