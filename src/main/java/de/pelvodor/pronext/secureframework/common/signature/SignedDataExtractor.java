/*
 * Unpacks a PKCS#7 signed file and returns its embedded document bytes, but only after the signer
 * passes a certificate trust check and the signature passes mathematical validation. parseDocument
 * sets the order: detect PKCS#7, parse it into a SignatureContainer, check the signer, validate,
 * then read the content. Checked exceptions along that path are rethrown as IllegalStateException,
 * so every rejection reaches callers unchecked. The signer is accepted if it matches a certificate
 * loaded once from the classpath. It is also accepted if it equals the certificate given to the
 * constructor and has a fixed subject DN and serial number.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.client.exception.MissingDocumentException;
import de.pelvodor.pronext.secureframework.common.model.SignatureContainer;
import de.pelvodor.pronext.secureframework.common.model.SignerInfo;
import de.pelvodor.pronext.secureframework.common.model.VerifySignatureCertificateParameter;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Collection;

import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.util.io.Streams;

public class SignedDataExtractor {

    /**
     * Compared with the string form of the certificate's subject name, so the RDN order and
     * formatting must match exactly.
     */
    private static final String TRUSTED_CERTIFICATE_SUBJECT_DN = "CN=SecureFramework_ProductSigner,OU=Example IT Unit,O=Example Group,L=Exampletown,ST=Examplestate";

    private static final BigInteger TRUSTED_CERTIFICATE_SERIAL_NUMBER = new BigInteger("66e30ff6e3977058", 16);

    private final Pkcs7Parser pkcs7Parser;

    private final MathematicalValidator mathematicalValidator;

    private final Certificate trustedSignerCertificate;

    /**
     * Read once during class initialisation. An IOException there becomes IllegalStateException,
     * which Java reports as ExceptionInInitializerError, and the class then cannot be used.
     */
    private static final Certificate ALTERNATIVE_TRUSTED_SIGNER;
    static {
        try (InputStream certificateStream = SignedDataExtractor.class.getResourceAsStream("/alt-trusted-signer.cer")) {
            byte[] certificateData = Streams.readAll(certificateStream);
            ALTERNATIVE_TRUSTED_SIGNER = Certificate.getInstance(certificateData);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public SignedDataExtractor(Pkcs7Parser pkcs7Parser, MathematicalValidator mathematicalValidator, Certificate trustedSignerCertificate) {
        this.pkcs7Parser = pkcs7Parser;
        this.mathematicalValidator = mathematicalValidator;
        this.trustedSignerCertificate = trustedSignerCertificate;
    }

    /**
     * The signer check runs before the mathematical check, so an untrusted signer is rejected
     * without validating the signature. A non-PKCS#7 input gets IllegalArgumentException, while
     * the other failures become IllegalStateException. The whole document content is read into
     * memory.
     */
    public byte[] parseDocument(byte[] pkcs7) {
        if (pkcs7Parser.isPkcs7SignedData(pkcs7)) {
            try {
                SignatureContainer signatureContainer = pkcs7Parser.parsePkcs7(pkcs7);
                checkSigner(signatureContainer);
                verifyMathematicalCheck(signatureContainer);
                return signatureContainer.getDocumentData().get().readAllBytes();
            } catch (MissingDocumentException | IllegalParameterException | MathematicValidationException | IOException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        } else {
            throw new IllegalArgumentException("File is not a PKCS7 structure");
        }
    }

    /**
     * checkSigner has already required exactly one SignerInfo, so only the first result returned
     * by validate is examined. A false mathematical check flag rejects the file.
     */
    private void verifyMathematicalCheck(SignatureContainer signatureContainer) throws MathematicValidationException {
        Collection<VerifySignatureCertificateParameter> mathematicalCheckResults = mathematicalValidator.validate(signatureContainer);
        VerifySignatureCertificateParameter mathematicalCheckResult = mathematicalCheckResults.iterator().next();
        if (!mathematicalCheckResult.isMathematicalCheckOK()) {
            throw new IllegalStateException("File signature is not valid");
        }
    }

    /**
     * Exactly one SignerInfo is accepted. Certificate equality compares the ASN.1 structures. A
     * match with the classpath signer returns at once and skips the subject and serial checks. Any
     * other certificate must equal the injected one and also carry the expected subject DN and
     * serial number.
     */
    private void checkSigner(SignatureContainer signatureContainer) {
        if (signatureContainer.getSignerInfos().size() == 1) {
            SignerInfo signerInfo = signatureContainer.getSignerInfos().iterator().next();
            Certificate signingCertificate = signerInfo.getSigningCertificate();
            if (signingCertificate.equals(ALTERNATIVE_TRUSTED_SIGNER)) {
                return;
            }
            if (!signingCertificate.equals(trustedSignerCertificate)) {
                throw new IllegalStateException("Signer certificate is not trusted");
            }
            String subjectDn = signingCertificate.getSubject().toString();
            BigInteger serialNumber = signingCertificate.getSerialNumber().getValue();
            if (!subjectDn.equals(TRUSTED_CERTIFICATE_SUBJECT_DN) || !serialNumber.equals(TRUSTED_CERTIFICATE_SERIAL_NUMBER)) {
                throw new IllegalStateException("Signer certificate is not trusted");
            }
        } else {
            throw new IllegalStateException("Only signed files with one signature are supported.");
        }
    }

}
