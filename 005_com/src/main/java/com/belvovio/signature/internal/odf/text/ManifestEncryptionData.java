/*
 * Holds three attribute values of a manifest element: a key derivation name, a salt wrapped in
 * ShapeTypeAttributes and an iteration count. readXml takes values only from attributes and skips
 * every child element, and writeXml emits the three attributes on an otherwise empty element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;

public class ManifestEncryptionData extends ElementBase
{
	private String _keyDerivationName;

	private ShapeTypeAttributes _salt;

	/**
	 * Stays 0 when the attribute is absent, since initDefaults sets nothing; writeXml then writes
	 * 0.
	 */
	private long _iterationCount;

	private static final NameTable attributeNames = new NameTable("manifest:key-derivation-name","manifest:salt","manifest:iteration-count");

	@Override 
	protected void readXml(XmlReader xmlReader)
	{
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		boolean isInitial = false;		
		// after skip() the reader already stands on the next node, so no read() is needed then
		while ((isInitial && !xmlReader.isEndOfFile()) || xmlReader.read())
		{
			isInitial = false;
			if (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), name))
			{
				if (xmlReader.getNodeType() == 1)
				{
					// The switch has only a default branch, so every child element is skipped
					// whatever its name.
					switch (attributeNames.indexOf(xmlReader.getName()))
					{						
						default: 
							xmlReader.skip();
							isInitial = true;
							break;
					}
				}				
			}
			else
			{
				break;
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			// An attribute named exactly xmlns is passed over without a lookup.
			if ("xmlns".equals(xmlReader.getAttributeName()))
			{
				continue;
			}
			boolean flag = true;
			// The local name is tried first; a match sets the field and moves on to the next
			// attribute.
			switch (attributeNames.indexOf(xmlReader.getAttributeLocalName()))
			{
				case 0:
					_keyDerivationName = xmlReader.getValue();
					break;
				case 1:
					_salt = new ShapeTypeAttributes(xmlReader);
					break;
				case 2:
					// the value is an unsigned 32-bit number
					_iterationCount = XmlConvert.parseUInt32(xmlReader.getValue()) & 0xffffffffL;
					break;
				default: 
					flag = false;
					break;
			}
			if (flag)
			{
				continue;
			}
			// When the local name matches nothing, the name returned by readAttributeFallback gets
			// the same lookup; attributes matched by neither are ignored.
			switch (attributeNames.indexOf(readAttributeFallback(xmlReader)))
			{
				case 0:
					_keyDerivationName = xmlReader.getValue();
					continue;
				case 1:
					_salt = new ShapeTypeAttributes(xmlReader);
					continue;
				case 2:
					// If the parsed value has all 32 low bits set, such as -1 as an int, the mask
					// yields 4294967295.
					_iterationCount = XmlConvert.parseUInt32(xmlReader.getValue()) & 0xffffffffL;
					continue;
				default: 
					continue;
			}
		}
		// Returns the reader from the last attribute to the element, so readXml's isEmptyElement
		// and read() start from the element.
		xmlReader.moveToElement();
	}	

	public ManifestEncryptionData(XmlReader xmlReader)
	{
		readFrom(xmlReader);
	}

	public ManifestEncryptionData()
	{
		resetState();
	}

	@Override 
	protected void initCollections()
	{
	}

	@Override 
	protected void initDelegates()
	{
	}

	@Override 
	protected void initDefaults()
	{
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeAttributeString("manifest:key-derivation-name",_keyDerivationName);
		// A missing salt passes null as the attribute value.
		writer.writeAttributeString("manifest:salt",_salt == null ? null : _salt.getValue());
		writer.writeAttributeString("manifest:iteration-count",XmlConvert.formatInt64(_iterationCount));
		writer.writeEndElement();
	}
}
