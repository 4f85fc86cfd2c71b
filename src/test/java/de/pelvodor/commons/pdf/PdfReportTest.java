package de.pelvodor.commons.pdf.component.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent.Fit;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.junit.jupiter.api.Test;

class TextTest {

    @Test
    void linesBeyondTheAreaBecomeAnOverflowHoldingTheRestOfTheText() throws Exception {
        PdfStyle style = PdfStyle.builder().build();
        float lineHeight = style.getParagraph().lineHeight();
        String words = "eins zwei drei vier fünf sechs sieben acht neun zehn elf zwölf dreizehn vierzehn";
        Text text = new Text(words);
        BoundingBox twoLines = new BoundingBox(0, 800, 120, lineHeight * 2);
        try (PDDocument pdf = new PDDocument(); PDPageContentStream page = new PDPageContentStream(pdf, new PDPage())) {
            assertEquals(Fit.PARTIAL, text.fitsInto(pdf, page, style, twoLines));
            float fullHeight = text.height(pdf, style, 120);
            assertTrue(fullHeight > lineHeight * 2);

            RenderResult<Text> result = text.render(pdf, page, style, twoLines);
            assertEquals(lineHeight * 2, result.getUsedArea().getHeight(), 0.01);
            Text rest = (Text) result.getOverflow().orElseThrow();
            assertEquals(fullHeight - lineHeight * 2, rest.height(pdf, style, 120), 0.01);
            assertTrue(words.endsWith(rest.getText().replace('\n', ' ')), rest.getText());
            assertEquals(Fit.COMPLETE, rest.fitsInto(pdf, page, style, new BoundingBox(0, 800, 120, fullHeight)));
        }
    }
}
