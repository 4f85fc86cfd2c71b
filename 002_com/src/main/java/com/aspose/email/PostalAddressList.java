package com.aspose.email;

import com.aspose.email.internal.common.ApiVisibility;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 	Defines a list of postal addresses.
 */
@ApiVisibility
public class PostalAddressList implements IGenericList<PostalAddress> {

    private final List<PostalAddress> items = new List<PostalAddress>();

    /**
     * Gets the work address.
     *
     * @return the preferred work address, or null
     */
    public final PostalAddress getWorkAddress() {
        for (PostalAddress address : this) {
            if ((PostalAddressCategory.op_Equality(address.getCategory(), (PostalAddressCategory.getWork()))) && (address.getPrefered()))
                return address;
        }
        return null;
    }

    /**
     * Sets the work address.
     *
     * @param value The work address.
     */
    public final void setWorkAddress(PostalAddress value) {
        ArgumentValidator.requireNonNull(value, StringDecoder.decode(new byte[]{}));

        value.setCategory(PostalAddressCategory.getWork());
        value.setPrefered(true);
        add(value);
    }

    /**
     * Gets the other address.
     *
     * @return the preferred custom address, or null
     */
    public final PostalAddress getOtherAddress() {
        for (PostalAddress address : this) {
            if ((PostalAddressCategory.op_Equality(address.getCategory(), (PostalAddressCategory.getCustom()))) && (address.getPrefered()))
                return address;
        }
        return null;
    }

    /**
     * Sets the other address.
     *
     * @param value The other address.
     */
    public final void setOtherAddress(PostalAddress value) {
        value.setCategory(PostalAddressCategory.getCustom());
        value.setPrefered(true);
        add(value);
    }

    /**
     * Gets the home address.
     *
     * @return the preferred home address, or null
     */
    public final PostalAddress getHomeAddress() {
        for (PostalAddress address : this) {
            if ((PostalAddressCategory.op_Equality(address.getCategory(), (PostalAddressCategory.getHome()))) && (address.getPrefered()))
                return address;
        }
        return null;
    }

    /**
     * Sets the home address.
     *
     * @param value The home address.
     */
    public final void setHomeAddress(PostalAddress value) {
        value.setCategory(PostalAddressCategory.getHome());
        value.setPrefered(true);
        add(value);
    }

    /**
     * Adds the specified item.
     *
     * @param item The item.
     */
    public final void add(PostalAddress item) {
        if (item.getPrefered()) {
            for (PostalAddress address : items) {
                if (PostalAddressCategory.op_Equality(address.getCategory(), item.getCategory()))
                    address.setPrefered(false);
            }
        }

        items.addItem(item);
    }

    /**
     * Inserts an item to the List of PostalAddress at the specified index.
     *
     * @param index The zero-based index at which item should be inserted.
     * @param item  The object to insert into the List of PostalAddress.
     */
    public final void insert(int index, PostalAddress item) {
        if (item.getPrefered()) {
            for (PostalAddress address : items) {
                if (PostalAddressCategory.op_Equality(address.getCategory(), item.getCategory()))
                    address.setPrefered(false);
            }
        }

        items.insertItem(index, item);
    }

    /**
     * Gets the element at the specified index.
     *
     * @param index The zero-based index of the element.
     * @return The element at the specified index.
     */
    @Override
    public final PostalAddress get_Item(int index) {
        return items.get_Item(index);
    }

    /**
     * Sets the element at the specified index.
     *
     * @param index The zero-based index of the element.
     * @param value The element to set.
     */
    @Override
    public final void set_Item(int index, PostalAddress value) {
        if (value.getPrefered()) {
            for (PostalAddress address : items) {
                if (PostalAddressCategory.op_Equality(address.getCategory(), value.getCategory()))
                    address.setPrefered(false);
            }
        }

        items.set_Item(index, value);
    }

    /**
     * Determines whether an item is in the List of PostalAddress.
     *
     * @param item The object to locate in the List of PostalAddress.
     * @return true if the item is found; otherwise, false.
     */
    public final boolean contains(PostalAddress item) {
        return items.containsItem(item);
    }

    /**
     * Removes all addresses from the List of PostalAddress.
     */
    @Override
    public final void clear() {
        items.clear();
    }

    /**
     * Determines the index of a specific address in the List of PostalAddress.
     *
     * @param item The object to locate in the List of PostalAddress.
     * @return the index of the item
     */
    public final int indexOf(PostalAddress item) {
        return items.indexOf(item);
    }

    /**
     * Removes the first occurrence of a specific address from the List of PostalAddress.
     *
     * @param item The object to remove from the List of PostalAddress.
     * @return true if the item was removed; otherwise, false.
     */
    public final boolean remove(PostalAddress item) {
        return items.removeItem(item);
    }

    /**
     * Removes the address at the specified index.
     *
     * @param index The zero-based index of the item to remove.
     */
    @Override
    public final void removeAt(int index) {
        items.removeAt(index);
    }

    /**
     * Gets a value that indicates whether the List of PostalAddress is read-only.
     *
     * @return true if the list is read-only; otherwise, false.
     */
    @Override
    public final boolean isReadOnly() {
        return items.isReadOnly();
    }

    /**
     * Copies all addresses of the List of PostalAddress to an Array, starting at the specified index of the target array.
     *
     * @param array The one-dimensional array that is the destination of the elements copied from List of PostalAddress.
     * @param index The zero-based index in array at which copying begins.
     */
    public final void copyTo(PostalAddress[] array, int index) {
        items.copyToTArray(array, index);
    }

    /**
     * Gets the number of elements contained in the List of PostalAddress.
     *
     * @return the number of elements
     */
    @Override
    public final int size() {
        return items.size();
    }

    /**
     * Returns an enumerator that iterates through a collection.
     *
     * @return an enumerator over the addresses
     */
    @Override
    public final IGenericEnumerator<PostalAddress> iterator() {
        return items.iterator();
    }

    @Override
    public void addItem(PostalAddress item) {
        add(item);
    }

    @Override
    public boolean removeItem(PostalAddress item) {
        return remove(item);
    }

    @Override
    public void insertItem(int index, PostalAddress item) {
        insert(index, item);
    }

    @Override
    public int indexOfItem(PostalAddress item) {
        return indexOf(item);
    }

    @Override
    public boolean containsItem(PostalAddress item) {
        return contains(item);
    }

    @Override
    public void copyToTArray(PostalAddress[] array, int arrayIndex) {
        copyTo(array, arrayIndex);
    }

}
