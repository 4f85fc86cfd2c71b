/*
 * Detects the format of a submitted signature and delegates parsing to the matching parser. parse
 * validates the request, wraps the signature in a RandomAccessProvider and probes the data in a
 * fixed order, PDF, then PKCS#7, then XML, returning the first match's containers after copying
 * any path validation strategies from the request onto each of them. Input matching no probe, and
 * any read failure, ends in IllegalParameterException.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.client.exception.MissingDocumentException;
import de.pelvodor.pronext.secureframework.client.model.Signature;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureParameter;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.model.SignatureContainer;
import de.pelvodor.pronext.secureframework.common.signature.Pkcs7Parser;
import de.pelvodor.pronext.secureframework.operations.common.RandomAccessProvider;
import de.pelvodor.pronext.secureframework.operations.digest.signature.xades.XmlParser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.apache.pdfbox.io.RandomAccessInputStream;
import org.apache.pdfbox.io.RandomAccessRead;

public class SignatureParser {
  private final PdfParser pdfParser;
  private final Pkcs7Parser pkcs7Parser;
  private final XmlParser xmlParser;
  private final ByteUtils byteUtils;

  public SignatureParser(PdfParser pdfParser, Pkcs7Parser pkcs7Parser, XmlParser xmlParser, ByteUtils byteUtils) {
    this.pdfParser = pdfParser;
    this.pkcs7Parser = pkcs7Parser;
    this.xmlParser = xmlParser;
    this.byteUtils = byteUtils;
  }

  public List<SignatureContainer> parse(VerifySignatureParameter verifySignatureParameter) throws IllegalParameterException, MissingDocumentException, MathematicValidationException {
    Signature signature = extractSignature(verifySignatureParameter);
    String signatureName = signature.getSignatureFileName();

    var signatureDataProvider = RandomAccessProvider.of(signature);
    // This reader serves the format probes and the PKCS#7 parse; the PDF branch gets the provider
    // itself because it opens its own readers and streams.
    try (RandomAccessRead signatureData = signatureDataProvider.randomAccessRead();) {
      // PDF is tested first, so a PDF file never reaches the PKCS#7 or XML probes.
      if (pdfParser.isPdf(signatureData)) {
        List<SignatureContainer> signatureContainers = pdfParser.parsePdf(signatureName, signatureDataProvider);
        // When the request has no strategies, the containers keep whatever they were created with.
        Optional.ofNullable(verifySignatureParameter.getPathValidationStrategies()).ifPresent(
            (strategies) -> signatureContainers.forEach((c) -> c.setPathValidationStrategies(strategies)));
        return signatureContainers;
      }

      if (isPkcs7SignedData(signatureData)) {
        // The request's document is passed here and to the XML parser but not to parsePdf, whose
        // containers read their signed data from the PDF itself.
        SignatureContainer signatureContainer = pkcs7Parser.parsePkcs7(signatureName, new RandomAccessInputStream(signatureData), verifySignatureParameter.getDocument());
        Optional.ofNullable(verifySignatureParameter.getPathValidationStrategies()).ifPresent(signatureContainer::setPathValidationStrategies);
        // A PKCS#7 input always yields exactly one container.
        return Collections.singletonList(signatureContainer);
      }

      if (xmlParser.isXmlData(signatureData)) {
        List<SignatureContainer> signatureContainers = xmlParser.parseXml(signatureName, signature, verifySignatureParameter.getDocument());
        Optional.ofNullable(verifySignatureParameter.getPathValidationStrategies()).ifPresent(
            (strategies) -> signatureContainers.forEach((c) -> c.setPathValidationStrategies(strategies)));
        return signatureContainers;
      }

      throw new IllegalParameterException("Unsupported signature format");
    } catch (IOException e) {
      throw new IllegalParameterException("failed to read from input file", e);
    }
  }

  private boolean isPkcs7SignedData(RandomAccessRead data) throws IOException {
    // Reads at most the first 100 bytes: a 40-byte input gives a 40-byte chunk, a 5000-byte input
    // a 100-byte chunk.
    var chunk = new byte[Math.min((int) data.length(), 100)];
    data.seek(0);
    data.read(chunk);
    return pkcs7Parser.isPkcs7SignedData(chunk);
  }

  /**
   * Checks only that a parameter, a signature and a non-blank container string exist; a container
   * of only spaces counts as missing, and decoding happens later in the parsers.
   */
  private Signature extractSignature(VerifySignatureParameter verifySignatureParameter) throws IllegalParameterException {
    if (verifySignatureParameter == null) {
      throw new IllegalParameterException("No input data");
    }
    Signature signature = verifySignatureParameter.getSignature();
    if (signature == null) {
      throw new IllegalParameterException("No signature given");
    }
    String signatureContainerBase64 = signature.getSignatureContainer();
    if (signatureContainerBase64 == null || signatureContainerBase64.trim().isEmpty()) {
      throw new IllegalParameterException("Missing signature container");
    }
    return signature;
  }

}
