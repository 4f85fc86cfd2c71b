/*
 * Builds two fixed lists of items, one of two entries and one of five. Each method creates a fresh
 * PropertyList2, makes each item with one of two static helpers of this class, adds it, logs it,
 * and returns the list. The helpers are createSimpleItem, which takes six arguments, and
 * createPairedItem, which takes eleven. No state is kept between calls.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringHelper;

/**
 * Has only static methods and no fields, so every call starts from nothing.
 */
class ItemListFactory {

	/**
	 * Adds a simple item and then a paired item, in that order.
	 */
	static PropertyList2 buildTwoItemList() {
        PropertyList2 list = new PropertyList2();

        // The second and third arguments are null; every other argument comes from StringDecoder.
        ZoneTime item1 =
            ItemListFactory.createSimpleItem(
                StringDecoder.decode(new byte[]{}),
                null,
                null,
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        // The item is added before it is logged, so the log line describes an item already in the
        // list.
        list.addItem(item1);
        // The log text is a decoded prefix joined with the item's toString, so a null item would
        // throw NullPointerException here.
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item1.toString()));

        // All eleven arguments come from StringDecoder, and none is null, unlike the simple item.
        ZoneTime item2 =
            ItemListFactory.createPairedItem(
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item2);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item2.toString()));

        // Returns the list made at the start of this method, so a caller may change it without
        // affecting later calls.
        return list;
    }
	
	/**
	 * Adds five items in this order: paired, simple, simple, simple, paired.
	 */
	static PropertyList2 buildFiveItemList() {
        PropertyList2 list = new PropertyList2();

        ZoneTime item1 =
            ItemListFactory.createPairedItem(
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item1);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item1.toString()));

        // Passes nulls in the same two places as the simple item in buildTwoItemList.
        ZoneTime item2 =
            ItemListFactory.createSimpleItem(
                StringDecoder.decode(new byte[]{}),
                null,
                null,
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item2);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),
            item2.toString()));

        ZoneTime item3 =
            ItemListFactory.createSimpleItem(
                StringDecoder.decode(new byte[]{}),
                null,
                null,
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item3);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),
            item3.toString()));

        // Third simple item in a row, each built from freshly decoded arguments rather than
        // reusing the one before.
        ZoneTime item4 =
            ItemListFactory.createSimpleItem(
                StringDecoder.decode(new byte[]{}),
                null,
                null,
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item4);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),
            item4.toString()));

        ZoneTime item5 =
            ItemListFactory.createPairedItem(
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        // The closing paired item, so both ends of the list are paired items.
        list.addItem(item5);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),
            item5.toString()));

        // Returns the new list holding the five items, added in the order above.
        return list;
    }
}
