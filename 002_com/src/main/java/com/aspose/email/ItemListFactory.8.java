/*
 * Assembles a PropertyList2 of six ZoneTime values and logs each one as it is added. The first
 * value comes from createSimpleItem and the other five from createPairedItem, all built from
 * strings that StringDecoder.decode returns. One local variable is reused for every value, so each
 * add and log must follow its own create call before the next call overwrites the variable.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

/**
 * Package-private class with no fields; the builder below keeps all of its state in locals.
 */
class ItemListFactory {

    /**
     * Builds a newly constructed list on each call, so nothing carries over from earlier calls.
     */
    static PropertyList2 buildTestItemList() {
        PropertyList2 itemList = new PropertyList2();
        // Reused for all six values; it holds only the most recent one at any point.
        ZoneTime timeItem;

        // The only createSimpleItem call takes six arguments, with the second and third passed as
        // null, and supplies the first of the six values.
        timeItem = createSimpleItem(
                StringDecoder.decode(new byte[] {}),
                null,
                null,
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}));
        // Adding comes before logging, so each log line describes a value that has already been
        // passed to the list.
        itemList.addItem(timeItem);
        // StringHelper.format fills a decoded pattern with the item's toString text, and toString
        // runs on every call whether or not Logger2 keeps the message.
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[] {}), timeItem.toString()));

        // createPairedItem takes eleven decoded strings, and the next four calls repeat this
        // shape.
        timeItem = createPairedItem(
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}));

        // The add and log steps repeat after each create call, keeping the same order as the first
        // value.
        itemList.addItem(timeItem);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[] {}), timeItem.toString()));

        timeItem = createPairedItem(
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}));
        itemList.addItem(timeItem);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[] {}), timeItem.toString()));

        timeItem = createPairedItem(
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}));
        itemList.addItem(timeItem);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[] {}), timeItem.toString()));

        timeItem = createPairedItem(
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}));
        itemList.addItem(timeItem);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[] {}), timeItem.toString()));

        timeItem = createPairedItem(
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}));
        itemList.addItem(timeItem);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[] {}), timeItem.toString()));

        // By this point the list has received six addItem calls: one simple item followed by five
        // paired items.
        return itemList;
    }
}
