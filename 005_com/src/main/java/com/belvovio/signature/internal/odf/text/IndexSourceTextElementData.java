/*
 * Subclasses RootNamespaces without adding members; the reader constructor passes straight to the
 * base constructor.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;

public class IndexSourceTextElementData extends RootNamespaces {
    public IndexSourceTextElementData(final XmlReader xmlReader) {
        super(xmlReader);
    }
    
    public IndexSourceTextElementData() {
    }
}
