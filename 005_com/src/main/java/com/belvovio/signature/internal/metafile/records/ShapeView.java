/*
 * Passes a MetaRecord to BaseRecord's constructor and adds no fields or behavior.
 */
package com.belvovio.signature.internal.metafile.records;

public class ShapeView extends BaseRecord
{
	public ShapeView(MetaRecord record)
	{
		super(record); 
	}
}
