/*
 * Immutable pair of strings whose getters replace null with StringHelper.empty, so toString never
 * handles null and joins the first then the second string.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class NamePair
{
	private final String first;
	private final String second;

	NamePair(String firstName, String lastName)
	{
		this.first = firstName;
		this.second = lastName;
	}

	String getFirst()
	{
		return this.first == null ? StringHelper.empty : this.first;
	}

	String getSecond()
	{
		return this.second == null ? StringHelper.empty : this.second;
	}

	@Override
	public String toString()
	{
		return StringHelper.concatStrings(new String[]{getFirst(), getSecond()});
	}
}
