/*
 * Builds a fresh PropertyList2 of six ZoneTime entries. Three come from createSimpleItem and three
 * from createPairedItem. Each entry is added to the list first and then logged as a decoded prefix
 * joined to its toString() text. No state is shared between calls, so every call returns a new
 * list.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;

class ItemListFactory {
    // Builds the list item by item, logging each one as it is added.
    static PropertyList2 buildItems2() {
        // A new list on every call, so callers never share the result and may change it freely.
        PropertyList2 list = new PropertyList2();
        // One variable is reused for all six entries; each reassignment happens only after the
        // previous entry is already in the list, so nothing is lost.
        ZoneTime item;
        // Simple entries pass null in their second and third arguments, so createSimpleItem must
        // accept nulls there.
        item = ItemListFactory.createSimpleItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        // The entry is added before it is logged; if toString() or logging throws, the exception
        // leaves the method and the partly filled list is never returned.
        list.addItem(item);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),
                item.toString()));
        item = ItemListFactory.createSimpleItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item.toString()));
        item = ItemListFactory.createSimpleItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}),
                item.toString()));
        // Paired entries take eleven decoded strings and no nulls.
        item = createPairedItem(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item.toString()));
        item = createPairedItem(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item.toString()));
        item = createPairedItem(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        list.addItem(item);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item.toString()));
        // The list holds exactly the six entries added above.
        return list;

    }
}
