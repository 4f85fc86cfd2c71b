/*
 * Abstract base for the kerning elements HKern and VKern, adding nothing to PresentationElement.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.fonts;

import com.belvovio.signature.internal.svg.dom.PresentationElement;

public abstract class FontElement extends PresentationElement
{
}
