package de.dalrefen.vii.doctype.cms;

import de.dalrefen.ci.FSource;
import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.Time;
import de.dalrefen.ci.asn1.cms.CMSSignedData;
import de.dalrefen.ci.asn1.cms.ContentType;
import de.dalrefen.ci.asn1.cms.EncapsulatedContentInfo;
import de.dalrefen.ci.asn1.cms.SignedAttribute;
import de.dalrefen.ci.asn1.cms.SignedData;
import de.dalrefen.ci.asn1.cms.SignerInfo;
import de.dalrefen.ci.asn1.ocsp.RevocationValues;
import de.dalrefen.ci.asn1.tsp.SignatureTimeStampToken;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.AbstractVIIParser;
import de.dalrefen.vii.doctype.CertificateOwnerTypes;
import de.dalrefen.vii.doctype.ContentAttachingController;
import de.dalrefen.vii.doctype.FileDocument;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.VIISignatureEntry;
import de.dalrefen.vii.doctype.VIITimestampSignatureEntry;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.tsp.TSPException;

/**
 * Reads a CMS signed data: one signature entry per signer, with its author, time, integrity and
 * signature time-stamps.
 *
 * @param <C> the controller
 * @param <D> the kind of CMS document
 * @param <E> the entry it is read into
 */
public abstract class AbstractCMSParser<C extends CMSController, D extends CMSDocument, E extends VIIDocumentEntry>
        extends AbstractVIIParser<D, E> {

    protected C controller;
    protected ContentAttachingController contextDependentController;
    private final Class<D> documentClass;
    private SignedData currentSignedData;

    protected AbstractCMSParser(VIIConfiguration vii) {
        this(vii, null, "CMS");
    }

    /**
     * @param documentClass the document made of a signature; its constructor taking a
     *                      {@link CMSSignedData} refuses signatures of other kinds
     * @param typeName      the name of the signature kind
     */
    protected AbstractCMSParser(VIIConfiguration vii, Class<D> documentClass, String typeName) {
        super(vii);
        this.documentClass = documentClass;
    }

    /**
     * Opens a document of this parser's kind, or a file holding a signed data that the kind's
     * document takes.
     */
    protected boolean canOpenSpecific(SourceDocument source) {
        filename = null;
        if (documentClass.isInstance(source) && ((CMSDocument) source).cms != null) {
            currentSource = documentClass.cast(source);
            filename = source.signatureFile == null ? null : source.signatureFile.getName();
            return true;
        }
        if (!(source instanceof FileDocument) || source.signatureFile == null) {
            return false;
        }
        try {
            CMSSignedData cms = new CMSSignedData(new FSource(source.signatureFile));
            D doc = documentClass.getConstructor(CMSSignedData.class).newInstance(cms);
            doc.contentFile = ((FileDocument) source).contentFile;
            currentSource = doc;
            filename = source.signatureFile.getName();
            return true;
        } catch (ParseException | ReflectiveOperationException | RuntimeException e) {
            LOG.debug("Cannot open " + source + " as " + documentClass.getSimpleName(), e);
            return false;
        }
    }

    /**
     * Takes the first existing file that the controllers name as the content of a detached signature
     * without one.
     */
    protected void linkContentByController(D source) {
        if (source.contentFile != null || source.signatureFile == null) {
            return;
        }
        ContentAttachingController attaching = contextDependentController != null ? contextDependentController : controller;
        if (attaching == null) {
            return;
        }
        for (File candidate : attaching.getContentFileCandidates(source.signatureFile)) {
            if (candidate != null && candidate.isFile()) {
                source.contentFile = candidate;
                return;
            }
        }
    }

    /**
     * Adds an entry for each signer of the signed data to the document entry.
     */
    protected void parseSignedData(E entry, SignedData signedData) throws ParseException, IOException {
        currentSignedData = signedData;
        if (entry.getFilename() == null) {
            entry.setFilename(filename);
        }
        if (entry instanceof BaseCMSDocumentEntry) {
            ((BaseCMSDocumentEntry) entry).setDetached(signedData.getEncapContentInfo().getContent() == null);
            ((BaseCMSDocumentEntry) entry).setContentFile(currentSource.contentFile);
        }
        parseInnerStructure(entry, signedData.getEncapContentInfo().getContent());
        for (SignerInfo signerInfo : signedData.getSignerInfoList()) {
            VIISignatureEntry sigEntry = createSignatureEntry(signerInfo);
            entry.addSignatureEntry(sigEntry);
            Certificate certificate = CMSHelper.signerCertificate(signedData, signerInfo);
            ANY time = signerInfo.getSignedAttributeValue(SignedAttribute.signingTime);
            sigEntry.setSigningTime(time instanceof Time ? ((Time) time).getDate() : null);
            sigEntry.setSignatureValue(signerInfo.getSignatureValue());
            sigEntry.setSignatureAlgorithm(CMSHelper.signatureAlgorithmOf(signerInfo));
            if (certificate != null) {
                sigEntry.setAuthor(new VIICertEntry(sigEntry, CertificateOwnerTypes.SIGNER, certificate));
            }
            try {
                verifySignature(signedData.getEncapContentInfo(), signerInfo, sigEntry, certificate);
            } catch (ParseException | GeneralSecurityException | IOException e) {
                LOG.debug("signature check failed", e);
                sigEntry.setIntegrity(Signal.RED);
                sigEntry.setIntegrityReason(SignalReasons.INTred);
            }
            if (sigEntry.getIntegrityReason() == SignalReasons.INT_NO_CONTENTyellow) {
                entry.addCumulatedReason(SignalReasons.INT_NO_CONTENTyellow);
            }
            if (signerInfo.getUnsignedAttributes() != null) {
                for (ANY value : signerInfo.getUnsignedAttributes().getValues(ContentType.id_aa_timeStampToken)) {
                    if (value instanceof SignatureTimeStampToken) {
                        addSignatureTimestamp((SignatureTimeStampToken) value, sigEntry);
                    }
                }
            }
        }
    }

    /**
     * Verifies the content carried inside, named like the signature file without its extension, below
     * the entry when the controller wants it (such as a signed archive).
     */
    private void parseInnerStructure(E entry, byte[] content) throws IOException {
        if (content == null || controller == null || tempFileManager == null || filename == null || filename.lastIndexOf('.') <= 0) {
            return;
        }
        String name = filename.substring(0, filename.lastIndexOf('.'));
        if (controller.isProcessingDesiredFor(new File(tempFileManager.getTempDirectory(), name), entry)) {
            File inner = tempFileManager.createNewTempFile(name);
            Files.write(inner.toPath(), content);
            try {
                vii.newParser(inner, tempFileManager).parse(entry);
            } catch (Exception e) {
                LOG.warn("cannot read the signed content " + name, e);
            }
        }
    }

    private void addSignatureTimestamp(SignatureTimeStampToken token, VIISignatureEntry sigEntry) {
        try {
            VIITimestampSignatureEntry ts = parseTimestampInternal(null, token);
            byte[] imprint = MessageDigest.getInstance(token.getMessageImprintAlgOID()).digest(sigEntry.getSignatureValue());
            ts.setMatchingSignalReason(Arrays.equals(imprint, token.getMessageImprintDigest()) ? SignalReasons.VALID
                    : SignalReasons.LEVELT_INVALID_MESSAGE_DIGEST_DONTMATCH);
            sigEntry.addTimestamp(ts);
        } catch (ParseException | IOException | GeneralSecurityException e) {
            LOG.debug("time-stamp check failed", e);
        }
    }

    protected VIISignatureEntry createSignatureEntry(SignerInfo info) {
        return new VIISignatureEntry(info);
    }

    /**
     * Checks the signer's signature over the content, carried inside or in the content file, and
     * sets the integrity of the entry.
     */
    protected void verifySignature(EncapsulatedContentInfo encapContInfo, SignerInfo signerInfo, VIISignatureEntry sigEntry,
            Certificate certificate) throws ParseException, GeneralSecurityException, IOException {
        if (certificate == null) {
            sigEntry.setIntegrity(Signal.YELLOW);
            sigEntry.setIntegrityReason(SignalReasons.INT_ESSCERT_IDyellow);
            return;
        }
        SignerInformation signer = signerInfo.getSignerInformation();
        if (encapContInfo.getContent() == null) {
            if (currentSource.contentFile == null) {
                sigEntry.setIntegrity(Signal.YELLOW);
                sigEntry.setIntegrityReason(SignalReasons.INT_NO_CONTENTyellow);
                return;
            }
            try {
                org.bouncycastle.cms.CMSSignedData withContent = new org.bouncycastle.cms.CMSSignedData(
                        new CMSProcessableByteArray(Files.readAllBytes(currentSource.contentFile.toPath())),
                        currentSignedData.getEncoded());
                signer = withContent.getSignerInfos().get(signer.getSID());
            } catch (CMSException e) {
                throw new ParseException("cannot read the signature with its content", e);
            }
        }
        boolean valid;
        try {
            valid = signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(vii.getSecurityProviderName())
                    .build(certificate.getDelegate()));
        } catch (CMSException e) {
            LOG.debug("signature does not verify", e);
            valid = false;
        } catch (OperatorCreationException e) {
            throw new GeneralSecurityException(e);
        }
        sigEntry.setIntegrity(valid ? Signal.GREEN : Signal.RED);
        sigEntry.setIntegrityReason(valid ? SignalReasons.VALID : SignalReasons.INTred);
    }

    /**
     * Reads a time-stamp token into an entry with its authority and the check of its signature.
     *
     * @param revocationValues the revocation information gathered for the signature, or null; not read,
     *                         the authority is checked online as every signer is
     */
    protected VIITimestampSignatureEntry parseTimestampInternal(RevocationValues revocationValues, SignatureTimeStampToken token)
            throws ParseException, IOException, GeneralSecurityException, NoSuchAlgorithmException {
        VIITimestampSignatureEntry ts = new VIITimestampSignatureEntry(token);
        ts.setSigningTime(token.getGenTime());
        SignedData sd = token.getSignedData();
        SignerInfo signerInfo = sd.getSignerInfoList().get(0);
        ts.setSignatureValue(signerInfo.getSignatureValue());
        ts.setSignatureAlgorithm(CMSHelper.signatureAlgorithmOf(signerInfo));
        Certificate certificate = CMSHelper.signerCertificate(sd, signerInfo);
        if (certificate == null) {
            ts.setIntegrity(Signal.YELLOW);
            ts.setIntegrityReason(SignalReasons.INT_ESSCERT_IDyellow);
            return ts;
        }
        ts.setAuthor(new VIICertEntry(ts, CertificateOwnerTypes.TIMESTAMP_PROVIDER, certificate));
        try {
            token.getToken().validate(new JcaSimpleSignerInfoVerifierBuilder().setProvider(vii.getSecurityProviderName())
                    .build(certificate.getDelegate()));
            ts.setIntegrity(Signal.GREEN);
            ts.setIntegrityReason(SignalReasons.VALID);
        } catch (TSPException e) {
            LOG.debug("time-stamp does not verify", e);
            ts.setIntegrity(Signal.RED);
            ts.setIntegrityReason(SignalReasons.INTred);
        } catch (OperatorCreationException e) {
            throw new GeneralSecurityException(e);
        }
        return ts;
    }
}
