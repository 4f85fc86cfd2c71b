/*
 * Declares a binary record whose constructor always passes the fixed tag 1026 to its base.
 */
package com.belvovio.signature.internal.binary.records;

public class DocumentInfoAtom extends BinaryRecord
{
	DocumentInfoAtom()
	{
		super(1026);
	}
}
