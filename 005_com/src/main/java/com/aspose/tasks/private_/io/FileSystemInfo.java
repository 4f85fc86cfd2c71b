/*
 * Serves as the base for file-system entries, keeping a path and file name for subclasses along
 * with a shared path check.
 */
package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;

public abstract class FileSystemInfo {
	protected FileSystemInfo() {
		this.path = null;
	}

	private static DateValue minFileTime = new DateValue(1601, 1, 1);
	protected String path;
	protected String fileName;
	boolean ready = false;

	/**
	 * Throws ArgumentNullException2 for null and ArgumentException2 for a path that trims to
	 * empty. Any other string passes.
	 */
	protected void validatePath(String path) {
		if (path == null) {
			throw new ArgumentNullException2("path");
		}

		if (StringHelper.trimWhitespace(path).length() == 0) {
			throw (RuntimeException) new ArgumentException2("An empty file name is not valid.");
		}
	}
}
