/*
 * Maps a suite name to one of twenty-five list builders and returns the list that builder makes.
 * buildSuiteByName finds the name's position through stringTable and switches on it. The two
 * builders shown each create ZoneTime items from decoded strings, log a line derived from each
 * item, and add the items to a fresh PropertyList2.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class ItemListFactory
{
    // Picks the list builder by suite name; an unknown name yields an empty list.
    static PropertyList2 buildSuiteByName(String suiteName)
    {
        // This fresh list is kept only when no case matches, so default returns it untouched;
        // every matching case replaces it with the builder's own list.
        PropertyList2 result = new PropertyList2();
        // The case numbers depend on the entry order in stringTable, so reordering entries there
        // sends a name to a different builder; any position outside 0 to 24, such as -1, reaches
        // default.
        int idx = stringTable.indexOf(suiteName);
        switch (idx)
        {
            case 0: result = buildFirstSuite(); break;
            case 1: result = buildSecondSuite(); break;
            case 2: result = createItems(); break;
            case 3: result = createSampleItems(); break;
            case 4: result = createDefaultItems(); break;
            case 5: result = buildItems(); break;
            case 6: result = createPrimaryItems(); break;
            case 7: result = createSecondaryItems(); break;
            case 8: result = createTertiaryItems(); break;
            case 9: result = createDefaultItems2(); break;
            case 10: result = createFallbackItems(); break;
            case 11: result = createEmptyItems(); break;
            case 12: result = createExtendedItems(); break;
            case 13: result = createDefaultItems3(); break;
            case 14: result = createSpecialItems(); break;
            case 15: result = buildItems2(); break;
            case 16: result = buildItems3(); break;
            case 17: result = buildPrimaryItems(); break;
            case 18: result = buildSecondaryItems(); break;
            case 19: result = createAltItems(); break;
            case 20: result = createBackupItems(); break;
            case 21: result = buildItems4(); break;
            case 22: result = createFullList(); break;
            case 23: result = createMinimalList(); break;
            case 24: result = buildItems5(); break;
            default: break;
        }
        return result;
    }

    static PropertyList2 buildFirstSuite()
    {
        PropertyList2 result = new PropertyList2();
        // Eleven decoded strings are passed in order, and createPairedItem's parameter order
        // decides what each one becomes.
        ZoneTime item = createPairedItem(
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
        // The logged text is a decoded prefix joined to the item's toString result.
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item.toString()));
        result.addItem(item);
        // The second and third arguments are passed as null, and the result reuses the same
        // variable after the first item was added.
        item = createSimpleItem(
            StringDecoder.decode(new byte[]{}),
            null,
            null,
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
        // This logs only a boolean, whether the item's text equals a decoded string; the item is
        // added whatever that comparison gives.
        Logger2.log(StringDecoder.decode(new byte[]{}).equals(item.toString()));
        result.addItem(item);
        // The list now holds the paired item and the simple item, added in that order.
        return result;
    }

    static PropertyList2 buildSecondSuite()
    {
        PropertyList2 result = new PropertyList2();
        ZoneTime item = createPairedItem(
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
        // Unlike buildFirstSuite, the item is added before its log line is written.
        result.addItem(item);
        Logger2.log(StringHelper.concat(StringDecoder.decode(new byte[]{}), item.toString()));
        return result;
    }

}
