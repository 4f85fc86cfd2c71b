/*
 * Carries no fields, so the record is only its fixed type code.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class BeginPathRecord extends AbstractSizedRecord
{
	public BeginPathRecord()
	{
        super(59);
	}
}
