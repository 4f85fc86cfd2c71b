/*
 * Subclass of ViewParser that adds nothing. Both constructors pass straight through to
 * ViewParser's matching constructor.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;

public class EmptyChartElement2 extends ViewParser
{
    public EmptyChartElement2(XmlReader reader)
    {
        super(reader);
    }

    public EmptyChartElement2()
    {
        super();
    }
}
