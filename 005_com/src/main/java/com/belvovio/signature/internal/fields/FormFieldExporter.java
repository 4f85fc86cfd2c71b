/*
 * Field handler for XAML export that writes nothing for field result text and, for each inline
 * form field, reports error code 1 through the warnings context and returns 0.
 */
package com.belvovio.signature.internal.fields;

final class FormFieldExporter extends FieldHandler {
    private XamlContext warnings;

    FormFieldExporter(DocumentContext document, TextRunBuilder runBuilder, HyperlinkHandler hyperlinks, XamlContext warnings) {
        super(document, false, true, false, runBuilder, hyperlinks);
        this.warnings = warnings;
    }

    @Override
    final void onText(FieldResultNode node) {
    }

    @Override
    final int handleInline(FormField field) {
        this.warnings.reportError(1, "FormField nodes are not supported in XAML yet.");
        return 0;
    }
}
