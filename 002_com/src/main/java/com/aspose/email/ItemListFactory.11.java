/*
 * Two static builders each make a new PropertyList2, add four ZoneTime entries in a fixed order,
 * and return the list. The first three entries come from createSimpleItem and the fourth from
 * createPairedItem. After each add, the entry's toString text is joined to a decoded prefix with
 * StringHelper.concat and passed to Logger2.log. Every text argument is produced by
 * StringDecoder.decode at call time, and no static state is kept, so each call decodes again and
 * returns an independent list.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;

// Factory class that builds ZoneTime lists, logging each item as it is added
class ItemListFactory {

    /**
     * Result order is item1 to item4, so a caller reading by position finds the paired entry last.
     */
    static PropertyList2 buildPrimaryItems() {
        PropertyList2 list = new PropertyList2();

        // The two nulls fill the second and third parameter slots of createSimpleItem; only the
        // first and last three arguments carry decoded text.
        ZoneTime item1 = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null,
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        // The add comes before the log, so if toString throws, the exception leaves the method and
        // the partly filled list is dropped.
        list.addItem(item1);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item1.toString()));

        ZoneTime item2 = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null,
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item2);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),
                item2.toString()));

        ZoneTime item3 = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null,
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item3);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),
                item3.toString()));

        // createPairedItem takes eleven decoded strings and, unlike the simple calls, no nulls.
        ZoneTime item4 = createPairedItem(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item4);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item4.toString()));

        // A fresh list is returned on every call, so callers may change it without affecting later
        // results.
        return list;
    }

    /**
     * This follows buildPrimaryItems step for step, with three simple entries and then one paired
     * entry, each logged right after being added.
     */
    static PropertyList2 buildSecondaryItems() {
        PropertyList2 list = new PropertyList2();

        ZoneTime item1 = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null,
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item1);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item1.toString()));

        ZoneTime item2 = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null,
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item2);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item2.toString()));

        ZoneTime item3 = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null,
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item3);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item3.toString()));

        ZoneTime item4 = createPairedItem(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        // The paired entry is added last here too, keeping both lists in the same order.
        list.addItem(item4);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),
                item4.toString()));

        return list;
    }
}
