package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Describes WMA audio part.
 */
public class WmaAudioType extends PartTypeBase {

    /**
     * The WmaAudioType relationship type URI.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");

    /**
     * Creates a new instance of the WmaAudioType class.
     */
    public WmaAudioType() {
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        return "audio/x-ms-wma";
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        // This is the same audio URI that WavAudioType uses, so only the content type tells the
        // two apart.
        return relationshipType;
    }
}
