/*
 * Holds a list of DataLabels ranges and a bit mask of error checks; add appends a range and
 * returns its index. For example, flags 6 with setErrorCheck(2, true) becomes 4.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.compat.system.collections.ArrayLists;

import java.util.ArrayList;

public class ErrorCheckSettings
{
	ArrayList items = new ArrayList();
	int flags;
	
	ErrorCheckSettings()
	{
	}
	
	// A set bit in flags turns the check off.
	public boolean isErrorCheck(int flag)
	{
		return (flags & flag) == 0;
	}
	
	public void setErrorCheck(int flag, boolean value)
	{
		if (value)
			flags &= ~flag;
		else
			flags |= flag;
	}
	
	public int add(DataLabels range)
	{
		ArrayLists.add(items, range);
		return items.size() - 1;
	}
}
