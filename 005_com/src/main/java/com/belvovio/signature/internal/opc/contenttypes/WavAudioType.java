package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Describes the WAV audio part.
 */
public class WavAudioType extends PartTypeBase {

    /**
     * The WavAudioType relationship type URI.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");

    /**
     * Creates a new instance of the WavAudioType class.
     */
    public WavAudioType() {
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        return "audio/wav";
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        // This is the same audio URI that WmaAudioType uses; the content type is what
        // distinguishes WAV.
        return relationshipType;
    }
}
