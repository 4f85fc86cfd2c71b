/*
 * Directory entry built from a path: the full path and the display name are stored, then splitPath
 * works out the last path segment and the parent directory from the full path. A trailing
 * separator is ignored, a parent at the root becomes the separator on non-Windows systems, and a
 * bare drive such as "C:" becomes "C:" plus the separator on Windows.
 */
package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.decimal.LineSeparators;
import com.aspose.tasks.private_.decimal.StringHelper;

public final class DirectoryInfo extends FileSystemInfo
{
	private String fileName2;

	private String parentDirectory;

	DirectoryInfo(String path, boolean extractName)
	{
		validatePath(path);

		this.path = TempPaths.getFullPath(path);

		if (extractName)
		{
			// extractName keeps only the last segment of the given path as the display name;
			// otherwise the path is shown as given.
			fileName = TempPaths.getFileName(path);
		}
		else
		{
			fileName = path;
		}

		splitPath();
	}

	private void splitPath()
	{
		int last = path.length() - 1;
		// Skips one trailing separator so "/a/b/" splits as "/a/b": last moves to 'b', sep is the
		// '/' before it, the segment is "b" and the parent is "/a".
		if (last > 1 && path.charAt(last) == TempPaths.separatorChar)
		{
			last--;
		}

		int sep = StringHelper.lastIndexOfCharAt(path, TempPaths.separatorChar, last);
		// A path that is only the root separator (sep and last both 0) or that has no separator
		// has no parent.
		if (sep != -1 && (sep != 0 || last != 0))
		{
			fileName2 = StringHelper.substring(path, sep + 1, last - sep);
			if (sep == 0 && !LineSeparators.isWindows)
			{
				parentDirectory = StringHelper.toText(Character.valueOf(TempPaths.separatorChar));
			}
			else
			{
				parentDirectory = StringHelper.substring(path, 0, sep);
			}

			if (LineSeparators.isWindows
					&& parentDirectory.length() == 2
					&& parentDirectory.charAt(1) == ':'
					&& Character.isLetter(parentDirectory.charAt(0)))
			{
				parentDirectory = StringHelper.appendChar(parentDirectory, TempPaths.separatorChar);
			}
		}
		else
		{
			fileName2 = path;
			parentDirectory = null;
		}
	}

	@Override
	public String toString()
	{
		return fileName;
	}
}
