/*
 * Carries a "lang" and a "val" string attribute. Reading copies each attribute when present and
 * skips every child element. Writing emits "lang" only when it is not the empty string, and always
 * emits "val". Because language defaults to the empty string, an element read without "lang" is
 * written back without it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;

/// <summary>
/// An XML element with the attributes "lang" and "val".
/// 
/// </summary> 
public class LanguageText extends ElementBase
{
	/// <summary>
	/// A delegate type declared by this element.
	/// 
	/// </summary> 
	public abstract static class TextOption extends Delegate
	{
	}

	/// <summary>
	/// A delegate type declared by this element.
	/// 
	/// </summary> 
	public abstract static class TextChoice extends Delegate
	{
	}

	private String language;
	/**
	 * initDefaults does not assign this field; it is set only from a "val" attribute.
	 */
	private String text;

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
		// doRead skips the extra read() after skip() has already moved the reader on.
		while ((doRead && !input.isEof() || input.read())
				&& (input.getNodeType() != 15 || !StringUtils.areEqual(input.getLocalName(), end)))
		{
			doRead = false;
			if (input.getNodeType() == 1)
			{
				// attrKeys lists attribute names, but the switch has only a default branch, so
				// children named "lang" or "val" are skipped like any other.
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
		// A repeated attribute overwrites the earlier value.
		while (input.moveToNextAttribute())
		{
			if ("xmlns".equals(input.getPrefix()))
			{
				// Namespace declarations are never taken as "lang" or "val".
				continue;
			}
			boolean parsed = true;
			switch (attrKeys.indexOf(input.getName()))
			{
				case 0:
					language = input.getValue();
					break;
				case 1:
					text = input.getValue();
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
						language = input.getValue();
						break;
					case 1:
						text = input.getValue();
						break;
					default:
						break;
				}
			}
		}
		// Returns the reader to the element node for the isEmptyElement check that follows.
		input.moveToElement();
	}

	/// <summary>
	/// Loads this element from the XML stream.
	/// 
	/// </summary> 
	public LanguageText(XmlReader input) {
		readFrom(input);
	}

	/// <summary>
	/// Initialize a new blank instance of this class.
	/// 
	/// </summary> 
	public LanguageText() {
		resetState();
	}

	/// <summary>
	/// Initializes the state members of this class to their default values.
	/// 
	/// </summary> 
	@Override
	protected void initDefaults() {
		// The empty string is the "absent" marker that writeXml tests for.
		language = "";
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
		// lang="" is never written; on output it is indistinguishable from a missing attribute.
		if (!"".equals(language))
		{
			output.writeAttributeString("lang", language);
		}
		output.writeAttributeString("val", text);
		output.writeEndElement();
	}

	private static final NameTable attrKeys = new NameTable("lang","val");
}
