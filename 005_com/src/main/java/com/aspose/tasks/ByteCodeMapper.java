/*
 * Maps the bytes 0x00, 0x10, 0x30, 0x40 and 0x50 to codes 1, 2, 4, 5 and 6, and every other byte
 * to 0.
 */
package com.aspose.tasks;

class ByteCodeMapper
{
	public static int mapByteToCode(byte b)
	{
		switch (b)
		{
			case 0x00:
				return 1;
			case 0x10:
				return 2;
			case 0x30:
				return 4;
			case 0x40:
				return 5;
			case 0x50:
				return 6;
			default:
				return 0;
		}
	}
}
