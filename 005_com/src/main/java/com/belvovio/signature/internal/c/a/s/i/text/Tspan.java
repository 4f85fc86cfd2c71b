/*
 * Models the SVG tspan element, inheriting text setters from TextBase.
 */
package com.belvovio.signature.internal.c.a.s.i.text;

public class Tspan extends TextBase
{
    public Tspan()
    {
        tagName = "tspan";
    }
}
