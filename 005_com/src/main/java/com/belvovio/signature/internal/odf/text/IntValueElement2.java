/*
 * Wraps a single "val" attribute that RelativeMode parses to an int and formats back to text. A
 * blank instance starts at the value RelativeMode gives for "rel". writeXml leaves the attribute
 * out while the value still equals that default, so reading val="rel" and writing again yields an
 * element with no attribute. Child elements are always skipped, and getValue exposes the parsed
 * result.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;

/// <summary>
/// An XML element with one "val" attribute, written only when it differs from the default.
/// 
/// </summary> 
public class IntValueElement2 extends ElementBase
{
	/// <summary>
	/// A delegate type declared by this element.
	/// 
	/// </summary> 
	public abstract static class ValueOption extends Delegate
	{
	}

	/// <summary>
	/// A delegate type declared by this element.
	/// 
	/// </summary> 
	public abstract static class ValueChoice extends Delegate
	{
	}

	/**
	 * Starts as relAttrId and changes only when a "val" attribute is read.
	 */
	private int value;

	/// <summary>
	/// Reads this partial element object from an XML.
	/// 
	/// </summary> 
	@Override
	protected void readXml(XmlReader input) {
	// Kept so the loop stops at the type-15 node carrying this element's own name.
	String end = input.getLocalName();
		readAttributes(input);
		if (input.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node
		boolean doRead = false;
		// doRead prevents a second read() after skip() has already advanced the reader.
		while ((doRead && !input.isEof() || input.read())
				&& (input.getNodeType() != 15 || !StringUtils.areEqual(input.getLocalName(), end)))
		{
			doRead = false;
			if (input.getNodeType() == 1)
			{
				// Only a default branch exists, so every child is skipped, including one named
				// "val".
				switch (valueKeys.indexOf(input.getLocalName()))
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
		while (input.moveToNextAttribute())
		{
			// Namespace declarations are ignored here.
			if ("xmlns".equals(input.getPrefix()))
			{
				continue;
			}
			boolean parsed = true;
			switch (valueKeys.indexOf(input.getName()))
			{
				case 0:
					// Whatever RelativeMode.parse returns is stored as is.
					value = RelativeMode.parse(input.getValue());
					break;
				default:
					parsed = false;
					break;
			}
			if (!parsed)
			{
				// fall back to the resolved qualified attribute name
				switch (valueKeys.indexOf(resolveQualifiedName(input)))
				{
					case 0:
						value = RelativeMode.parse(input.getValue());
						break;
					default:
						break;
				}
			}
		}
		// Puts the reader back on the element so readXml can check isEmptyElement.
		input.moveToElement();
	}

	/// <summary>
	/// Loads this element from the XML stream.
	/// 
	/// </summary> 
	public IntValueElement2(XmlReader input) {
		readFrom(input);
	}

	/// <summary>
	/// Initialize a new blank instance of this class.
	/// 
	/// </summary> 
	public IntValueElement2() {
		resetState();
	}

	/// <summary>
	/// Initializes the state members of this class to their default values.
	/// 
	/// </summary> 
	@Override
	protected void initDefaults() {
		// This is the same value writeXml compares against, so an untouched instance writes no
		// "val".
		value = relAttrId;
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
		// An absent "val" round-trips: readAttributes leaves the default in place when the
		// attribute is missing.
		if (value != relAttrId)
		{
			output.writeAttributeString("val", RelativeMode.format(value));
		}
		output.writeEndElement();
	}
	/**
	 * Computed once at class initialization and used both as the default and as the write-omission
	 * test.
	 */
	public static final int relAttrId = RelativeMode.parse("rel");
	private static final NameTable valueKeys = new NameTable("val");
	public final int getValue(){return value;}
}
