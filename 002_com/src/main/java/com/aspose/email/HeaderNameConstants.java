/*
 * Holds string constants for header names, each built once when the class is initialized.
 */
package com.aspose.email;

class HeaderNameConstants {

    final static String prefixText = StringDecoder.decode(new byte[]{});
    final static String separatorText = StringDecoder.decode(new byte[]{});
    final static String suffixText = StringDecoder.decode(new byte[]{});

    final static String baseText = StringDecoder.decode(new byte[]{});
    final static String extensionText = StringDecoder.decode(new byte[]{});
    /**
     * Static fields initialize in declaration order, so baseText and extensionText are already set
     * when this concatenation runs.
     */
    final static String combinedText = baseText + StringDecoder.decode(new byte[]{}) + extensionText;

    final static String emptyText = StringDecoder.decode(new byte[]{});
    final static String defaultText = StringDecoder.decode(new byte[]{});

}
