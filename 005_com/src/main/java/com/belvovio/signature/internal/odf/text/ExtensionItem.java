/*
 * A ViewParser built either from an XmlReader, through ViewParser's constructor, or empty.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;

public class ExtensionItem extends ViewParser {
    public ExtensionItem(XmlReader reader) {
        super(reader);
    }

    public ExtensionItem() {
    }
}
