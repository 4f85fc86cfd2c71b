/*
 * Describes audio parts as audio/mpeg with the audio relationship type; as a PartTypeBase, its
 * parts are stored compressed when the package is saved.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class AudioContentType extends PartTypeBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");

    @Override
    public String getContentType() {
        return "audio/mpeg";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
