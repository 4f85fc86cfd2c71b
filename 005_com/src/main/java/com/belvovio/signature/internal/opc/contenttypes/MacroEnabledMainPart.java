/*
 * Presentation document part descriptor whose content type is the macro-enabled presentation main
 * XML type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class MacroEnabledMainPart extends PresentationDocumentPart {
    @Override
    public String getContentType() {
        return "application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml";
    }
}
