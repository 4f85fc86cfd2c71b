/*
 * Holds the settings that BlobManager and its sources share: chunk size, memory limit, lazy-load
 * threshold and flag, plus the error handler and the temp file service. Both collaborators are
 * required and fixed at construction. Only the memory limit and the lazy-load flag have setters;
 * the chunk size and the threshold keep their defaults.
 */
package com.belvovio.signature.internal.core.engine.shared.impl.blob;

import com.belvovio.signature.internal.core.engine.shared.ex.ArgumentNullException;
import com.belvovio.signature.internal.core.engine.shared.impl.runtime.TypeHelper;

public class BlobManagerOptions
{
  /**
   * Starts at BlobUtils.DEFAULT_BUFFER_SIZE.
   */
  private long chunkSize = BlobUtils.DEFAULT_BUFFER_SIZE;
  /**
   * BlobManager.canAllocate compares this against the sum of handler lengths plus the requested
   * size.
   */
  private long memoryLimit = TypeHelper.convert(1073741824, 9);
  private final ErrorHandler errorHandler;
  private final TempFileService tempFileService;
  private long lazyLoadThreshold = TypeHelper.convert(52428800, 9);
  /**
   * False by default; when true, BlobManager loads sources at once even if lazy was requested.
   */
  private boolean lazyLoadEnabled;
  
  public BlobManagerOptions(TempFileService tempFileService)
  {
    if (tempFileService == null) {
      throw new ArgumentNullException("tempFileService");
    }
    // Unlike the other constructor, this one creates the logging error handler itself.
    this.errorHandler = new LogErrorHandler();
    this.tempFileService = tempFileService;
  }
  
  public BlobManagerOptions(ErrorHandler errorHandler, TempFileService tempFileService) {
    if (errorHandler == null) {
      throw new ArgumentNullException("errorHandler");
    }
    if (tempFileService == null) {
      throw new ArgumentNullException("tempFileService");
    }
    this.errorHandler = errorHandler;
    this.tempFileService = tempFileService;
  }
  
  public final TempFileService getTempFileService() {
    return this.tempFileService;
  }
  
  public final long getLazyLoadThreshold() {
    return this.lazyLoadThreshold;
  }
  
  public final ErrorHandler getErrorHandler() {
    return this.errorHandler;
  }
  
  public final long getChunkSize() {
    return this.chunkSize;
  }
  
  public final long getMemoryLimit() {
    return this.memoryLimit;
  }
  
  public final void setMemoryLimit(long value) {
    this.memoryLimit = value;
  }
  
  public final boolean isLazyLoadEnabled() {
    return this.lazyLoadEnabled;
  }
  
  public final void setLazyLoadEnabled(boolean value) {
    this.lazyLoadEnabled = value;
  }
}
