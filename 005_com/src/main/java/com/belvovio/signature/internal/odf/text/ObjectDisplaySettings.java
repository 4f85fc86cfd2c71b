/*
 * Holds the embed flag and show mode of an element, reading them from attributes and writing back
 * only those that differ from their defaults. Defaults are set in initializeFields: embed false
 * and show SHOW_ALL. readXml reads the attributes, then skips any child element, because no child
 * name has a case.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/// <summary>
/// Element with the embed and show attributes.
/// </summary>
public class ObjectDisplaySettings extends ElementBase
{
	private boolean embed;
	/**
	 * Parsed and formatted through FilterIndicatorMode, with SHOW_ALL as the default.
	 */
	private int show;
	public static final int SHOW_ALL = FilterIndicatorMode.parse("all");
	private static final NameTable ATTRIBUTE_INDEX = new NameTable("embed","show");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		String localName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipReadToNextNode = false;
		// node type 15 closes an element, node type 1 opens one
		while ((skipReadToNextNode && !reader.isEOF() || reader.moveNext())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), localName)))
		{
			skipReadToNextNode = false;
			if (reader.getNodeType() == 1)
			{
				switch (ATTRIBUTE_INDEX.indexOf(reader.getName()))
				{
				default:
					reader.skip();
					skipReadToNextNode = true;
					continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;
			boolean isRecognized = true;
			switch (ATTRIBUTE_INDEX.indexOf(reader.getAttributeName()))
			{
			case 0:
				/* Attribute embed */
				{
					// Converted with XmlConvert.toBoolean, so the usual XML forms such as 1 or
					// true read as true.
					this.embed = XmlConvert.toBoolean(reader.getValue());
					break;
				}
			case 1:
				/* Attribute show */
				{
					this.show = FilterIndicatorMode.parse(reader.getValue());
					break;
				}
			default:
				isRecognized = false;
				break;
			}
			if (isRecognized)
				continue;
			// Fallback when the plain name misses: the name from resolveQualifiedName is matched
			// against the same table with the same assignments.
			switch (ATTRIBUTE_INDEX.indexOf(resolveQualifiedName(reader)))
			{
			case 0:
				/* Attribute embed */
				{
					this.embed = XmlConvert.toBoolean(reader.getValue());
					break;
				}
			case 1:
				/* Attribute show */
				{
					this.show = FilterIndicatorMode.parse(reader.getValue());
					break;
				}
			}
		}
		// Returns the reader from the attributes to the element before readXml checks
		// isEmptyElement.
		reader.moveToContent();
	}

	public ObjectDisplaySettings(XmlReader reader)
	{
		readFrom(reader);
	}

	public ObjectDisplaySettings()
	{
		initialize();
	}

	@Override
	protected void initializeFields()
	{
		embed = false;
		show = SHOW_ALL;
	}

	@Override
	protected void initializeDelegates()
	{
	}

	@Override
	protected void finishInitialization()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// embed is written only when true, so the value written there is always 1; false is left
		// to the reader's default.
		if (embed)
			writer.writeAttributeString("embed", embed ? "1" : "0");
		// show is left out when it equals SHOW_ALL, so such a value writes no attribute and reads
		// back as the default.
		if (show != SHOW_ALL)
			writer.writeAttributeString("show", FilterIndicatorMode.toName(show));
		writer.writeEndElement();
	}

	public abstract static class ObjectDisplaySettingsFactory extends Delegate
	{
	}

	public abstract static class ObjectDisplaySettingsVisitor extends Delegate
	{
		public abstract void apply(ObjectDisplaySettings arg);
	}
}
