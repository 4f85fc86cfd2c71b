/*
 * Descriptor built on PackageRelationshipPartBase that reports the base presentation content type,
 * with no main+xml suffix.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class PresentationPart extends PackageRelationshipPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    }
}
