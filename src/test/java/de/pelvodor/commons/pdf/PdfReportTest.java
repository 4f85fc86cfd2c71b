package de.pelvodor.commons.pdf;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.footer.PelvodorFooter;
import de.pelvodor.commons.pdf.component.image.Image;
import de.pelvodor.commons.pdf.component.text.Header;
import de.pelvodor.commons.pdf.component.text.Text;
import de.pelvodor.commons.pdf.entity.PdfMetadata;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

class PdfReportTest {

    @Test
    void aTextLongerThanAPageGoesOnOnTheNextPagesWithNoLineLost() throws Exception {
        String words = IntStream.rangeClosed(1, 1500).mapToObj(i -> "wort" + i).collect(Collectors.joining(" "));
        List<PdfComponent<?>> sections = List.of(new Text(words));
        PdfReport report = new PdfReport(new PdfMetadata("Bericht", "Test", "Test"), new Header("Bericht", "", Image.proNextLogo().scaleToHeight(30)),
                new PelvodorFooter(), sections);
        try (PDDocument pdf = report.render(PdfStyle.builder().build())) {
            assertTrue(pdf.getNumberOfPages() > 1);
            String text = " " + new PDFTextStripper().getText(pdf).replaceAll("\\s+", " ");
            for (int i = 1; i <= 1500; i++) {
                assertTrue(text.contains(" wort" + i + " "), "wort" + i);
            }
        }
    }

    @Test
    void aSectionTooTallForAnEmptyPageIsRefusedInsteadOfAddingPagesWithoutEnd() throws Exception {
        PdfReport report = new PdfReport(new PdfMetadata("Bericht", "Test", "Test"), new Header("Bericht", "", Image.proNextLogo().scaleToHeight(30)),
                new PelvodorFooter(), List.of(Image.proNextLogo().scaleToHeight(2000)));
        assertTimeoutPreemptively(Duration.ofSeconds(20),
                () -> assertThrows(IllegalStateException.class, () -> report.render(PdfStyle.builder().build())));
    }
}
