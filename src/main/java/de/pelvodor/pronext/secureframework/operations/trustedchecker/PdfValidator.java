/*
 * Handles documents that start with the PDF header but fail the PDF/A metadata check, so it never
 * accepts a document that the PDF/A validator accepts. validate parses with the plain PDF parser
 * and collects the findings of the hidden content and active content locators; an empty list means
 * no violations.
 */
package de.pelvodor.pronext.secureframework.operations.trustedchecker;

import de.pelvodor.pronext.secureframework.client.model.MimeType;
import de.pelvodor.pronext.secureframework.operations.trustedchecker.pdf.ActiveContentLocator;
import de.pelvodor.pronext.secureframework.operations.trustedchecker.pdf.HiddenContentLocator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.pdfbox.io.RandomAccessRead;
import org.apache.pdfbox.pdfparser.PDFParser;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfValidator implements ContentValidator {
    private HiddenContentLocator hiddenContentLocator = new HiddenContentLocator();
    private ActiveContentLocator activeContentLocator = new ActiveContentLocator();

    @Override
    public MimeType getContentType() {
        return MimeType.PDF;
    }

    @Override
	public boolean checkMagicNumber(RandomAccessRead content) throws IOException {
        // The conformance check parses the whole document, so selecting this validator costs a
        // full parse on top of the one in validate.
        return PdfAValidator.checkPdfMagicNumber(content) &&
        		!PdfAValidator.checkPdfaConformance(content);
	}

    @Override
    public List<String> validate(RandomAccessRead content) throws IOException {
        try {
        	// Rewinds because the probing in checkMagicNumber left the shared content at an
        	// arbitrary position.
        	content.seek(0);
            final PDFParser parser = new PDFParser(content);
            parser.parse();

            final List<String> validationErrors = new ArrayList<>();
            try (PDDocument pdf = parser.getPDDocument()) {
            	validationErrors.addAll(hiddenContentLocator.findHiddenContent(pdf));
            	validationErrors.addAll(activeContentLocator.findActiveContent(pdf));
            }
            return validationErrors;
        } catch (IOException e) {
            // A read or parse failure becomes a single violation message instead of an exception,
            // so TrustedChecker marks the document as failed with a HiddenOrActiveContent message
            // rather than aborting.
            return Collections.singletonList(e.getMessage());
        }
    }
}
