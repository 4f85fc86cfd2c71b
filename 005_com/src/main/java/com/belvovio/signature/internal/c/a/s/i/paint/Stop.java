/*
 * Models a gradient stop element with an offset and a colour.
 */
package com.belvovio.signature.internal.c.a.s.i.paint;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Color2;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.FloatFormatter;
import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Stop extends PresentationElement
{
    public Stop()
    {
        tagName = "stop";
    }

    /**
     * The float goes through FloatFormatter.format rather than String.valueOf, so the offset text
     * follows that formatter's number style.
     */
    public final void setOffset(float value)
    {
        attributes.set("offset", FloatFormatter.format(value));
    }

    public final void setStopColor(Color2 value)
    {
        attributes.set("stop-color", value.toString());
    }
}
