/*
 * Decides whether a document is a PDF/A and, if so, lists its problems. checkMagicNumber compares
 * the leading bytes with the PDF header and only then runs a PDF/A-1b metadata check. The plain
 * PDF validator reuses both static checks to pick the complementary case. validate runs the full
 * Preflight validation through a read-only DataSource adapter over the same RandomAccessRead and
 * adds what the hidden content locator finds.
 */
package de.pelvodor.pronext.secureframework.operations.trustedchecker;

import de.pelvodor.pronext.secureframework.client.model.MimeType;
import de.pelvodor.pronext.secureframework.operations.trustedchecker.pdf.HiddenContentLocator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataSource;

import lombok.RequiredArgsConstructor;

import org.apache.pdfbox.cos.COSDocument;
import org.apache.pdfbox.io.RandomAccessInputStream;
import org.apache.pdfbox.io.RandomAccessRead;
import org.apache.pdfbox.pdfparser.PDFParser;
import org.apache.pdfbox.preflight.Format;
import org.apache.pdfbox.preflight.PreflightContext;
import org.apache.pdfbox.preflight.PreflightDocument;
import org.apache.pdfbox.preflight.ValidationResult;
import org.apache.pdfbox.preflight.exception.SyntaxValidationException;
import org.apache.pdfbox.preflight.parser.PreflightParser;
import org.apache.pdfbox.preflight.process.MetadataValidationProcess;

public class PdfAValidator implements ContentValidator {
    /**
     * One locator per validator instance; its findings join the result whenever the Preflight
     * parse succeeds.
     */
    private HiddenContentLocator hiddenContentLocator = new HiddenContentLocator();

    @Override
    public boolean checkMagicNumber(RandomAccessRead content) throws IOException {
        // The cheap four-byte header test runs first, so the parsing conformance check is skipped
        // for anything that does not start like a PDF.
        if (checkPdfMagicNumber(content)) {
            return checkPdfaConformance(content);
        } else {
            return false;
        }

    }
    
    /**
     * Returns true only when four bytes can be read from offset 0 and they equal %PDF. An empty
     * source makes read return -1 and a two-byte one returns 2, and both fail the length test. The
     * read position is left after the bytes read.
     */
    public static boolean checkPdfMagicNumber(RandomAccessRead data) throws IOException {
        final byte []content = new byte[4];
        // Seeks to the start because every validator probe shares the same RandomAccessRead, which
        // may be positioned anywhere.
        data.seek(0);
        final int length = data.read(content);
        if (length < 4) {
            return false;
        } else {
            final byte[] expected = "%PDF".getBytes();
            return expected[0] == content[0] && expected[1] == content[1] && expected[2] == content[2]
                    && expected[3] == content[3];
        }    	
    }
    
    /**
     * Answers true when the document parses and PDF/A-1b metadata validation reports no errors;
     * any IOException, including a parse failure, yields false. Only the metadata process runs
     * here, not the full Preflight validation used by validate, so a document can pass this check
     * and still get errors from validate.
     */
    public static boolean checkPdfaConformance(RandomAccessRead content) {
        try {
        	// Rewinds so parsing starts at the header rather than at byte 4, where the header
        	// check stopped.
        	content.seek(0);
            final PDFParser parser = new PDFParser(content);
            parser.parse();
            final MetadataValidationProcess metadataValidationProcess = new MetadataValidationProcess();

            // Both resources are closed on leaving the block, on return as well as on exception;
            // the context reads through a fresh adapter over the same content.
            try (COSDocument cosDocument = parser.getDocument(); // automagically call close()
                PreflightContext preflightContext = new PreflightContext(new RandomAccessDataSource(content))) {

                // Wraps the already parsed COS objects so the metadata process can inspect them
                // against the PDF/A-1b profile.
                PreflightDocument document = new PreflightDocument(cosDocument, Format.PDF_A1B);
                preflightContext.setDocument(document);
                metadataValidationProcess.validate(preflightContext);
                final ValidationResult validationResult = preflightContext.getDocument().getResult();
                // Any entry counts here, including ones flagged as warnings, which validate below
                // ignores.
                return validationResult.getErrorsList().isEmpty();
            }
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public MimeType getContentType() {
        return MimeType.PDF_A;
    }

    /**
     * Returns hidden content findings followed by non-warning Preflight errors; an empty list
     * means valid. When parsing throws SyntaxValidationException, its result is used and the
     * hidden content search is skipped. Other IOExceptions propagate to the caller.
     */
    @Override
    public List<String> validate(RandomAccessRead content) throws IOException {
        final List<String> validationErrors = new ArrayList<>();
        ValidationResult validationResult;

        DataSource dataSource = new RandomAccessDataSource(content);
        PreflightParser parser = new PreflightParser(dataSource);
        try {
            parser.parse();

            try (PreflightDocument document = parser.getPreflightDocument()) {
                document.validate();
                validationResult = document.getResult();
                validationErrors.addAll(hiddenContentLocator.findHiddenContent(parser.getPDDocument()));
            }
        } catch (final SyntaxValidationException e) {
            // A syntax failure during parsing carries its own ValidationResult, so those errors
            // are reported rather than thrown.
            validationResult = e.getResult();
        }
        // Warnings are dropped; an error with code C and details D becomes the message "C: D".
        if (!validationResult.isValid()) {
            for (final ValidationResult.ValidationError validationError : validationResult.getErrorsList()) {
                if (!validationError.isWarning()) {
                    validationErrors.add(String.format("%s: %s", validationError.getErrorCode(),
                                                       validationError.getDetails()));
                }
            }
        }

        return validationErrors;
    }

    /**
     * Read-only javax.activation adapter that lets Preflight consume a RandomAccessRead. Each
     * getInputStream call wraps the same underlying data in a new RandomAccessInputStream, and any
     * attempt to write is rejected.
     */
    @RequiredArgsConstructor
    private static class RandomAccessDataSource implements DataSource{
        private final RandomAccessRead data;

        @Override
        public InputStream getInputStream() throws IOException {
            return new RandomAccessInputStream(data);
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            throw new UnsupportedOperationException("RandomAccessDataSource::getOutputStream is not supported");
        }

        /**
         * No MIME type or name is known for the raw bytes, so both getters report null.
         */
        @Override
        public String getContentType() {
            return null;
        }

        @Override
        public String getName() {
            return null;
        }
    }
}
