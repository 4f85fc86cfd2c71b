/*
 * Assembles an ItemList from six ListItem objects made by createItem. Each item is appended to a
 * fresh list, then logged through Logger2 with a format string from StringDecoder.decode. No
 * fields are involved, so each call builds and returns its own list.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;

class ItemListFactory {

    // Builds a list of six predefined items and logs each one as it is added.
    static ItemList createItemList() {
        // Created per call, so callers never share a list.
        ItemList itemList = new ItemList();
        // The first five items use the six-argument createItem form, with the second and third
        // arguments passed as null.
        ListItem item1 = createItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item1);
        // Logging happens after addItem, so an exception from toString or the logger leaves the
        // item already in the list.
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), item1.toString()));
        ListItem item2 = createItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item2);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), item2.toString()));
        ListItem item3 = createItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item3);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}),
                item3.toString()));
        ListItem item4 = createItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item4);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}),
                item4.toString()));
        ListItem item5 = createItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item5);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), item5.toString()));
        // Unlike the first five, the sixth item uses the eleven-argument createItem form, with
        // every argument decoded and none null.
        ListItem item6 = createItem(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item6);
        Logger2.log(StringHelper.format(StringDecoder.decode(new byte[]{}), item6.toString()));
        // The list holds the six items in creation order.
        return itemList;
    }
}
