/*
 * Abstract record base that adds nothing and only forwards both constructors to MetafileRecord.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

public abstract class ContextRecord extends MetafileRecord {
	public ContextRecord() {
		super();
	}

	protected ContextRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}
}
