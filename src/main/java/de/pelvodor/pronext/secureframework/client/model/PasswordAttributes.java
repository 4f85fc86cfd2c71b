/*
 * Mutable holder for a PIN or password's flags, encoding, length limits and padding.
 */
package de.pelvodor.pronext.secureframework.client.model;

public class PasswordAttributes {

	private String pwdFlags;

	private PwdType pwdType;

	/**
	 * minLength, storedLength and maxLength are independent ints that default to 0; nothing here
	 * relates them, so callers keep them consistent.
	 */
	private int minLength;

	private int storedLength;

	private int maxLength;

	/**
	 * Padding is held as a String rather than a char, so its length is not restricted here.
	 */
	private String paddingChar;

	public String getPwdFlags() {
		return pwdFlags;
	}

	public void setPwdFlags(String pwdFlags) {
		this.pwdFlags = pwdFlags;
	}

	public PwdType getPwdType() {
		return pwdType;
	}

	public void setPwdType(PwdType pwdType) {
		this.pwdType = pwdType;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public int getStoredLength() {
		return storedLength;
	}

	public void setStoredLength(int storedLength) {
		this.storedLength = storedLength;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public String getPaddingChar() {
		return paddingChar;
	}

	public void setPaddingChar(String paddingChar) {
		this.paddingChar = paddingChar;
	}

	@Override
	public String toString() {
		// Lists every field, including null ones, which print as "null".
		return "PasswordAttributes [pwdFlags=" + pwdFlags + ", pwdType=" + pwdType + ", minLength=" + minLength
				+ ", storedLength=" + storedLength + ", maxLength=" + maxLength + ", paddingChar=" + paddingChar + "]";
	}

}
