package com.belvovio.signature.internal.binary.records;

/**
 * Object table container record.
 */
public class ObjectTableRecord extends OwnedContainerRecord
{
	/**
	 * Initializes a new instance of this class.
	 * 
	 * @param master
	 *            The owning record tree.
	 */
	public ObjectTableRecord(RecordTree master)
	{
		super(master);
		getHeader().setRecordType(4082);
	}

	/**
	 * Retrieves the path record.
	 */
	public PathRecord getPathRecord()
	{
		// 4083 is the record type PathRecord sets on itself, so the cast matches records created
		// by that class.
		return (PathRecord) findChildByType(4083);
	}

	/**
	 * Retrieves the object string record with instance 2.
	 */
	public CStringRecord getObjectRecord()
	{
		return findAtomByInstance((short) 2);
	}
}
