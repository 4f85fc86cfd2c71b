/*
 * Writes HTML or XHTML documents as XML, picking the doctype and root namespaces by export mode
 * and switching pretty format per element. startPrettyElement marks an element so that, while the
 * pretty format option is on, its non-block children are written inline. onStartElement saves the
 * pretty state and that mark on two parallel stacks, and onEndElement pops them. A separate stack
 * of open element names lets endDocument close whatever is still open.
 */
package com.belvovio.signature.internal.fields;

/**
 * XML writer that controls pretty format per element while writing HTML documents.
 */
final class XhtmlDocumentWriter extends OoxmlWriter
{
	private HtmlFormatOptions options;
	/**
	 * Names of open elements, pushed and popped whatever the pretty format option, so endDocument
	 * can close all of them.
	 */
	private com.belvovio.signature.internal.pdf.ObjectStack elementStack;
	/**
	 * Pretty state per open element; this stack and blockStack are only touched when the pretty
	 * format option is on.
	 */
	private com.belvovio.signature.internal.pdf.ObjectStack prettyStack;
	private com.belvovio.signature.internal.pdf.ObjectStack blockStack;

	/**
	 * Set by startPrettyElement; when true, non-block children of the next element
	 * are written without pretty format.
	 */
	private boolean pendingPrettyOff;

	/**
	 * Creates Xml writer.
	 */
	XhtmlDocumentWriter(com.belvovio.signature.internal.pdf.PageSource dataStream, HtmlFormatOptions options) throws Exception
	{
		super(dataStream, com.belvovio.signature.internal.pdf.BinaryScalarReader.withEntityEncoding(options.getEncoding()),
            options.getPrettyFormat(), true);

		this.options = options;
		elementStack = new com.belvovio.signature.internal.pdf.ObjectStack();
		prettyStack = new com.belvovio.signature.internal.pdf.ObjectStack();
		blockStack = new com.belvovio.signature.internal.pdf.ObjectStack();
	}

	/**
	 * Starts document with specified name by creating root document element.
	 */
	@Override
	public final void startDocument(String name)
	{
		// Mode 0 writes only the root element. Modes 1 and 3 drop the XML declaration and write an
		// XHTML 1.1 or 1.0 Transitional doctype. Mode 2 writes a doctype with just the name. Any
		// other mode writes nothing, not even the root.
		switch (options.getExportMode())
		{
			case 0:
				startElement(name);

				if (options.getExportDocumentProperties())
				{
					writeAttribute("xmlns:o", "urn:schemas-microsoft-com:office:office");
				}
				break;

			case 1:
			case 3:
				setWriteDeclaration(false);
				writeDocType(
                        name,
                        (options.useXhtml11() ?
                                "-//W3C//DTD XHTML 1.1//EN" :
                                "-//W3C//DTD XHTML 1.0 Transitional//EN"),
                        options.useXhtml11() ?
                                "http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd" :
                                "http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd",
                        null);

				startElement(name);

				writeAttribute("xmlns", "http://www.w3.org/1999/xhtml");
				if (options.getExportDocumentProperties())
				{
					writeAttribute("xmlns:o", "urn:schemas-microsoft-com:office:office");
				}
				break;

			case 2:
				writeDocType(name, null, null, null);
				startElement(name);
				break;

			default:
				break;
		}
	}

	/**
	 * Closes document by closing root document element.
	 */
	@Override
	public final void endDocument()
	{
		switch (options.getExportMode())
		{
			case 1:
			case 3:
				super.endDocument();
				break;

			default:
				// Closes open elements innermost first; e.g. with "html", "body" and "div" open,
				// endElement runs three times before flush.
				while (elementStack.size() != 0)
				{
					endElement();
				}

				flush();
				break;
		}
	}

	/**
	 * Starts an element; when forceInline is set, its non-block children are written without pretty format.
	 */
	final void startPrettyElement(String name, boolean forceInline)
	{
		this.pendingPrettyOff = forceInline;
		startElement(name);
	}

	@Override
	protected final void prepareElement(String name)
	{
		super.prepareElement(name);

		// Turns pretty format back on for block tags, so a div inside a force-inline parent again
		// gets its own lines.
		if (options.getPrettyFormat() && isBlockTag(name))
		{
			setPrettyFormat(options.getPrettyFormat());
		}
	}


    private static boolean isBlockTag(String name)
    {
        if ("ol".equals(name) || "ul".equals(name) || "div".equals(name) || "p".equals(name) || "li".equals(name))
        {
            return true;
        }

        return false;
    }


    @Override
    protected final void onStartElement(String name)
    {
        super.onStartElement(name);

        if (options.getPrettyFormat())
        {
            // Example: after startPrettyElement("p", true), a child "span" finds true on
            // blockStack and is written without pretty format, while a child "li" is not switched
            // off.
            if (!isBlockTag(name) && blockStack.size() != 0 && (com.belvovio.signature.internal.pdf.BooleanHelper.unbox(blockStack.peek())))
            {
                setPrettyFormat(false);
            }

            prettyStack.push(com.belvovio.signature.internal.pdf.BooleanHelper.box(getPrettyFormat()));
            blockStack.push(com.belvovio.signature.internal.pdf.BooleanHelper.box(pendingPrettyOff));
            
            // The mark applies only to this element; resetting it here keeps it from carrying over
            // to later elements.
            pendingPrettyOff = false;
        }
 
        elementStack.push(name);
    }

    @Override
    protected final void onEndElement()
    {
        super.onEndElement();

        if (options.getPrettyFormat())
        {
            // Restores the pretty state saved when this element started, and pops blockStack in
            // the same step so both stacks keep the same depth.
            setPrettyFormat(com.belvovio.signature.internal.pdf.BooleanHelper.unbox(prettyStack.pop()));
            blockStack.pop();
        }

        elementStack.pop();
    }

}
