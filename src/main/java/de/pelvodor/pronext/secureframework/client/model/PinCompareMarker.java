/*
 * Names the PIN to compare by scope and reference and carries that PIN's PasswordAttributes.
 */
package de.pelvodor.pronext.secureframework.client.model;

public class PinCompareMarker {

	/**
	 * Defaults to DidScope.LOCAL, so a marker built without setScope is never null here unless
	 * null is set explicitly.
	 */
	private DidScope scope = DidScope.LOCAL;

	private String pinRef;

	private PasswordAttributes passwordAttributes;

	public DidScope getScope() {
		return scope;
	}

	public void setScope(DidScope scope) {
		this.scope = scope;
	}

	public String getPinRef() {
		return pinRef;
	}

	public void setPinRef(String pinRef) {
		this.pinRef = pinRef;
	}

	public PasswordAttributes getPasswordAttributes() {
		return passwordAttributes;
	}

	public void setPasswordAttributes(PasswordAttributes passwordAttributes) {
		this.passwordAttributes = passwordAttributes;
	}

	@Override
	public String toString() {
		return "PinCompareMarker [scope=" + scope + ", pinRef=" + pinRef + ", passwordAttributes=" + passwordAttributes
				+ "]";
	}

}
