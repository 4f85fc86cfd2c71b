/*
 * Describes the PresentationML handout master part by pairing its content type with the
 * handoutMaster relationship type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class HandoutMasterPart extends SlidePartBase
{


    /**
     * One instance is created when the class loads and returned by every getRelationshipType call.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster");

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml";
    }

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }
}
