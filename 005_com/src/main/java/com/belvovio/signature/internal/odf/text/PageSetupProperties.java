/*
 * Reads and writes two page flags held as attributes of one XML element: automatic page breaks and
 * fit-to-page. readXml applies the attributes and then skips every child element. writeXml writes
 * a flag only when it differs from its default (true for autoPageBreaks, false for fitToPage), so
 * an instance holding the defaults writes an empty element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.compat.office.slides.io.util.NameTable;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.compat.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Xml.XmlWriter;

public class PageSetupProperties extends ShapeElementBase {

	private boolean autoPageBreaks;
	private boolean fitToPage;

	// attribute names, matched by index
	private static final NameTable attributeNames = new NameTable(new String[] {
		"autoPageBreaks",
		"fitToPage"
	}
	);

	@Override
	protected void readXml(XmlReader reader)
	{
        String name = reader.getName();

        readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so no read is needed
		boolean end = false;
		while ((end && !reader.isEOF()) || reader.read())
		{
			end = false;
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name))
			{
				break;
			}

			if (reader.getNodeType() == 1)
			{
				// No child names are handled; each child element is skipped with its subtree.
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						end = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (("xmlns").equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = true;
			// The local name is tried first and resolveQualifiedName only as a fallback; once a
			// flag is set, the second lookup is skipped.
			switch(attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// Each flag takes its value from XmlConvert.toBoolean, and writeXml emits it
					// back as "0" or "1".
					autoPageBreaks = XmlConvert.toBoolean(reader.getValue());
					break;
				case 1:
					fitToPage = XmlConvert.toBoolean(reader.getValue());
					break;

				default:
					processed = false;
					break;
			}

			if (!processed)
			{
				switch (attributeNames.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						autoPageBreaks = XmlConvert.toBoolean(reader.getValue());
						break;
					case 1:
						fitToPage = XmlConvert.toBoolean(reader.getValue());
						break;
				}
			}
		}
		// Returns the reader to the element node so that readXml's empty check and child loop
		// start there.
		reader.moveToElement();
	}

	public PageSetupProperties(XmlReader reader)
	{
		readFrom(reader);
	}

	public PageSetupProperties()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// These defaults decide what writeXml leaves out: fitToPage false is not written, and
		// reading that output back gives false again.
		this.autoPageBreaks = true;
		this.fitToPage = false;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void afterInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		if (!autoPageBreaks)
		{
			// Reached only when the flag is false, so the value written is always "0".
			writer.writeAttributeString("autoPageBreaks", ((autoPageBreaks) ? ("1") : ("0")));
		}

		if (fitToPage)
		{
			// Reached only when the flag is true, so the value written is always "1".
			writer.writeAttributeString("fitToPage", ((fitToPage) ? ("1") : ("0")));
		}

		writer.writeEndElement();
	}

	/**
	 * Unlike the handlers of the other page classes here, this one declares no handle method.
	 */
	public abstract static class PagePropertiesHandler extends Delegate
	{
	}

	public abstract static class PagePropertiesListener extends Delegate
	{
	}
}
