package de.pelvodor.pronext.secureframework.common.model;

import de.pelvodor.pronext.secureframework.client.model.Algorithm;
import de.pelvodor.pronext.secureframework.client.model.PathValidationStrategy;

import java.util.HashSet;
import java.util.Set;

/**
 * Every field starts null except the sets, which start empty, and the boolean, which starts false.
 */
public class VerifySignatureCertificateParameter {

	private String x509Certificate;
	/**
	 * Defaults to false, so a parameter whose check was never recorded reads as not passed.
	 */
	private boolean isMathematicalCheckOK;
	private Algorithm hashAlgorithm;

	private String hashValue;

	private Algorithm signatureAlgorithm;

	private String signatureValue;
	private String signatureFileName;
	private String detachedFileRef;

	/**
	 * Boxed so that null can mean no signing time was given.
	 */
	private Long signingTime;

	private Set<String> subCAs = new HashSet<>();
	private Set<PathValidationStrategy> pathValidationStrategies = new HashSet<>();
	private Set<String> rootCas = new HashSet<>();
	private RevocationData revocationData;
	
	public VerifySignatureCertificateParameter() {
	}

	/**
	 * @return the x509Certificate
	 */
	public String getX509Certificate() {
		return x509Certificate;
	}

	/**
	 * @param x509Certificate
	 *            the x509Certificate to set
	 */
	public void setX509Certificate(String x509Certificate) {
		this.x509Certificate = x509Certificate;
	}

	/**
	 * @return the isMathematicalCheckOK
	 */
	public boolean isMathematicalCheckOK() {
		return isMathematicalCheckOK;
	}

	/**
	 * @param isMathematicalCheckOK
	 *            the isMathematicalCheckOK to set
	 */
	public void setMathematicalCheckOK(boolean isMathematicalCheckOK) {
		this.isMathematicalCheckOK = isMathematicalCheckOK;
	}

	/**
	 * @return the hashAlgorithm
	 */
	public Algorithm getHashAlgorithm() {
		return hashAlgorithm;
	}

	/**
	 * @param hashAlgorithm
	 *            the hashAlgorithm to set
	 */
	public void setHashAlgorithm(Algorithm hashAlgorithm) {
		this.hashAlgorithm = hashAlgorithm;
	}

	/**
	 * @return the hashValue
	 */
	public String getHashValue() {
		return hashValue;
	}

	/**
	 * @param hashValue
	 *            the hashValue to set
	 */
	public void setHashValue(String hashValue) {
		this.hashValue = hashValue;
	}

	/**
	 * @return the signatureAlgorithm
	 */
	public Algorithm getSignatureAlgorithm() {
		return signatureAlgorithm;
	}

	/**
	 * @param signatureAlgorithm
	 *            the signatureAlgorithm to set
	 */
	public void setSignatureAlgorithm(Algorithm signatureAlgorithm) {
		this.signatureAlgorithm = signatureAlgorithm;
	}

	/**
	 * @return the signatureValue
	 */
	public String getSignatureValue() {
		return signatureValue;
	}

	/**
	 * @param signatureValue
	 *            the signatureValue to set
	 */
	public void setSignatureValue(String signatureValue) {
		this.signatureValue = signatureValue;
	}

	/**
	 * @return the signatureFileName
	 */
	public String getSignatureFileName() {
		return signatureFileName;
	}

	/**
	 * @param signatureFileName
	 *            the signatureFileName to set
	 */
	public void setSignatureFileName(String signatureFileName) {
		this.signatureFileName = signatureFileName;
	}

	/**
	 * @return the detachedFileRef
	 */
	public String getDetachedFileRef() {
		return detachedFileRef;
	}

	/**
	 * @param detachedFileRef
	 *            the detachedFileRef to set
	 */
	public void setDetachedFileRef(String detachedFileRef) {
		this.detachedFileRef = detachedFileRef;
	}

	/**
	 * @return the subCAs
	 */
	public Set<String> getSubCAs() {
		// Returns the stored set itself, so a caller can add sub-CAs directly and changes show up
		// here.
		return subCAs;
	}

	/**
	 * @param subCAs
	 *            the subCAs to set
	 */
	public void setSubCAs(Set<String> subCAs) {
		// Stores the given reference as is; passing null makes the getter return null instead of
		// an empty set.
		this.subCAs = subCAs;
	}

	/**
	 * @return the signingTime
	 */
	public Long getSigningTime() {
		return signingTime;
	}

	/**
	 * @param signingTime
	 *            the signingTime to set
	 */
	public void setSigningTime(Long signingTime) {
		this.signingTime = signingTime;
	}

	/**
	 * @return the pathValidationStrategies
	 */
	public Set<PathValidationStrategy> getPathValidationStrategies() {
		// Returns the stored set itself, so changes made by the caller show up here.
		return pathValidationStrategies;
	}

	/**
	 * @param pathValidationStrategies
	 *            the pathValidationStrategies to set
	 */
	public void setPathValidationStrategies(Set<PathValidationStrategy> pathValidationStrategies) {
		this.pathValidationStrategies = pathValidationStrategies;
	}

	/**
	 * @return the rootCas
	 */
	public Set<String> getRootCas() {
		// Returns the stored set itself, so changes made by the caller show up here.
		return rootCas;
	}

	/**
	 * @param rootCas
	 *            the rootCas to set
	 */
	public void setRootCas(Set<String> rootCas) {
		this.rootCas = rootCas;
	}

	/**
	 * @return the revocationData
	 */
	public RevocationData getRevocationData() {
		return revocationData;
	}

	/**
	 * @param revocationData
	 *            the revocationData to set
	 */
	public void setRevocationData(RevocationData revocationData) {
		this.revocationData = revocationData;
	}

}
