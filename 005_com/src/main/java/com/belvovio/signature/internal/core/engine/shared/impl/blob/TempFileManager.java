/*
 * Manages one temp directory for blob files and keeps a .pid file open in it while in use. init
 * first removes earlier directories under the root whose names start with the prefix and whose
 * .pid file can be opened. It then creates this instance's directory and .pid file, and only after
 * that does getNextTempFilePath hand out paths. dispose closes and deletes the .pid file and
 * removes the directory. Every change to the shared state happens under one lock.
 */
package com.belvovio.signature.internal.core.engine.shared.impl.blob;

import com.belvovio.signature.internal.core.engine.shared.ex.ArgumentNullException;
import com.belvovio.signature.internal.core.engine.shared.ex.InvalidOperationException;
import com.belvovio.signature.internal.io.file.Directory;
import com.belvovio.signature.internal.io.file.FileHelper;
import com.belvovio.signature.internal.io.file.FileStream;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;

public final class TempFileManager implements TempFileService
{
  private final Object lock = new Object();
  private final PathProvider pathInfo;
  /**
   * Becomes true only when init has created both the directory and the .pid file.
   */
  private boolean initialized = false;
  private final ErrorHandler errorHandler;
  private FileStream pidFile;
  private String pidPath;
  
  public TempFileManager() {
    this.errorHandler = new LogErrorHandler();
    this.pathInfo = new DefaultPathInfo();
  }
  
  public TempFileManager(String rootPath) {
    this.errorHandler = new LogErrorHandler();
    this.pathInfo = new DefaultPathInfo(rootPath);
  }
  
  public TempFileManager(ErrorHandler errorHandler, PathProvider tempFileInfo) {
    if (errorHandler == null) {
      throw new ArgumentNullException("errorHandler");
    }
    if (tempFileInfo == null) {
      throw new ArgumentNullException("tempFileInfo");
    }
    this.errorHandler = errorHandler;
    this.pathInfo = tempFileInfo;
  }
  
  public final String getNextTempFilePath() {
    // The name is generated outside the lock, which is only needed for the initialized check and
    // the path join. The file itself is not created.
    String fileName = ClassIdentifier.getGenerator().toFormattedString("N");
    synchronized (this.lock) {
      if (!this.initialized) {
        throw new InvalidOperationException("Blob temp file service is not initialized successfully");
      }
      return FontNames.combinePath(this.pathInfo.getTempPath(), fileName);
    }
  }
  
  public final boolean getInitialized() {
    synchronized (this.lock) {
      return this.initialized;
    }
  }
  
  public final void init() {
    synchronized (this.lock) {
      // init can run only once, and a second call throws even after dispose, because dispose never
      // resets the flag.
      if (this.initialized) {
        throw new InvalidOperationException("Already initialized");
      }
      // Runs before this instance's directory is created, so the scan never finds it.
      cleanupStaleFiles();
      this.pidPath = FontNames.combinePath(this.pathInfo.getTempPath(), ".pid");
      try {
        Directory.createDirectory(this.pathInfo.getTempPath());
        // Kept open until dispose.
        this.pidFile = new FileStream(this.pidPath, 1);
      } catch (RuntimeException ex) {
        // When creating the directory or the .pid file throws, the error is logged and init
        // returns with initialized still false, so getNextTempFilePath keeps throwing.
        this.errorHandler.logError(ex.toString());
        return;
      }
      
      this.initialized = true;
    }
  }
  

  public final void dispose()
  {
    synchronized (this.lock) {
      // Without a successful init, the directory is removed only if it exists; this covers an init
      // that created the directory and then failed on the .pid file.
      if (!this.initialized) {
        if (Directory.directoryExists(this.pathInfo.getTempPath()))
          Directory.deleteDirectory(this.pathInfo.getTempPath());
        return;
      }
      // The .pid stream is closed before its file is deleted and before the directory is removed.
      if (this.pidFile != null) {
        this.pidFile.close();
        FileHelper.delete(this.pidPath);
      }
      Directory.deleteDirectory(this.pathInfo.getTempPath());
    }
  }
  
  private void cleanupStaleFiles() {
    // Looks in the root only for directories that match the prefix followed by a wildcard.
    for (String tempDirectory : Directory.getDirectories(this.pathInfo.getRootPath(), StringUtils.format("{0}*", this.pathInfo.getPrefix()))) {
      String pidFilePath = FontNames.combinePath(tempDirectory, ".pid");
      // Only directories whose .pid file can be opened get removed; a failed open skips the directory.
      try {
        Disposable file = FileHelper.open(pidFilePath, 3, 3, 0);
        if (file != null) {
          file.dispose();
        }
        try {
          Directory.removeDirectory(tempDirectory, true);
        } catch (RuntimeException ex) {
          // A directory that cannot be removed is logged, and the scan moves on to the next one.
          this.errorHandler.logError(ex.toString());
        }
      }
      catch (RuntimeException localRuntimeException) {}
    }
  }
}
