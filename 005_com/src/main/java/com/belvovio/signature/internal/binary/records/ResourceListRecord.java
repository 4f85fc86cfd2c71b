package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.formats.office.binary.common.TypeHelper;

/**
 * Container record with typed child lookups.
 */
public class ResourceListRecord extends EscherContainer
{
	/**
	 * Both caches are filled by the first non-null lookup and are not reset in this class.
	 */
	private TripleValueRecord cachedList;
	private PptDocumentContainer cachedTable;
	/**
	 * Pairs of record type and instance. 4082 appears twice, with instances 0 and 1, for the two
	 * object tables.
	 */
	private static final int[] CHILD_TYPES =
			{ 3035, Integer.MAX_VALUE, 3036, Integer.MAX_VALUE, 3009, Integer.MAX_VALUE,
					4116, Integer.MAX_VALUE, 4082, 0, 4082,
					1, 3011, Integer.MAX_VALUE, 4071, Integer.MAX_VALUE,
					5000, Integer.MAX_VALUE, 3037, Integer.MAX_VALUE, 1055,
					Integer.MAX_VALUE, 1056, Integer.MAX_VALUE, 1062, Integer.MAX_VALUE, };

	/**
	 * Initializes a new instance of this class.
	 */
	public ResourceListRecord()
	{
		getHeader().setRecordType(61457);
	}

	/**
	 * Retrieves the child record of type 3035.
	 */
	public final PptAtomTypeB getRecord3035()
	{
		return TypeHelper.cast(findChildByType(3035), PptAtomTypeB.class);
	}

	/**
	 * Retrieves the child record of type 3036.
	 */
	public final PptAtomTypeA getRecord3036()
	{
		return TypeHelper.cast(findChildByType(3036), PptAtomTypeA.class);
	}

	/**
	 * Retrieves the child record of type 3009.
	 */
	public final ValueRecord getRecord3009()
	{
		return TypeHelper.cast(findChildByType(3009), ValueRecord.class);
	}

	/**
	 * Retrieves the child record of type 4116.
	 */
	public final EnvironmentContainer getRecord4116()
	{
		return TypeHelper.cast(findChildByType(4116), EnvironmentContainer.class);
	}

	/**
	 * Retrieves the object table with instance 0.
	 */
	public final ObjectTableRecord getObjectTable0()
	{
		// Looks up by type and instance because both object tables share type 4082.
		return TypeHelper.cast(findChildByTypeAndInstance(4082, (short) 0), ObjectTableRecord.class);
	}

	/**
	 * Retrieves the object table with instance 1.
	 */
	public final ObjectTableRecord getObjectTable1()
	{
		return TypeHelper.cast(findChildByTypeAndInstance(4082, (short) 1), ObjectTableRecord.class);
	}

	/**
	 * Retrieves the child record of type 3011, cached after the first lookup.
	 */
	public final TripleValueRecord getList()
	{
		// Only a non-null result is cached. When no child exists, the lookup runs again on every
		// call.
		if (this.cachedList != null)
		{
			return this.cachedList;
		}

		this.cachedList = TypeHelper.cast(findChildByType(3011), TripleValueRecord.class);
		return this.cachedList;
	}

	/**
	 * Retrieves the data record.
	 */
	public final DataRecord getRecord4071()
	{
		return TypeHelper.cast(findChildByType(4071), DataRecord.class);
	}

	/**
	 * Retrieves the document container, creating it when writable and absent.
	 */
	public final PptDocumentContainer getTable()
	{
		if (this.cachedTable != null)
		{
			return this.cachedTable;
		}

		this.cachedTable = TypeHelper.cast(findChildByType(5000), PptDocumentContainer.class);
		// A missing container is created and inserted only when this record is writable; otherwise
		// null is returned. The new child is marked writable like this record.
		if (this.cachedTable == null && isWritable())
		{
			this.cachedTable = new PptDocumentContainer();
			this.cachedTable.setWritable(true);
			insertChild(this.cachedTable);
		}

		return this.cachedTable;
	}

	/**
	 * Retrieves the child record of type 3037.
	 */
	public final UnsignedByteRecord getRecord3037()
	{
		return TypeHelper.cast(findChildByType(3037), UnsignedByteRecord.class);
	}

	/**
	 * Retrieves the child record of type 1055.
	 */
	public final DataSourceInfo getRecord1055()
	{
		return TypeHelper.cast(findChildByType(1055), DataSourceInfo.class);
	}

	/**
	 * Retrieves the child record of type 1056.
	 */
	public final UnsignedByteValueRecord getRecord1056()
	{
		return TypeHelper.cast(findChildByType(1056), UnsignedByteValueRecord.class);
	}

	/**
	 * Retrieves the child record of type 1062.
	 */
	public final DataTableInfo getRecord1062()
	{
		return TypeHelper.cast(findChildByType(1062), DataTableInfo.class);
	}

	@Override
	protected int[] getChildTypes()
	{
		return CHILD_TYPES;
	}
}
