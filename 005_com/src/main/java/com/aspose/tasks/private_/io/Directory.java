/*
 * Static helpers for creating directories, testing paths and listing directory entries. The
 * listing methods convert a DOS-style wildcard into a regular expression inside WildcardFilter,
 * let java.io.File.list apply it along with a file-or-directory test, and then prefix each
 * matching name with the searched path. If the path cannot be listed, an empty array is returned
 * instead of null.
 */
package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.ioerrors.CodecException;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Directory
{
	public static DirectoryInfo createDirectory(String path)
	{
		if (path == null)
		{
			throw new ArgumentNullException2("path");
		}

		if (path.length() == 0)
		{
			throw new ArgumentException2("Path is empty");
		}

		if (StringHelper.trimWhitespace(path).length() == 0)
		{
			throw new ArgumentException2("Only blank characters in path");
		}

		File file = new File(path);
		// mkdirs returns false when the directory already exists, so that case is still treated as
		// success as long as the path is an existing directory.
		if (!file.mkdirs() && (!file.isDirectory() || !file.exists()))
		{
			throw new CodecException("DirectoryInfo was not created");
		}

		return new DirectoryInfo(path, true);
	}

	/**
	 * Returns false instead of throwing for null, empty or access-denied paths.
	 */
	public static boolean isDirectory2(String path)
	{
		if (path == null || path.length() == 0)
		{
			return false;
		}

		try
		{
			return new File(path).isDirectory();
		}
		catch (SecurityException ex)
		{
			return false;
		}
	}

	/**
	 * Returns the absolute name of the parent of the working directory.
	 */
	public static String getWorkingDirectoryParent()
	{
		File file = new File(".");
		file = new File(file.getAbsolutePath());
		return file.getParent();
	}

	public static String[] listDirectories(String path)
	{
		// "*" matches every name; the filter's directory-only mode limits the result to
		// subdirectories.
		return listDirectoriesMatching(path, "*");
	}

	public static String[] listDirectoriesMatching(
			String path,
			String searchPattern)
	{
		if (path == null)
		{
			throw new ArgumentNullException2("path");
		}

		File file = new File(path);

		FilenameFilter filter = new WildcardFilter(searchPattern, false);

		String[] result = new String[0];
		String[] items = file.list(filter);
		// File.list gives null when the path is not a listable directory, so result stays empty.
		if (items != null)
		{
			result = new String[items.length];
			for (int i = 0; i < result.length; i++)
			{
				result[i] = TempPaths.combine(path, items[i]);
			}
		}
		return result;
	}

	public static String[] listFiles(String path)
	{
		if (path == null)
		{
			throw new ArgumentNullException2("path");
		}
		// "*.*" takes the special case in WildcardFilter that matches any name, including names
		// without a dot.
		return listFilesMatching(path, "*.*");
	}

	public static String[] listFilesMatching(String path, String searchPattern)
	{
		if (path == null)
		{
			throw new ArgumentNullException2("path");
		}

		File file = new File(path);

		FilenameFilter filter = new WildcardFilter(searchPattern, true);

		String[] result = new String[0];
		String[] items = file.list(filter);
		if (items != null)
		{
			result = new String[items.length];
			for (int i = 0; i < result.length; i++)
			{
				result[i] = TempPaths.combine(path, items[i]);
			}
		}
		return result;
	}

	/**
	 * Accepts only regular files or only directories, and those whose names match the wildcard
	 * converted to an anchored regular expression.
	 */
	private static class WildcardFilter implements FilenameFilter
	{
		private Pattern pattern;

		private boolean filesOnly;

		public WildcardFilter(String wildcard, boolean filesOnly)
		{
			// handle special case
			if ("*.*".equals(wildcard))
			{
				// matches any name
				pattern = Pattern.compile("^.*$");
			}
			else
			{
				// escape dots
				String tmp = wildcard.replace(".", "\\.");
				// replace * with zero or more symbols
				// replace ? with one symbol
				tmp = tmp.replace("*", ".*").replace("?", ".");
				// For example, "*.txt" becomes ^.*\.txt$ and "a?c" becomes ^a.c$, both matched
				// without regard to case.
				pattern = Pattern.compile("^" + tmp + "$", Pattern.CASE_INSENSITIVE);
			}

			this.filesOnly = filesOnly;
		}

		@Override
		public boolean accept(File dir, String name)
		{
			String path = TempPaths.combine(dir.getAbsolutePath(), name);
			File file = new File(path);
			// The filesOnly flag picks the entry type: files when true, directories when false.
			if (filesOnly && !file.isFile() || !filesOnly && !file.isDirectory())
			{
				return false;
			}
			// a file name without a dot may still match a pattern ending in a dot part
			if (file.isFile() && !StringHelper.contains(name, "."))
			{
				// Drops the literal dot required before an extension, so "data.*" (^data\..*$)
				// becomes ^data.*$ and matches a file named data, and "*." becomes ^.*$.
				String temp = pattern.pattern();

				if (temp.endsWith("\\..*$"))
				{
					temp = StringHelper.replace(temp, "\\..*$", ".*$");
				}

				if (temp.endsWith("\\.$"))
				{
					temp = StringHelper.replace(temp, "\\.$", "$");
				}
				Pattern secondaryPattern = Pattern.compile(temp);
				Matcher matcher = secondaryPattern.matcher(name);
				return matcher.find();
			}
			else
			{
				Matcher matcher = pattern.matcher(file.getName());
				return matcher.find();
			}
		}
	}
}
