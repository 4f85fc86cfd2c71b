/*
 * Prepares an existing PDF for one additional signature. generateSignature loads the document,
 * rejects it if any present signature uses a subfilter outside the supported pair, picks the new
 * signature's subfilter from the ones already present, and adds an empty signature dictionary. The
 * still-open document and its signature options are handed to PdfSignature, which performs the
 * actual signing.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.SignatureOptions;

public class PdfSignatureGenerator {

  private static final OperationsLogger log = OperationsLogger.create(PdfSignatureGenerator.class);

  private static final List<String> SUPPORTED_SUBFILTERS = List.of(
      PDSignature.SUBFILTER_ADBE_PKCS7_DETACHED.getName(),
      PDSignature.SUBFILTER_ETSI_CADES_DETACHED.getName());

  public PdfSignatureGenerator() {
  }

  public PdfSignature generateSignature(InputStream source, Calendar signingTime) throws IOException, IllegalParameterException {
    var document = PDDocument.load(source);
    var signatureTypes = verifySignatureTypes(document);
    // CAdES wins if any existing signature uses it: a PDF with one adbe.pkcs7.detached and one
    // ETSI.CAdES.detached signature gets CAdES, while an unsigned PDF, whose set is empty, gets
    // adbe.pkcs7.detached.
    var subfilter = signatureTypes.contains(PDSignature.SUBFILTER_ETSI_CADES_DETACHED.getName()) ? PDSignature.SUBFILTER_ETSI_CADES_DETACHED
        : PDSignature.SUBFILTER_ADBE_PKCS7_DETACHED;
    var signatureOptions = generateSignature(document, signingTime, subfilter);
    return new PdfSignature(document, signatureOptions);
  }

  private SignatureOptions generateSignature(PDDocument document, Calendar signingTime, COSName subfilter) throws IOException {
    PDSignature signature = new PDSignature();
    signature.setFilter(PDSignature.FILTER_ADOBE_PPKLITE);
    signature.setSubFilter(subfilter);
    // The caller's signingTime becomes the sign date, not the current time.
    signature.setSignDate(signingTime);
    var signatureOptions = new SignatureOptions();
    // Registers the dictionary with the document; the options returned here must stay open until
    // the document is saved, which is why PdfSignature closes them together.
    document.addSignature(signature, signatureOptions);
    return signatureOptions;
  }

  /**
   * Returns the distinct subfilters of all present signatures; the first unsupported one throws,
   * so a partial set is never returned.
   */
  private Set<String> verifySignatureTypes(PDDocument pdDocument) throws IOException, IllegalParameterException {
    List<PDSignature> pdSignatures = pdDocument.getSignatureDictionaries();
    Set<String> signatureTypes = new HashSet<>();
    for (PDSignature pdSignature : pdSignatures) {
      String subFilter = pdSignature.getSubFilter();
      // List.of rejects null lookups, so a missing subfilter is checked first
      if (subFilter == null || !SUPPORTED_SUBFILTERS.contains(subFilter)) {
        var message = String.format("Unsupported PDF type: '%s'", subFilter);
        log.error(message);
        throw new IllegalParameterException(message);
      }
      signatureTypes.add(subFilter);
    }
    return signatureTypes;
  }
}
