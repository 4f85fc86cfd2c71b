package com.belvovio.signature.internal.io.file;

import com.belvovio.signature.internal.dotnet.System.Environment;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

/**
 * See <b>System.IO.FileSystemInfo</b>.
 */
public final class FilePath extends FileSystemInfo {
	/**
	 * The file name.
	 */
	private String fileName;

	/**
	 * The name of directory that contains the file.
	 */
	private String directoryName;


		/**
		 * <p>
		 * Creates an instance of the class.
		 * </p>
		 * 
		 * @param path
		 *            filename
		 * @see #FilePath(String, boolean)
		 */
		public FilePath(String path) {
			this(path, false);
		}

		/**
		 * <p>
		 * Creates an instance of FilePath and assigns full path if
		 * <code>calcFullPath</code> parameter is true. If this parameter is false
		 * original path assigned as full path. This saves execution time because
		 * absolut path calculating is operation time intensive.
		 * </p>
		 * 
		 * @param path
		 * @param calcFullPath
		 */
		FilePath(String path, boolean calcFullPath) {
			// Validation runs before normalization, so invalid input fails first.
			super();
			validatePath(path);
			// fullPath is absolute when calcFullPath is true, and normalized otherwise.
			// originalPath, which toString() returns, keeps the given path.
			if (calcFullPath)
				fullPath = FontNames.getAbsolutePath(path);
			else
				fullPath = FontNames.normalizePath(path);
			originalPath = path;
			splitPath();
		}


	/**
	 * Parses path and splits it into fileName and directoryName.
	 */
	private void splitPath() {
		// A trailing separator is skipped when the path is longer than two characters. For
		// example, "/a/b/" gives fileName "b" and directoryName "/a".
		int len = fullPath.length() - 1;
		if ((len > 1) && (fullPath.charAt(len) == FontNames.separatorChar))
			len--;

		// find last separator index:
		int lastSeparatorIndex =
				StringUtils.lastIndexOfCharFrom(fullPath, FontNames.separatorChar, len);
		// A path that is only a separator, such as "/", becomes the file name with no directory.
		if ((lastSeparatorIndex == -1) ||
				((lastSeparatorIndex == 0) && (len == 0))) {
			// there is no separator: the whole path is the file name
			fileName = fullPath;
			this.directoryName = null;
		}
        else
        {
			// split file name:
			fileName = StringUtils.substring(fullPath, lastSeparatorIndex + 1, len - lastSeparatorIndex);

			// Outside Windows, "/x" gives directoryName "/" rather than an empty string.
			if ((lastSeparatorIndex == 0) && !Environment.isWindows) {
				// not on Windows and the file lies in the root:
				// the directory is only the separator
				this.directoryName = StringUtils
						.valueOf(FontNames.separatorChar);
			} else {
				this.directoryName =
						StringUtils.substring(fullPath, 0, lastSeparatorIndex);
			}

			// add separator after e.g. "C:"
			if (Environment.isWindows && (directoryName.length() == 2) &&
					(directoryName.charAt(1) == ':') &&
					Character.isLetter(directoryName.charAt(0)))
				directoryName =
						StringUtils.concatChar(this.directoryName, FontNames.separatorChar);
		}
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public String toString() {
		return this.originalPath;
	}

}
