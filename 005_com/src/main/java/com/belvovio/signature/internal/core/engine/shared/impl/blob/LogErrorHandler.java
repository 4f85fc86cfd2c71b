/*
 * Writes blob errors and warnings to the debug log, each tagged with its level and BlobManager.
 * Both levels go through Log.debug and differ only in the tag.
 */
package com.belvovio.signature.internal.core.engine.shared.impl.blob;

import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;

public final class LogErrorHandler implements ErrorHandler
{
  public final void logError(String error)
  {
    Log.debug(StringUtils.format("[ERROR: BlobManager] : {0}", error));
  }
  
  public final void logWarning(String warning)
  {
    Log.debug(StringUtils.format("[WARNING: BlobManager] : {0}", warning));
  }
}
