/*
 * Holds a single val attribute as an integer code produced by TabAlignmentType.parseName. On write
 * it is turned back into text through TabAlignmentType.formatName, and only when it differs from
 * the code for "std". Every child element is skipped when reading.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.c.a.s.pptx.util.NameTable;

public class Val extends ElementBase
{
	/**
	 * Integer code from TabAlignmentType.parseName, starting at defaultValue.
	 */
	private int value;
	
	public final int getValue()
	{
		return this.value;
	}
	
	/**
	 * Computed once when the class loads; both setDefaults and writeXml compare against it.
	 */
	public static final int defaultValue = TabAlignmentType.parseName("std");
	
	private static final NameTable attributeNames = new NameTable
	(
		"val"
	);
	
	@Override
	protected void readXml(XmlReader reader)
	{
		String startName = reader.getLocalName();
		
		readAttributes(reader);
		
		if (reader.isEmptyElement())
		{
			return;
		}
		
		boolean unknown = false;
		
		// After skipping an unknown element the reader already stands on the next node.
		while ((unknown && !reader.isEOF()) || reader.read())
		{
			if (reader.getNodeType() == /*XmlNodeType.EndElement*/ 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
			{
				break;
			}
			
			unknown = false;
			
			switch (reader.getNodeType())
			{
				case /*XmlNodeType.Element*/ 1:
					// The table holds only the attribute name and this switch has no case label,
					// so every child element, whatever its name, reaches the default branch and is
					// skipped.
					switch (attributeNames.indexOf(reader.getLocalName()))
					{
						default:
							reader.skip();
							unknown = true;
							break;
					}
					
					break;
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			
			boolean known = true;
			
			// The written name is tried first, then the name from resolveQualifiedName; either way
			// the text becomes an integer code through parseName.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case /*val*/ 0:
					this.value = TabAlignmentType.parseName(reader.getValue());
					break;
				
				default:
					known = false;
					break;
			}
			
			if (!known)
			{
				switch (attributeNames.indexOf(resolveQualifiedName(reader)))
				{
					case /*val*/ 0:
						this.value = TabAlignmentType.parseName(reader.getValue());
						break;
				}
			}
		}
		// Returns the reader to the element before readXml checks isEmptyElement.
		reader.moveToElement();
	}
	
	/// <summary>
	/// Initializes a new instance of the <see cref="Val"/> class from a reader.
	/// </summary>
	/// <param name="reader">Reader.</param>
	public Val(XmlReader reader)
	{
		this.readFrom(reader);
	}
	
	/// <summary>
	/// Initializes a new instance of the <see cref="Val"/> class with the default attribute values.
	/// </summary>
	public Val()
	{
		this.resetState();
	}
	
	public abstract static class ValBase extends Delegate
	{
	}
	
	public abstract static class ValHolder extends Delegate
	{
	}
	
	@Override
	protected void setDefaults()
	{
		this.value = Val.defaultValue;
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	@Override
	protected void afterInit()
	{
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// A value equal to defaultValue yields an empty element, so an input val that named "std"
		// is not written back.
		if (this.value != Val.defaultValue)
		{
			writer.writeAttributeString("val", TabAlignmentType.formatName(this.value));
		}
		writer.writeEndElement();
	}
}
