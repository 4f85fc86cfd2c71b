/*
 * Holds, in final fields, everything needed to sign for one signer: the container format, the
 * digest algorithm, the key object, the proof report, and a flag that says whether failed proof
 * results are tolerated. All fields are set once in the constructor and are only read through
 * getters. SignerInputVerifier.findCheckedDocument reads the proof report and the flag from it.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.ProofReport;
import de.pelvodor.pronext.secureframework.client.model.SignatureContainerFormat;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class SignerInformationWrapper {
    
    private final SignatureContainerFormat format;
    private final AlgorithmIdentifier digestAlgorithm;
    private final KeyObject keyObject;
    private final ProofReport proofReport;
    /**
     * When true, SignerInputVerifier.findCheckedDocument returns a checked document even if its
     * proof result is negative, instead of throwing InvalidDocumentException.
     */
    private final boolean ignoreProofReportResults;
    
    public SignerInformationWrapper(SignatureContainerFormat format, AlgorithmIdentifier digestAlgorithm, KeyObject keyObject, ProofReport proofReport, boolean ignoreProofReportResults) {
        super();
        this.format = format;
        this.digestAlgorithm = digestAlgorithm;
        this.keyObject = keyObject;
        this.proofReport = proofReport;
        this.ignoreProofReportResults = ignoreProofReportResults;
    }
    
    public SignatureContainerFormat getFormat() {
        return this.format;
    }

   
    
    public AlgorithmIdentifier getDigestAlgorithm() {
        return this.digestAlgorithm;
    }

    public KeyObject getKeyObject() {
        return this.keyObject;
    }
    
    public ProofReport getProofReport() {
        return this.proofReport;
    }
    
    public boolean isIgnoreProofReportResults() {
        return this.ignoreProofReportResults;
    }

}
