package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.common.XmlTextWriter;
import com.belvovio.signature.internal.core.api.shared.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

/**
 * Stores a nested set of bookmarks.
 */
public class OutlineTree
{

	private OutlineNode root;
	private OutlineNode lastNode;
	private int expandedLevels;

	/**
	 * Builds a bookmark tree.
	 * 
	 * @param expandedLevels
	 *            the initial expanded levels.
	 */
	public OutlineTree(int expandedLevels)
	{
		// The root is a sentinel at level -1. Only its children are written.
		this.root = new OutlineNode(-1, "root", StringUtils.Empty);
		this.lastNode = this.root;
		this.expandedLevels = expandedLevels;
	}

	/**
	 * Writes the bookmarks to the stream.
	 * 
	 * @param writer
	 *            the XML writer instance.
	 */
	public final void writeTo(XmlTextWriter writer)
	{
		writer.writeValue("outlines");
		writer.writeEncodedAttribute("expandedOutlineLevels", Int32Helper.intToString(this.expandedLevels));
		this.root.writeChildren(writer);
		writer.endLine();
	}
}
