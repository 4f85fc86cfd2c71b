/*
 * Hands out temp file paths. In TempFileManager, init must succeed before getNextTempFilePath
 * works, getInitialized reports whether it did, and dispose removes the temp area.
 */
package com.belvovio.signature.internal.core.engine.shared.impl.blob;

import com.belvovio.signature.internal.core.engine.shared.ms.System.Disposable;

public abstract interface TempFileService extends Disposable
{
  public abstract String getNextTempFilePath();
  
  public abstract void init();
  
  public abstract boolean getInitialized();
}
