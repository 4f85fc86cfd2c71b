/*
 * Presentation document part descriptor that reports the standard presentation main XML content
 * type string.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class MainPresentationPart extends PresentationDocumentPart {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml";
    }
}
