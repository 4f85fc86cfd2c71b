/*
 * A path record with record number 94; all of its parsing, writing and rendering comes from
 * AbstractPathRecord.
 */
package com.belvovio.signature.internal.c.a.s.i.objectrecords;

public final class FillPathRecord extends AbstractPathRecord {
	@Override
	public int getRecordNumber() {
		return 94;
	}
}
