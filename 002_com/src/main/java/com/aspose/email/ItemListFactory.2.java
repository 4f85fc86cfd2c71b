/*
 * Builds a PropertyList2 from five ZoneTime values made one after another: three come from
 * createPairedItem with eleven decoded string arguments each, and two come from createSimpleItem
 * with six arguments, the second and third null. The toString text of each value is formatted with
 * StringHelper.format and passed to Logger2.log. One local variable is reused for all five values.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;

class ItemListFactory
{
	// Builds the list of predefined items, logging each one as it is added.
	static PropertyList2 createItems()
	{
		// Each call makes a new list, so callers never share the result of an earlier call.
		PropertyList2 list = new PropertyList2();
        ZoneTime item = createPairedItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
                                                            StringDecoder.decode(new byte[] {}),   StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		// For the paired values, logging runs before addItem, so if formatting or logging throws,
		// that value is never added.
		Logger2.log(StringHelper.format(StringDecoder.decode(new byte[] {}), item.toString()));
		list.addItem(item);

        item = createPairedItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
                                                            StringDecoder.decode(new byte[] {}),   StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		Logger2.log(StringHelper.format(StringDecoder.decode(new byte[] {}), item.toString()));
		list.addItem(item);

		item = createPairedItem(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
                                                            StringDecoder.decode(new byte[] {}),   StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		Logger2.log(StringHelper.format(StringDecoder.decode(new byte[] {}), item.toString()));
		list.addItem(item);

		// From here on, addItem runs before logging, so the value is already in the list if
		// logging throws.
		item = createSimpleItem(StringDecoder.decode(new byte[] {}), null, null, StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		list.addItem(item);
		Logger2.log(StringHelper.format(StringDecoder.decode(new byte[] {}), item.toString()));

		item = createSimpleItem(StringDecoder.decode(new byte[] {}), null, null, StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		list.addItem(item);
		Logger2.log(StringHelper.format(StringDecoder.decode(new byte[] {}), item.toString()));

		// The five values reach the list in the order addItem received them.
		return list;
	}
}
