/*
 * Extends XmlBackedNamespaces without new behaviour. The reader constructor passes the reader to
 * the superclass.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;

public class OfficeArtExtension extends XmlBackedNamespaces
{
    public OfficeArtExtension(XmlReader reader)
    {
        super(reader);
    }
    public OfficeArtExtension()
    {
    }
}
