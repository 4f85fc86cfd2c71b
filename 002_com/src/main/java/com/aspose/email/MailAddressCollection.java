package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** Stores e-mail addresses that are used to construct an e-mail message. */
public class MailAddressCollection extends Collection<MailAddress> {
    /** Encoding applied to the addresses of the collection. */
    private TextEncoding encoding;
    
    /** Change handler. */
    ChangeHandler changeHandler;
    
    private final Object lock = new Object();

    /** If true, batch update is being performed and notification can be suppressed. */
    private boolean batchUpdating;

    /** Notify parent that collection is changed. */
    private void notifyChanged() {
        synchronized (lock) {
            if (changeHandler != null && !batchUpdating) {
                changeHandler.onChanged(this);
            }
        }
    }

    public static MailAddressCollection to_MailAddressCollection(MailAddress address) {
        MailAddressCollection addresses = new MailAddressCollection();
        if (address != null) {
            addresses.addMailAddress(address);
        }
        return addresses;
    }

    public static MailAddressCollection to_MailAddressCollection(String addresses) {
        if (StringHelper.isNullOrEmpty(addresses)) {
            return null;
        }
        MailAddressCollection collection = new MailAddressCollection();
        collection.parseAddresses(addresses, false);
        return collection;
    }

    /** Returns a Copy of the current mail address collection. */
    public final MailAddressCollection copy() {
        return cloneCollection();
    }

    /** Formats the e-mail addresses to string. */
    @Override
    public String toString() {
        boolean firstAddress = true;
        TextBuilder builder = new TextBuilder();
        for (MailAddress address : this) {
            if (firstAddress == false)
                builder.append(", ");
            builder.append(address.toString());
            firstAddress = false;
        }
        return builder.toString();
    }
    
    public final void addMailAddress(MailAddress address)
    {
        // apply current encoding (if any).
        if (encoding != null)
        {
            address.applyEncoding(encoding);
        }
        // add the address to the collection.
        super.addItem(address);
        // notify parent about changes.
        notifyChanged();
    }
    
    /**
     * Adds specified e-mail addresses to the current collection.
     * 
     * @param addresses
     *            The e-mail address, or a list of addresses.
     */
    public final void add(String addresses) {
        parseAndAdd(addresses, true);
    }

