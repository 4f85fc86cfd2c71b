/*
 * Holds one category entry: a string type and an unsigned 32-bit priority, read from the "type"
 * and "pri" attributes and always written back as both. Reading takes the attributes first, then
 * moves past every child element without keeping any of it. Each attribute is looked up first by
 * its name as given and, if that fails, by the name resolveQualifiedName returns.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;

/// <summary>
/// The XML element dgm_CT_SDCategoryElementData with the attributes "type" and "pri".
/// 
/// </summary> 
public class CategoryEntry extends ElementBase
{
	/// <summary>
	/// A delegate type declared by this element.
	/// 
	/// </summary> 
	public abstract static class CategoryOption extends Delegate
	{
	}

	/// <summary>
	/// A delegate type declared by this element.
	/// 
	/// </summary> 
	public abstract static class CategoryChoice extends Delegate
	{
	}

	private String type;
	/**
	 * Stored as a long so the full unsigned 32-bit range fits without turning negative.
	 */
	private long priority;

	/// <summary>
	/// Reads this partial element object from an XML.
	/// 
	/// </summary> 
	@Override
	protected void readXml(XmlReader input) {
	// Kept so the loop stops only at the type-15 node with this element's own name.
	String end = input.getLocalName();
		readAttributes(input);
		if (input.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node
		boolean doRead = false;
		// doRead avoids a second read() after skip() has already moved the reader, and isEof stops
		// the loop at the end of input.
		while ((doRead && !input.isEof() || input.read())
				&& (input.getNodeType() != 15 || !StringUtils.areEqual(input.getLocalName(), end)))
		{
			doRead = false;
			if (input.getNodeType() == 1)
			{
				// The switch has only a default branch, so every child element is skipped whatever
				// its name.
				switch (attrKeys.indexOf(input.getLocalName()))
				{
					default:
						input.skip();
						doRead = true;
						break;
				}
			}
		}
	}
	private void readAttributes(XmlReader input) {
		// Attributes are visited one by one; if a name repeats, the later value overwrites the
		// earlier one.
		while (input.moveToNextAttribute())
		{
			// Namespace declarations are passed over so they never match a data attribute.
			if ("xmlns".equals(input.getPrefix()))
			{
				continue;
			}
			boolean parsed = true;
			switch (attrKeys.indexOf(input.getName()))
			{
				case 0:
					type = input.getValue();
					break;
				case 1:
					// The mask keeps only the low 32 bits. For example, if the parsed value comes
					// back as the int -1, the stored priority becomes 4294967295.
					priority = XmlConvert.toUInt32(input.getValue()) & 0xFFFFFFFFL;
					break;
				default:
					parsed = false;
					break;
			}
			if (!parsed)
			{
				// fall back to the resolved qualified attribute name
				switch (attrKeys.indexOf(resolveQualifiedName(input)))
				{
					case 0:
						type = input.getValue();
						break;
					case 1:
						priority = XmlConvert.toUInt32(input.getValue()) & 0xFFFFFFFFL;
						break;
					default:
						break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, where readXml's
		// isEmptyElement check and read() calls expect it.
		input.moveToElement();
	}

	/// <summary>
	/// Loads this element from the XML stream.
	/// 
	/// </summary> 
	public CategoryEntry(XmlReader input) {
		readFrom(input);
	}

	/// <summary>
	/// Initialize a new blank instance of this class.
	/// 
	/// </summary> 
	public CategoryEntry() {
		resetState();
	}

	@Override
	protected void initDefaults() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void finishInit() {
	}

	/// <summary>
	/// Saves this element to the XML stream.
	/// 
	/// </summary> 
	@Override
	public void writeXml(String tagPrefix, XmlWriter output, final String specifiedName) {
		output.writeStartElement(tagPrefix, specifiedName, null);
		// Both attributes are written unconditionally, so a blank instance still writes priority
		// 0.
		output.writeAttributeString("type", type);
		output.writeAttributeString("pri", XmlConvert.formatUInt32(priority));
		output.writeEndElement();
	}

	/**
	 * Index 0 is "type" and index 1 is "pri"; the case numbers in readAttributes depend on this
	 * order.
	 */
	private static final NameTable attrKeys = new NameTable("type","pri");
}
