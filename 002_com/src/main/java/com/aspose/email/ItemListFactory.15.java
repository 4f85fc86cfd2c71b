/*
 * Builds a list of two rule items from sets of string values and logs each one after adding it.
 * buildItems5 is the entry point; it calls createSimpleItem for the first item and
 * createPairedItem for the second. Both builders follow the same pattern. Per-entry values go into
 * a HeaderCollection2, which is wrapped as a body. The record code goes into a separate collection
 * of NamedItem headers, and a SimpleRule joins the two. The builders share no state, so they can
 * be called in any order.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.internal.collections.LookupTable;

class ItemListFactory {

    /**
     * Returns a fresh PropertyList2 holding the two items in insertion order: the simple item
     * first, then the paired item.
     */
    static PropertyList2 buildItems5() {
        PropertyList2 items = new PropertyList2();

        // value #1
		SimpleRule item1 = createSimpleItem(
				TextDecoder.decode(new byte[] {  }),
				null,
				null,
				TextDecoder.decode(new byte[] {  }),
				TextDecoder.decode(new byte[] {  }),
				TextDecoder.decode(new byte[] {  }));
        items.addItem(item1);
		// Logging happens after addItem, so the logged text describes an item already in the list.
		Logger2.log(StringHelper.concat(TextDecoder.decode(new byte[] {  }), item1.toString()));
        // value #2
		SimpleRule item2 = createPairedItem(
				TextDecoder.decode(new byte[] {  }),
				TextDecoder.decode(new byte[] {  }),
				TextDecoder.decode(new byte[] {  }),
				TextDecoder.decode(new byte[] {  }),
				TextDecoder.decode(new byte[] {  }),
				TextDecoder.decode(new byte[] {  }),
				TextDecoder.decode(new byte[] {  }),
				TextDecoder.decode(new byte[] {  }),
				TextDecoder.decode(new byte[] {  }),
				TextDecoder.decode(new byte[] {  }),
				TextDecoder.decode(new byte[] {  }));
        items.addItem(item2);
		Logger2.log(StringHelper.concat(TextDecoder.decode(new byte[] {  }), item2.toString()));

        return items;
    }

    
	/**
	 * Builds one body. With both identifiers present, its headers are added in this order:
	 * date-time, mailbox, alternate mailbox, parameter, flagged string. A null identifier drops
	 * its header, and the others keep their relative order.
	 */
	static SimpleRule createSimpleItem(String recordCode, String internalIdentifier, String externalIdentifier,
			String commentAssociation, String outlineAssociation, String callResponse) {
        HeaderCollection2 containedHeaders = new HeaderCollection2();

        if (internalIdentifier != null) containedHeaders.add(new CalendarDateTimeValue(internalIdentifier));

        // The mailbox, alternate-mailbox and flagged-string headers are added with no null check,
        // unlike the two identifiers.
        containedHeaders.add(new MailboxProperty(commentAssociation));
        containedHeaders.add(new AlternateMailboxProperty(outlineAssociation));
        if (externalIdentifier != null)
            containedHeaders.add(new ParameterProperty(new ContentParameters(), externalIdentifier));
        containedHeaders.add(new FlaggedStringProperty(callResponse));

        // The SortTable is the item's only body, so mailBodies holds exactly one entry.
        SortTable simpleRule = new SortTable(containedHeaders);

        // The record code is kept apart from the body headers, in a collection of its own that
        // SimpleRule receives as its first argument.
        HeaderCollection2 specialHeaders = new HeaderCollection2();
        specialHeaders.add(new NamedItem(recordCode));

        PropertyList2 mailBodies = new PropertyList2();
        mailBodies.addItem(simpleRule);

        SimpleRule suite = new SimpleRule(specialHeaders, mailBodies);
        return suite;
    }
    
	/**
	 * Builds two bodies from two parallel sets of values, ending in suffix 1 and suffix 2. Each
	 * set follows the same header order and null rules as createSimpleItem.
	 */
	static SimpleRule createPairedItem(String recordCode, String internalIdentifier1, String externalIdentifier1,
			String commentAssociation1, String outlineAssociation1, String callResponse1, String internalIdentifier2,
			String externalIdentifier2, String commentAssociation2, String outlineAssociation2, String callResponse2) {
		HeaderCollection2 containedHeaders1 = new HeaderCollection2();
		HeaderCollection2 containedHeaders2 = new HeaderCollection2();

		// Each side's identifiers are checked on their own. For example, if only
		// internalIdentifier2 is null, the second body lacks the date-time header and the first
		// keeps it.
		if (internalIdentifier1 != null) {
			containedHeaders1.add(new CalendarDateTimeValue(internalIdentifier1));
		}
		if (internalIdentifier2 != null) {
			containedHeaders2.add(new CalendarDateTimeValue(internalIdentifier2));
		}

        containedHeaders1.add(new MailboxProperty(commentAssociation1));
        containedHeaders1.add(new AlternateMailboxProperty(outlineAssociation1));

        containedHeaders2.add(new MailboxProperty(commentAssociation2));
        containedHeaders2.add(new AlternateMailboxProperty(outlineAssociation2));

		if (externalIdentifier1 != null) {
			containedHeaders1
					.add(new ParameterProperty(new ContentParameters(), externalIdentifier1));
		}
		if (externalIdentifier2 != null) {
			containedHeaders2
					.add(new ParameterProperty(new ContentParameters(), externalIdentifier2));
		}

        containedHeaders1.add(new FlaggedStringProperty(callResponse1));
        containedHeaders2.add(new FlaggedStringProperty(callResponse2));

        // The two sides are wrapped differently: the first set becomes a SortTable, the second a
        // HeaderBlock.
        SortTable simpleRule = new SortTable(containedHeaders1);
        HeaderBlock headerBlock = new HeaderBlock(containedHeaders2);

        HeaderCollection2 specialHeaders = new HeaderCollection2();
        specialHeaders.add(new NamedItem(recordCode));

        PropertyList2 mailBodies = new PropertyList2();
        // The SortTable is added before the HeaderBlock, so body order matches the suffix order 1
        // then 2.
        mailBodies.addItem(simpleRule);
        mailBodies.addItem(headerBlock);

        SimpleRule collection = new SimpleRule(specialHeaders, mailBodies);
        return collection;
    }

    static private final LookupTable stringTable = new LookupTable(
			TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }),
			TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }),
			TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }),
			TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }),
			TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }),
			TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }),
			TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }),
			TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }),
			TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }),
			TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }),
			TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }),
			TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }),
			TextDecoder.decode(new byte[] {  }));
}
