/*
 * Declares a binary record whose base constructor receives the type 0xFB2.
 */
package com.belvovio.signature.internal.binary.records;

public class FontTableRecord extends BinaryRecord
{
	FontTableRecord()
	{
		super(0xFB2);
	}
}
