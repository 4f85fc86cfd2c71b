/*
 * Keeps a list of GeoDataPointToEntityQueryResult elements read from the children of a container
 * element and writes them back in the same order. readXml appends one result for each
 * geoDataPointToEntityQueryResult child and skips any other child. writeXml walks the list through
 * its iterator and releases that iterator afterwards. The list is created in resetFields, and both
 * readXml and writeXml call methods on it, so it must exist before either runs.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.shaded.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.pptx.util.NameIndex;
import com.belvovio.signature.internal.shaded.office.slides.pptx.util.TypeHelper;

public class GeoDataPointToEntityQueryResults extends XmlElementBase
{
	/**
	 * Items are stored in the order of the source children, and writeXml keeps that order.
	 */
	private GenericList<GeoDataPointToEntityQueryResult> results;
	private GeoDataPointToEntityQueryResult.AddResultHandler addResultsHandler;
	private GeoDataPointToEntityQueryResult.AppendResultHandler appendResultHandler;
	private static final NameIndex elementNames = new NameIndex("geoDataPointToEntityQueryResult");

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
		// The parentheses only make the precedence explicit: after a skip() the current node is
		// tested without another read(), so the following sibling is not lost.
		while ((unknownContent && !reader.isEof()) || reader.read())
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
						{
							GeoDataPointToEntityQueryResult result = new GeoDataPointToEntityQueryResult(reader);
							// Results are appended, never replaced, so three matching children
							// give three list entries; an empty container leaves the list empty.
							results.addItem(result);
							break;
						}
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
	}

	public GeoDataPointToEntityQueryResults(com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public GeoDataPointToEntityQueryResults()
	{
		resetState();
	}

	@Override
	protected void resetFields()
	{
		// Each reset creates a new list, so results added earlier are dropped whenever resetFields
		// runs.
		results = new GenericList<GeoDataPointToEntityQueryResult>();
	}

	@Override
	protected void setDelegates()
	{
		addResultsHandler = new GeoDataPointToEntityQueryResult.AddResultHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultsElementData.AddGeoDataPointToEntityQueryResultInternal()";
			}
		};
		appendResultHandler = new GeoDataPointToEntityQueryResult.AppendResultHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultsElementData.AppendGeoDataPointToEntityQueryResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData)";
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
		writer.writeStartElement(prefix, localName, null);

		// Each item is written as geoDataPointToEntityQueryResult with the cx prefix, whatever
		// prefix this element uses; an empty list writes only the start and end tags.
		Iterator<GeoDataPointToEntityQueryResult> enumerator = results.getEnumerator();
		try
		{
			while (enumerator.hasNext())
			{
				GeoDataPointToEntityQueryResult current = enumerator.next();
				current.writeXml("cx", writer, "geoDataPointToEntityQueryResult");
			}
		}
		finally
		{
			// The finally block releases the iterator even when writing an item throws, but only
			// if the iterator implements Disposable.
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable) enumerator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public static abstract class AddResultsHandler extends com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate {

	}

	public static abstract class SetResultsHandler extends com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate {

	}
}
