/*
 * Pie chart type element with no members of its own; both constructors defer to RootNamespaces.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;

public class PieChartTypeElement extends RootNamespaces {
    public PieChartTypeElement(XmlReader reader) {
        super(reader);
    }

    public PieChartTypeElement() {
    }
}
