package com.belvovio.signature.internal.binary.records;

/**
 * Document container record.
 */
public class DocumentRecord extends EscherContainer implements ItemAccessor
{
	/**
	 * Read as pairs of record type and instance. 4026 appears with instances 1, 2 and 3, matching
	 * the three CStringRecord children the default constructor adds.
	 */
	private static final int[] CHILD_TYPES = { 4049, Integer.MAX_VALUE, 4035, Integer.MAX_VALUE,
			4026, 1, 4026, 2, 4026,
			3, 4033, Integer.MAX_VALUE, };

	/**
	 * Initializes a new instance of this class.
	 */
	public DocumentRecord()
	{
		// Default children are added in the same order as their types appear in CHILD_TYPES.
		getHeader().setRecordType(4046);
        getChildren().addItem(new BlipIndexRecord());
        getChildren().addItem(new PenRecord());
        getChildren().addItem(new CStringRecord("Object", (short) 1));
        getChildren().addItem(new CStringRecord("Object", (short) 2));
        getChildren().addItem(new CStringRecord("Object", (short) 3));
	}

	/**
	 * Initializes a new instance of this class without default children.
	 * 
	 * @param recordType
	 *            Ignored; the record type is always 4046.
	 */
	public DocumentRecord(int recordType)
	{
		// No default children are added here, and recordType is not used.
		getHeader().setRecordType(4046);
	}

	/**
	 * Retrieves the pen table record.
	 */
	public final BlipIndexRecord getPenTable()
	{
		return (BlipIndexRecord) findChildByType(4049);
	}

	/**
	 * Retrieves the link record.
	 */
	@Override
	public final PenRecord getLinkRecord()
	{
		return (PenRecord) findChildByType(4035);
	}

	/**
	 * Retrieves the first item of the container.
	 */
	@Override
	public final CStringRecord getFirstItem()
	{
		return findAtomByInstance((short) 1);
	}

	/**
	 * Retrieves the second item of the container.
	 */
	@Override
	public final CStringRecord getSecondItem()
	{
		return findAtomByInstance((short) 2);
	}

	/**
	 * Retrieves the third item of the container.
	 */
	@Override
	public final CStringRecord getThirdItem()
	{
		return findAtomByInstance((short) 3);
	}

	/**
	 * Retrieves the font table of the container.
	 */
	public final EndDocumentAtom getFontTable()
	{
		return (EndDocumentAtom) findChildByType(4033);
	}

	@Override
	protected int[] getChildTypes()
	{
		return CHILD_TYPES;
	}
}
