/*
 * Keeps a second list of lower-cased names beside the stored names, so contains ignores case; add
 * and remove(int) update both lists together, which keeps the two lists' positions aligned.
 */
package com.aspose.email;

import java.util.ArrayList;

class CaseInsensitiveList extends ArrayList
{
	private final ArrayList<String> lowerCaseNames = new ArrayList<String>();

	public boolean addIgnoreCase(String name)
	{
		lowerCaseNames.add(name != null ? name.toLowerCase() : null);

		return super.add(name);
	}

	@Override
	public boolean contains(Object name)
	{
		return lowerCaseNames.contains(name != null ? ((String)name).toLowerCase() : null);
	}

	@Override
	public boolean add(Object name)
	{
		return addIgnoreCase((String)name);
	}

	public String removeAtIgnoreCase(int index)
	{
		lowerCaseNames.remove(index);

		return (String)super.remove(index);
	}
	
	@Override
	public Object remove(int index)
	{
		return removeAtIgnoreCase(index);
	}

}
