/*
 * Describes the PresentationML notes master part by pairing its content type with the notesMaster
 * relationship type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class NotesMasterPart extends SlidePartBase
{


    /**
     * One instance is created when the class loads and returned by every getRelationshipType call.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster");

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml";
    }

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }
}
