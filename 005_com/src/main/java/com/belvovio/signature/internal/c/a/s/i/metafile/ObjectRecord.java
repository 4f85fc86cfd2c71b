/*
 * Abstract record base that adds nothing and only forwards both constructors to MetafileRecord.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

public abstract class ObjectRecord extends MetafileRecord {
	public ObjectRecord() {
		super();
	}

	protected ObjectRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}
}
