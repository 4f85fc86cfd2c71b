package com.belvovio.signature.internal.binary.records;

/**
 * Type for container brush record.
 */
public class BrushRecord extends EscherContainer
{
	/**
	 * 4101 is the only listed child type. It matches the single OleObjectContainer the default
	 * constructor adds.
	 */
	private static final int[] CHILD_TYPES = { 4101, Integer.MAX_VALUE, };

	/**
	 * Initializes a new instance of this class.
	 */
	BrushRecord()
	{
		getHeader().setRecordType(4074);
		getChildren().addItem(new OleObjectContainer());
	}

	/**
	 * Initializes a new instance of this class without default children.
	 * 
	 * @param recordType
	 *            Ignored; the record type is always 4074.
	 */
	BrushRecord(int recordType)
	{
		getHeader().setRecordType(4074);
	}

	/**
	 * Retrieves the OLE object.
	 */
	public final OleObjectContainer getOleObject()
	{
		return (OleObjectContainer) findChildByType(4101);
	}

	@Override
	protected int[] getChildTypes()
	{
		return CHILD_TYPES;
	}
}
