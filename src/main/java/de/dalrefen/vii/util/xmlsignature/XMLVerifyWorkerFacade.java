package de.dalrefen.vii.util.xmlsignature;

import de.dalrefen.algorithm_identifier.AlgorithmService;
import de.dalrefen.algorithm_identifier.DigestAlgorithm;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.xades.XAdESController;
import de.dalrefen.vii.util.ades.AdESComplianceLevel;
import de.dalrefen.xadestoolbox.xml.signature.verification.XMLSigContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;

import javax.xml.datatype.DatatypeFactory;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.xml.security.Init;
import org.apache.xml.security.c14n.Canonicalizer;
import org.apache.xml.security.keys.KeyInfo;
import org.apache.xml.security.signature.Reference;
import org.apache.xml.security.signature.SignedInfo;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.signature.XMLSignatureException;
import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.utils.resolver.ResourceResolverContext;
import org.apache.xml.security.utils.resolver.ResourceResolverException;
import org.apache.xml.security.utils.resolver.ResourceResolverSpi;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Checks the first XML signature of a document (over Apache Santuario) and reads its XAdES
 * properties: signing time, signing certificate, policy, place, commitments and time-stamp.
 */
public class XMLVerifyWorkerFacade {

    private static final String DS = "http://www.w3.org/2000/09/xmldsig#";
    private static final String XADES = "http://uri.etsi.org/01903/v1.3.2#";
    private static final Set<String> KNOWN_C14N = Set.of(Canonicalizer.ALGO_ID_C14N_OMIT_COMMENTS,
            Canonicalizer.ALGO_ID_C14N_WITH_COMMENTS, Canonicalizer.ALGO_ID_C14N_EXCL_OMIT_COMMENTS,
            Canonicalizer.ALGO_ID_C14N_EXCL_WITH_COMMENTS);

    static {
        Init.init();
    }

    private final String providerName;
    private XMLSigContentResolver contentResolver;
    private XMLVerifyResultFacade result;

    /**
     * @param providerName the security provider the signature is checked with
     */
    public XMLVerifyWorkerFacade(String providerName) {
        this.providerName = providerName;
    }

    public void setContentResolver(XMLSigContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * Resolves detached contents to the files beside the signature file.
     */
    public void setContentResolver(XAdESController controller, File signatureFile) {
        File folder = signatureFile.getAbsoluteFile().getParentFile();
        this.contentResolver = uri -> {
            File f = new File(folder, uri);
            return f.isFile() && f.getCanonicalFile().toPath().startsWith(folder.getCanonicalFile().toPath())
                    ? new FileInputStream(f) : null;
        };
    }

    /**
     * Resolves detached contents to the content files: by name, or the only one.
     */
    public void setContentFile(List<File> contentFiles) {
        this.contentResolver = uri -> {
            for (File f : contentFiles) {
                if (f.getName().equals(uri.substring(uri.lastIndexOf('/') + 1)) || contentFiles.size() == 1) {
                    return new FileInputStream(f);
                }
            }
            return null;
        };
    }

    public XMLVerifyResultFacade getResult() {
        return result;
    }

    /**
     * @throws XMLVerifyException if the document holds no XML signature that can be read
     */
    public void verifyXMLSignatureDocument(Document dom) throws XMLVerifyException {
        NodeList signatures = dom.getElementsByTagNameNS(DS, "Signature");
        if (signatures.getLength() == 0) {
            throw new XMLVerifyException("no XML signature", null);
        }
        NodeList all = dom.getElementsByTagNameNS("*", "*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            if (e.hasAttribute("Id")) {
                e.setIdAttribute("Id", true);
            }
        }
        Element signatureElement = (Element) signatures.item(0);
        XMLVerifyResultFacade r = new XMLVerifyResultFacade();
        XMLSignature signature;
        try {
            signature = new XMLSignature(signatureElement, "", false);
            if (contentResolver != null) {
                signature.addResourceResolver(new ContentResolverSpi(contentResolver));
            }
            KeyInfo keyInfo = signature.getKeyInfo();
            r.signerCertificate = keyInfo == null ? null : keyInfo.getX509Certificate();
            SignedInfo signedInfo = signature.getSignedInfo();
            r.signatureAlgorithm = AlgorithmService.getSignatureForURI(signedInfo.getSignatureMethodURI());
            r.unknownCanonisationAlgorithmUsed = !KNOWN_C14N.contains(signedInfo.getCanonicalizationMethodURI());
            r.signatureValue = signature.getSignatureValue();
            for (int i = 0; i < signedInfo.getLength(); i++) {
                readReference(signedInfo.item(i), r);
            }
        } catch (Exception e) {
            throw new XMLVerifyException("unreadable XML signature", e);
        }
        if (r.signerCertificate == null) {
            r.integrity = Signal.YELLOW;
            r.integrityReason = SignalReasons.INT_ESSCERT_IDyellow;
        } else {
            boolean valid;
            boolean contentMissing = false;
            try {
                valid = signature.checkSignatureValue(r.signerCertificate);
            } catch (XMLSignatureException e) {
                valid = false;
                contentMissing = ExceptionUtils.indexOfType(e, ResourceResolverException.class) >= 0;
            }
            r.integrity = valid ? Signal.GREEN : contentMissing ? Signal.YELLOW : Signal.RED;
            r.integrityReason = valid ? SignalReasons.VALID : contentMissing ? SignalReasons.INT_NO_CONTENTyellow : SignalReasons.INTred;
        }
        readQualifyingProperties(signatureElement, r);
        result = r;
    }

