/*
 * Reads and writes a bookmark index element, keeping its text:id, text:outline-level and
 * text:index-name attributes. readXml fills the fields through readAttributes, then moves past
 * every child element until it reaches the element's own end tag, so no child content is kept.
 * writeXml emits an empty element carrying the id and the index name. It adds the outline level
 * only when the level is not the 4294967295 sentinel that initFields sets.
 */
package com.belvovio.signature.internal.lib.office.presentation.core.odf;

import com.belvovio.signature.internal.lib.office.presentation.core.util.NameTable;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;

public class BookmarkIndexElement extends ElementBase {
	private String id;
	private long outlineLevel;
	private String indexName;

	/**
	 * Qualified attribute names. The position of a name in this table picks the branch in
	 * readAttributes: 0 is the id, 1 the outline level and 2 the index name.
	 */
	private static final NameTable attributeKeys
			= new NameTable("text:id",
			"text:outline-level",
			"text:index-name");

	@Override
	protected void readXml(XmlReader reader)
	{
		final String coreName = reader.getLocalName(); // Name of current node

		// Attributes are read before the empty-element check, so an element written as a
		// self-closing tag still gets its fields filled.
		readAttributes(reader);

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

			// The switch has only a default branch, so every child element, whatever its name, is
			// skipped together with its whole subtree.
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
			// Attributes with the xmlns prefix are namespace declarations, so they are passed over
			// and never matched against the keys.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean found = false;
			switch(attributeKeys.indexOf(reader.getName())) {
				case 0:
				{
					id = reader.getValue();
					found = true;
					break;
				}

				case 1:
				{
					// The mask keeps only the low 32 bits as a non-negative long. This is the same
					// form that writeXml compares against the sentinel.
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
				// When the name as written matches no key, the name returned by
				// resolveAttributeName is tried once more. An attribute that matches neither is
				// ignored and leaves the fields unchanged.
				switch(attributeKeys.indexOf(resolveAttributeName(reader)))
				{
					case 0:
					{
						id = reader.getValue();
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

		// Moves the reader from the last attribute back to the element node, which readXml needs
		// before it calls isEmptyElement and reads the children.
		reader.moveToElement();
	}

	public BookmarkIndexElement(XmlReader reader)
	{
		super();
		load(reader);
	}

	public BookmarkIndexElement()
	{
		super();
		init();
	}

	@Override
	protected void initFields() {
		// 4294967295, with all 32 bits set, marks the level as unset. While the field holds this
		// value, writeXml leaves text:outline-level out.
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

		writer.writeAttributeString("text:id", id);
		if ((outlineLevel & 0xffffffffL) != 4294967295L)
			writer.writeAttributeString("text:outline-level", XmlConvert.toString(outlineLevel));
		writer.writeAttributeString("text:index-name", indexName);

		writer.writeEndElement();
	}
}