    /** Parses the specified address string and adds the e-mail address to the collection. */
    final void parseAndAdd(String addresses, boolean strict) {
        // check if addresses valid.
        if (addresses == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.areEqual(addresses, StringHelper.emptyString)) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[0]), StringDecoder.decode(new byte[]{}));
        }
        // parse specified addresses.
        parseAddresses(addresses, strict);
        // notify parent about changes.
        notifyChanged();
    }

    /** Creates a deep Copy of the current mail address collection. */
    final MailAddressCollection cloneCollection() {
        MailAddressCollection mac = new MailAddressCollection();
        for (int i = 0; i < this.size(); i++) {
            mac.addMailAddress(get_Item(i).copy());
        }
        return mac;
    }

    /** Apply specified charset to MailAddress (internal). */
    final void setEncoding(TextEncoding encoding) {
        this.encoding = encoding;
        // apply charset to all items.
        for (MailAddress item : this) {
            item.applyEncoding(encoding);
        }
    }
    
    /** Parses addresses in strict mode and adds them to the collection. */
    final void parseStrict(String value) {
        parseAddresses(value, true);
    }

    /** Parses the addresses and adds them to the collection. */
    final void parseAddresses(String addresses, boolean strict) {
        Preconditions.requireNonNull(addresses, StringDecoder.decode(new byte[]{}));
        addresses = stripAngleBrackets(addresses);

        int pos = 0;
        while (pos < addresses.length()) {
            int[] positionRef = new int[] { pos };
            try {
                MailAddress result = AddressParser.parseMailAddress(addresses, positionRef, strict);
                pos = positionRef[0];
                if (result == null) {
                    break;
                }
                addMailAddress(result);
                // skip the comma or semicolon.
                positionRef[0] = pos;
                boolean hasComma = AddressParser.skipComma(addresses, positionRef);
                pos = positionRef[0];
                positionRef[0] = pos;
                boolean hasSemicolon = AddressParser.skipSemicolon(addresses, positionRef);
                pos = positionRef[0];
                if (hasComma == false && hasSemicolon == false) {
                    pos++;
                }
            } catch (RuntimeException ex) {
                if (strict) {
                    throw ex;
                }
                addMailAddress(new MailAddress(addresses, true));
                break;
            }
        }
    }

    /** Gets rid of angle brackets '<>' if just one of them found. */
    private static String stripAngleBrackets(String s) {
        String addr = s;
        if (addr.length() == 0) {
            return addr;
        }
        // At least one matches.
        if (StringHelper.contains(addr, "<") || StringHelper.contains(addr, ">")) {
            // If there's a < not matched by a > and vice-versa, then drop
            // it.
            if (StringHelper.indexOf(addr, '<') >= 0 && StringHelper.indexOf(addr, '>') < 0) {
                addr = StringHelper.replace(addr, "<", StringHelper.emptyString);
            } else if (StringHelper.indexOf(addr, '>') >= 0 && StringHelper.indexOf(addr, '<') < 0) {
                addr = StringHelper.replace(addr, ">", StringHelper.emptyString);
            }
        }
        return addr;
    }

    /** Gets the collection's e-mail addresses representation as encoded string (when containing non-ascii characters). */
    final String toEncodedString() {
        boolean firstAddress = true;
        TextBuilder builder = new TextBuilder();
        for (MailAddress address : this) {
            if (firstAddress == false) {
                builder.append(", ");
            }
            builder.append(address.toEncodedString());
            firstAddress = false;
        }
        return builder.toString();
    }

    /**
     * Adds a range of mail address objects to the current collection.
     * 
     * @param addresses
     *            The list of e-mail addresses. If value is null, no items are
     *            added to the current collection.
     */
    public final void addRange(MailAddressCollection addresses) {
        addRange((Iterable<MailAddress>)addresses);
    }
    
    /**
     * Adds a range of mail address objects to the current collection.
     * 
     * @param addresses
     *            The list of e-mail addresses. If value is null, no items are
     *            added to the current collection.
     */
    public final void addRange(Iterable<MailAddress> addresses) {
        batchUpdating = true;
        try {
            if (addresses != null) {
                for (MailAddress address : addresses) {
                    addMailAddress(address);
                }
            }
        } finally {
            batchUpdating = false;
        }
        // notify parent about changes.
        notifyChanged();
    }

    /** Gets the collection's e-mail addresses representation as display string (includes display name). */
    final String toDisplayString() {
        TextBuilder builder = new TextBuilder();
        for (int i = 0; i < this.size(); i++) {
            if (StringHelper.isNullOrEmpty(get_Item(i).getDisplayName())) {
                builder.append(get_Item(i).getAddress());
            } else {
                builder.append(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{get_Item(i).getDisplayName(), get_Item(i).formatAddressPart()}));
            }
            if (this.size() > 1 && i < this.size() - 1) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    @Override
    protected void setItem(int index, MailAddress item) {
        if (item == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        } else {
            super.setItem(index, item);
            notifyChanged();
        }
    }

    @Override
    public void insertItem(int index, MailAddress item) {
        if (item == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        } else {
            super.insertItem(index, item);
            notifyChanged();
        }
    }

    protected void clearItems() {
        super.clear();
        notifyChanged();
    }

    protected void removeItem(int index) {
        super.removeAt(index);
        notifyChanged();
    }

    @Override
    public void clear() {
        clearItems();
    }

    @Override
    public void removeAt(int index) {
        removeItem(index);
    }

    /** Change handler. */
    abstract static class ChangeHandler extends MulticastDelegate {
        public abstract void onChanged(MailAddressCollection collection);
    }
}
