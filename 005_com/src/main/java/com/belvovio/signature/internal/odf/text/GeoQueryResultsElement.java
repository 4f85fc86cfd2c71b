/*
 * Holds up to four optional query-result children (location, data entity, data point to entity,
 * child entities) and copies them between XML and objects. readXml takes no attributes and builds
 * one result object for each recognised child until its own end tag, skipping others. writeXml
 * emits whichever results are non-null, in a fixed order, each under the cx prefix. The eight
 * handler fields are assigned only in initializeDelegates and each supplies a fixed identifier
 * string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;

public class GeoQueryResultsElement extends ShapeElementBase
{
	/**
	 * Each field stays null unless the matching child is read; null fields are left out by
	 * writeXml.
	 */
	private GeoLocationQueryResultsSerializer geoLocationQueryResults;
	private GeoDataEntityQueryResults geoDataEntityQueryResults;
	private GeoDataPointToEntityQueryResults geoDataPointToEntityQueryResults;
	private GeoChildEntitiesQueryResults geoChildEntitiesQueryResults;
	private GeoLocationQueryResultsSerializer.AddDelegate addGeoLocationHandler;
	private GeoLocationQueryResultsSerializer.AppendDelegate setGeoLocationHandler;
	private GeoDataEntityQueryResults.AddDelegate addGeoDataEntityHandler;
	private GeoDataEntityQueryResults.AppendDelegate setGeoDataEntityHandler;
	private GeoDataPointToEntityQueryResults.AddResultsHandler addGeoDataPointToEntityHandler;
	private GeoDataPointToEntityQueryResults.SetResultsHandler setGeoDataPointToEntityHandler;
	private GeoChildEntitiesQueryResults.AddDelegate addGeoChildEntitiesHandler;
	private GeoChildEntitiesQueryResults.AppendDelegate setGeoChildEntitiesHandler;
	/**
	 * The table order sets the switch indexes: 0 location, 1 data entity, 2 data point to entity,
	 * 3 child entities.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("geoLocationQueryResults",
		"geoDataEntityQueryResults", "geoDataPointToEntityQueryResults", "geoChildEntitiesQueryResults");

	@Override
	protected void readXml(XmlReader xmlReader)
	{
		// The start tag's name is what the loop compares end tags against.
		String str = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		boolean flag = false;
		// After skip the reader already rests on the next node, so flag makes the loop check only
		// for end of input rather than read again and lose that node.
		while (flag && !xmlReader.isEof() || xmlReader.read())

			// node type 15: end element
			if (15 == xmlReader.getNodeType() && StringExtensions.equalsNullSafe(xmlReader.getName(), str))
				break;
			else
			{
				flag = false;
				// node type 1: element
				if (xmlReader.getNodeType() == 1)
				{
					// Children are matched by full name via getName, so the names must equal the
					// table entries exactly.
					switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getName()))
					{
						case 0:
							// A second child with the same name overwrites the earlier object.
							geoLocationQueryResults = new GeoLocationQueryResultsSerializer(xmlReader);
							break;
						case 1:
							geoDataEntityQueryResults = new GeoDataEntityQueryResults(xmlReader);
							break;
						case 2:
							geoDataPointToEntityQueryResults = new GeoDataPointToEntityQueryResults(xmlReader);
							break;
						case 3:
							geoChildEntitiesQueryResults = new GeoChildEntitiesQueryResults(xmlReader);
							break;
						default:
							xmlReader.skip();
							flag = true;
							break;
					}
				}
			}
	}

	/**
	 * No attributes are taken; readXml still calls this before checking isEmptyElement.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
	}

	public GeoQueryResultsElement(XmlReader xmlReader)
	{
		readFrom(xmlReader);
	}

	public GeoQueryResultsElement()
	{
		resetState();
	}

	/**
	 * No field needs a default here, since each one is an optional child reference.
	 */
	@Override
	protected void initializeDefaults()
	{
	}

	@Override
	protected void initializeDelegates()
	{
		// Each add and set handler pair per result kind reports only a fixed identifier string and
		// forwards no calls, unlike handlers that also implement create or apply.
		addGeoLocationHandler = new GeoLocationQueryResultsSerializer.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".cx_CT_ClearElementData.AddGeoLocationQueryResultsInternal()";
			}
		};
		setGeoLocationHandler = new GeoLocationQueryResultsSerializer.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
						".cx_CT_ClearElementData.SetGeoLocationQueryResultsInternal" +
						"(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultsElementData)";
			}
		};
		addGeoDataEntityHandler = new GeoDataEntityQueryResults.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".cx_CT_ClearElementData.AddGeoDataEntityQueryResultsInternal()";
			}
		};
		setGeoDataEntityHandler = new GeoDataEntityQueryResults.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
						".cx_CT_ClearElementData.SetGeoDataEntityQueryResultsInternal" +
						"(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultsElementData)";
			}
		};
		addGeoDataPointToEntityHandler = new GeoDataPointToEntityQueryResults.AddResultsHandler()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".cx_CT_ClearElementData.AddGeoDataPointToEntityQueryResultsInternal()";
			}
		};
		setGeoDataPointToEntityHandler = new GeoDataPointToEntityQueryResults.SetResultsHandler()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
						".cx_CT_ClearElementData.SetGeoDataPointToEntityQueryResultsInternal" +
						"(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultsElementData)";
			}
		};
		addGeoChildEntitiesHandler = new GeoChildEntitiesQueryResults.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".cx_CT_ClearElementData.AddGeoChildEntitiesQueryResultsInternal()";
			}
		};
		setGeoChildEntitiesHandler = new GeoChildEntitiesQueryResults.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
						".cx_CT_ClearElementData.SetGeoChildEntitiesQueryResultsInternal" +
						"(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultsElementData)";
			}
		};
	}

	@Override
	protected void completeInitialization()
	{
	}

	@Override
	public void writeXml(String str, XmlWriter xmlWriter, String str2)
	{
		// str is the prefix and str2 the local name, with no namespace URI.
		xmlWriter.writeStartElement(str, str2, null);
		if (geoLocationQueryResults != null)
		{
			// Results are written in table order no matter the order in which they were read, so a
			// round trip can reorder children.
			geoLocationQueryResults.writeXml("cx", xmlWriter, "geoLocationQueryResults");
		}
		if (geoDataEntityQueryResults != null)
		{
			geoDataEntityQueryResults.writeXml("cx", xmlWriter, "geoDataEntityQueryResults");
		}
		if (geoDataPointToEntityQueryResults != null)
		{
			geoDataPointToEntityQueryResults.writeXml("cx", xmlWriter, "geoDataPointToEntityQueryResults");
		}
		if (geoChildEntitiesQueryResults != null)
		{
			geoChildEntitiesQueryResults.writeXml("cx", xmlWriter, "geoChildEntitiesQueryResults");
		}
		xmlWriter.writeEndElement();
	}
}
