/*
 * An EnvironmentContainer2 stamped as record type 11016 with version 15, giving typed access to
 * its 11017 child.
 */
package com.belvovio.signature.internal.binary.records;

public class DocumentContainerRecord2 extends EnvironmentContainer2
{
	public DocumentContainerRecord2()
	{
		getHeader().setRecordType(11016);
		getHeader().setVersion((byte) 15);
	}

	/**
	  * @return The Record 11017.
	  * 
	*/
	public DocumentFlagsRecord getRecord11017()
	{
		return (DocumentFlagsRecord) findChildByType(11017);
	}
}
