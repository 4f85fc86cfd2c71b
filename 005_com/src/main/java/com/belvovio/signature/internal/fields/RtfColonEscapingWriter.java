/*
 * Writes node text and, inside a text run, emits an extra backslash before each colon that follows
 * a backslash in the run text; accept records the run text, so it must run before appendChar for
 * that node.
 */
package com.belvovio.signature.internal.fields;

final class RtfColonEscapingWriter extends NodeTextFilter
{
	private String previousText;

	RtfColonEscapingWriter(BarcodeResult fieldFinder)
	{
		super(fieldFinder, true);
	}

	@Override
	protected final StringBuilder appendChar(StringBuilder sb, char ch, int startIndex)
	{
		if (ch == ':' && startIndex > 0 && previousText.charAt(startIndex - 1) == '\\')
		{
			sb = super.appendChar(sb, '\\', startIndex);
		}
		return super.appendChar(sb, ch, startIndex);
	}

	@Override
	protected final boolean accept(Node4 scope, Node4 node)
	{
		if (node.getNodeType() == 21)
		{
			previousText = ((TextRun8)node).getText();
		}
		else
		{
			previousText = null;
		}
		return super.accept(scope, node);
	}
}
