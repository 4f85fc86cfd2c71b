/*
 * Exception for malformed input such as an invalid format string, with default, message, and
 * message-plus-cause constructors.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public class FormatException2 extends SystemException2
{
	public FormatException2() {
        super("One of the identified items was in an invalid format.");
    }

	public FormatException2(String s)
	{
		super(s);
	}

	public FormatException2(String s, Throwable cause)
	{
		super(s, cause);
	}
}
