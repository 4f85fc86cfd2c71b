/*
 * Container of type 0x1006 whose only allowed child is an object container of type 0x1005. The
 * no-argument constructor adds one such child, which getPrimaryItem then finds by type.
 */
package com.belvovio.signature.internal.binary.records;

public class SettingsContainer extends EscherContainer
{
	private static final int[] childIds = new int[] { 0x1005, Integer.MAX_VALUE };

	public SettingsContainer()
	{
		getHeader().setType((short)0x1006);
		getChildren().addItem(new OleObjectContainer());
	}

	// Creates the container without adding the default child
	public SettingsContainer(int tag)
	{
		getHeader().setType((short)0x1006);
	}

	public final OleObjectContainer getPrimaryItem()
	{
		return (OleObjectContainer)findChildByType(0x1005);
	}

	@Override
	protected int[] getChildTypes()
	{
		return childIds;
	}
}
