/*
 * Holds one outline-view slide entry: a relationship id and a collapse flag, both carried as XML
 * attributes. The reader constructor passes the reader to the inherited readFrom. readXml fills
 * both fields through parseAttributes and then skips every child element. writeXml always writes
 * the id and adds collapse only when it is true.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class OutlineViewSlide extends ElementBase {
	@Override
	protected void initDefaults() {
		// False matches the writeXml rule that leaves collapse out when false, so a default flag
		// round-trips with no attribute.
		collapse = false;
	}

	/**
	 * <p>Initializes properties adders/setters/creaters.</p>
	 */
	@Override
	protected void initDelegates() {
	}

	/**
	 * <p>Initializes all properties.</p>
	 */
	@Override
	protected void initRequiredElements() {
	}

	/**
	 * <p>Serializes content XML to specified XML writer with given name.</p>
	 * 
	 * @param writer XML output writer.
	 * @param name XML tag name.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		// Start node.
		writer.writeStartElement(prefix, name, null);

		// Attributes.
		writer.writeAttributeString("r:id", relationshipId);
		// Collapse is written only when true, so the written value is always "1".
		if (collapse) {
			writer.writeAttributeString("collapse",    collapse ? "1" : "0");
		}

		// End node.
		writer.writeEndElement();
	}

	private String relationshipId;
	private boolean collapse;

	public OutlineViewSlide(XmlReader reader) {
		readFrom(reader);
	}

	public OutlineViewSlide() {
		resetState();
	}

	public final String getRelationshipId()
	{
		return relationshipId;
	}

	public final void setRelationshipId(String value)
	{
		relationshipId = value;
	}

	public final boolean getCollapse()
	{
		return collapse;
	}

	public final void setCollapse(boolean value)
	{
		collapse = value;
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		String endName = reader.getName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			// End current element.
			return;
		}

		// Node type 15 is an end element, 1 is an element.
		boolean subtreeChecked = false;
		// The loop calls read() unless the last pass skipped a subtree, because skip() already
		// leaves the reader on the following node. It stops at the end tag whose name matches the
		// start element, or when read() returns false.
		while ((subtreeChecked && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.equalsNullSafe(reader.getName(), endName)))
		{
			subtreeChecked = false;
			if (reader.getNodeType() == 1)
			{
				// Only the default branch exists, so every child subtree is skipped.
				switch (attributeNames.indexOf(reader.getName()))
				{
				default:
					reader.skip();
					subtreeChecked = true;
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no data for this element and are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean handled = true;
			switch (attributeNames.indexOf(reader.getQualifiedName()))
			{
			case 0:
				// r:id
				relationshipId = reader.getAttributeValue();
				break;

			case 1:
				// -- collapse
				collapse = XmlConvert.parseBoolean(reader.getAttributeValue());
				break;

			default:
				handled = false;
				break;
			}
			// When the name as written is not in the table, a second lookup uses the name from
			// resolveQualifiedName. Attributes that still match nothing are ignored without error.
			if (!handled)
			{
				// Retry with the prefix-resolved attribute name.
				switch (attributeNames.indexOf(resolveQualifiedName(reader)))
				{
				case 0:
					relationshipId = reader.getAttributeValue();
					continue;

				case 1:
					collapse = XmlConvert.parseBoolean(reader.getAttributeValue());
					continue;

				default:
					continue;
				}
			}
		}
		// Returns the reader from the attributes to the element node, so the isEmptyElement check
		// and child loop in readXml see the element itself.
		reader.moveToElement();
	}

	/**
	 * <p>Slide element adder.</p>
	 */
	public abstract static class SldAdder extends Delegate {
		public abstract OutlineViewSlide create();
	}

	/**
	 * <p>Slide element appender.</p>
	 */
	public abstract static class SldAppender extends Delegate {
	}

	/**
	 * Index 0 is r:id and 1 is collapse, and parseAttributes depends on this order.
	 */
	private static final NameTable attributeNames = new NameTable("r:id", "collapse");
}