    private static void readReference(Reference reference, XMLVerifyResultFacade r) throws Exception {
        DigestAlgorithm digest = digestOf(reference.getMessageDigestAlgorithm().getAlgorithmURI());
        if (digest != null && (r.weakestDigestAlgorithm == null || digest.ordinal() < r.weakestDigestAlgorithm.ordinal())) {
            r.weakestDigestAlgorithm = digest;
        }
        Transforms transforms = reference.getTransforms();
        for (int j = 0; transforms != null && j < transforms.getLength(); j++) {
            String t = transforms.item(j).getURI();
            r.xpathTransformUsed |= Transforms.TRANSFORM_XPATH.equals(t);
            r.xsltTransformUsed |= Transforms.TRANSFORM_XSLT.equals(t);
        }
        String uri = reference.getURI();
        if (uri != null && !uri.isEmpty() && !uri.startsWith("#")) {
            r.detachedContentDataList.add(new XMLSignatureDetachedContentData(uri));
        }
    }

    private static void readQualifyingProperties(Element signature, XMLVerifyResultFacade r) {
        Element props = first(signature, XADES, "QualifyingProperties");
        if (props == null) {
            r.adESSignatureFormat = "XMLDSig";
            return;
        }
        Element time = first(props, XADES, "SigningTime");
        if (time != null) {
            try {
                r.signingTime = DatatypeFactory.newInstance().newXMLGregorianCalendar(time.getTextContent().trim())
                        .toGregorianCalendar().getTime();
            } catch (Exception e) {
                // no signing time
            }
        }
        Element signingCertificate = first(props, XADES, "SigningCertificateV2");
        if (signingCertificate == null) {
            signingCertificate = first(props, XADES, "SigningCertificate");
        }
        if (signingCertificate != null) {
            r.certificateHashInvalid = !certDigestMatches(signingCertificate, r.signerCertificate);
            r.complianceLevel = AdESComplianceLevel.B;
        }
        if (first(props, XADES, "SignatureTimeStamp") != null && signingCertificate != null) {
            r.complianceLevel = AdESComplianceLevel.T;
        }
        Element policy = first(props, XADES, "SigPolicyId");
        if (policy != null) {
            r.signaturePolicyIdentifier = text(first(policy, XADES, "Identifier"));
        }
        Element place = first(props, XADES, "SignatureProductionPlaceV2");
        if (place == null) {
            place = first(props, XADES, "SignatureProductionPlace");
        }
        if (place != null) {
            List<String> parts = new ArrayList<>();
            for (String name : new String[] {"StreetAddress", "City", "StateOrProvince", "PostalCode", "CountryName"}) {
                Element part = first(place, XADES, name);
                if (part != null) {
                    parts.add(text(part));
                }
            }
            r.productionPlace = String.join(", ", parts);
        }
        NodeList commitments = props.getElementsByTagNameNS(XADES, "CommitmentTypeId");
        for (int i = 0; i < commitments.getLength(); i++) {
            r.commitmentTypeIndication.add(text(first((Element) commitments.item(i), XADES, "Identifier")));
        }
        r.adESSignatureFormat = r.signaturePolicyIdentifier != null ? "XAdES-EPES" : "XAdES-BES";
    }

    /**
     * True when the first certificate digest named matches the signer's certificate.
     */
    private static boolean certDigestMatches(Element signingCertificate, X509Certificate cert) {
        Element digest = first(signingCertificate, XADES, "CertDigest");
        if (digest == null || cert == null) {
            return false;
        }
        try {
            DigestAlgorithm alg = digestOf(first(digest, DS, "DigestMethod").getAttribute("Algorithm"));
            byte[] expected = Base64.getMimeDecoder().decode(text(first(digest, DS, "DigestValue")));
            return MessageDigest.isEqual(expected, MessageDigest.getInstance(alg.getJCAName()).digest(cert.getEncoded()));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @return the digest algorithm of an XML signature URI (such as ...xmlenc#sha256), or null if it
     *         has no name here
     */
    private static DigestAlgorithm digestOf(String uri) {
        return AlgorithmService.getDigestForName(uri.substring(uri.indexOf('#') + 1));
    }

    private static Element first(Element parent, String ns, String name) {
        NodeList l = parent.getElementsByTagNameNS(ns, name);
        return l.getLength() == 0 ? null : (Element) l.item(0);
    }

    private static String text(Element e) {
        return e == null ? null : e.getTextContent().trim();
    }

    /**
     * Hands the detached contents of a signature to Santuario.
     */
    private static final class ContentResolverSpi extends ResourceResolverSpi {

        private final XMLSigContentResolver resolver;

        ContentResolverSpi(XMLSigContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public boolean engineCanResolveURI(ResourceResolverContext context) {
            return context.uriToResolve != null && !context.uriToResolve.isEmpty() && !context.uriToResolve.startsWith("#");
        }

        @Override
        public XMLSignatureInput engineResolveURI(ResourceResolverContext context) throws ResourceResolverException {
            try {
                InputStream in = resolver.resolve(context.uriToResolve);
                if (in == null) {
                    throw new ResourceResolverException("no content for " + context.uriToResolve, context.uriToResolve, context.baseUri);
                }
                try (in) {
                    XMLSignatureInput input = new XMLSignatureInput(in.readAllBytes());
                    input.setSourceURI(context.uriToResolve);
                    return input;
                }
            } catch (IOException e) {
                throw new ResourceResolverException(e, context.uriToResolve, context.baseUri, "cannot read content");
            }
        }
    }
}
