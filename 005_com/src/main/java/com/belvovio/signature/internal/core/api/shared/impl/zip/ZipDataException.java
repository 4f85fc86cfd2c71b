/*
 * A CryptoException subtype with only a no-argument and a message constructor, adding no state.
 */
package com.belvovio.signature.internal.core.api.shared.impl.zip;

	public class  ZipDataException extends CryptoException
	{
		public ZipDataException()
        {
        }
		
		public ZipDataException(String Message)
		
		 {
		  	super(Message);
		 }
		
		
		
	}
