/*
 * Implements the package relationships transform. readContent collects from the Transform element
 * the source Ids and source types to keep, and write emits them back as the same element. apply
 * parses a relationships document, sorts its entries by Id with compare, and writes a new document
 * holding only entries whose Id is a listed source Id or whose Type is a listed source type, so
 * the output does not depend on input order.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.Relationship;
import com.belvovio.signature.internal.common.StringComparers;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.XmlReader;

final class RelationshipsXmlSerializer extends Transform implements Comparator
{
	private ArrayList sourceIds = new ArrayList();
	private ArrayList sourceTypes = new ArrayList();
	private static final ElementNameTable relationshipKeywords = new ElementNameTable("Relationship", "Id", "Type", "Target", "TargetMode");

	/**
	 * Orders relationships by Id alone; entries with equal Ids keep their parsed order, since
	 * Collections.sort is stable.
	 */
	@Override
	public final int compare(Object x, Object y)
	{
		Relationship r1 = (Relationship)x;
		Relationship r2 = (Relationship)y;
		return StringComparers.DEFAULT.compare(r1.getId(), r2.getId());
	}

	@Override
	protected final void readContent(XmlReader reader)
	{
		// Children other than the two reference elements are skipped.
		while (reader.moveToNextChild("Transform"))
		{
			if ("RelationshipReference".equals(reader.getLocalName()))
			{
				addSourceId(reader.getAttribute("SourceId", null));
			}
			else if ("RelationshipsGroupReference".equals(reader.getLocalName()))
			{
				addSourceType(reader.getAttribute("SourceType", null));
			}
		}
	}

	@Override
	final ByteSource apply(PageSource stream)
		throws Exception
	{
		XmlReader reader = new XmlReader(stream);
		ArrayList relationships = new ArrayList();
		while (reader.moveToNextChild("Relationships"))
		{
			// Any child of Relationships other than Relationship throws.
			switch (relationshipKeywords.indexOf(reader.getLocalName()))
			{
				case 0:
					readRelationship(reader, relationships);
					break;
				default:
					throw new IllegalStateException(StringHelper.format("Unexpected element '{0}'.", reader.getLocalName()));
			}
		}
		Collections.sort(relationships, this);
		ByteSource relationshipsStream = new ByteSource();
		PageSizeUtil writer;
		(writer = new PageSizeUtil(relationshipsStream, false)).startDocument("Relationships");
		writer.writeAttribute("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");
		for (Relationship relationship : (ArrayList<Relationship>) relationships)
		{
			// ArrayList.contains matches with equals, so Ids and types must match exactly;
			// duplicates in either list have no further effect.
			if (sourceIds.contains(relationship.getId()) || sourceTypes.contains(relationship.getType()))
			{
				writer.startElement("Relationship");
				writer.writeAttribute("Id", relationship.getId());
				writer.writeAttribute("Type", relationship.getType());
				writer.writeAttribute("Target", relationship.getTarget());
				// TargetMode is always written, as Internal whenever isExternal is false.
				writer.writeAttribute("TargetMode", relationship.isExternal() ? "External" : "Internal");
				writer.endElement("Relationship");
			}
		}
		writer.endDocument();
		return relationshipsStream;
	}

	@Override
	final void write(PageSizeUtil writer)
	{
		// sourceIds are written before sourceTypes, each in the order they were added, with the
		// mdssi and opc prefixes written literally.
		writer.startElement("Transform");
		writer.writeAttribute("Algorithm", "http://schemas.openxmlformats.org/package/2006/RelationshipTransform");
		for (String sourceId : (ArrayList<String>) sourceIds)
		{
			writer.startElement("mdssi:RelationshipReference");
			writer.writeAttribute("SourceId", sourceId);
			writer.endElement("mdssi:RelationshipReference");
		}
		for (String sourceType : (ArrayList<String>) sourceTypes)
		{
			writer.startElement("opc:RelationshipsGroupReference");
			writer.writeAttribute("SourceType", sourceType);
			writer.endElement("opc:RelationshipsGroupReference");
		}
		writer.endElement("Transform");
	}

	final void addSourceId(String sourceId)
	{
		Adapters.addItem(sourceIds, (Object)sourceId);
	}

	final void addSourceType(String sourceType)
	{
		Adapters.addItem(sourceTypes, (Object)sourceType);
	}

	private static void readRelationship(XmlReader reader, ArrayList relationships)
	{
		// Attributes that are absent stay empty strings; any TargetMode value other than exactly
		// External reads as internal, and attributes outside the four handled cases are ignored.
		String id = "";
		String type = "";
		String target = "";
		boolean isExternal = false;
		while (reader.moveToNextAttribute())
		{
			switch (relationshipKeywords.indexOf(reader.getLocalName()))
			{
				case 1:
					id = reader.getValue();
					break;
				case 2:
					type = reader.getValue();
					break;
				case 3:
					target = reader.getValue();
					break;
				case 4:
					isExternal = "External".equals(reader.getValue());
					break;
			}
		}
		Adapters.addItem(relationships, new Relationship(id, type, target, isExternal));
	}
}
