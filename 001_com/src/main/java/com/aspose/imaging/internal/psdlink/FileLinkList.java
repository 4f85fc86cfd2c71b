package com.aspose.imaging.internal.psdlink;

public class FileLinkList extends LinkDataSourceList
{
    public static final int TYPE_ID = 1819175730; // 'lnk2'

    public FileLinkList()
    {
        super(null);
        // A file link list is always liFD.
        setItemType(LinkDataType.LI_FD);
    }

    public FileLinkList(final LinkDataSource[] items)
    {
        super(items);
        // The base constructor took the first item's type, so setItemType throws if that type is
        // not liFD. addItems then checks every item.
        setItemType(LinkDataType.LI_FD);
        addItems(items);
    }

    /**
     * Gets the linked resource list identifier.
     * 
     * @return Returns the linked resource list identifier.
     */
    @Override
    public int getResourceKey()
    {
        return TYPE_ID;
    }

    /**
     * Gets the link at the specified index.
     * @param index
     *            The index of the link.
     * @return Returns the linked file meta data by its index.
     */
    public final FileLinkDataSource getLinkAt(final int index)
    {
        // The cast requires every item to be a FileLinkDataSource.
        return (FileLinkDataSource)getItems()[index];
    }
}
