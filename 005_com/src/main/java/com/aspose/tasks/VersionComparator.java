/*
 * Orders tasks by their dot-separated version field, comparing each part as an integer. For
 * example, "1.10" against "1.9" gives 10 - 9 = 1, so 1.10 sorts after 1.9. When all shared parts
 * are equal, the longer version sorts later: "1.2" against "1.2.1" gives 2 - 3 = -1.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;

import java.util.Comparator;

class VersionComparator implements Comparator
{

	public int compareVersions(ProjectTask first, ProjectTask second)
	{
		// Two null tasks are equal. If only one is null, the field lookup below is called on null.
		if ((first == null) && (second == null))
		{
			return 0;
		}

		// A task without a version ties with every task.
		if ((first.getField(TypeCodeTable2.versionNumber) == null) ||
				(second.getField(TypeCodeTable2.versionNumber) == null))
		{
			return 0;
		}

		String[] firstParts = StringHelper.splitOn(first.getField(TypeCodeTable2.versionNumber), '.');
		String[] secondParts = StringHelper.splitOn(second.getField(TypeCodeTable2.versionNumber),
				'.');
		int minLength = (firstParts.length < secondParts.length) ? firstParts.length : secondParts.length;
		for (int i = 0; i < minLength; ++i)
		{
			// Returns the raw difference of the parts, not just its sign.
			int comparisonResult = IntParser.parse(firstParts[i]) -
					IntParser.parse(secondParts[i]);
			if (comparisonResult != 0)
			{
				return comparisonResult;
			}

		}

		return firstParts.length - secondParts.length;
	}

	@Override
	public int compare(Object arg0, Object arg1)
	{
		return compareVersions(
				(ProjectTask) arg0,
				(ProjectTask) arg1);
	}

}
