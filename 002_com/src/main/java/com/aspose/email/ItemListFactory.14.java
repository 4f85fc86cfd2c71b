/*
 * Builds two ready-made PropertyList2 collections of ZoneTime items: one with five entries and one
 * with a single entry. Each item is made by createSimpleItem or createPairedItem from strings that
 * StringDecoder produces from byte arrays. The item is then added to the list and written to
 * Logger2 as a decoded prefix joined to the item's toString. The two methods share no state, so
 * each call returns a new list.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringHelper;

class ItemListFactory {

    /**
     * Adds five items in a fixed order, two simple ones and then three paired ones, so any caller
     * that reads entries by position depends on that order.
     */
    static PropertyList2 createFullList()
    {
        PropertyList2 fullList = new PropertyList2();

        // The second and third arguments are passed as null, and the other four are decoded
        // strings.
        ZoneTime item7 = createSimpleItem(StringDecoder.decode(new byte[]{}), null,null,StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}));
        fullList.addItem(item7);
        // The item is logged only after it has been added, so the list already holds it when the
        // log line is written.
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item7.toString()));

        ZoneTime item8 = createSimpleItem(StringDecoder.decode(new byte[]{}), null,null,StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}));
        fullList.addItem(item8);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),item8.toString()));

        // Each paired item is built from eleven decoded strings, with no nulls.
        ZoneTime item9 = createPairedItem(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}));
        fullList.addItem(item9);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),item9.toString()));

        ZoneTime item10 = createPairedItem(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}));
        fullList.addItem(item10);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),item10.toString()));

        ZoneTime item11 = createPairedItem(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}));
        fullList.addItem(item11);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),item11.toString()));

        return fullList;
    }

    /**
     * Returns a list with one simple item, built the same way as the two simple items in
     * createFullList.
     */
    static PropertyList2 createMinimalList()
    {
        PropertyList2 minimalList = new PropertyList2();

        ZoneTime item1 = createSimpleItem(StringDecoder.decode(new byte[]{}),null,null,StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}),StringDecoder.decode(new byte[]{}));
        minimalList.addItem(item1);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),item1.toString()));
        return minimalList;
    }
}
