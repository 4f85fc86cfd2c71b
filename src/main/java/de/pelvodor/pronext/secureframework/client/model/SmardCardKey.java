/*
 * Describes one smart card key: its certificate, certificate type, subject DN, key usages and
 * object type. The key itself comes from KeyObjectHolder. Every field is null until its setter
 * runs.
 */
package de.pelvodor.pronext.secureframework.client.model;

import java.security.cert.X509Certificate;
import java.util.SortedSet;

public class SmardCardKey extends KeyObjectHolder {

	private X509Certificate      certificate;
	private CertificateType      certificateType;
	private String               subjectDn;
	/**
	 * A SortedSet, such as KeyUsage.fromBits or fromExtension returns, iterates usages in enum
	 * declaration order.
	 */
	private SortedSet<KeyUsage>  keyUsage;
	private KeyObjectType        keyObjectType;

	public X509Certificate getCertificate() {
		return certificate;
	}

	public CertificateType getCertificateType() {
		return certificateType;
	}

	public String getSubjectDn() {
		return subjectDn;
	}

	public SortedSet<KeyUsage> getKeyUsage() {
		return keyUsage;
	}

	public KeyObjectType getKeyObjectType() {
		return keyObjectType;
	}

	public void setCertificate(X509Certificate certificate) {
		this.certificate = certificate;
	}

	public void setCertificateType(CertificateType certificateType) {
		this.certificateType = certificateType;
	}

	public void setSubjectDn(String subjectDn) {
		this.subjectDn = subjectDn;
	}

	public void setKeyUsage(SortedSet<KeyUsage> keyUsage) {
		this.keyUsage = keyUsage;
	}

	public void setKeyObjectType(KeyObjectType keyObjectType) {
		this.keyObjectType = keyObjectType;
	}

}
