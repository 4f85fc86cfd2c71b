/*
 * Reads and writes an index source title element that has three attributes: text:string-value,
 * text:outline-level and text:index-name. readXml takes the attributes through readAttributes and
 * then skips every child element until the matching end tag, so only the attributes survive.
 * writeXml writes an empty element with the string value and index name. The outline level is
 * written only when it differs from the 4294967295 marker that initFields sets.
 */
package com.belvovio.signature.internal.lib.office.presentation.core.odf;

import com.belvovio.signature.internal.lib.office.presentation.core.util.NameTable;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;

public class IndexSourceTitleElement extends ElementBase {
	private String stringValue;
	private long outlineLevel;
	private String indexName;

	/**
	 * Qualified names indexed 0 to 2. The index selects which field readAttributes fills:
	 * stringValue, outlineLevel or indexName.
	 */
	private static final NameTable attributeKeys
			= new NameTable("text:string-value",
			"text:outline-level",
			"text:index-name");

	@Override
	protected void readXml(XmlReader reader)
	{
		final String coreName = reader.getLocalName(); // Name of current node

		readAttributes(reader);

		// A self-closing element has no children and no end tag, so reading stops here once its
		// attributes are stored.
		if (reader.isEmptyElement())
			return;

		boolean skip = false;
		// after skip() the reader already stands on the next node, so read() is only called otherwise
		while (skip && !reader.isEof() || reader.read())
		{
			skip = false;
			if (reader.getNodeType() == /*EndElement*/ 15 && StringUtils.equalsNullSafe(reader.getLocalName(), coreName))
				break;
			if (reader.getNodeType() != /*Element*/ 1)
				continue;

			// There is only a default branch here, so each child element is skipped entirely,
			// including elements whose local name happens to match an attribute key.
			switch(attributeKeys.indexOf(reader.getLocalName())) {
				default: {
					reader.skip();
					skip = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Attributes with the xmlns prefix declare namespaces, and they are left out of the
			// matching.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean found = false;
			switch(attributeKeys.indexOf(reader.getName())) {
				case 0:
				{
					stringValue = reader.getValue();
					found = true;
					break;
				}

				case 1:
				{
					// The 32-bit mask stores the level as a non-negative long in the same form as
					// the sentinel that writeXml tests.
					outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					found = true;
					break;
				}

				case 2:
				{
					indexName = reader.getValue();
					found = true;
					break;
				}
			}

			if (!found)
			{
				// When the name as written is not a key, the name from resolveAttributeName is
				// looked up as a fallback. If that fails too, the attribute is ignored.
				switch(attributeKeys.indexOf(resolveAttributeName(reader)))
				{
					case 0:
					{
						stringValue = reader.getValue();
						break;
					}

					case 1:
					{
						outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					}

					case 2:
					{
						indexName = reader.getValue();
						break;
					}
				}
			}
		}

		// Puts the reader back on the element node after the attribute walk, which readXml relies
		// on for the empty-element check and the child loop.
		reader.moveToElement();
	}

	public IndexSourceTitleElement(XmlReader reader)
	{
		super();
		load(reader);
	}

	public IndexSourceTitleElement()
	{
		super();
		init();
	}

	@Override
	protected void initFields() {
		// The value with all 32 bits set means no outline level was given, and writeXml skips the
		// attribute while it holds this value.
		outlineLevel = 4294967295L;
	}

	@Override
	protected void initDelegates() {

	}

	@Override
	protected void afterInit() {

	}

	@Override
	public void writeXml(String coreName, XmlWriter writer, String defNamespace)
	{
		writer.writeStartElement(coreName, defNamespace, null);

		writer.writeAttributeString("text:string-value", stringValue);
		// The mask matches the form used when reading, so only the exact sentinel 4294967295
		// suppresses the attribute. For example, a level of 3 is written as "3".
		if ((outlineLevel & 0xffffffffL) != 4294967295L)
			writer.writeAttributeString("text:outline-level", XmlConvert.toString(outlineLevel));
		writer.writeAttributeString("text:index-name", indexName);

		writer.writeEndElement();
	}
}
