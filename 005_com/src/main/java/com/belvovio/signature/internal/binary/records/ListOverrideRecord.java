/*
 * Declares a binary record whose base constructor receives the type 0xFB4.
 */
package com.belvovio.signature.internal.binary.records;

public class ListOverrideRecord extends BinaryRecord
{
	ListOverrideRecord()
	{
		super(0xFB4);
	}
}
