/*
 * Builds three fixed lists, each a new PropertyList2 filled with ZoneTime items made by
 * createSimpleItem or createPairedItem from StringDecoder output. For each item, addItem runs
 * first, then the item's toString is formatted into a decoded template and passed to Logger2.log.
 * The methods share no state and each call returns a fresh list, so they can be called in any
 * order. The primary and secondary lists get two items, the tertiary list one.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;

class ItemListFactory {

    static PropertyList2 createPrimaryItems() {
        PropertyList2 items = new PropertyList2();

        // The simple form takes six arguments, with null passed for the second and third; the rest
        // are decoded strings.
        ZoneTime firstItem = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        items.addItem(firstItem);
        // The log line is written only after addItem, so the item is already in the list when it
        // is formatted.
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), firstItem.toString()));

        // The paired form takes eleven decoded strings and no nulls.
        ZoneTime secondItem = createPairedItem(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        items.addItem(secondItem);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), secondItem.toString()));

        return items;
    }

    /**
     * Same shape as createPrimaryItems, but both items come from the paired form.
     */
    static PropertyList2 createSecondaryItems() {
        PropertyList2 items = new PropertyList2();

        ZoneTime firstItem = createPairedItem(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        items.addItem(firstItem);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), firstItem.toString()));

        ZoneTime secondItem = createPairedItem(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        items.addItem(secondItem);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), secondItem.toString()));

        return items;
    }

    /**
     * Builds a one-item list, made and logged the same way as in the other methods.
     */
    static PropertyList2 createTertiaryItems() {
        PropertyList2 items = new PropertyList2();

        ZoneTime firstItem = createPairedItem(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        items.addItem(firstItem);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), firstItem.toString()));

        return items;
    }
}
