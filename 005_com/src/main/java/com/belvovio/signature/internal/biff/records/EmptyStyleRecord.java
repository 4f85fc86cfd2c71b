/*
 * Creates a zero-length record of type 10 that carries no payload.
 */
package com.belvovio.signature.internal.biff.records;

class EmptyStyleRecord extends BiffRecord {

	EmptyStyleRecord()
	{
	    setRecordType(10);
	    setLength(0);
	}
}
