/*
 * Checks whether a file is a verifiable XAdES signature and turns the verification result into a
 * XAdESDocumentEntry with one signature entry. canOpen parses the signature file into a DOM, picks
 * where the signed content comes from and runs the XML signature verification, keeping the source,
 * file name and verifier in fields. parse then reads the verifier's result, so it relies on
 * canOpen having reached the verification step and returned true. The controller comes in through
 * setController and may also supply a content resolver.
 */
package de.dalrefen.vii.doctype.xades;

import de.dalrefen.vii.ControllerAware;
import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.AbstractVIIParser;
import de.dalrefen.vii.doctype.FileDocument;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.util.ades.AdESSignalReasons;
import de.dalrefen.vii.util.xmlsignature.XMLSignatureSignalReasons;
import de.dalrefen.vii.util.xmlsignature.XMLVerifyException;
import de.dalrefen.vii.util.xmlsignature.XMLVerifyResultFacade;
import de.dalrefen.vii.util.xmlsignature.XMLVerifyWorkerFacade;
import de.dalrefen.vii.xkms.XKMSXMLUtilities;
import de.dalrefen.xadestoolbox.xml.signature.verification.XMLSigContentResolver;

public class XAdESParser extends AbstractVIIParser<XAdESDocument, XAdESDocumentEntry> implements
    ControllerAware<XAdESController, XAdESPlugIn, XAdESParser> {

  private XAdESController controller;
  private XMLVerifyWorkerFacade verifier;
  private XMLSigContentResolver contentResolver;

  public XAdESParser(VIIConfiguration vii) {
    super(vii);
  }

  @Override
  public boolean canOpen(SourceDocument source) {
    if (source instanceof XAdESDocument) {
      XAdESDocument d = (XAdESDocument) source;
      // A resolver supplied with the document takes precedence over every other content source
      // chosen below.
      contentResolver = d.contentResolver;
      // A document whose DOM is already built is accepted without parsing or verifying again.
      if (d.dom != null) {
        currentSource = d;
        return true;
      } else {
        source = new FileDocument(d.signatureFile, d.contentFile);
      }
    }
    if (!(source instanceof FileDocument)) {
      return false;
    }
    try {
      currentSource =
          new XAdESDocument(((FileDocument) source).signatureFile,
              ((FileDocument) source).contentFile);
      filename = currentSource.signatureFile.getName();
      // Any failure to read or parse the signature file as XML makes canOpen answer false.
      currentSource.dom =
          XKMSXMLUtilities.newDocumentFor(currentSource.signatureFile);
    } catch (Exception e) {
      LOG.warn("Cannot create XAdES parser for source document " + source);
      LOG.debug("Cannot create XAdES parser for source document " + source, e);
      return false;
    }
    // check signature
    verifier = new XMLVerifyWorkerFacade(vii.getSecurityProviderName());
    try {
      // Content sources are tried in order: the caller's resolver, the controller's resolver if it
      // is a content controller that has one, the signature file itself when no separate content
      // file exists, and otherwise the content files.
      if (contentResolver != null) {
        // resolver was given by caller
        verifier.setContentResolver(contentResolver);
      } else if (controller instanceof XAdESContentController
          && ((XAdESContentController) controller).getContentResolver() != null) {
        // use content resolver of controller
        XMLSigContentResolver resolver = ((XAdESContentController) controller).getContentResolver();
        verifier.setContentResolver(resolver);
      } else if (currentSource.contentFile == null) {
        // no detached signature -> use signature document as content
        verifier.setContentResolver(controller, currentSource.signatureFile);
      } else {
        // use content file as content
        verifier.setContentFile(currentSource.contentFiles);
      }
      // A verification error is reported as false, like a parse failure; other exception types are
      // not caught here.
      verifier.verifyXMLSignatureDocument(currentSource.dom);
      return true;
    } catch (XMLVerifyException e) {
      LOG.warn("Cannot create XAdES parser for source document " + source);
      LOG.debug("Cannot create XAdES parser for source document " + source, e);
      return false;
    }
  }

  @Override
  public void parse(VIIDocumentEntry parentDocumentEntry) throws Exception {
    currentDocumentEntry = new XAdESDocumentEntry(parentDocumentEntry);
    currentDocumentEntry.setFilename(getFilename());
    currentDocumentEntry.setCachedFile(currentSource.signatureFile);
    XMLVerifyResultFacade verifyResult = verifier.getResult();
    // information about the signature
    XAdESSignatureEntry entry = new XAdESSignatureEntry(null);
    currentDocumentEntry.addSignatureEntry(entry);
    entry.setAuthor(verifyResult.getAuthor(entry));
    entry.setSigningTime(verifyResult.getSigningTime());
    entry.setSignatureAlgorithm(verifyResult.getSignatureAlgorithm());
    entry.setIntegrity(verifyResult.getIntegrity());
    entry.setIntegrityReason(verifyResult.getIntegrityReason());
    entry.setAdESSignatureFormat(verifyResult.getAdESSignatureFormat());
    entry.setComplianceLevel(verifyResult.getComplianceLevel());
    entry.setSignerLocation(verifyResult.getProductionPlace());
    entry.setCommitmentTypeIndication(verifyResult.getCommitmentTypeIndication());
    entry.setSignaturePolicyIdentifier(verifyResult.getSignaturePolicyIdentifier());
    entry.setDetachedContentDataList(verifyResult.getDetachedContentDataList());
    entry.setDigestAlgorithm(verifyResult.getWeakestDigestAlgorithm());
    entry.setSignatureValue(verifyResult.getSignatureValue());
    // The certificate hash reason is always set, either to a mismatch or to valid; the three
    // reasons below are set only when their condition holds and otherwise left as they are.
    if (verifyResult.isCertificateHashInvalid()) {
      entry.setCertHashIntegrityReason(AdESSignalReasons.CERTHASH_DOESNOTMATCH);
    } else {
      entry.setCertHashIntegrityReason(SignalReasons.VALID);
    }
    if (verifyResult.isUnknownCanonisationAlgorithmUsed()) {
      entry.setC14N11UsedReason(XMLSignatureSignalReasons.C14N11_USED);
    }
    if (verifyResult.isXPATHTransformUsed()) {
      entry.setXPATHTransformReason(XMLSignatureSignalReasons.DANGEROUSXPATH_USED);
    }
    if (verifyResult.isXSLTTransformUsed()) {
      entry.setXSLTTransformReason(XMLSignatureSignalReasons.DANGEROUSXSLT_USED);
    }
  }

  @Override
  public void setController(XAdESController controller) {
    this.controller = controller;
  }

  @Override
  public XAdESController getController() {
    return controller;
  }


}
