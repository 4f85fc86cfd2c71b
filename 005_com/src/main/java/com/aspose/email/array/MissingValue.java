/*
 * Class with no state; Empty is one shared static instance of it.
 */
package com.aspose.email.array;

public class MissingValue {
	public static final MissingValue Empty = new MissingValue();
}
