/*
 * Keeps ErrorCheckSettings in creation order for a DocVariableCollection owner. add creates a
 * settings object whose flags are zero, so every check is on, appends it and returns its index,
 * which getItem and get accept.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.compat.system.collections.ArrayLists;

public class ErrorCheckSettingsCollection extends Collection2
{
	DocVariableCollection owner;

	ErrorCheckSettingsCollection(DocVariableCollection dv)
	{
		owner = dv;
	}
	
	public ErrorCheckSettings getItem(int index)
	{
		return (ErrorCheckSettings)InnerList.get(index);
	}
	
	public int add()
	{
		ErrorCheckSettings ref = new ErrorCheckSettings();
		ArrayLists.add(InnerList, ref);
		return InnerList.size() - 1;
	}

	@Override
	public Object get(int index) {
		return getItem(index);
	}
}
