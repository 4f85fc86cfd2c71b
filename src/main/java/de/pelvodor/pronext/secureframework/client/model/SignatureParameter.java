/*
 * Request to sign one or more documents with the inherited key. It optionally carries a proof
 * report, a hash algorithm and the container format.
 */
package de.pelvodor.pronext.secureframework.client.model;

import java.util.ArrayList;
import java.util.List;

public class SignatureParameter extends KeyObjectHolder {
	
	/**
	 * Starts as an empty ArrayList so addDocument works without setDocuments. setDocuments stores
	 * the given list itself, so later adds append to the caller's list, and a null list makes
	 * addDocument throw NullPointerException.
	 */
	private List<Document> documents = new ArrayList<>();
	
	private ProofReport proofReport;

	private Algorithm hashAlgorithm;

	/**
	 * Embedded PKCS7 is the default when no format is set.
	 */
	private SignatureContainerFormat signatureContainerFormat = SignatureContainerFormat.PKCS7_EMBEDDED;

	/**
	 * Defaults to false when not set.
	 */
	private boolean ignoreProofReportResults;

	public List<Document> getDocuments() {
		return documents;
	}

	public void setDocuments(List<Document> documents) {
		this.documents = documents;
	};

	public void addDocument(Document document) {
		this.documents.add(document);
	};

	public ProofReport getProofReport() {
		return proofReport;
	}

	public void setProofReport(ProofReport proofReport) {
		this.proofReport = proofReport;
	}

	public Algorithm getHashAlgorithm() {
		return hashAlgorithm;
	}

	public void setHashAlgorithm(Algorithm hashAlgorithm) {
		this.hashAlgorithm = hashAlgorithm;
	}

	public SignatureContainerFormat getSignatureContainerFormat() {
		return signatureContainerFormat;
	}

	public void setSignatureContainerFormat(SignatureContainerFormat signatureContainerFormat) {
		this.signatureContainerFormat = signatureContainerFormat;
	}

	public boolean isIgnoreProofReportResults() {
		return ignoreProofReportResults;
	}

	public void setIgnoreProofReportResults(boolean ignoreProofReportResults) {
		this.ignoreProofReportResults = ignoreProofReportResults;
	}

}
