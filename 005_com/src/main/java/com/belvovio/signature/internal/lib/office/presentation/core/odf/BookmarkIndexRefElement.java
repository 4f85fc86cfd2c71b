/*
 * Reads and writes a bookmark index reference element, which has two attributes: text:id, stored
 * as referenceId, and text:outline-level. The attributes are taken first, and then the reader is
 * moved past all child elements up to the element's own end tag, so the element keeps no child
 * content. On output the element is written empty, and the outline level is written only when it
 * is not the 4294967295 "unset" value that initFields assigns.
 */
package com.belvovio.signature.internal.lib.office.presentation.core.odf;

import com.belvovio.signature.internal.lib.office.presentation.core.util.NameTable;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;

public class BookmarkIndexRefElement extends ElementBase {
	private String referenceId;
	private long outlineLevel;

	/**
	 * Index 0 maps to referenceId and index 1 to outlineLevel in both switches of readAttributes.
	 */
	private static final NameTable attributeKeys
			= new NameTable("text:id",
			"text:outline-level");

	@Override
	protected void readXml(XmlReader reader)
	{
		final String coreName = reader.getLocalName(); // Name of current node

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

			// With only a default branch, each child element is skipped along with everything
			// inside it. The skip flag then tells the loop not to call read() again.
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
			// Namespace declarations are not attributes of the element, so they are skipped.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean found = false;
			switch(attributeKeys.indexOf(reader.getName())) {
				case 0:
				{
					referenceId = reader.getValue();
					found = true;
					break;
				}

				case 1:
				{
					// Masking to the low 32 bits keeps the stored level non-negative and
					// comparable with the 4294967295 sentinel checked in writeXml.
					outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					found = true;
					break;
				}
			}

			if (!found)
			{
				// This is a second attempt with the name from resolveAttributeName, made only when
				// the written name matched nothing. Names that still match nothing are dropped
				// silently.
				switch(attributeKeys.indexOf(resolveAttributeName(reader)))
				{
					case 0:
					{
						referenceId = reader.getValue();
						break;
					}

					case 1:
					{
						outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					}
				}
			}
		}

		// Moves the reader back from the attributes to the element itself, so the empty-element
		// test in readXml sees the element node.
		reader.moveToElement();
	}

	public BookmarkIndexRefElement(XmlReader reader)
	{
		super();
		load(reader);
	}

	public BookmarkIndexRefElement()
	{
		super();
		init();
	}

	@Override
	protected void initFields() {
		// All 32 bits set means no outline level. writeXml omits the attribute for exactly this
		// value.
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

		writer.writeAttributeString("text:id", referenceId);
		if ((outlineLevel & 0xffffffffL) != 4294967295L)
			writer.writeAttributeString("text:outline-level", XmlConvert.toString(outlineLevel));

		writer.writeEndElement();
	}
}
