package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.thirdparty.office.presentation.serialization.common.NameTable;

/**
 * ODF element TextNameElement.
 */
public class TextNameElement extends ShapeElementBase
{
	private String name;

	/**
	 * No child element is recognised, so every child is skipped with its subtree. Element content
	 * is read past but not kept, and writeXml emits only the text:name attribute.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getLocalName();

		// Read attributes
		readAttributes(reader);

		// SkipElement, if it is empty element
		if (reader.isEmptyElement())
			return;

		// Set after skip(), which already advances the reader. The loop then tests that node
		// without another read().
		boolean processOuterXml = false;
		// Read on (unless the last skip already moved the reader) until the closing tag of this element
		while ((processOuterXml && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
		{
			// Reset the flag set after skipping an unknown element
			processOuterXml = false;

			// Only elements are handled; comments and spaces are passed over
			if (reader.getNodeType() == 1)
			{
				switch (nameLookup.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						processOuterXml = true;
						break;
				}
			}
		}
	}

	/**
	 * Returns to the element via moveToElement, which the isEmptyElement check in readXml relies
	 * on.
	 */
	private void readAttributes(XmlReader reader)
	{
		// Loop through all attributes
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean processed = true;

			// Find attribute with it's name and prefix
			switch (nameLookup.indexOf(reader.getName()))
			{
				case 0: {
					name = reader.getValue();
					break;
					}
				default:
					processed = false;
					break;
			}

			if (!processed)
			{
				// Find attribute without prefix
				switch (nameLookup.indexOf(resolveQualifiedName(reader)))
				{
					case 0: {
						name = reader.getValue();
						break;
						}
					default:
						break;
				}
			}
		}

		// Go to upper element
		reader.moveToElement();
	}

    public TextNameElement(XmlReader reader)
    {
        super();
        this.readFrom(reader);
    }

    public TextNameElement()
    {
        super();
        this.resetState();
    }

	


    @Override
    protected void initFields()
    {

    }

	@Override
	protected void initDelegates()
	{

    }

	@Override
	protected void finishInit()
	{

	}

    @Override
    public void writeXml(String namespace, XmlWriter writer, String name)
    {
        writer.writeStartElement(namespace, name, null);

		// Written unconditionally, whether or not text:name was present on input.
		writer.writeAttributeString("text:name", this.name);

        writer.writeEndElement();
    }

	/**
	 * Holds only the attribute name. Local names contain no colon, so the lookup in readXml never
	 * matches a child.
	 */
	private static final NameTable nameLookup = new NameTable
	(
		"text:name"
	);
}
