package com.aspose.imaging.internal.psdlink;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.errors.InvalidArgumentException;
import com.aspose.imaging.internal.common.PatternSource;
import com.aspose.imaging.internal.resources.PsdResource;
import com.aspose.imaging.system.collections.Generic.Dictionary;

/**
 * A resource holding link data sources of a single type, kept both as an ordered array and in a
 * map keyed by unique id.
 */
public abstract class LinkDataSourceList extends PsdResource
{
    public static final int HEADER_SIZE = 4;
    public static final int TRAILER_SIZE = 8;
    public static final String missingUniqueIdMessage = "Cannot add the data source because the specified uniqueId is not found.";
    public static final String wrongTypeMessage = "The data source type is wrong.";

    private final Dictionary<PatternSource, LinkDataSource> itemsByUniqueId;

    private int itemType;
    private LinkDataSource[] items;

    /**
     * Initializes a new instance of the {@link LinkDataSourceList} class.
     *
     * @param items
     *            The initial data sources array.
     */
    public LinkDataSourceList(final LinkDataSource[] items)
    {
        itemsByUniqueId = new Dictionary<PatternSource, LinkDataSource>();
        // null means an empty list. An empty list stays NONE until setItemType picks a type.
        this.items = items == null ? new LinkDataSource[0] : items;
        this.itemType = this.items.length > 0 ? this.items[0].getDataSourceType() : LinkDataType.NONE;

        for (final LinkDataSource item : this.items)
        {
            // Keys are the results of copy(), and every lookup also passes a copy(), so both sides
            // use the same form.
            itemsByUniqueId.set_Item(item.getUniqueId().copy(), item);
        }
    }

    /**
     * Gets a value indicating whether this instance is empty.
     *
     * @return Returns true if this instance is empty; otherwise, false.
     */
    public final boolean isEmpty()
    {
        return items.length == 0;
    }

    /**
     * Gets the resource signature.
     *
     * @return Returns the resource signature.
     */
    @Override
    public int getSignature()
    {
        return 943868237; // '8BIM'
    }

    /**
     * Gets the data source list size.
     *
     * @return Returns the data source list size.
     */
    @Override
    public int getLength()
    {
        long size = 0;
        for (final LinkDataSource item : this.items)
        {
            // The 8 bytes cover each item's length field, which getPaddedSize leaves out.
            size += item.getPaddedSize() + 8;
        }
        return (int)size;
    }

    /**
     * Gets the count of the {@link LinkDataSource} items.
     *
     * @return Returns the count of the {@link LinkDataSource} items.
     */
    public final int getCount()
    {
        return this.getItems().length;
    }

    @Override
    public int getVersion()
    {
        return HEADER_SIZE;
    }

    /**
     * Gets the link list type.
     * Can be either {@link LinkDataType#LI_FD}, {@link LinkDataType#LI_FE},
     * or {@link LinkDataType#LI_FA}.
     */
    public final int getItemType()
    {
        return this.itemType;
    }

    /**
     * Sets the link list type.
     * Can be either {@link LinkDataType#LI_FD}, {@link LinkDataType#LI_FE},
     * or {@link LinkDataType#LI_FA}.
     */
    public final void setItemType(final int value)
    {
        // The type can be set only once, from NONE. Setting the same value again is allowed; any
        // other change throws.
        if (this.itemType == LinkDataType.NONE)
        {
            this.itemType = value;
        }
        else if (this.itemType != value)
        {
            throw new InvalidArgumentException("Cannot change type of the initialized link resource.");
        }
    }

    /**
     * Gets the array of data source items.
     *
     * @return Returns the array of data source items.
     */
    public final LinkDataSource[] getItems()
    {
        return this.items;
    }

