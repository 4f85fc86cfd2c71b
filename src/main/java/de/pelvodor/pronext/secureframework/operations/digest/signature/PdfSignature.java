/*
 * Holds a PDF prepared for one new signature and drives PDFBox external signing in a fixed order:
 * prepareSigning writes the incremental update to the target, tbsData then yields the bytes to be
 * signed, and applySignature inserts the finished CMS structure into the reserved signature space.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.ExternalSigningSupport;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.SignatureOptions;

public class PdfSignature implements Closeable {

  private final PDDocument preparedDocument;
  private final SignatureOptions options;
  /**
   * Null until prepareSigning runs; assertReadyForSigning uses this to reject calls made out of
   * order.
   */
  private ExternalSigningSupport signingSupport;

  public PdfSignature(PDDocument preparedDocument, SignatureOptions signatureOptions) {
    this.preparedDocument = preparedDocument;
    this.options = signatureOptions;
  }

  public void prepareSigning(OutputStream target) throws IOException {
    signingSupport = preparedDocument.saveIncrementalForExternalSigning(target);
  }

  public InputStream tbsData() throws IOException {
    assertReadyForSigning();
    return signingSupport.getContent();
  }

  public void applySignature(byte[] cmsSignedData) throws IOException {
    assertReadyForSigning();
    signingSupport.setSignature(cmsSignedData);
  }

  @Override
  public void close() throws IOException {
    // Closes both the document and the options, so the holder of this object must close it once
    // signing is done.
    preparedDocument.close();
    options.close();
  }

  private void assertReadyForSigning() {
    if (signingSupport == null) {
      throw new IllegalStateException("prepareSigning(OutputStream) needs to be called before performing signature generation");
    }
  }

  public ExternalSigningSupport getSigningSupport() {
    return signingSupport;
  }

  public PDDocument getPreparedDocument() {
    return preparedDocument;
  }

  public SignatureOptions getOptions() {
    return options;
  }

}
