/*
 * Package-relationship descriptor whose only override is the word-processing document content
 * type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class DocxPart extends PackageRelationshipPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    }
}
