/*
 * Declares a binary record whose base constructor receives the type 0xFB0.
 */
package com.belvovio.signature.internal.binary.records;

public class StyleSheetRecord extends BinaryRecord
{
	StyleSheetRecord()
	{
		super(0xFB0);
	}
}
