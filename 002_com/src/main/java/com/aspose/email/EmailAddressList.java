package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import java.util.Iterator;

/** 
 Represents a list of <see cref="EmailAddress"></see> instances.
*/
@ApiVisibility
public class EmailAddressList implements IGenericList<EmailAddress>
{
    /** 
     The internal list of email addresses.
    */
    private final List<EmailAddress> items;

    public EmailAddressList() {
        items = new List<EmailAddress>();
    }

    // <summary>
    // Gets or sets the work.
    // </summary>
    public final EmailAddress getWork() {
        Iterator<EmailAddress> e = items.iterator();
        while (e.hasNext()) {
            EmailAddress item = e.next();
            if (EmailAddressCategory.op_Equality(item.getCategory(), EmailAddressCategory.getWork()) && item.getPrefered()) {
                return item;
            }
        }

        return null;
    }
    public final void setWork(EmailAddress value) {
        ArgumentValidator.requireNonNull(value, StringDecoder.decode(new byte[]{}));
        value.setCategory(EmailAddressCategory.getWork());
        value.setPrefered(true);
        add(value);
    }

    /** 
     Gets or sets the home.
    */
    public final EmailAddress getHome() {
        Iterator<EmailAddress> e = items.iterator();
        while (e.hasNext()) {
            EmailAddress item = e.next();
            if (EmailAddressCategory.op_Equality(item.getCategory(), EmailAddressCategory.getHome()) && item.getPrefered()) {
                return item;
            }
        }

        return null;
    }
    public final void setHome(EmailAddress value) {
        value.setCategory(EmailAddressCategory.getHome());
        value.setPrefered(true);
        add(value);
    }

    /** 
     Gets or sets the email1.
    */
    public final EmailAddress getEmail1() {
        Iterator<EmailAddress> e = items.iterator();
        while (e.hasNext()) {
            EmailAddress item = e.next();
            if (EmailAddressCategory.op_Equality(item.getCategory(), EmailAddressCategory.getEmail1()) && item.getPrefered()) {
                return item;
            }
        }

        return null;
    }
    public final void setEmail1(EmailAddress value) {
        value.setCategory(EmailAddressCategory.getEmail1());
        value.setPrefered(true);
        add(value);
    }

    /** 
     Gets or sets the email2.
    */
    public final EmailAddress getEmail2() {
        Iterator<EmailAddress> e = items.iterator();
        while (e.hasNext()) {
            EmailAddress item = e.next();
            if (EmailAddressCategory.op_Equality(item.getCategory(), EmailAddressCategory.getEmail2()) && item.getPrefered()) {
                return item;
            }
        }

        return null;
    }
    public final void setEmail2(EmailAddress value) {
        value.setCategory(EmailAddressCategory.getEmail2());
        value.setPrefered(true);
        add(value);
    }

    /** 
     Gets or sets the email3.
    */
    public final EmailAddress getEmail3() {
        Iterator<EmailAddress> e = items.iterator();
        while (e.hasNext()) {
            EmailAddress item = e.next();
            if (EmailAddressCategory.op_Equality(item.getCategory(), EmailAddressCategory.getEmail3()) && item.getPrefered()) {
                return item;
            }
        }

        return null;
    }
    public final void setEmail3(EmailAddress value) {
        value.setCategory(EmailAddressCategory.getEmail3());
        value.setPrefered(true);
        add(value);
    }

    // <summary>
    // Gets or sets the email address.
    // </summary>
    public final EmailAddress getEmail() {
        Iterator<EmailAddress> e = items.iterator();
        while (e.hasNext()) {
            EmailAddress item = e.next();
            if (EmailAddressCategory.op_Equality(item.getCategory(), EmailAddressCategory.getEmail()) && item.getPrefered()) {
                return item;
            }
        }

        return null;
    }
    public final void setEmail(EmailAddress value) {
        value.setCategory(EmailAddressCategory.getEmail());
        value.setPrefered(true);
        add(value);
    }

