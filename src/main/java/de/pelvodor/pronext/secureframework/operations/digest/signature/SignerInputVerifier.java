/*
 * Gathers the checks run on signing input before a signature is produced and routes most of them
 * to injected collaborators. These cover key objects and signing certificates, proof report
 * validation and digest computation, inspected-document hashes, memory use and algorithm support.
 * A few checks are done inline: the PDF mime type, basic document fields, the signature
 * parameter's document list, and whether a digest algorithm needs checking at all. Checks report
 * failure through the declared exceptions rather than through return values. Apart from the final
 * collaborator references, no state is kept between calls.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptProofReportException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptVerifyReportException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InspectionSheetException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidDocumentException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.TrustedListException;
import de.pelvodor.pronext.secureframework.client.model.CertificateTypeType;
import de.pelvodor.pronext.secureframework.client.model.CheckedDocument;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.MimeType;
import de.pelvodor.pronext.secureframework.client.model.ProofReport;
import de.pelvodor.pronext.secureframework.client.model.SignatureParameter;
import de.pelvodor.pronext.secureframework.operations.common.verification.MemoryValidator;
import de.pelvodor.pronext.secureframework.operations.common.verification.ProofReportValidator;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.pdfbox.io.RandomAccessRead;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class SignerInputVerifier {
    
    private final ProofReportValidator proofReportValidator;
    private final KeyObjectVerifier keyObjectVerifier;
    private final SigningCertificateVerifier signingCertificateVerifier;
    private final InspectedDocHashVerifier inspectedDocHashVerifier;
    private final MemoryValidator memoryValidator;
    private final SupportedAlgorithmsVerifier supportedAlgorithmsVerifier;
    
    public SignerInputVerifier(ProofReportValidator proofReportValidator, KeyObjectVerifier keyObjectVerifier, SigningCertificateVerifier signingCertificateVerifier, InspectedDocHashVerifier inspectedDocHashVerifier, MemoryValidator memoryValidator, SupportedAlgorithmsVerifier supportedAlgorithmsVerifier) {
        super();
        this.proofReportValidator = proofReportValidator;
        this.keyObjectVerifier = keyObjectVerifier;
        this.signingCertificateVerifier = signingCertificateVerifier;
        this.inspectedDocHashVerifier = inspectedDocHashVerifier;
        this.memoryValidator = memoryValidator;
        this.supportedAlgorithmsVerifier = supportedAlgorithmsVerifier;
        
    }

    /**
     * Delegates to KeyObjectVerifier with allowedTypes passed through unchanged, so a call with no
     * varargs forwards an empty array.
     */
    public void verifyKeyObject(KeyObject keyObject, CertificateTypeType... allowedTypes) throws InvalidCertificateException, IllegalParameterException, CorruptKeyObjectException {
        this.keyObjectVerifier.verifyKeyObject(keyObject, allowedTypes);
    }
    
    public void verifyPercentageOfInspectedDocHashs(SignatureParameter signatureParameter) throws InspectionSheetException {
                
        this.inspectedDocHashVerifier.verifyPercentageOfInspectedDocHashs(signatureParameter);
    }
    
    /**
     * Overload taking the document content, a digest algorithm and the digest recorded at
     * inspection; InspectedDocHashVerifier does the comparison. The Document overload below only
     * checks that fields are filled.
     */
    public void verifyDocument(RandomAccessRead documentData, AlgorithmIdentifier digestAlgorithm, byte[] inspectedDigest) throws InvalidHashAlgorithmException, IllegalParameterException, IOException, InspectionSheetException
    {
        this.inspectedDocHashVerifier.verifyDocument(documentData, digestAlgorithm, inspectedDigest);
    }
    
    /**
     * computeDigest and validate both pass the same proof report straight to ProofReportValidator,
     * so callers decide the order in which the two run.
     */
    public byte[] computeDigest(ProofReport proofReport) throws IOException, IllegalParameterException {
        return proofReportValidator.computeDigest(proofReport);
    }

    public void validate(ProofReport proofReport) throws IllegalParameterException, CorruptProofReportException {
        proofReportValidator.validate(proofReport);
    }
    
    /**
     * Accepts only MimeType.PDF and MimeType.PDF_A; any other value, null included, fails both
     * inequality tests and throws.
     */
    public void checkPdfFormat(MimeType mimeType) throws IllegalParameterException {
        if (mimeType != MimeType.PDF && mimeType != MimeType.PDF_A) {
            throw new IllegalParameterException(
                    "The given document is no PDF type. PDF-inline signature is not possible.");
        }
    }
    
    /**
     * Looks up the document by id in the wrapper's proof report, then applies the wrapper's ignore
     * flag. If proofResult is false and the flag is false, it throws InvalidDocumentException
     * carrying the checked document's own error message. If the flag is true, a failed document is
     * returned anyway, so the caller must read isProofResult itself.
     */
    public CheckedDocument findCheckedDocument(SignerInformationWrapper signerInformationWrapper, String documentId) throws IllegalParameterException, InvalidDocumentException {
        ProofReport proofReport = signerInformationWrapper.getProofReport();
        boolean ignoreProofReportResults = signerInformationWrapper.isIgnoreProofReportResults();
        
        CheckedDocument checkedDocument = this.proofReportValidator.findCheckedDocument(proofReport,
                documentId);
        if (!checkedDocument.isProofResult() && !ignoreProofReportResults) {
            throw new InvalidDocumentException(checkedDocument.getErrorMessage());
        }
        return checkedDocument;
    }
    
    /**
     * Rejects a null document, and one whose id, data or file name is null or empty. All four
     * cases share one message, so the exception does not say which field failed.
     */
    public void verifyDocument(Document document) throws IllegalParameterException {

        if (document == null) {
            throw new IllegalParameterException("Invalid document object");
        }

        // In each condition the null test must come first; the short-circuit of || keeps isEmpty
        // from being called on null.
        if (document.getId() == null || document.getId().isEmpty()) {
            throw new IllegalParameterException("Invalid document object");
        }

        if (document.getData() == null || document.getData().isEmpty()) {
            throw new IllegalParameterException("Invalid document object");
        }

        if (document.getFileName() == null || document.getFileName().isEmpty()) {
            throw new IllegalParameterException("Invalid document object");
        }
    }
    
    /**
     * Delegates the full certificate check, both the local validity dates and the remote
     * verification report, to SigningCertificateVerifier.
     */
    public void verifySigningCertificate(KeyObject keyObject) throws IllegalParameterException, SystemCommunicationException, CMUnreachableException, CorruptVerifyReportException, InvalidCertificateException, TrustedListException {
        signingCertificateVerifier.verifySigningCertificate(keyObject);
    }
    
    
    /**
     * The algorithm is checked only when allowedTypes contains QUALIFIED. A list without QUALIFIED
     * returns without any check, whatever the algorithm.
     */
    public void verifyDigestAlgorithm(AlgorithmIdentifier digestAlgorithm, CertificateTypeType[] allowedTypes) throws InvalidHashAlgorithmException {
        List<CertificateTypeType> types = Arrays.asList(allowedTypes);
        if(types.contains(CertificateTypeType.QUALIFIED)) {
            // A fresh Date is taken on each call, so the outcome for the same algorithm depends on
            // when the call is made.
            supportedAlgorithmsVerifier.verifyAlgorithm(digestAlgorithm, new Date());
        }
    }

    /**
     * Requires a non-null parameter with at least one document before the memory check runs. The
     * null test comes before getDocuments, so a null parameter yields IllegalParameterException
     * rather than a dereference.
     */
    public void verifySignatureParameter(SignatureParameter signatureParameter) throws IllegalParameterException {
        if(signatureParameter == null 
                || signatureParameter.getDocuments().isEmpty()) {
            throw new IllegalParameterException("No input data given");
        }
        memoryValidator.verify(signatureParameter.getDocuments());
    }

}
