/*
 * Abstract MetaRecord subtype whose single constructor forwards the source record to MetaRecord.
 */
package com.belvovio.signature.internal.metafile.records;

public abstract class ExtRecord extends MetaRecord
{
	public ExtRecord(MetaRecord source)
	{
		super(source);
	}
}
