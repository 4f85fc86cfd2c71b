/*
 * Mutable holder of an offset, a length and two short corner values.
 */
package com.aspose.tasks.private_.structures;

public class ItemInfo
{
	public static byte KIND_DEFAULT = 0;

	public static byte KIND_EXTENDED = 1;

	public int offset;
	public int length;
	public short cornerX;
	public short cornerY;


}
