/*
 * Writes one XAML Run element per call, with run attributes taken from the character format and
 * the text re-encoded through the font info found for the format's font.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.TextChecks;

final class RunWriter {
    private DocumentContext context;
    private OoxmlWriter xamlWriter;
    private FillResolver styleSet;

    RunWriter(DocumentContext context, OoxmlWriter xamlWriter, FillResolver styleSet) {
        this.context = context;
        this.xamlWriter = xamlWriter;
        this.styleSet = styleSet;
    }

    final void writeRun(CharacterFormat format, String text) {
        // Passes the fixed index 3 on to attribute writing.
        this.writeRunText(format, text, 3);
    }

    final void writeRunText(CharacterFormat format, String text, int index) {
        boolean hasText = TextChecks.isNotBlank(text);
        // Blank text or a hidden format writes nothing at all, not even an empty Run element.
        if (!(hasText && !format.getHidden())) {
            return;
        }

        this.xamlWriter.startElement("Run");
        XamlStyleWriter.writeRunAttributes(this.xamlWriter, format, index, this.styleSet, false);

        FontInfo fontInfo = this.context.getFontProvider().findFontInfo(format.getFontName(3), format.getStyleFlags());
        String fontText = fontInfo.encodeText(text);
        this.xamlWriter.writeString(fontText);
        this.xamlWriter.endElement();
    }
}
