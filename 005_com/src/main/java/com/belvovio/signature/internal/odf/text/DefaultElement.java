/*
 * Adds nothing to RootNamespaces; both constructors call its matching constructor.
 */
package com.belvovio.signature.internal.odf.text;

public class DefaultElement extends RootNamespaces {
    public DefaultElement(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        super(xmlReader);
    }
    public DefaultElement() {
    }
}
