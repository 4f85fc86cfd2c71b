/*
 * Slide descriptor that adds a content type and a relationship type. Its schema set comes from
 * SlidePartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class SlidePart2 extends SlidePartBase
{
	/**
	 * Static, so every instance returns this same object.
	 */
	public final static RelationshipType relationshipType = new RelationshipType(
		"http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.slide+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
