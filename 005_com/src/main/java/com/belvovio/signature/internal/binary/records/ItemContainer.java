/*
 * Container of type 1023 that adds a DocVariableCollection child and finds it again by record type
 * 1024.
 */
package com.belvovio.signature.internal.binary.records;

public class ItemContainer extends EscherContainer
{
	/**
	 * The looked-up type 1024 is followed by Integer.MAX_VALUE, and the array reaches the base
	 * class through getChildTypes.
	 */
	private static final int[] childTypes = new int[] { 1024, Integer.MAX_VALUE };

	ItemContainer()
	{
		getHeader().setRecordType(1023);
	}

	public final void addDefaultItem()
	{
		DocVariableCollection item = new DocVariableCollection();
		getChildren().addItem(item);
	}

	public final DocVariableCollection getItem()
	{
		return (DocVariableCollection) findChildByType(1024);
	}

	@Override
	protected int[] getChildTypes()
	{
		return childTypes;
	}
}
