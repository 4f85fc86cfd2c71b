package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.common.XmlTextWriter;

/**
 * Stores a bookmark.
 */
public class OutlineNode
{
	private GenericList<OutlineNode> children;
	private int level;
	private String title;
	private String url;

	/**
	 * Creates a bookmark for the target document.
	 * 
	 * @param currentLevel
	 *            the initial level of this node.
	 * @param title
	 *            the title of the bookmark.
	 * @param url
	 *            the URL of the bookmark.
	 */
	public OutlineNode(int currentLevel, String title, String url)
	{
		this.level = currentLevel;
		this.title = title;
		this.url = url;
		this.children = new GenericList<OutlineNode>();
	}

	/**
	 * Writes the children nodes of this node.
	 * 
	 * @param writer
	 *            the XML writer instance.
	 */
	public final void writeChildren(XmlTextWriter writer)
	{
		for (int i = 0; i < this.children.size(); i++)
		{
			// Children are written in insertion order, each with its own subtree before the next
			// sibling. Nesting depth sets recursion depth.
			this.children.get_Item(i).writeNode(writer);
		}
	}

	private void writeNode(XmlTextWriter writer)
	{
		// Each node writes its title and URL, then its children, before ending its line, so
		// children appear inside their parent.
		writer.writeValue("outline");
		writer.writeEncodedAttribute("title", this.title);
		writer.writeEncodedAttribute("url", this.url);
		this.writeChildren(writer);
		writer.endLine();
	}
}
