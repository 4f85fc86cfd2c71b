/*
 * Adds no behaviour to RootNamespaces: one constructor hands the reader to the superclass, and the
 * other does nothing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;

public class DefaultSimpleElement extends RootNamespaces
{
    public DefaultSimpleElement(XmlReader reader)
    {
        super(reader);
    }
    public DefaultSimpleElement()
    {
    }
}
