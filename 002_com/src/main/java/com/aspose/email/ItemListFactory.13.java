/*
 * Assembles a PropertyList2 of five ZoneTime entries from decoded string arguments: three come
 * from createSimpleItem and two from createPairedItem. Each entry is written to Logger2 as text
 * right after it is appended.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringHelper;

/**
 * The class declares no fields, and buildItems4 keeps all its state in locals.
 */
class ItemListFactory {
    /**
     * Builds a list of five items, logging each one as it is added.
     */
    static PropertyList2 buildItems4() {
        // A new list is created on every call, so entries from earlier calls never build up.
        PropertyList2 items = new PropertyList2();
        // The second and third arguments are passed as null, so createSimpleItem must accept null
        // in those positions.
        ZoneTime item1 = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        // Each item is appended before it is logged, and list order follows creation order, item1
        // through item5.
        items.addItem(item1);
        // Calling toString on the item means a null result from createSimpleItem would throw here,
        // after the add has already run.
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),
                item1.toString()));
        ZoneTime item2 = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        items.addItem(item2);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),
                item2.toString()));
        ZoneTime item3 = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        items.addItem(item3);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item3.toString()));
        // Unlike the simple items, createPairedItem takes eleven decoded strings and no nulls.
        ZoneTime item4 = createPairedItem(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        items.addItem(item4);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item4.toString()));
        ZoneTime item5 = createPairedItem(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        items.addItem(item5);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item5.toString()));
        // The list is returned only after all five addItem calls; an exception partway through
        // propagates and the partial list is discarded.
        return items;
    }

}
