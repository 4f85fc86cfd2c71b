/*
 * Mutable holder that carries one document's data through signing: its encoding, the original and
 * detached document sources, several hash values, the CMS generator and cipher algorithm, an
 * optional PDF signature and stream, and the result of a proof check with its message. It has only
 * plain getters and setters with no validation or defaults, so each field is null, or false for
 * proofReportResult, until some caller sets it. Byte arrays are stored and returned by reference,
 * so changing an array after setting it also changes what the holder returns.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.model.DataContainer;
import de.pelvodor.pronext.secureframework.common.signature.CmsGenerator;
import de.pelvodor.pronext.secureframework.operations.common.RandomAccessProvider;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * The CmsHolder is used for signing a document, linking the document metadata and the
 * generated signature document together.
 *
 *
 */
public class CmsHolder {

  /**
   * Encoding of the submitted document as given by the caller.
   */
  private DataContainer.EncodingType inputEncoding;
  /**
   * Source of the unsigned document; NotificationFactory passes it on as the notification's
   * document content.
   */
  private RandomAccessProvider originalDocument;
  private RandomAccessProvider detachedDocument;
  /**
   * Stored as given; the setter keeps the caller's array without copying.
   */
  private byte[] signableHash;
  private byte[] documentHash;
  /**
   * NotificationFactory renders this hash as a hex string for the notification, so it must be set
   * before a notification is built.
   */
  private byte[] documentHashInternal;
  private byte[] originalDocumentHashInternal;
  private CmsGenerator cmsGenerator;
  private AlgorithmIdentifier cipherAlgorithm;
  private String filename;
  /**
   * Outcome of a proof check; NotificationFactory copies it into the notification together with
   * errorMessage.
   */
  private boolean proofReportResult;
  /**
   * Message copied into the notification as the proof result message; it may be null.
   */
  private String errorMessage;

  /**
   * Set only when the document is signed as a PDF, together with pdfStream.
   */
  private PdfSignature pdfSignature;
  private RandomAccessProvider pdfStream;

  public DataContainer.EncodingType getInputEncoding() {
    return inputEncoding;
  }

  public void setInputEncoding(DataContainer.EncodingType inputEncoding) {
    this.inputEncoding = inputEncoding;
  }

  public CmsGenerator getCmsGenerator() {
    return cmsGenerator;
  }

  public void setCmsGenerator(CmsGenerator cmsGenerator) {
    this.cmsGenerator = cmsGenerator;
  }

  public RandomAccessProvider getOriginalDocument() {
    return originalDocument;
  }

  public void setOriginalDocument(RandomAccessProvider originalDocument) {
    this.originalDocument = originalDocument;
  }

  public RandomAccessProvider getDetachedDocument() {
    return detachedDocument;
  }

  public void setDetachedDocument(RandomAccessProvider detachedDocument) {
    this.detachedDocument = detachedDocument;
  }

  public byte[] getSignableHash() {
    return signableHash;
  }

  public void setSignableHash(byte[] signableHash) {
    this.signableHash = signableHash;
  }

  public AlgorithmIdentifier getCipherAlgorithm() {
    return cipherAlgorithm;
  }

  public void setCipherAlgorithm(AlgorithmIdentifier cipherAlgorithm) {
    this.cipherAlgorithm = cipherAlgorithm;
  }

  public byte[] getDocumentHash() {
    return documentHash;
  }

  public void setDocumentHash(byte[] documentHash) {
    this.documentHash = documentHash;
  }

  public byte[] getDocumentHashInternal() {
    return documentHashInternal;
  }

  public void setDocumentHashInternal(byte[] documentHashInternal) {
    this.documentHashInternal = documentHashInternal;
  }

  public String getFilename() {
    return filename;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  public boolean isProofReportResult() {
    return proofReportResult;
  }

  public void setProofReportResult(boolean proofReportResult) {
    this.proofReportResult = proofReportResult;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public PdfSignature getPdfSignature() {
    return pdfSignature;
  }

  public void setPdfSignature(PdfSignature pdfSignature) {
    this.pdfSignature = pdfSignature;
  }

  public byte[] getOriginalDocumentHashInternal() {
    return originalDocumentHashInternal;
  }

  public void setOriginalDocumentHashInternal(byte[] originalDocumentHashInternal) {
    this.originalDocumentHashInternal = originalDocumentHashInternal;
  }

  public RandomAccessProvider getPdfStream() {
    return pdfStream;
  }

  public void setPdfStream(RandomAccessProvider pdfStream) {
    this.pdfStream = pdfStream;
  }
}
