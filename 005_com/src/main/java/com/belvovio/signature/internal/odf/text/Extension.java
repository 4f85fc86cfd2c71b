/*
 * A thin subclass of XmlBackedNamespaces that only forwards its two constructors, giving extension
 * entries a type of their own.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader;

public class Extension extends XmlBackedNamespaces
{
    // Constructors
    public Extension(XmlReader reader)
    {
        super(reader);
    }

    public Extension()
    {
        super();
    }
}
