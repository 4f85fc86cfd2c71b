/*
 * A FontElement whose tag name is vkern.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.fonts;

public class VKern extends FontElement
{
    public VKern()
    {
        tagName = "vkern";
    }
}
