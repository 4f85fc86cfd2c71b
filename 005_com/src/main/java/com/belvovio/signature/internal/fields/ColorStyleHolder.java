/*
 * Sets its style from a static StyleRegistry2, looked up with the context's style key; the
 * registry is filled once with a single ElementLayout under key 0x0001.
 */
package com.belvovio.signature.internal.fields;

final class ColorStyleHolder extends BaseStyle
{
	private static StyleRegistry2 styleFactory;
	
	static {
        styleFactory = new StyleRegistry2();
        styleFactory.setStyle(0x0001, new ElementLayout(null, null, null));
	}
	
    ColorStyleHolder(RenderContext5 context)
    {
        super(context);

        setStyle(styleFactory.findStyle(context.getStyle()));
    }
}
