/*
 * Models the SVG text element, with shared setters from TextBase.
 */
package com.belvovio.signature.internal.c.a.s.i.text;

public class Text extends TextBase
{
    public Text()
    {
        tagName = "text";
    }
}
