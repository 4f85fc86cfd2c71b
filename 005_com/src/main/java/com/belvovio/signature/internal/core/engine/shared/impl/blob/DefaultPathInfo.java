/*
 * Supplies TempFileManager with a root directory, a name prefix and a per-instance temp directory.
 * Each instance draws a fresh identifier formatted with "N", and its temp path is the root joined
 * with the prefix plus that identifier.
 */
package com.belvovio.signature.internal.core.engine.shared.impl.blob;

import com.belvovio.signature.internal.core.engine.shared.ex.ArgumentException;
import com.belvovio.signature.internal.core.engine.shared.ex.ArgumentNullException;
import com.belvovio.signature.internal.io.file.Directory;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;

public class DefaultPathInfo implements PathProvider
{
  private final String rootPath;
  private final String tempPath;
  /**
   * Field initializers run before either constructor body, so tempPath can already use this value.
   */
  private final String uniqueId = ClassIdentifier.getGenerator().toFormattedString("N");
  
  public DefaultPathInfo() {
    // The default root comes from FontNames.getTempDirectory.
    this.rootPath = FontNames.getTempDirectory();
    this.tempPath = FontNames.combinePath(getRootPath(), formatPrefixed(this.uniqueId));
  }
  
  public DefaultPathInfo(String rootPath) {
    if (rootPath == null) {
      throw new ArgumentNullException("rootPath");
    }
    // The root must already exist; the temp subdirectory is created later by TempFileManager.init.
    if (!Directory.directoryExists(rootPath)) {
      throw new ArgumentException(StringUtils.format("Directory \"{0}\" does not exist", rootPath), "rootPath");
    }
    this.rootPath = rootPath;
    this.tempPath = FontNames.combinePath(getRootPath(), formatPrefixed(this.uniqueId));
  }
  
  public final String getTempPath() {
    return this.tempPath;
  }
  
  public final String getRootPath() {
    return this.rootPath;
  }
  
  /**
   * Must match formatPrefixed, because TempFileManager.cleanupStaleFiles finds old directories by
   * this prefix followed by a wildcard.
   */
  public final String getPrefix() {
    return "slides_";
  }
  
  private String formatPrefixed(String target) {
    return StringUtils.format(StringUtils.concat("slides_", "{0}"), target);
  }
}
