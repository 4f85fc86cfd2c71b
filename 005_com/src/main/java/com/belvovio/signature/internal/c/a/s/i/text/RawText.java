package com.belvovio.signature.internal.c.a.s.i.text;

import com.belvovio.signature.internal.external.vendor.svg.ms.System.StringUtils;
import com.belvovio.signature.internal.svg.dom.PresentationElement;
import com.belvovio.signature.internal.svg.dom.SvgNode;

public class RawText extends PresentationElement
{
    /**
     * The text starts empty rather than null. The one- and two-argument constructors replace it,
     * possibly with null.
     */
    public String text = StringUtils.Empty;
    public boolean preserveWhitespace = false;

    public RawText()
    {
        super("rawText");
    }

    public RawText(String text)
    {
        this();
        this.text = text;
    }

    public RawText(String text, boolean preserveWhitespace)
    {
        this();
        this.text = text;
        this.preserveWhitespace = preserveWhitespace;
    }

    /**
     * Creates a new object that is a copy of the current instance.
     *
     * @return A new object that is a copy of this instance.
     */
    @Override
    public SvgNode clone()
    {
        // text is reassigned after super.clone. Strings are immutable, so sharing the reference is
        // enough.
        RawText node = (RawText)super.clone();
        node.text = text;
        return node;
    }
}
