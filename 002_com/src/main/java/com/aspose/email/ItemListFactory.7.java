/*
 * Builds a fixed list of ZoneTime entries. It first makes one entry with createSimpleItem, passing
 * null label and value, and then four entries with createPairedItem, each taking eleven decoded
 * string arguments. Each entry is added to the list and then logged by combining a decoded prefix
 * with the entry's toString. The filled list is returned to the caller.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

// This file shows part of the class ItemListFactory. The other parts hold its other members.
// Members used here and declared elsewhere in the class:
//   static ZoneTime createSimpleItem(String name, String label, String value, String unit, String kind, String id)
//   static ZoneTime createPairedItem(String name, String label, String value, String unit, String kind, String id, String extra, String extra2, String extra3, String extra4, String extra5)
class ItemListFactory {

    /**
     * Takes no input, and every non-null argument below comes from StringDecoder, so changing an
     * entry means changing its byte array rather than this method's logic.
     */
    static PropertyList2 createDefaultItems3() {
        // A new list is made on each call, so two calls never share one list instance.
        final PropertyList2 items = new PropertyList2();
        // Only this entry uses createSimpleItem, and its label and value arguments are null, so
        // createSimpleItem must accept nulls in those positions.
        final ZoneTime root = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null,
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        items.addItem(root);
        // Logging runs after addItem, so if toString or the logger throws, the exception leaves
        // the method with the entry already added to a list that is never returned.
        Logger2.log(StringHelper.combine(StringDecoder.decode(new byte[]{}),
                root.toString()));
        // Arguments bind by position to createPairedItem's parameters: name, label, value, unit,
        // kind, id, then five extras. Reordering these lines silently swaps fields.
        final ZoneTime item = createPairedItem(StringDecoder.decode(new byte[]{}),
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
        items.addItem(item);
        Logger2.log(StringHelper.combine(StringDecoder.decode(new byte[]{}),
                item.toString()));
        // Repeats the previous entry's steps of create, add, then log.
        final ZoneTime item2 = createPairedItem(StringDecoder.decode(new byte[]{}),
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
        items.addItem(item2);
        Logger2.log(StringHelper.combine(StringDecoder.decode(new byte[]{}),
                item2.toString()));
        final ZoneTime item3 = createPairedItem(StringDecoder.decode(new byte[]{}),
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
        items.addItem(item3);
        Logger2.log(StringHelper.combine(StringDecoder.decode(new byte[]{}),
                item3.toString()));
        // This is the last paired entry, and adding another means repeating the same create, add
        // and log steps.
        final ZoneTime item4 = createPairedItem(StringDecoder.decode(new byte[]{}),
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
        items.addItem(item4);
        Logger2.log(StringHelper.combine(StringDecoder.decode(new byte[]{}),
                item4.toString()));
        // The list has had five addItem calls, one for the simple entry and one for each of the
        // four paired entries.
        return items;
    }
}
