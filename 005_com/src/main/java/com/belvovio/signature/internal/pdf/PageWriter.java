/*
 * Writes one page into its own byte buffer through a page-local XML writer; writeToStream later
 * copies that buffer into the manager's shared writer. addCharacters records every code point of a
 * text with the font's shared CharMapping. startLink and endLink wrap content in link elements
 * tracked on a stack.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Iterator;

public abstract class PageWriter extends DocumentPart implements IDisposable
{
	private ByteArrayBuffer buffer;
	private PageSizeUtil xmlWriter;

	private ObjectStack linkStack = new ObjectStack();

	protected PageWriter(ResourceManager manager) throws Exception
	{
		super(manager);

		this.buffer = new ByteArrayBuffer();
		this.xmlWriter = new PageSizeUtil(buffer, manager.getOptions().getPrettyFormat());
	}

	@Override
	public final void dispose()
	{
		if (buffer != null)
		{
			buffer.dispose();
			buffer = null;
		}
	}

	final void writeToStream() throws Exception
	{
		// Rewinding makes the whole buffer get copied, not just what follows the last write; the
		// buffer is closed afterwards.
		buffer.setPosition(0L);
		getXmlWriter().writeBuffer(buffer, true);
		buffer.close();
	}

	abstract void beginPage(Page3 shape) throws Exception;

	abstract void endPage() throws Exception;

	abstract void strokePath(ClipGroup group) throws Exception;

	abstract void fillPath(ClipGroup group) throws Exception;

	abstract void addPathSegment(EmfPlusPathData segment) throws Exception;

	abstract void endPath() throws Exception;

	abstract void drawElement(ImageElement picture) throws Exception;

	abstract void drawImage(TextElement image) throws Exception;

	abstract void drawText(Bookmark text) throws Exception;

	abstract void drawShape(AnnotationElement element) throws Exception;

	abstract void drawFragment(CheckBoxAnnotation fragment) throws Exception;

	protected final void addCharacters(String value, FontMetrics2 font, boolean encode)
	{
		CharMapping font2 = getManager().getFontEntry(font.getFont());
		Iterator iterator = new CodePointIterable(value).iterator();
		while (iterator.hasNext())
		{
			font2.addGlyph((Integer) iterator.next(), encode);
		}
	}

	protected final void startLink(Hyperlink link, boolean writeNsAttr)
	{
		if (link == null)
		{
			return;
		}
		xmlWriter.startElement("a");
		// Local links become a fragment reference, so target "p2" gives "#p2".
		String href = link.isLocal() ? StringHelper.format("#{0}", link.getTarget()) : link.getTarget();
		xmlWriter.writeAttribute(writeNsAttr ? "xlink:href" : "href", href);
		String target = link.getTargetFrame() != null ? StringHelper.toLower(link.getTargetFrame()) : "";
		// The frame is lowercased first, so "_TOP" adds nothing while "main" or "_new" gets
		// target="_blank"; a null or empty frame adds nothing.
		boolean createAttr = !StringHelper.equals(target, "") && !"_self".equals(target) && !"_parent".equals(target) && !"_top".equals(target);
		if (createAttr)
		{
			xmlWriter.writeAttribute("target", "_blank");
		}
		linkStack.push(link);
	}

	protected final void endLink(Hyperlink link)
	{
		// Closes only when the given link is the one last opened, compared by identity; a null
		// link never reaches the stack, so ending it writes nothing.
		if ((linkStack.size() > 0) && (linkStack.peek() == link))
		{
			xmlWriter.endElement();
			linkStack.pop();
		}
	}

	protected final PageSizeUtil getXmlOutput()
	{
		return xmlWriter;
	}
}
