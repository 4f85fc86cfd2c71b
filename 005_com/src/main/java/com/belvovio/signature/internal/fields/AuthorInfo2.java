/*
 * Exposes one shared instance, created when the class loads, whose name, initials and address
 * strings are read only through getters.
 */
package com.belvovio.signature.internal.fields;

public class AuthorInfo2
{
	private static AuthorInfo2 instance = new AuthorInfo2();

	private String name;

	private String initials;

	private String address;

	public String getName()
	{
		return name;
	}

	public String getInitials()
	{
		return initials;
	}

	public String getAddress()
	{
		return address;
	}

	public static AuthorInfo2 getInstance()
	{
		return instance;
	}
}
