/*
 * Abstract base for video media descriptors: subclasses supply only a MIME type and share one
 * static video relationship type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public abstract class VideoPart extends MediaRelBase {
    public final static RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/video");

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * None of the video subclasses shown here overrides this, so each of them reports false.
     */
    @Override
    public boolean isIncluded()
    {
        return false;
    }
}
