/*
 * A MapiItem built under keySuffix, with or without a header collection.
 */
package com.aspose.email;

class SimpleRule extends MapiItem {
    public SimpleRule() {
        super(keySuffix);
    }

    public SimpleRule(HeaderCollection2 headers) {
        super(keySuffix, headers);
    }
}
