/*
 * Wraps a TextRun8 and resolves its layout node through ShapeUtils.resolveLayoutNode with a limit
 * of 1.
 */
package com.belvovio.signature.internal.fields;

class LayoutHolder
{
	private TextRun8 layout;

	public RunProperties2 getLayoutNode() throws Exception
	{
		TextRun8 layout = this.layout;
		int limit = 1;
		TextRun8 spreadContainer = layout;
		return ShapeUtils.resolveLayoutNode(layout, limit);
	}
	LayoutHolder(TextRun8 layout)
	{
		this.layout = layout;
	}
}
