/*
 * Bundles a signature verification parameter with a trusted time so both travel as one request
 * object; each starts null and is set on its own, with no presence check.
 */
package de.pelvodor.pronext.secureframework.client.model;

public class VerifySignatureAtTrustedTimeParameter {

	private VerifySignatureParameter verifySignatureParameter;
	private TrustedTime trustedTime;

	public VerifySignatureParameter getVerifySignatureParameter() {
		return verifySignatureParameter;
	}

	public void setVerifySignatureParameter(VerifySignatureParameter verifySignatureParameter) {
		this.verifySignatureParameter = verifySignatureParameter;
	}

	public TrustedTime getTrustedTime() {
		return trustedTime;
	}

	public void setTrustedTime(TrustedTime trustedTime) {
		this.trustedTime = trustedTime;
	}



}
