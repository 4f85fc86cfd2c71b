/*
 * A FontElement whose tag name is hkern.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.fonts;

public class HKern extends FontElement
{
    public HKern()
    {
        tagName = "hkern";
    }
}