    /**
     * Gets a linked resource by its unique identifier. Returns null if such
     * resource is not found.
     *
     * @param uniqueId
     *            Unique identifier of the resource.
     * @return {@link LinkDataSource} with the provided identifier or null.
     */
    public final LinkDataSource getItem(final PatternSource uniqueId)
    {
        final LinkDataSource[] value = { null };
        final boolean found = this.itemsByUniqueId.tryGetValue(uniqueId.copy(), value);
        return found ? value[0] : null;
    }

    final LinkDataSource getItemAt(int index)
    {
        return this.items[index];
    }

    /**
     * Writes this instance of the {@link LinkDataSourceList} into a stream.
     *
     * @param stream
     *            The stream to write the instance into.
     */
    @Override
    public void write(StreamContainer stream, final int nestingLevel)
    {
        this.writeHeader(stream);
        final long startPosition = stream.getPosition();

        for (final LinkDataSource item : this.items)
        {
            item.writeTo(stream);
        }

        // The length is written after all items, once the final position is known.
        LinkResourceUtils.writeLength(stream,startPosition);
    }

    /**
     * Replaces an item with the same unique id, keeping its array position; otherwise appends it.
     */
    public final void putItem(final LinkDataSource item)
    {
        final PatternSource uniqueId = item.getUniqueId().copy();
        if (itemsByUniqueId.containsKey(uniqueId.copy()))
        {
            replaceItem(item.getUniqueId().copy(), item);
        }
        else
        {
            addItem(item);
        }
    }

    public final void removeItem(final PatternSource uniqueId)
    {
        if (itemsByUniqueId.containsKey(uniqueId.copy()))
        {
            itemsByUniqueId.removeItemByKey(uniqueId.copy());

            // The new array is one entry shorter, while the loop walks every original entry.
            int count = this.items.length - 1;
            final LinkDataSource[] result = new LinkDataSource[count];
            int position = 0;

            for (int i = 0; i <= count; i++)
            {
                if (PatternSource.areNotEqual(this.items[i].getUniqueId(), uniqueId))
                {
                	result[position++] = this.items[i];
                }
            }
            this.items = result;
        }
        else
        {
            throw new PsdImageException("Cannot remove the data source because the specified uniqueId is not found.");
        }
    }

    /**
     * Appends to the end. An existing unique id throws.
     */
    public final void addItem(final LinkDataSource item)
    {
        checkType(item);
        if (itemsByUniqueId.containsKey(item.getUniqueId().copy()))
        {
            throw new PsdImageException(missingUniqueIdMessage);
        }
        this.itemsByUniqueId.addItem(item.getUniqueId().copy(), item);
        final int count = this.items.length;
        final LinkDataSource[] result = new LinkDataSource[count + 1];

        result[count] = item;

        for (int i = 0; i < count; i++)
        {
            result[i] = this.items[i];
        }
        this.items = result;
    }

    public final void replaceItem(final PatternSource uniqueId, final LinkDataSource item)
    {
        checkType(item);
        if (itemsByUniqueId.containsKey(uniqueId.copy()))
        {
            itemsByUniqueId.removeItemByKey(uniqueId.copy());
            itemsByUniqueId.set_Item(item.getUniqueId().copy(), item);
            final int count = this.items.length;

            for (int i = 0; i < count; i++)
            {
                if (PatternSource.areEqual(this.items[i].getUniqueId(), uniqueId))
                {
                    this.items[i] = item;
                }
            }
        }
        else
        {
            throw new PsdImageException(missingUniqueIdMessage);
        }
    }

    /**
     * This only checks each item's type; nothing is added here.
     */
    public final void addItems(final LinkDataSource[] items)
    {
        if (items != null)
        {
            for (final LinkDataSource item : items)
            {
                checkType(item);
            }
        }
    }

    /**
     * Throws unless the item type equals the list type, so the list type must be set first.
     */
    private void checkType(final LinkDataSource item)
    {
        if (this.itemType != item.getDataSourceType() || this.itemType != item.getDataSourceType())
        {
            throw new PsdImageException(wrongTypeMessage);
        }
    }
}
