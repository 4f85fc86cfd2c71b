/*
 * Static file helpers: opening a FileStream or TextFile, deleting a file, and testing whether a
 * file exists. deleteFile checks that the parent directory exists before deleting, and fileExists
 * returns false instead of throwing for null, empty or access-denied paths.
 */
package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.ioerrors.CodecException;
import com.aspose.tasks.private_.ioerrors.DirectoryNotFoundException;

import java.io.File;

public class FileUtil
{
	public static FileStream openFile(String path)
	{
		return new FileStream(path, 2, 3);
	}

	public static void deleteFile(String path)
	{
		if (path == null)
		{
			throw new ArgumentNullException2("path");
		}

		if (StringHelper.trimWhitespace(path).length() == 0)
		{
			throw new ArgumentException2("path");
		}

		// A path whose parent folder is missing throws DirectoryNotFoundException, while a missing
		// file in an existing folder is left as is with no error.
		String directory = TempPaths.getDirectoryName(path);
		if (!StringHelper.isNullOrEmpty(directory) && !Directory.isDirectory2(directory))
		{
			throw new DirectoryNotFoundException(
					StringHelper.format(("Could not find a part of the path \"{0}\"."), new Object[] { path }));
		}

		File file = new File(path);
		// Only regular files are deleted; a directory at the path is skipped silently.
		if (file.isFile() == true && file.exists())
		{
			if (file.delete() != true)
			{
				throw new CodecException("File was not deleted: " + path);
			}
		}
	}

	public static boolean fileExists(String path)
	{
		boolean result = false;

		if (path == null)
		{
			return result;
		}

		if (path.length() == 0)
		{
			return result;
		}

		File file = new File(path);
		try
		{
			return file.isFile() && file.exists();
		}
		catch (SecurityException ex)
		{
			return false;
		}
	}

	public static FileStream openFileShared(String path)
	{
		return new FileStream(
				path,
				3,
				1,
				1);
	}

	public static TextFile openTextFile(String path)
	{
		return new TextFile(path);
	}
}
