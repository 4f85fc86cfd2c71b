/*
 * Verifies one OSCI signature against the parts of a single content container. The constructor
 * indexes the container's contents, encrypted data and attachments by reference ID. checkSignature
 * then uses that index to confirm that each signed reference belongs to the container, to
 * recompute each digest and to require that every indexed part is signed, before it checks the
 * algorithm and the signature value. A failed check returns a SignatureChecks with result false,
 * one flag set and the refID of the offending item.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.algorithm_identifier.AlgorithmService;
import de.dalrefen.algorithm_identifier.SignatureAlgorithm;
import de.dalrefen.vii.common.AssertUtil;
import de.osci.osci12.OSCIException;
import de.osci.osci12.common.Constants;
import de.osci.osci12.messageparts.Attachment;
import de.osci.osci12.messageparts.Content;
import de.osci.osci12.messageparts.ContentContainer;
import de.osci.osci12.messageparts.EncryptedDataOSCI;
import de.osci.osci12.messageparts.MessagePart;
import de.osci.osci12.messageparts.MessagePartsFactory;
import de.osci.osci12.messageparts.OSCISignature;
import de.osci.osci12.roles.OSCIRoleException;
import de.osci.osci12.roles.Role;
import de.osci.osci12.signature.OSCISignatureException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class OSCICoCoDescriptor {
  private static final Log LOG = LogFactory.getLog(OSCICoCoDescriptor.class);

  /**
   * The value written to SignatureChecks.result on every failing path of checkSignature.
   */
  private static final boolean FAILURE = false;
  private final ContentContainer delegateCoCo;
  /**
   * Keys are "#" plus refID for contents and encrypted data, and "cid:" plus refID for
   * attachments; the map is built once in the constructor and only read afterwards.
   */
  private Map<String,MessagePart> id2MessagePartsMap;

  public OSCICoCoDescriptor(ContentContainer container) {
    AssertUtil.notNull(container, "ContentContainer must not be null");
    this.delegateCoCo = container;
    // The map must exist before any check, because membership, digest lookup and the
    // unsigned-parts test all read it.
    createID2MessagePartsMap(delegateCoCo);
  }

  /**
   * A duplicate key replaces the earlier part; a null attachment array is skipped, while contents
   * and encrypted data are iterated without a null check.
   */
  private void createID2MessagePartsMap(ContentContainer coco) {
    this.id2MessagePartsMap = new HashMap<String,MessagePart>();

    for (Content co : coco.getContents()) {
      this.id2MessagePartsMap.put("#"+co.getRefID(),  co);
    }

    for (EncryptedDataOSCI enda : coco.getEncryptedData()) {
      this.id2MessagePartsMap.put("#"+enda.getRefID(),  enda);
    }

    Attachment[] attachments = coco.getAttachments();
    if (attachments != null) {
      for (Attachment att : attachments) {
        this.id2MessagePartsMap.put("cid:" + att.getRefID(),  att);
      }
    }
  }

  public OSCISignature[] getSignatures() {
    return delegateCoCo.getSignatures();
  }

  public EncryptedDataOSCI[] getEncryptedData() {
    return delegateCoCo.getEncryptedData();
  }

  public Content[] getContents() {
    return delegateCoCo.getContents();
  }

  /**
   * Any exception from the lookup is logged and turned into a null return, so callers must handle
   * null.
   */
  public SignatureAlgorithm getSignatureAlgorithmOf(OSCISignature osciSignature) {
    try {
      return AlgorithmService.getSignatureForURI(osciSignature.signatureAlgorithm);
    } catch (Exception ex) {
      LOG.error("Cannot get signature algorithm of OSCISignature, returning null", ex);
      return null;
    }
  }

  /**
   * The checks run in a fixed order and the first one that fails returns at once, so later flags
   * are never set when an earlier check fails.
   */
  public SignatureChecks checkSignature(OSCISignature osciSignature, String secProvider)
      throws OSCIRoleException, OSCISignatureException {


    // 0) check key usage of signature role
    if (isSigningCertificateNotSuitableForSigning(osciSignature)) {
      SignatureChecks result = new SignatureChecks();
      result.result = FAILURE;
      result.wrongKeyUsage = true;
      result.refID = delegateCoCo.getRefID();
      return result;
    }

    // 00) for each signed reference check
    //     a) it is a MessagePart of this content container
    //     b) its digest matches the freshly calculated one
    try {
      List<MessagePart> signatureReferences = Arrays
          .asList(OSCIUtil.getReferences(osciSignature));
      for (MessagePart signatureReference : signatureReferences) {

        if (isNotPartOfThisContentContainer(signatureReference)) {
          SignatureChecks result = new SignatureChecks();
          result.result = FAILURE;
          result.digestNotFound = true;
          result.refID = signatureReference.getRefID();
          return result;
        }
        boolean digestVerificationResult = verifyMsgPartDigestValue(signatureReference, osciSignature);
        if (!digestVerificationResult) {
          SignatureChecks result = new SignatureChecks();
          result.result = FAILURE;
          result.corruptedContent = true;
          result.refID = signatureReference.getRefID();
          return result;
        }
      }

      // Example: with parts "#a" and "#b" and a signature referencing only "#a", the set left
      // after removal is {"#b"}, which reports corruptedContentCount for "#b".
      Set<String> unsignedMsgPartRefIDs = new HashSet<String>(id2MessagePartsMap.keySet());
      for (MessagePart signatureReference : signatureReferences) {
        unsignedMsgPartRefIDs.remove(signatureReference.getRefID());
      }
      // treat nonempty set of unsignedMsgParts as FAILURE (no signatures present)
      boolean containsUnsignedMessageParts = !unsignedMsgPartRefIDs.isEmpty();
      if (containsUnsignedMessageParts) {
        SignatureChecks result = new SignatureChecks();
        result.result = FAILURE;
        result.corruptedContentCount = true;
        // HashSet order is unspecified, so with several unsigned parts the reported one may be any
        // of them.
        result.refID = unsignedMsgPartRefIDs.iterator().next(); // simply take the first unsigned Messagepart
        return result;
      }

      // 1) is algorithm supported?
      Signature sg = null;
      try {
        // The signature's algorithm URI is mapped to a JCA name; a provider lookup failure other
        // than NoSuchAlgorithmException reaches the outer catch instead of setting
        // noSuchAlgorithm.
        String algorithmName = Constants.JCA_JCE_MAP.get(osciSignature.signatureAlgorithm);
        sg = Signature.getInstance(algorithmName, secProvider);
      } catch (NoSuchAlgorithmException ex) {
        SignatureChecks result = new SignatureChecks();
        result.result = FAILURE;
        result.noSuchAlgorithm = true;
        result.refID = delegateCoCo.getRefID();
        return result;
      }

      // 2) verify signature value
      X509Certificate signerCert = osciSignature.getSigner().getSignatureCertificate();
      // The signature value is checked over the raw SignedInfo bytes with the public key of the
      // signer's certificate.
      sg.initVerify(signerCert.getPublicKey());
      sg.update(osciSignature.getSignedInfoBytes());
      boolean signatureVerificationResult = sg.verify(osciSignature.signatureValue);
      if (!signatureVerificationResult) {
        SignatureChecks result = new SignatureChecks();
        result.result = FAILURE;
        result.corruptedSignature = true;
        result.refID = osciSignature.getRefID();
        return result;
      }
    } catch (Exception ex) {
      // Every exception from the digest, algorithm and signature steps is rethrown under the
      // single message key signature_check_error.
      throw new OSCISignatureException("signature_check_error");
    }

    // no failures for any of the signatures - all is good!
    return new SignatureChecks(); // this signature is OK
  }

  /**
   * A certificate with no key-usage extension counts as suitable; otherwise bit 0 or bit 1 must be
   * set, so one with only keyEncipherment (bit 2) is rejected.
   */
  private boolean isSigningCertificateNotSuitableForSigning(OSCISignature osciSignature)
      throws OSCIRoleException {
    Role signer = osciSignature.getSigner();
    X509Certificate c = signer.getSignatureCertificate();
    // See RFC5280:
    // digitalSignature        (0), AND / OR
    // nonRepudiation          (1)
    boolean isCertificateNotSuitableForSigning =
      c.getKeyUsage() != null &&
      !c.getKeyUsage()[0] && !c.getKeyUsage()[1];
    return isCertificateNotSuitableForSigning;
  }

  private boolean isNotPartOfThisContentContainer(MessagePart signedMsgPart) {
    return id2MessagePartsMap == null ? true : (!id2MessagePartsMap.containsKey(signedMsgPart
        .getRefID()));
  }

  /**
   * Compares the digest stored in the signature with one recomputed over this container's own part
   * for the same refID, using the signature's digest algorithm; it relies on the membership check
   * having passed first.
   */
  private boolean verifyMsgPartDigestValue(MessagePart signatureReference, OSCISignature osciSignature)
      throws NoSuchAlgorithmException, IOException, OSCIException {
    byte[] signedDigestValue = OSCIUtil.getDigestValue(signatureReference, osciSignature);
    String digestAlgorithm = OSCIUtil.getDigestMethodAlgorithm(signatureReference, osciSignature);
    MessagePart msgPart = id2MessagePartsMap.get(signatureReference.getRefID());
    byte[] freshlyCalculatedDigestValue = MessagePartsFactory.getDigestValue(msgPart, digestAlgorithm);
    return Arrays.equals(signedDigestValue, freshlyCalculatedDigestValue);
  }

}
