/*
 * Turns a parsed SignerInfo and the outcome of a signature check into a
 * VerifySignatureCertificateParameter. In that object, certificates, algorithm identifiers, digest
 * and signature are carried as Base64 strings of their ASN.1 encodings.
 * createVerifySignatureCertificateObject copies the plain fields directly. It hands all
 * byte-to-string conversion to helpers that go through the injected ByteUtils. A getEncoded
 * failure is wrapped in MathematicValidationException, so the builder either returns after every
 * setter has run or throws.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.client.model.Algorithm;
import de.pelvodor.pronext.secureframework.client.model.PathValidationStrategy;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.model.SignerInfo;
import de.pelvodor.pronext.secureframework.common.model.VerifySignatureCertificateParameter;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AttributeCertificate;
import org.bouncycastle.asn1.x509.Certificate;

public class VerifySignatureCertificateParameterBuilder {

    private final ByteUtils byteUtils;

    public VerifySignatureCertificateParameterBuilder(ByteUtils byteUtils) {
        this.byteUtils = byteUtils;
    }

    /**
     * signatureValid is stored as the mathematical check result exactly as given; nothing in this
     * method verifies a signature. The CA strings are added to the set the parameter object
     * already holds, so entries already in it are kept.
     */
    public VerifySignatureCertificateParameter createVerifySignatureCertificateObject(SignerInfo signerInfo, byte[] suppliedContentDigestValue,
            boolean signatureValid, String signatureFileName, String detachedFileRef, Set<PathValidationStrategy> pathValidationStrategies)
            throws MathematicValidationException {
        VerifySignatureCertificateParameter verifySignatureCertificateParameter = new VerifySignatureCertificateParameter();
        verifySignatureCertificateParameter.setX509Certificate(encodeCertificate(signerInfo.getSigningCertificate()));
        verifySignatureCertificateParameter.setHashAlgorithm(createAlgorithm(signerInfo.getDigestAlgorithm()));
        verifySignatureCertificateParameter.setHashValue(byteUtils.safeConvertToBase64String(suppliedContentDigestValue));
        verifySignatureCertificateParameter.setSignatureAlgorithm(createAlgorithm(signerInfo.getSignatureAlgorithm()));
        verifySignatureCertificateParameter.setSignatureValue(byteUtils.safeConvertToBase64String(signerInfo.getSignature()));
        verifySignatureCertificateParameter.setMathematicalCheckOK(signatureValid);
        verifySignatureCertificateParameter.setSignatureFileName(signatureFileName);
        verifySignatureCertificateParameter.setSigningTime(signerInfo.getSigningTime());
        verifySignatureCertificateParameter.setDetachedFileRef(detachedFileRef);
        verifySignatureCertificateParameter.getSubCAs().addAll(encodeCertificates(signerInfo.getSubCAs(), signerInfo.getAttributeCertificates()));
        verifySignatureCertificateParameter.setPathValidationStrategies(pathValidationStrategies);
        return verifySignatureCertificateParameter;
    }

    /**
     * X.509 CA certificates and attribute certificates go into one set of strings. The HashSet
     * drops identical encodings and keeps no order.
     */
    private Set<String> encodeCertificates(Set<Certificate> caCertificates, Set<AttributeCertificate> attributeCertificates)
            throws MathematicValidationException {
        Set<String> encodedCertificates = new HashSet<>();
        for (Certificate certificate : caCertificates) {
            String encodedCertificate = encodeCertificate(certificate);
            encodedCertificates.add(encodedCertificate);
        }
        for (AttributeCertificate attributeCertificate : attributeCertificates) {
            String encodedCertificate = encodeCertificate(attributeCertificate);
            // attribute certificates are tagged with the attributeCertificate attribute type OID
            encodedCertificates.add("oid:2.5.4.58:" + encodedCertificate);
        }
        return encodedCertificates;
    }

    /**
     * Accepting any ASN1Object lets Certificate and AttributeCertificate share one encoding path.
     * An encoding IOException becomes MathematicValidationException.
     */
    private String encodeCertificate(ASN1Object certificate) throws MathematicValidationException {
        try {
            return byteUtils.safeConvertToBase64String(certificate.getEncoded());
        } catch (IOException e) {
            throw new MathematicValidationException(e);
        }
    }

    /**
     * The dotted OID alone loses any algorithm parameters. So the full encoded AlgorithmIdentifier
     * is kept alongside it as Base64 in algorithmRef.
     */
    private Algorithm createAlgorithm(AlgorithmIdentifier algorithmIdentifier) throws MathematicValidationException {
        try {
            String algorithmBase64 = byteUtils.safeConvertToBase64String(algorithmIdentifier.getEncoded());
            Algorithm algorithm = new Algorithm();
            algorithm.setOid(algorithmIdentifier.getAlgorithm().getId());
            algorithm.setAlgorithmRef(algorithmBase64);
            return algorithm;
        } catch (IOException e) {
            throw new MathematicValidationException(e);
        }
    }

}
