/*
 * Extension element type that takes all its reading and writing from ViewParser.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;

public class ExtElementData extends ViewParser
{
    public ExtElementData(XmlReader reader)
    {
        super(reader);
    }

    public ExtElementData()
    {
    }
}
