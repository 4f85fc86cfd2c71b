/*
 * Two static builders each fill a new PropertyList2 with three ZoneTime values and return it. Each
 * value comes from createPairedItem, which takes eleven decoded string arguments, or from
 * createSimpleItem, which takes six arguments with the second and third null. Each value is added
 * to the list and then logged as a decoded prefix joined to its toString. The sample set uses two
 * paired items then one simple item, and the default set uses one paired item then two simple
 * items.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

/**
 * Builds lists of items.
 */
class ItemListFactory {
    
    /**
     * Creates a list of three items, logging each one after it is added.
     * @return PropertyList2 holding the created items
     */
    static PropertyList2 createSampleItems() {
        // A fresh list on each call, so callers never share state between calls.
        PropertyList2 Items = new PropertyList2();

        // All eleven arguments are decoded here at call time, not cached in fields.
        ZoneTime itemSample1 = createPairedItem(
		    StringDecoder.decode(new byte[]{}),
		    StringDecoder.decode(new byte[]{}),
		    StringDecoder.decode(new byte[]{}),
		    StringDecoder.decode(new byte[]{}),
		    StringDecoder.decode(new byte[]{}),
		    StringDecoder.decode(new byte[]{}),
		    StringDecoder.decode(new byte[]{}),
		    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
		    StringDecoder.decode(new byte[]{}));
        // The item is added before it is logged, so if toString fails the list already holds it.
        Items.addItem(itemSample1);

        // The log text is a decoded prefix joined to the item's own toString.
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[] {}), itemSample1.toString()));

        ZoneTime itemSample2 = createPairedItem(
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] { }),
                StringDecoder.decode(new byte[] { }),
                StringDecoder.decode(new byte[] { }),
                StringDecoder.decode(new byte[] {}));
        Items.addItem(itemSample2);

        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[] {}), itemSample2.toString()));

        // This prefix is decoded before the third item is built and reused in its log call below.
        String s3 = StringDecoder.decode(new byte[] {});
        // The simple builder takes six arguments, and here the second and third are passed as
        // null.
        ZoneTime itemSample3 = createSimpleItem(
                StringDecoder.decode(new byte[] {}),
                null,
                null,
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] { }),
                StringDecoder.decode(new byte[] {}));
        Items.addItem(itemSample3);

        // Logs with the prefix decoded earlier into s3, not one decoded inline.
        Logger2.log(StringHelper.concat(s3, itemSample3.toString()));

        // Returns three items in insertion order: paired, paired, simple.
        return Items;
    }

    /**
     * Creates a list of three items, logging each one after it is added.
     * @return PropertyList2 holding the created items
     */
    static PropertyList2 createDefaultItems() {
        PropertyList2 Items = new PropertyList2();

        // Only the first default item uses the eleven-argument paired builder.
        ZoneTime itemDefault1 = createPairedItem(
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
                StringDecoder.decode(new byte[] { }));
        
        Items.addItem(itemDefault1);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[] {}), itemDefault1.toString()));

        // The second and third default items both pass null as their second and third arguments.
        ZoneTime itemDefault2 = createSimpleItem(
                StringDecoder.decode(new byte[] {}),
                null,
                null,
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] { }));
        
        Items.addItem(itemDefault2);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[] {}), itemDefault2.toString()));

        ZoneTime itemDefault3 = createSimpleItem(
                StringDecoder.decode(new byte[] {}),
                null,
                null,
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}));
        
        Items.addItem(itemDefault3);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[] {}), itemDefault3.toString()));

        // Returns three items in insertion order: paired, simple, simple.
        return Items;
    }

}
