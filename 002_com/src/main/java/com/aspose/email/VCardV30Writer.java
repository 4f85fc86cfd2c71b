/*
 * Writes the properties of a PropertyList to a stream in vCard 3.0 form, in list order. A name
 * filter built from allowedNames and the save options picks the properties. Each chosen property's
 * toVCard30String text is encoded with its own encoding and written as is, so any line endings
 * must come from that text.
 */
package com.aspose.email;

import com.aspose.email.internal.util.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.Stream;

class VCardV30Writer implements ImapAttachmentWriter {
	/**
	 * Leaves options and allowedNames unset; outside the class only the options constructor can
	 * create a writer.
	 */
	private VCardV30Writer() {
	}

	public VCardV30Writer(VCardSaveOptions options) {
		this.options = options;
		// The 34 names are matched against the upper-cased property name, so only upper-case
		// entries can match; order does not matter since only containsItem reads the list.
		allowedNames = new List<String>();
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem("");
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem("");
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem("");
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
		allowedNames.addItem(TextDecoder.decode(new byte[] {}));
	}

	/**
	 * Read on every writeAttachment call, so later changes to getUseExtensions take effect on the
	 * next write.
	 */
	private VCardSaveOptions options;
	
	private List<String> allowedNames;

	@Override
	public final void writeAttachment(Stream stream, PropertyList properties) {
		for (VCardProperty property : properties) {
			// A property is written if its name starts with the tested prefix or its upper-cased
			// name is listed, and also, unless getUseExtensions is true, its name does not start
			// with that prefix; null properties and null names are skipped.
			if (property != null && property.getValue() != null
					&& (StringHelper.startsWith(property.getValue(), "",
							(short) 5) || allowedNames
							.containsItem(StringHelper.toUpper(property.getValue())))
					&& (options.getUseExtensions() || !StringHelper.startsWith(
							property.getValue(), "",
							(short) 5))) {
				// toVCard30String's result is turned into a String before encoding, and each
				// property uses its own encoding, so one stream can mix encodings.
				byte[] array = property.getEncoding().getBytes(
						property.toVCard30String().toString());
				stream.write(array, 0, array.length);
			}
		}
	}

}
