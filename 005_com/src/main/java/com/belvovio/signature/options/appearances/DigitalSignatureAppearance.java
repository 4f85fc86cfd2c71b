package com.belvovio.signature.options.appearances;

import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.utils.common.Public;

/**
 *  the appearance settings for a signature of a digital signature. 
 */
public final class DigitalSignatureAppearance extends SignatureAppearance {
	/**
	 * Fields start as empty strings rather than null, so toString and the getters return empty
	 * text until a value is set.
	 */
	private String signer;
	private String title;
	private String email;
	/**
	 *  the LegalEntity signature line.
	 */	
	@Public
	public String getSigner() {
		return signer;
	}
	@Public
	public void setSigner(String value) {
		signer = value;
	}
	/**
	 *  the title of a LegalEntity signature line.
	 */	
	@Public
	public String getTitle() {
		return title;
	}
	@Public
	public void setTitle(String value) {
		title = value;
	}
	/**
	 *  the email associated with the signature line.
	 */	
	@Public
	public String getEmail() {
		return email;
	}
	@Public
	public void setEmail(String value) {
		email = value;
	}
	
	/**
	 *  Initializes a new instance of the {@link DigitalSignatureAppearance} class. 
	 */	
	@Public
	public DigitalSignatureAppearance() {
		setSigner(Strings.Empty);
		setTitle(Strings.Empty);
		setEmail(Strings.Empty);
	}
	
	/**
	 *  Initializes a new instance of the {@link DigitalSignatureAppearance} class. 
	 * 
	 *  @param signer    legal entity signature line.
	 *  @param title     title of a legal entity signature line.
	 *  @param email     email associated with the signature line.
	 */	
	@Public
	public DigitalSignatureAppearance(String signer, String title, String email) {
		// Runs the no-argument constructor first so the empty defaults are in place. The arguments
		// then replace them, and null arguments are stored as given.
		this();
		setSigner(signer);
		setTitle(title);
		setEmail(email);
	}
	
	/**
	 *  Returns a string that describes the current object.
	 * Creates by class name and additional info. 
	 *  @return Returns a string that describes the current object. 
	 */
	@Override
	@Public
	public String toString() {
		return Strings.format("SignatureLineAppearance. Options {0}.{1}.{2}.{3}",getSignOptions(),getSigner(),getTitle(),getEmail());
	}
}
