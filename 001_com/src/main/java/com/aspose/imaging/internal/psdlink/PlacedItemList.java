package com.aspose.imaging.internal.psdlink;

/**
 * 
 * Represents smart object resource list descriptor.
 */
public class PlacedItemList extends LinkDataSourceList
{

	/**
	 * Type id.
	 */
	public static final int TYPE_ID = 0x6C6E6B45;

	/**
	 * Initializes a new instance of the  {@link PlacedItemList}  class.
	 */
	public PlacedItemList()
	{
		super((LinkDataSource[])null);
		// Both constructors set item type 2, so every instance has the same item type whichever
		// constructor is used.
		this.setItemType(2);
	}

	/**
	 * Initializes a new instance of the  {@link PlacedItemList}  class.
	 *
	 * @param items 	The placed item list.
	 */
	public PlacedItemList(LinkDataSource[] items)
	{
		super(items);

		this.setItemType(2);

		this.addItems(items);
	}
	  
	public int getTypeId()
	{
		return TYPE_ID;
	}
	 
	public final LinkEntry getItemAt2(int i)
	{
		// The entry must be a LinkEntry or the cast throws. An index outside the items throws as
		// well.
		return (LinkEntry) this.getItems()[i];
	}
};
