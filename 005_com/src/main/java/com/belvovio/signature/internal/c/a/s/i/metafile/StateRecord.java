/*
 * Abstract record base that adds nothing and only forwards both constructors to MetafileRecord.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

public abstract class StateRecord extends MetafileRecord {
	public StateRecord() {
		super();
	}

	protected StateRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}
}
