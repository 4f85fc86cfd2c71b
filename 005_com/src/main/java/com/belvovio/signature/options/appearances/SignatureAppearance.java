package com.belvovio.signature.options.appearances;

import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * Abstract base class that contains parameters for changing the appearance of an inserted signature regardless of its type (text, bar code, and so on).
 */
public abstract class SignatureAppearance {
	/**
	 * Package-private link to the options this appearance belongs to. It starts as null and is
	 * printed by toString here and in the subclasses.
	 */
	private SignOptions signOptions;
	
	/**
	 *  Gets the signature options 
	 */	
	SignOptions getSignOptions() {
		return signOptions;
	}
	void setSignOptions(SignOptions value) {
		signOptions = value;
	}
	
	/**
	 *  Initializes a new instance of the {@link SignatureAppearance} class. 
	 */	
	@Public
	public SignatureAppearance() {
		setSignOptions(null);
	}
		
	/**
	 *  Returns a string that describes the current object.
	 * Creates by class name and additional info. 
	 *  @return Returns a string that describes the current object. 
	 */
	@Override
	@Public
	public String toString() {
		return Strings.format("Options:{0}", getSignOptions());
	}
}
