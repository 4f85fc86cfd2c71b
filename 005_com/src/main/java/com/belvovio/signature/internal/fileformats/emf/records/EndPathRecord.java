/*
 * Has no fields, so the record consists of just its fixed type code.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class EndPathRecord extends AbstractSizedRecord
{
	public EndPathRecord()
	{
        super(61);
	}
}
