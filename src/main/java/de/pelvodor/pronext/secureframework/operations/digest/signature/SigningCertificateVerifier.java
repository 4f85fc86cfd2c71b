/*
 * Checks a signing certificate in two stages before it is used. First the Base64 certificate from
 * the key object is parsed and its validity period compared with the current time. Then a request
 * carrying the certificate and placeholder signature data goes through SignatureManagement; the
 * returned verify report's own signature is checked, and its Base64 XML payload is unmarshalled as
 * an OASIS DSS verification report. Exactly one individual report is expected, and its major
 * result must equal the OASIS success URN, otherwise InvalidCertificateException is thrown. The
 * JAXB context is built once per class and shared by all instances.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptVerifyReportException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.TrustedListException;
import de.pelvodor.pronext.secureframework.client.model.Algorithm;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.digest.AlgorithmUtility;
import de.pelvodor.pronext.secureframework.common.model.VerifySignatureCertificateParameter;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.SignatureManagement;
import de.pelvodor.pronext.secureframework.operations.digest.validation.VerifyReportValidator;
import de.pelvodor.secureframework.ObjectFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.IndividualReportType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationReportType;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.util.encoders.Base64;

public class SigningCertificateVerifier {
    
    private static final OperationsLogger log = OperationsLogger.create(SigningCertificateVerifier.class);
    
    /**
     * Dotted object identifier of SHA-256, used only as the hash algorithm named in the
     * certificate request.
     */
    private static final String SHA_256_OID = "2.16.840.1.101.3.4.2.1";
    
    /**
     * Compared by exact, case-sensitive string equality with the ResultMajor of the single
     * individual report.
     */
    public static final String OASIS_DSS_SUCCESS_MSG = "urn:oasis:names:tc:dss:1.0:resultmajor:Success";
    
    private final SignatureManagement signatureManagement;
    private final VerifyReportValidator verifyReportValidator;
    
    private final ByteUtils byteUtils;
    private final AlgorithmUtility algorithmUtility;
    
    private static final JAXBContext jaxbContext;
    static {
        try {
            jaxbContext = JAXBContext.newInstance(VerificationReportType.class, ObjectFactory.class);
        } catch (JAXBException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
    
    public SigningCertificateVerifier(SignatureManagement signatureManagement, VerifyReportValidator verifyReportValidator, AlgorithmUtility algorithmUtility, ByteUtils byteUtils) {
        this.signatureManagement = signatureManagement;
        this.verifyReportValidator = verifyReportValidator;
        this.algorithmUtility = algorithmUtility;
        this.byteUtils = byteUtils;
    }
    
    /**
     * Order matters: the cheap local date check runs before any remote call. The report's
     * signature is verified before its content is parsed, so the content of a report whose
     * signature fails is never read.
     */
    public void verifySigningCertificate(KeyObject keyObject) throws IllegalParameterException, SystemCommunicationException, CMUnreachableException, CorruptVerifyReportException, InvalidCertificateException, TrustedListException {
        
        log.debug("verify signing certificate");
        
        checkCertificateValidity(keyObject.getCertificate());
        
        VerifySignatureCertificateParameter verifySignatureCertificate = createVerifySignatureCertificateParameter(keyObject);
        
        // A single-element set is sent, which is why the reply must hold exactly one individual
        // report.
        VerifyReport verifyReport = signatureManagement.verifySignatureCertificates(Collections.singleton(verifySignatureCertificate));
        
        if(!verifyReportValidator.reportIsValid(verifyReport)) {
            throw new CorruptVerifyReportException("The signature of the VerifyReport is invalid");
        }
        
        log.printReport(verifyReport);
        
        // The report field carries Base64-encoded XML, which is decoded to bytes here before
        // unmarshalling.
        byte[] verifyReportBinaries = byteUtils.safeConvertBase64ToBytes(verifyReport.getReport());
        
        try (InputStream inputStream = new ByteArrayInputStream(verifyReportBinaries)) {
            // Unmarshaller instances are not thread-safe, so a new one is created from the shared
            // context on each call.
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            // The cast assumes the root element is a JAXBElement wrapping VerificationReportType;
            // any other root shape fails here with ClassCastException.
            @SuppressWarnings("unchecked")
            JAXBElement<VerificationReportType> jaxbElement = (JAXBElement<VerificationReportType>) unmarshaller.unmarshal(inputStream);
            VerificationReportType verificationReportType = jaxbElement.getValue();
            
            List<IndividualReportType> individualReports = verificationReportType.getIndividualReport();
            
            // Zero reports and more than one are both treated as a corrupt report, not as a
            // certificate failure.
            if(individualReports.size() != 1) {
                throw new CorruptVerifyReportException("Only one report expected");
            }
            IndividualReportType individualReportType = individualReports.iterator().next();
            // Only the major result decides the outcome; minor results and other details in the
            // report are not evaluated.
            String majorResult = individualReportType.getResult().getResultMajor();
            
            if(!majorResult.equals(OASIS_DSS_SUCCESS_MSG)) {
                throw new InvalidCertificateException("The validation of the signing certificate failed.");
            }
            
        } catch (IOException | JAXBException ex) {
            // Stream and unmarshalling errors are wrapped, so callers see a single
            // CorruptVerifyReportException type for malformed reports.
            throw new CorruptVerifyReportException(ex);
        }
        
    }
    
    /**
     * Builds the request for the remote certificate check. Only the certificate and the signature
     * algorithm come from the key object; the rest is fixed.
     */
    private VerifySignatureCertificateParameter createVerifySignatureCertificateParameter(KeyObject keyObject) throws IllegalParameterException {
        
        // The hash algorithm is fixed to SHA-256 regardless of the key object, because the hash
        // value sent with it is only a placeholder.
        AlgorithmIdentifier digestAlgorithm = new AlgorithmIdentifier(new ASN1ObjectIdentifier(SHA_256_OID));

        // placeholder values: only the certificate itself is to be checked, not a real signature
        String validBase64Value = byteUtils.safeConvertToBase64String("1.1".getBytes());
        
        VerifySignatureCertificateParameter verifySignatureCertificateParameter = new VerifySignatureCertificateParameter();
        // Set to true so the service is told the mathematical signature check has passed, since no
        // real signature is computed here.
        verifySignatureCertificateParameter.setMathematicalCheckOK(true);
        verifySignatureCertificateParameter.setX509Certificate(keyObject.getCertificate());
        verifySignatureCertificateParameter.setSignatureValue(validBase64Value);
        verifySignatureCertificateParameter.setHashAlgorithm(algorithmUtility.transformAlgorithm(digestAlgorithm));
        verifySignatureCertificateParameter.setHashValue(validBase64Value);
        
        // The signature algorithm comes from the key object's crypto marker. It is mapped to an
        // ASN.1 AlgorithmIdentifier and then converted to the request's algorithm form, the same
        // path the SHA-256 hash algorithm takes above.
        Algorithm signatureAlgorithm = keyObject.getCryptoMarker().getEncryptionAlgorithm();
        
        AlgorithmIdentifier signatureAlgorithmIdentifier = algorithmUtility.findAlgorithmIdentifier(signatureAlgorithm);
        verifySignatureCertificateParameter.setSignatureAlgorithm(algorithmUtility.transformAlgorithm(signatureAlgorithmIdentifier));
        
        return verifySignatureCertificateParameter;
    }
    
    /**
     * Both bounds are inclusive, because before and after are strict comparisons. For example, a
     * check at exactly the start or end instant passes, while one a millisecond past the end
     * throws "certificate validity has expired".
     */
    private void checkCertificateValidity(String encodedCertificate) throws InvalidCertificateException {
        
        // Decodes the Base64 text and parses the DER structure with Bouncy Castle. Both bounds are
        // compared against the local clock, so clock skew between machines shifts them.
        Certificate certificate = Certificate.getInstance(Base64.decode(encodedCertificate));

        Date now = new Date();

        if (now.before(certificate.getStartDate().getDate())) {
            throw new InvalidCertificateException("certificate is not yet valid");
        }
        if (now.after(certificate.getEndDate().getDate())) {
            throw new InvalidCertificateException("certificate validity has expired");
        }
    }

}
