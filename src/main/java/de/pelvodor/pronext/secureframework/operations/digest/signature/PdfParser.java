/*
 * Extracts every embedded signature from a signed PDF and turns each into a SignatureContainer for
 * later verification. parsePdf parses the document once through a random-access reader to find the
 * signature dictionaries, then opens a separate stream from the same RandomAccessProvider for each
 * one to read its CMS bytes, which Pkcs7Parser turns into a container. Each container keeps a
 * supplier that reopens the provider later, so the provider must stay readable as long as the
 * containers are used.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.model.SignatureContainer;
import de.pelvodor.pronext.secureframework.common.model.SignatureType;
import de.pelvodor.pronext.secureframework.common.signature.Pkcs7Parser;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.RandomAccessProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.pdfbox.io.RandomAccessRead;
import org.apache.pdfbox.pdfparser.PDFParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.COSFilterInputStream;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;

public class PdfParser {
  private static final OperationsLogger log = OperationsLogger.create(PdfParser.class);

  /**
   * Only the first four bytes are compared, so input starting with "%PDF-1.7" matches.
   */
  private static final byte[] FILE_SIGNATURE_PDF = "%PDF".getBytes();

  /**
   * Includes adbe.pkcs7.sha1, which PdfSignatureGenerator does not accept, so such a PDF can be
   * verified here but not prepared for another signature there.
   */
  private static final List<String> SUPPORTED_SUBFILTERS = Collections.unmodifiableList(Arrays.asList(
      PDSignature.SUBFILTER_ADBE_PKCS7_DETACHED.getName(),
      PDSignature.SUBFILTER_ADBE_PKCS7_SHA1.getName(),
      PDSignature.SUBFILTER_ETSI_CADES_DETACHED.getName()));

  private final Pkcs7Parser pkcs7Parser;
  private final ByteUtils byteUtils;

  public PdfParser(Pkcs7Parser pkcs7Parser, ByteUtils byteUtils) {
    this.pkcs7Parser = pkcs7Parser;
    this.byteUtils = byteUtils;
  }

  /**
   * Seeks to position 0 first, so the result does not depend on earlier reads of the same reader;
   * an IOException becomes an unchecked IllegalStateException.
   */
  public boolean isPdf(RandomAccessRead data) {
    try {
      byte[] documentData = new byte[4];
      data.seek(0);
      data.read(documentData);
      return Arrays.equals(documentData, FILE_SIGNATURE_PDF);
    } catch (IOException e) {
      throw new IllegalStateException("failed to read input", e);
    }
  }

  public List<SignatureContainer> parsePdf(String signatureName, RandomAccessProvider signatureData) throws IllegalParameterException, MathematicValidationException {
    try (RandomAccessRead signedPdfData = signatureData.randomAccessRead()) {
      var pdf = new PDFParser(signedPdfData);
      pdf.parse();
      try (PDDocument document = pdf.getPDDocument()) {
        List<PDSignature> signatureDictionaries = document.getSignatureDictionaries();
        // An unsigned PDF is an input error, not an empty result.
        if (signatureDictionaries.isEmpty()) {
          throw new IllegalParameterException("PDF is not signed");
        }
        List<SignatureContainer> signatureContainers = new ArrayList<>();
        for (PDSignature signature : signatureDictionaries) {
          // Checked per signature, so one unsupported dictionary aborts the call and drops
          // containers already built; a missing subfilter gives the message "Unsupported PDF type:
          // 'null'".
          if (signature.getSubFilter() == null || !SUPPORTED_SUBFILTERS.contains(signature.getSubFilter())) {
            var message = String.format("Unsupported PDF type: '%s'", signature.getSubFilter());
            log.error(message);
            throw new IllegalParameterException(message);
          }

          // Each signature gets a fresh stream, closed right after its contents are read.
          try (InputStream originalPdfStream = signatureData.ioStream()) {
            byte[] cms = signature.getContents(originalPdfStream);
            SignatureContainer signatureContainer = pkcs7Parser.parsePkcs7(cms, null, null, SignatureType.PDF_INLINE);
            signatureContainer.setSignatureFileName(signatureName);
            // Every call of the supplier opens a new stream that yields only the signature's byte
            // ranges of the file.
            signatureContainer.setDocumentData(() -> new COSFilterInputStream(signatureData.ioStream(), signature.getByteRange()));
            signatureContainers.add(signatureContainer);
          }
        }
        return signatureContainers;
      }
    } catch (IOException e) {
      // Read and parse failures, including a malformed PDF, reach the caller as a parameter error.
      throw new IllegalParameterException(e);
    }
  }

}
