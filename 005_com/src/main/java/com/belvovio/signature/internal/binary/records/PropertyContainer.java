/*
 * Container of type 0xfee holding a value record, a link record, three string items with instances
 * 1 to 3, and an optional end-document child. The public constructor adds every one of these
 * except the last, with each string set to "Object". The getters look children up by type or by
 * instance and return whatever that lookup finds.
 */
package com.belvovio.signature.internal.binary.records;

public class PropertyContainer extends EscherContainer implements ItemAccessor
{
	private static final int[] childIds = new int[] { 0xffb, Integer.MAX_VALUE, 0xfc3, Integer.MAX_VALUE, 0xfba, 0x1, 0xfba, 0x2, 0xfba, 0x3, 0xfc1, Integer.MAX_VALUE };

	public PropertyContainer()
	{
		getHeader().setType((short)0xfee);
		getChildren().addItem(new DwordRecord());
		getChildren().addItem(new PenRecord());
		getChildren().addItem(new CStringRecord("Object", (short)1));
		getChildren().addItem(new CStringRecord("Object", (short)2));
		getChildren().addItem(new CStringRecord("Object", (short)3));
	}

	// Creates the container without adding the default children
	PropertyContainer(int tag)
	{
		getHeader().setType((short)0xfee);
	}

	public final DwordRecord getValueRecord()
	{
		return (DwordRecord)findChildByType(0xffb);
	}

	@Override
	public final PenRecord getLinkRecord()
	{
		return (PenRecord)findChildByType(0xfc3);
	}

	@Override
	public final CStringRecord getFirstItem()
	{
		// Items here are numbered from instance 1, while the other containers shown start at
		// instance 0.
		return findAtomByInstance((short)1);
	}

	@Override
	public final CStringRecord getSecondItem()
	{
		return findAtomByInstance((short)2);
	}

	@Override
	public final CStringRecord getThirdItem()
	{
		return findAtomByInstance((short)3);
	}

	public final EndDocumentAtom getExtraItem()
	{
		return (EndDocumentAtom)findChildByType(0xfc1);
	}

	@Override
	protected int[] getChildTypes()
	{
		return childIds;
	}
}
