package de.dalrefen.ci.asn1.ocsp;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.cms.CertificateSet;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.ci.asn1.x509.FlatCertificate;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ocsp.ResponderID;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.ocsp.BasicOCSPResp;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.SingleResp;

/**
 * A basic OCSP response (RFC 6960).
 */
public class BasicOCSPResponse extends ANY {

    public static final OBJECTIDENTIFIER OID_BASIC_OCSP_RESPONSE = OBJECTIDENTIFIER.valueOf("1.3.6.1.5.5.7.48.1.1");

    private final BasicOCSPResp response;

    public BasicOCSPResponse(ASN1Encodable v) throws ParseException {
        super(v);
        try {
            this.response = new BasicOCSPResp(org.bouncycastle.asn1.ocsp.BasicOCSPResponse.getInstance(v));
        } catch (RuntimeException e) {
            throw new ParseException("not a basic OCSP response", e);
        }
    }

    /**
     * @param others further certificates to look in besides those of the response, or null
     * @return the certificate of the responder
     */
    public Certificate getSignerCertificate(CertificateSet others) throws GeneralSecurityException {
        ResponderID rid = response.getResponderId().toASN1Primitive();
        List<FlatCertificate> candidates = new ArrayList<>(getCertificates());
        if (others != null) {
            candidates.addAll(others.getCertificateChoices());
        }
        for (FlatCertificate c : candidates) {
            X500Name name = X500Name.getInstance(c.getDelegate().getSubjectX500Principal().getEncoded());
            if ((rid.getName() != null && rid.getName().equals(name))
                    || (rid.getKeyHash() != null && Arrays.equals(rid.getKeyHash(), keyHash(c)))) {
                return (Certificate) c;
            }
        }
        throw new GeneralSecurityException("OCSP responder certificate not found");
    }

    /**
     * @return the signer, then each issuer of it found among the response's certificates
     */
    public List<Certificate> getCertificateChain(Certificate signer) {
        List<FlatCertificate> certificates = getCertificates();
        List<Certificate> chain = new ArrayList<>();
        chain.add(signer);
        Certificate current = signer;
        while (!current.getSubject().equals(current.getIssuer())) {
            Certificate next = null;
            for (FlatCertificate c : certificates) {
                if (c.getSubject().equals(current.getIssuer()) && !chain.contains(c)) {
                    next = (Certificate) c;
                }
            }
            if (next == null) {
                break;
            }
            chain.add(next);
            current = next;
        }
        return chain;
    }

    /**
     * @return true when the response holds a status for the certificate
     */
    public boolean covers(FlatCertificate certificate) {
        for (SingleResp single : response.getResponses()) {
            CertificateID id = single.getCertID();
            if (id.getSerialNumber().equals(certificate.getSerialNumber().getValue())) {
                try {
                    MessageDigest md = MessageDigest.getInstance(id.getHashAlgOID().getId());
                    if (Arrays.equals(md.digest(certificate.getIssuer().getEncoded()), id.getIssuerNameHash())) {
                        return true;
                    }
                } catch (GeneralSecurityException e) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<FlatCertificate> getCertificates() {
        List<X509CertificateHolder> holders = Arrays.asList(response.getCerts());
        try {
            return new CertificateSet(holders).getCertificateChoices();
        } catch (ParseException e) {
            return List.of();
        }
    }

    private static byte[] keyHash(FlatCertificate c) throws GeneralSecurityException {
        try {
            X509CertificateHolder h = new X509CertificateHolder(c.getEncoded());
            return MessageDigest.getInstance("SHA-1").digest(h.getSubjectPublicKeyInfo().getPublicKeyData().getBytes());
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
