/*
 * Assembles a PropertyList2 of five ZoneTime entries in one static pass. Three come from
 * createPairedItem with eleven decoded string arguments each, and two come from createSimpleItem
 * with six arguments, two of them null. After each entry is added, its toString text is put into a
 * decoded pattern by StringHelper.format and passed to Logger2.log. Nothing is shared between
 * calls.
 */
package com.aspose.email;

import com.aspose.email.internal.util.StringHelper;

class ItemListFactory {

    // Builds the fixed list of items and logs each one as it is added.
    static PropertyList2 buildItems() {
        // Each call constructs its own list, so separate calls never hand out the same instance.
        PropertyList2 list = new PropertyList2();

        // Every argument is produced by StringDecoder.decode at call time, so the decoding is
        // repeated on each call to buildItems.
        ZoneTime item1 = createPairedItem(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item1);
        // An exception from toString, format or log propagates out of buildItems, and the partly
        // filled list is lost because only this method holds it.
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), item1.toString()));

        ZoneTime item2 = createPairedItem(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item2);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), item2.toString()));

        ZoneTime item3 = createPairedItem(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item3);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), item3.toString()));

        // The second and third arguments are passed as null, so createSimpleItem has to accept
        // null in those positions.
        ZoneTime item4 = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null,
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item4);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), item4.toString()));

        ZoneTime item5 = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null,
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item5);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), item5.toString()));

        // The list has received exactly five addItem calls, in order item1 to item5.
        return list;
    }
}
