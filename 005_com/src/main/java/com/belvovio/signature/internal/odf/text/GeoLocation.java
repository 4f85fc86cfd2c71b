/*
 * Represents a located entity: latitude and longitude as doubles, an entity name and type from
 * attributes, and an optional address child parsed into Address2. readXml collects the attributes
 * first, then reads an address child and skips any other child. resetFields sets both coordinates
 * to NaN, and writeXml writes a coordinate only when a number has replaced that NaN; entityName
 * and entityType are written every time. The entityType text maps to an int through
 * GeoAddressLevel in both directions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.pptx.util.NameIndex;

public class GeoLocation extends XmlElementBase
{
	private double latitude;
	private double longitude;
	private String entityName;
	private int entityType;
	private Address2 address;
	private Address2.Factory addAddressHandler;
	private Address2.Callback setAddressHandler;
	/**
	 * Index 0 names the address child element and indexes 1 to 4 name attributes, so
	 * readAttributes has no case 0 and an attribute called address matches nothing.
	 */
	private static final NameIndex elementNames = new NameIndex("address",
			"latitude", "longitude", "entityName", "entityType");

	@Override
	protected void readXml(com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknownContent = false;
		while (unknownContent && !reader.isEof() || reader.read())
		{
			// 15 = end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name))
			{
				break;
			}
			unknownContent = false;
			// 1 = element
			if (reader.getNodeType() == 1)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// A later address child replaces an earlier one.
						address = new Address2(reader);
						break;
					default:
						reader.skip();
						unknownContent = true;
						break;
				}
			}
		}
	}

	private void readAttributes(com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean supported = true;
			// The lookup runs first on the reader's name and, if no case matches, again on
			// resolveQualifiedName; an attribute that matches neither is dropped.
			switch (elementNames.indexOf(reader.getName()))
			{
				case 1:
					latitude = parseDouble(reader.getValue());
					break;
				case 2:
					longitude = parseDouble(reader.getValue());
					break;
				case 3:
					entityName = reader.getValue();
					break;
				case 4:
					entityType = GeoAddressLevel.parseName(reader.getValue());
					break;
				default:
					supported = false;
					break;
			}
			if (!supported)
			{
				switch (elementNames.indexOf(resolveQualifiedName(reader)))
				{
					case 1:
						latitude = parseDouble(reader.getValue());
						break;
					case 2:
						longitude = parseDouble(reader.getValue());
						break;
					case 3:
						entityName = reader.getValue();
						break;
					case 4:
						entityType = GeoAddressLevel.parseName(reader.getValue());
						break;
				}
			}
		}
		// Moves the reader back from the attributes to the element so that the empty-element test
		// and the child loop in readXml start from the right node.
		reader.moveToElement();
	}

	public GeoLocation(com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public GeoLocation()
	{
		resetState();
	}

	@Override
	protected void resetFields()
	{
		// NaN marks an absent coordinate
		latitude = Double.NaN;
		longitude = Double.NaN;
		entityType = 0;
	}

	@Override
	protected void setDelegates()
	{
		addAddressHandler = new Address2.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationElementData.AddAddressInternal()";
			}
		};
		setAddressHandler = new Address2.Callback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationElementData.SetAddressInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AddressElementData)";
			}
		};
	}

	@Override
	protected void saveReferences()
	{
	}

	@Override
	public void writeXml(String prefix, com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter writer, String ns)
	{
		writer.writeStartElement(prefix, ns, null);
		// For input carrying only longitude, latitude stays NaN, so only the longitude attribute
		// is written.
		if (!DoubleUtil.isNaN(latitude))
		{
			writer.writeAttributeString("latitude", XmlConvert.formatDouble(latitude));
		}
		if (!DoubleUtil.isNaN(longitude))
		{
			writer.writeAttributeString("longitude", XmlConvert.formatDouble(longitude));
		}
		writer.writeAttributeString("entityName", entityName);
		writer.writeAttributeString("entityType", GeoAddressLevel.formatName(entityType));
		if (address != null)
		{
			// The address child is written last because every attribute has to be written before
			// any child content is started.
			address.writeXml("cx", writer, "address");
		}
		writer.writeEndElement();
	}

	public static abstract class AddGeoLocationHandler extends com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate {

	}

	public static abstract class SetGeoLocationHandler extends com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate {

	}
}
