/*
 * Builds small PropertyList2 lists of ZoneTime items and logs each item's toString with a decoded
 * prefix through Logger2. Every method creates a fresh list on each call, so callers share no
 * state. The first three methods add one item from createSimpleItem. createExtendedItems adds that
 * item and then a second one from createPairedItem.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;

/*
 * Builds predefined item lists and logs each item that is added.
 */
class ItemListFactory
{
    /**
     * Adds the item before logging it, so the logged text describes an item already in the
     * returned list.
     */
    static PropertyList2 createDefaultItems2()
    {
        PropertyList2 addrOffsets = new PropertyList2();
        ZoneTime At = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        addrOffsets.addItem(At);

        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), At.toString()));

        return addrOffsets;
    }

    /**
     * Follows the same build, add and log steps as createDefaultItems2, passing null as the second
     * and third arguments to createSimpleItem.
     */
    static PropertyList2 createFallbackItems()
    {
        PropertyList2 addrOffsets = new PropertyList2();
        ZoneTime At = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        addrOffsets.addItem(At);

        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), At.toString()));

        return addrOffsets;
    }

    /**
     * Despite its name, this returns a list holding one simple item, not a list with no items.
     */
    static PropertyList2 createEmptyItems()
    {
        PropertyList2 addrOffsets = new PropertyList2();
        ZoneTime At = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        addrOffsets.addItem(At);

        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), At.toString()));

        return addrOffsets;
    }

    static PropertyList2 createExtendedItems()
    {
        PropertyList2 addrOffsets = new PropertyList2();

        // This simple item ends up first in the list, ahead of the paired item.
        ZoneTime At = createSimpleItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        addrOffsets.addItem(At);

        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), At.toString()));

        // The second item is logged before it is added
        At = createPairedItem(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        // At now refers to the paired item, so the simple item is still reachable only through
        // addrOffsets.
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), At.toString()));
        addrOffsets.addItem(At);
        // The list holds the simple item first and the paired item second.
        return addrOffsets;
    }
}
