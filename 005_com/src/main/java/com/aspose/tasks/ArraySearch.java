/*
 * Finds the position of an int in an array, returning -1 when the value is above the given upper
 * bound or is not found.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.SystemArray;

class ArraySearch
{
	
	
	public static int findIndex(int value, int[] array, int upperBound)
	{
		if (value > upperBound)
		{
			return -1;
		}
		
		int idx;
		
		idx = SystemArray.indexOf(SystemArray.wrap(array), value);
		
		if (idx == -1)
		{
			return -1;
		}
		else if (idx >= 0)
		{
			return idx;
		}
		else
		{
			// Maps any other negative index to -2 - idx; for example -3 becomes 1.
			return -2 - idx;
		}
	}
	
	
}
