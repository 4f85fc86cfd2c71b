/*
 * Models an element with up to two children, geoDataPointQuery and geoDataPointToEntityQuery,
 * which are parsed into a GeoDataEntity and a GeoEntityRef. The element has no attributes, so
 * readXml walks its children until the matching end tag and skips any other child. writeXml emits
 * the children it has in a fixed order under the cx prefix. setDelegates fills four handler fields
 * with anonymous delegates whose getDelegateId returns a fixed identifier string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.pptx.util.NameIndex;

public class GeoDataPointToEntityQueryResult extends XmlElementBase
{
	private GeoDataEntity pointQuery;
	private GeoEntityRef pointToEntityQuery;
	private GeoDataEntity.AddQueryHandler addQueryHandler;
	private GeoDataEntity.SetQueryHandler setQueryHandler;
	private GeoEntityRef.AddToEntityQueryHandler addToEntityQueryHandler;
	private GeoEntityRef.SetToEntityQueryHandler setToEntityQueryHandler;
	private static final NameIndex elementNames = new NameIndex("geoDataPointQuery",
			"geoDataPointToEntityQuery");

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
		// skip() has already moved past an unknown subtree, so after one the loop tests the
		// current node rather than calling read() and losing the next sibling.
		while (unknownContent && !reader.isEof() || reader.read())
		{
			// 15 = end element
			if (reader.getNodeType() == 15&& StringUtils.equalsNullSafe(reader.getLocalName(), name))
			{
				break;

			}
			unknownContent = false;
			// 1 = element
			if (reader.getNodeType() == 1)
			{
				// A repeated child replaces the earlier object, so only the last geoDataPointQuery
				// and the last geoDataPointToEntityQuery are kept.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						pointQuery = new GeoDataEntity(reader);
						break;
					case 1:
						pointToEntityQuery = new GeoEntityRef(reader);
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
	 * Empty because this element carries no attributes that the class maps.
	 */
	private void readAttributes(com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public GeoDataPointToEntityQueryResult(com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public GeoDataPointToEntityQueryResult()
	{
		resetState();
	}

	/**
	 * No field needs a default here; both child references stay null until a matching child is
	 * read.
	 */
	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void setDelegates()
	{
		// Each handler is an anonymous Delegate subclass, and its only behaviour is returning a
		// fixed identifier from getDelegateId.
		addQueryHandler = new GeoDataEntity.AddQueryHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData.AddGeoDataPointQueryInternal()";
			}
		};
		setQueryHandler = new GeoDataEntity.SetQueryHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData.SetGeoDataPointQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointQueryElementData)";
			}
		};
		addToEntityQueryHandler = new GeoEntityRef.AddToEntityQueryHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData.AddGeoDataPointToEntityQueryInternal()";
			}
		};
		setToEntityQueryHandler = new GeoEntityRef.SetToEntityQueryHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData.SetGeoDataPointToEntityQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryElementData)";
			}
		};
	}

	@Override
	protected void saveReferences()
	{
	}

	@Override
	public void writeXml(String prefix, com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter writer, String localName)
	{
		// Children are written only when present, the query before the entity query, each with the
		// cx prefix whatever prefix was passed in; with neither child set, the output is an empty
		// element.
		writer.writeStartElement(prefix, localName, null);

		if (pointQuery != null)
		{
			pointQuery.writeXml("cx" , writer, "geoDataPointQuery");
		}
		if (pointToEntityQuery != null)
		{
			pointToEntityQuery.writeXml("cx", writer, "geoDataPointToEntityQuery");
		}
		writer.writeEndElement(); // /geoDataPointToEntityQueryResult
	}

	public static abstract class AddResultHandler extends com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate {

	}

	public static abstract class AppendResultHandler extends com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate {

	}

}
