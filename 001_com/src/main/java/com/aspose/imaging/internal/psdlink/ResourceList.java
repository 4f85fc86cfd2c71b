package com.aspose.imaging.internal.psdlink;

/**
 * 
 * Represents smart object resource list descriptor.
 */
public class ResourceList extends FileLinkList
{
	/**
	 * Type id.
	 */
	public static final int TYPE_ID = 0x6C6E6B33;
	/**
	 * Initializes a new instance of the  {@link ResourceList}  class.
	 */
	public ResourceList()
	{
		// The cast makes the null argument match the array-taking constructor, so the list starts
		// with no resources.
		super((LinkDataSource[])null);
	}
	
	/**
	 * Initializes a new instance of the  {@link ResourceList}  class.
	 *
	 * @param resources 	The resource array.
	 */
	public ResourceList(LinkDataSource[] resources)
	{
		super(resources);
	}

	/**
	 * Gets the type-id of the resource.
	 */
	public int getTypeId()
	{
		return TYPE_ID;
	}
	  
};
