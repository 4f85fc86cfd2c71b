/*
 * Slide layout descriptor that supplies a content type and a relationship type. Its schema set
 * comes from SlidePartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class SlideLayoutPart extends SlidePartBase {
    /**
     * Created once per class load; getRelationshipType returns this object.
     */
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/slideLayout");

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
