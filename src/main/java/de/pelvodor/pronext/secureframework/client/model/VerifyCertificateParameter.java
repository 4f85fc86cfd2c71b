/*
 * Mutable holder for the inputs of a certificate check: a certificate string, an optional validity
 * instant as a Long, a key purpose, and sets of sub-CA strings and path validation strategies.
 * Both sets start empty and are handed out as live references, so callers may add to them
 * directly, while the setters replace them outright, null included.
 */
package de.pelvodor.pronext.secureframework.client.model;

import java.util.HashSet;
import java.util.Set;

public class VerifyCertificateParameter {

	private String x509Certificate;
	private Long validityDate;
	private Set<String> subCAs = new HashSet<>();
	private KeyPurpose keyUsage;
	private Set<PathValidationStrategy> pathValidationStrategies = new HashSet<>();


	public String getX509Certificate() {
		return x509Certificate;
	}
	public void setX509Certificate(String x509Certificate) {
		this.x509Certificate = x509Certificate;
	}
	public Long getValidityDate() {
		return validityDate;
	}
	public void setValidityDate(Long validityDate) {
		this.validityDate = validityDate;
	}
	public Set<String> getSubCAs() {
		return subCAs;
	}
	public void setSubCAs(Set<String> subCAs) {
		this.subCAs = subCAs;
	}
	public KeyPurpose getKeyUsage() {
		return keyUsage;
	}
	public void setKeyUsage(KeyPurpose keyUsage) {
		this.keyUsage = keyUsage;
	}
	public Set<PathValidationStrategy> getPathValidationStrategies() {
		return pathValidationStrategies;
	}
	public void setPathValidationStrategies(Set<PathValidationStrategy> pathValidationStrategies) {
		this.pathValidationStrategies = pathValidationStrategies;
	}


}
