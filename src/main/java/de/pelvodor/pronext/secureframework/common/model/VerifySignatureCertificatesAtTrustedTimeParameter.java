/*
 * Groups the inputs for checking several signature certificates at one trusted time: per-signature
 * parameters, timestamp parameters and a single TrustedTime. It is a plain mutable bean with no
 * logic. Both collections start as empty ArrayLists, and each getter returns the live collection,
 * so callers can add to it in place. The setters replace the reference without checks and can
 * leave it null.
 */
package de.pelvodor.pronext.secureframework.common.model;

import de.pelvodor.pronext.secureframework.client.model.TimestampParameter;
import de.pelvodor.pronext.secureframework.client.model.TrustedTime;

import java.util.ArrayList;
import java.util.Collection;

public class VerifySignatureCertificatesAtTrustedTimeParameter {

	private Collection<VerifySignatureCertificateParameter> verifySignatureCertificatesParameter = new ArrayList<>();
	private Collection<TimestampParameter> hashValues = new ArrayList<>();
	private TrustedTime trustedTime;
	
	/**
	 * The no-argument constructor leaves trustedTime null until it is set.
	 */
	public VerifySignatureCertificatesAtTrustedTimeParameter() {}
	
	/**
	 * @return the verifySignatureCertificatesParameter
	 */
	public Collection<VerifySignatureCertificateParameter> getVerifySignatureCertificatesParameter() {
		return verifySignatureCertificatesParameter;
	}

	/**
	 * @param verifySignatureCertificatesParameter the verifySignatureCertificatesParameter to set
	 */
	public void setVerifySignatureCertificatesParameter(
			Collection<VerifySignatureCertificateParameter> verifySignatureCertificatesParameter) {
		this.verifySignatureCertificatesParameter = verifySignatureCertificatesParameter;
	}

	/**
	 * @return the trustedTime
	 */
	public TrustedTime getTrustedTime() {
		return trustedTime;
	}

	/**
	 * @param trustedTime the trustedTime to set
	 */
	public void setTrustedTime(TrustedTime trustedTime) {
		this.trustedTime = trustedTime;
	}

	/**
	 * @return the hashValues
	 */
	public Collection<TimestampParameter> getHashValues() {
		return hashValues;
	}

	/**
	 * @param hashValues the hashValues to set
	 */
	public void setHashValues(Collection<TimestampParameter> hashValues) {
		this.hashValues = hashValues;
	}

}
