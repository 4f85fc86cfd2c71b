/*
 * Maps an audio part to a fixed WAV content type and one relationship type shared by all
 * instances.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class AudioPart extends PartTypeBase {
    /**
     * Created once at class load, so getRelationshipType always returns this same object.
     */
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/audio");

    @Override
    public String getContentType() {
        return "audio/x-wav";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
