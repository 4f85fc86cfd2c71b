/*
 * Reads a file as a single X.509 certificate in PEM, Base64 or raw encoding and turns it into an
 * X509DocumentEntry. canOpen and parse share state through currentSource and filename: canOpen
 * decodes the certificate and caches it, and parse, which must follow a successful canOpen, builds
 * the entry from that cache. The controller is only stored for the ControllerAware accessors.
 */
package de.dalrefen.vii.doctype.x509;

import de.dalrefen.ci.BSource;
import de.dalrefen.ci.Source;
import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.doctype.AbstractVIIParser;
import de.dalrefen.vii.doctype.CertificateOwnerTypes;
import de.dalrefen.vii.doctype.FileDocument;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIIDocumentEntry;

import java.io.File;

public class X509Parser extends AbstractVIIParser<X509Document, X509DocumentEntry> implements
    ControllerAware<X509Controller, X509PlugIn, X509Parser> {

  private X509Controller controller;

  public X509Parser(VIIConfiguration vii) {
    super(vii);
  }

  @Override
  public boolean canOpen(SourceDocument sourceDoc) {
    // Cleared first so a name from an earlier call does not carry over; on the already-decoded
    // path below it stays null.
    filename = null;
    // if we cannot decode a certificate => no chance
    if (sourceDoc instanceof X509Document) {
      X509Document d = (X509Document) sourceDoc;
      if (d.cert != null) {
        currentSource = d;
        return true;
      } else {
        // A certificate document without a decoded certificate is retried as a plain file.
        sourceDoc = new FileDocument(d.signatureFile);
      }
    }
    if (!(sourceDoc instanceof FileDocument)) {
      return false;
    }
    try {
      File f = ((FileDocument) sourceDoc).signatureFile;
      filename = f.getName();
      Source source = new BSource(f);
      // PEM is checked before Base64, and a source matching neither goes to the decoder as is; any
      // decoding error ends in the catch and a false result.
      if (FlatCertificate.Factory.isPEMEncoded(source)) {
        source = FlatCertificate.Factory.decodePEM(source);
      } else if (FlatCertificate.Factory.isBase64Encoded(source)) {
        source = FlatCertificate.Factory.decodeBase64(source);
      }
      FlatCertificate c = FlatCertificate.Factory.generate(source);
      currentSource = new X509Document(c);
      currentSource.signatureFile = f;
      return true;
    } catch (Exception e) {
      LOG.warn("Cannot create X509 parser for source document " + sourceDoc);
      LOG.debug("Cannot create X509 parser for source document " + sourceDoc, e);
      return false;
    }
  }

  @Override
  public void parse(VIIDocumentEntry parentDocumentEntry) throws Exception {
    currentDocumentEntry = new X509DocumentEntry(parentDocumentEntry);
    currentDocumentEntry.setFilename(getFilename());
    currentDocumentEntry.setCachedFile(currentSource.signatureFile);
    // A certificate entry of unknown owner type is added only when the cached document holds a
    // certificate.
    if (currentSource.cert != null) {
      X509CertEntry certEntry =
          new X509CertEntry(currentDocumentEntry, CertificateOwnerTypes.UNKNOWN,
              currentSource.cert);
      currentDocumentEntry.addOtherCertificateEntry(certEntry);
    }
  }

  @Override
  public void setController(X509Controller controller) {
    this.controller = controller;
  }

  @Override
  public X509Controller getController() {
    return controller;
  }
}
