/*
 * Descriptor built on PackageRelationshipPartBase that reports the slide content type string,
 * which has no +xml suffix.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class SlidePart extends PackageRelationshipPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.slide";
    }
}
