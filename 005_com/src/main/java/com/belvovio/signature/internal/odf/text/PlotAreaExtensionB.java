/*
 * Declares a RootNamespaces subtype that adds nothing; its reader constructor hands parsing to the
 * superclass.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;

public class PlotAreaExtensionB extends RootNamespaces
{
    public PlotAreaExtensionB(XmlReader xmlReader)
    {
        super(xmlReader);
    }

    public PlotAreaExtensionB()
    {
    }
}
