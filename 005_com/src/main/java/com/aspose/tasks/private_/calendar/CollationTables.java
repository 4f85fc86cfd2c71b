/*
 * Exposes three constant culture arrays, each initialized to null.
 */
package com.aspose.tasks.private_.calendar;

public class CollationTables
{
	public static final Culture[] tablesFirst = null;
	public static final Culture[] tablesSecond = null;
	public static final Culture[] tablesThird = null;
}
