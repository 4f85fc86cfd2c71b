/*
 * Extends RootNamespaces, passing a given XmlReader to its constructor, and adds nothing else.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader;

public class ColorBase extends RootNamespaces {

    public ColorBase(XmlReader reader) {
        super(reader);
    }

    public ColorBase() {
    }
}
