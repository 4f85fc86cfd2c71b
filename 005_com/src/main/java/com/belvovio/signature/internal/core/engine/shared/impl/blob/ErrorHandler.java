/*
 * Receives the error and warning messages from the blob code; LogErrorHandler is one
 * implementation.
 */
package com.belvovio.signature.internal.core.engine.shared.impl.blob;

public abstract interface ErrorHandler
{
  public abstract void logError(String paramString);
  
  public abstract void logWarning(String paramString);
}
