/*
 * Pairs a location query with its answer: the element's geoLocationQuery child becomes a
 * GeoLocationQuery, and its geoLocations child becomes a GeoLocationsSerializer. The element has
 * no attributes, so reading is a walk over its children until the matching end tag, skipping any
 * unknown child. writeXml emits whichever of the two children exist, the query first, both with
 * the cx prefix. setDelegates fills four handler fields with anonymous delegates that each return
 * a fixed identifier string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.pptx.util.NameIndex;

public class GeoLocationQueryResult extends XmlElementBase
{
	private GeoLocationQuery geoLocationQuery;
	private GeoLocationsSerializer geoLocations;
	private GeoLocationQuery.AddGeoLocationQueryHandler addQueryHandler;
	private GeoLocationQuery.SetGeoLocationQueryHandler setQueryHandler;
	private GeoLocationsSerializer.AddDelegate addLocationsHandler;
	private GeoLocationsSerializer.SetDelegate setLocationsHandler;
	private static final NameIndex elementNames = new NameIndex("geoLocationQuery",
			"geoLocations");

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
		// After skip() the reader is already on the node past the unknown subtree, so that node is
		// tested directly instead of another read() stepping over it.
		while (unknownContent && !reader.isEof() || reader.read())
		{
			// 15 = end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name))
			{
				break;
			}
			unknownContent = false;
			// 1 = element
			if (reader.getNodeType() == 1){
				// Each recognised child is handed to its own reader constructor, and a repeated
				// child replaces the earlier object.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						geoLocationQuery = new GeoLocationQuery(reader);
						break;
					case 1:
						geoLocations = new GeoLocationsSerializer(reader);
						break;
					default:
						reader.skip();
						unknownContent = true;
						break;
				}
			}
		}
	}

	/**
	 * Empty because no attributes are mapped for this element.
	 */
	private void readAttributes(com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public GeoLocationQueryResult(com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public GeoLocationQueryResult()
	{
		resetState();
	}

	/**
	 * Nothing to reset, since both child references start null until a matching child is read.
	 */
	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void setDelegates()
	{
		// Each handler is an anonymous Delegate subclass whose only behaviour is returning a fixed
		// identifier from getDelegateId.
		addQueryHandler = new GeoLocationQuery.AddGeoLocationQueryHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData.AddGeoLocationQueryInternal()";
			}
		};
		setQueryHandler = new GeoLocationQuery.SetGeoLocationQueryHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData.SetGeoLocationQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryElementData)";
			}
		};
		addLocationsHandler = new GeoLocationsSerializer.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData.AddGeoLocationsInternal()";
			}
		};
		setLocationsHandler = new GeoLocationsSerializer.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultElementData.SetGeoLocationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationsElementData)";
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
		writer.writeStartElement( prefix, ns, null);
		// Children are written only when non-null, so a result with neither child is an empty
		// element, and the query always comes before the locations, whatever order they were read
		// in.
		if (geoLocationQuery != null)
		{
			geoLocationQuery.writeXml("cx" , writer, "geoLocationQuery");
		}
		if (geoLocations != null)
		{
			geoLocations.writeXml("cx", writer, "geoLocations");
		}
		writer.writeEndElement();
	}

	public static abstract class AddQueryResultHandler extends com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate {

	}

	public static abstract class SetQueryResultHandler extends com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate {

	}
}
