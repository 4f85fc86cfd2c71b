/*
 * Slide master descriptor that adds a content type and a relationship type to SlidePartBase, whose
 * schema set it shares.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class SlideMasterPart extends SlidePartBase
{
	/**
	 * Built once at class load and shared by all instances.
	 */
	public final static RelationshipType relationshipType = new RelationshipType(
		"http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