    /** 
     Gets or sets the email addresses with the specified category.
     
     @param category The category.
    */
    public final EmailAddress get_Item(EmailAddressCategory category) {
        Iterator<EmailAddress> e = items.iterator();
        while (e.hasNext()) {
            EmailAddress item = e.next();
            if (item.getCategory() != null && StringHelper.areEqual(item.getCategory().getValue(), category.getValue()) && item.getPrefered()) {
                return item;
            }
        }

        return null;
    }
    public final void set_Item(EmailAddressCategory category, EmailAddress value) {
        value.setCategory(category);
        value.setPrefered(true);
        add(value);
    }

    /** 
     Adds an item to the Collection.
    */
    public final void add(EmailAddress value) {
        if (value.getPrefered()) {
            for (EmailAddress item : items) {
                if (EmailAddressCategory.op_Equality(item.getCategory(), value.getCategory())) {
                    item.setPrefered(false);
                }
            }
        }

        items.addItem(value);
    }

    /** 
     Inserts an item to the <see cref="IList"></see> at the specified index.
    */
    public final void insert(int index, EmailAddress value) {
        if (value.getPrefered()) {
            for (EmailAddress item : items) {
                if (EmailAddressCategory.op_Equality(item.getCategory(), value.getCategory())) {
                    item.setPrefered(false);
                }
            }
        }

        items.insertItem(index, value);
    }

    /** 
     Gets or sets the element with the specified key.
    */
    @Override
    public final EmailAddress get_Item(int index) {
        return items.get_Item(index);
    }
    @Override
    public final void set_Item(int index, EmailAddress value) {
        if (value.getPrefered()) {
            for (EmailAddress item : items) {
                if (EmailAddressCategory.op_Equality(item.getCategory(), value.getCategory())) {
                    item.setPrefered(false);
                }
            }
        }

        items.set_Item(index, value);
    }

    /** 
     Determines whether a specific value is in the collection.
    */
    public final boolean contains(EmailAddress value) {
        return items.containsItem(value);
    }

    /** 
     Removes all items from the collection.
    */
    @Override
    public final void clear() {
        items.clear();
    }

    /** 
     Determines the index of a specific item in the <see cref="IList"></see>.
    */
    public final int indexOf(EmailAddress value) {
        return items.indexOf(value);
    }

    /** 
     Removes the first occurrence of a specific object from the collection.
    */
    public final boolean remove(EmailAddress value) {
        return items.removeItem(value);
    }

    /** 
     Removes the item at the specified index.
    */
    @Override
    public final void removeAt(int index) {
        items.removeAt(index);
    }

    // <summary>
    // Gets a value indicating whether the <see cref="ICollection"></see> is read-only.
    // </summary>
    // <value>
    // <c>true</c> if this instance is read only; otherwise, <c>false</c>.
    // </value>
    @Override
    public final boolean isReadOnly() {
        return items.isReadOnly();
    }

    /** 
     Copies the items to array.
     
     @param array The array.
     @param index The index.
    */
    public final void copyTo(EmailAddress[] array, int index) {
        items.copyToTArray(array, index);
    }

    /** 
     Gets the size of the collection.
    */
    @Override
    public final int size() {
        return items.size();
    }

    // <summary>
    // Gets the object that can be used to synchronize access to the collection.
    // </summary>
    // <returns>An object that can be used to synchronize access to <see cref="T:System.Collections.ICollection"></see>.</returns>
    private final Object syncRoot = new Object();
    public final Object getSyncRoot() {
        return syncRoot;
    }

    /** 
     Returns an enumerator that iterates through a collection.
    */
    @Override
    public final IGenericEnumerator<EmailAddress> iterator() {
        return items.iterator();
    }

    @Override
    public void addItem(EmailAddress value) {
        this.add(value);
    }

    @Override
    public boolean removeItem(EmailAddress value) {
        return this.remove(value);
    }

    @Override
    public void insertItem(int index, EmailAddress value) {
        this.insert(index, value);
    }

    @Override
    public int indexOfItem(EmailAddress value) {
        return this.indexOf(value);
    }

    @Override
    public boolean containsItem(EmailAddress value) {
        return this.contains(value);
    }

    @Override
    public void copyToTArray(EmailAddress[] array, int index) {
        this.copyTo(array, index);
    }

}
