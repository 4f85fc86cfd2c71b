/*
 * Error for a package part that could not be read, e.g. an unparsable XML part, optionally
 * carrying its runtime cause.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class PackageException extends BaseException {
  
  public PackageException() { }
	
	public PackageException(String message) {
		super(message);
	}
	
	public PackageException(String message, RuntimeException cause) {
		super(message, cause);
	}
  
  
}
