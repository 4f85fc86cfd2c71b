/*
 * Describes audio parts whose format is not known, giving them the "audio/unknown" content type
 * and the audio relationship type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class UnknownAudioPart extends PartTypeBase
{


    /**
     * One instance is created when the class loads and returned by every getRelationshipType call.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");

    @Override
    public String getContentType()
    {
        return "audio/unknown";
    }

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }
}
