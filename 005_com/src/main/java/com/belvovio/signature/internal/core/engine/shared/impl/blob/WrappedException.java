/*
 * Exception that carries a required inner RuntimeException and reports that exception's text as
 * its own. toString returns the inner exception's toString when there is one and the base text
 * otherwise.
 */
package com.belvovio.signature.internal.core.engine.shared.impl.blob;

import com.belvovio.signature.internal.core.engine.shared.ex.ArgumentNullException;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class WrappedException extends BaseException
{
  public WrappedException(String message, RuntimeException exception)
  {
    super(message, exception);
    // The null check runs after super, so the base constructor receives the null before this
    // constructor throws.
    if (exception == null) {
      throw new ArgumentNullException("exception");
    }
  }
  

  public String toString()
  {
    if (getInnerException() != null) {
      return getInnerException().toString();
    }
    return super.toString();
  }
}
