/*
 * Holds the terms of a location query (a country or region, two levels of administrative district,
 * a postal code and an entity type), all carried as attributes of one element. readXml reads the
 * attributes and then skips every child element, because none is mapped. On writing, each string
 * attribute appears only when it is non-null. entityType appears every time, formatted by
 * GeoAddressLevel from the int that parseName produced or from the 0 set in resetFields.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.pptx.util.NameIndex;

public class GeoLocationQuery extends XmlElementBase
{
	private String countryRegion;
	private String adminDistrict1;
	private String adminDistrict2;
	private String postalCode;
	private int entityType;
	/**
	 * These names are used only as attribute names, and their index order must match the cases in
	 * readAttributes.
	 */
	private static final NameIndex elementNames = new NameIndex("countryRegion",
			"adminDistrict1", "adminDistrict2", "postalCode", "entityType");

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
				// The switch has only a default branch, so any child element is skipped, and the
				// skip-aware loop condition keeps the next sibling in view.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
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
			// A second lookup through resolveQualifiedName runs only when the reader's name
			// matched none of the five entries.
			switch (elementNames.indexOf(reader.getName()))
			{
				case 0:
					countryRegion = reader.getValue();
					break;
				case 1:
					adminDistrict1 = reader.getValue();
					break;
				case 2:
					adminDistrict2 = reader.getValue();
					break;
				case 3:
					postalCode = reader.getValue();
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
					case 0:
						countryRegion = reader.getValue();
						break;
					case 1:
						adminDistrict1 = reader.getValue();
						break;
					case 2:
						adminDistrict2 = reader.getValue();
						break;
					case 3:
						postalCode = reader.getValue();
						break;
					case 4:
						entityType = GeoAddressLevel.parseName(reader.getValue());
						break;
				}
			}
		}
		// Moves the reader back from the attributes to the element, where readXml continues.
		reader.moveToElement();
	}

	public GeoLocationQuery(com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public GeoLocationQuery()
	{
		resetState();
	}

	@Override
	protected void resetFields()
	{
		entityType = 0;
	}

	@Override
	protected void setDelegates()
	{
	}

	@Override
	protected void saveReferences()
	{
	}

	@Override
	public void writeXml(String prefix, com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter writer, String ns)
	{
		writer.writeStartElement(prefix,  ns, null); // geoLocationQuery
		// The null checks keep attributes that were never read out of the output; a query read
		// with only postalCode writes postalCode and entityType.
		if (countryRegion != null)
		{
			writer.writeAttributeString("countryRegion", countryRegion);
		}
		if (adminDistrict1 != null)
		{
			writer.writeAttributeString("adminDistrict1", adminDistrict1);
		}
		if (adminDistrict2 != null)
		{
			writer.writeAttributeString("adminDistrict2", adminDistrict2);
		}
		if (postalCode != null)
		{
			writer.writeAttributeString("postalCode", postalCode);
		}
		writer.writeAttributeString("entityType", GeoAddressLevel.formatName(entityType));
		writer.writeEndElement(); // /geoLocationQuery
	}

	public static abstract class AddGeoLocationQueryHandler extends com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate {

	}

	public static abstract class SetGeoLocationQueryHandler extends com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate {

	}
}
