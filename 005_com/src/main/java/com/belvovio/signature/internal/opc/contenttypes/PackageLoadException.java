/*
 * Exception for package loading errors; it is either empty or carries a message and a runtime
 * cause.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class PackageLoadException extends BaseException {
  
  public PackageLoadException() {
    super();
  }

  public PackageLoadException(String message, RuntimeException cause) {
    super(message, cause);
  }
  
}
