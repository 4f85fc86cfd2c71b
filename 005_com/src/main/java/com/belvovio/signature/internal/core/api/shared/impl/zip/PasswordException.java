/*
 * A CryptoException subtype that ZipCryptoEngine throws when a password is null or does not match.
 */
package com.belvovio.signature.internal.core.api.shared.impl.zip;

	public class  PasswordException extends CryptoException
	{
		public PasswordException()
        {
        }
		
		public PasswordException(String message)
		
		 {
		  	super(message);
		 } 
	}
