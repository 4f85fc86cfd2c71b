/*
 * Writes a theme-manager part that holds a single a:themeManager element bound to the DrawingML
 * main namespace, between the base class's start and finish calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PackagePart;

class ThemeManagerWriter extends ResourceCacheItemBase
{
    void writeElements()
    {
        startWriting();

        getXmlWriter().writeStartElement("a:themeManager");
        getXmlWriter().writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

        finishWriting();
    }

    public ThemeManagerWriter(PackagePart part, SerializationContext2 context)
    {
        super(part, context);
    }
}
