/*
 * Gives TempFileManager the root directory, the name prefix and the temp path it works with.
 */
package com.belvovio.signature.internal.core.engine.shared.impl.blob;

public abstract interface PathProvider
{
  public abstract String getRootPath();
  
  public abstract String getPrefix();
  
  public abstract String getTempPath();
}
