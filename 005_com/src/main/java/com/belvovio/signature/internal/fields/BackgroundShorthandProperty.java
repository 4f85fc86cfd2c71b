/*
 * Handles the background shorthand by tying it to the five background longhand properties taken
 * from a shared property table. getComponents lists them as bindings in the order color, image,
 * repeat, attachment, position. resolveDeclaration rebuilds one shorthand value, in that same
 * order, from whichever longhands the style holds. The table is kept for the life of the object
 * and looked up on every call.
 */
package com.belvovio.signature.internal.fields;

final class BackgroundShorthandProperty
        extends ComponentSequenceParser
{
    private CssPropertyTable properties;
    private PropertyBinding[] components;

    BackgroundShorthandProperty(CssPropertyTable properties)
    {
        super("background", false);
        this.properties = properties;
    }

    @Override
    protected final CssDeclaration resolveDeclaration(CssStyleDeclaration style)
    {
        BackgroundColorProperty colorProperty = this.properties.getBackgroundColor();
        CssProperty colorDeclaration = style.get(colorProperty.getName());
        BackgroundImageProperty imageProperty = this.properties.getBackgroundImage();
        CssProperty imageDeclaration = style.get(imageProperty.getName());
        BackgroundRepeatProperty repeatProperty = this.properties.getBackgroundRepeat();
        CssProperty repeatDeclaration = style.get(repeatProperty.getName());
        BackgroundAttachmentProperty attachmentProperty = this.properties.getBackgroundAttachment();
        CssProperty attachmentDeclaration = style.get(attachmentProperty.getName());
        BackgroundPositionProperty positionProperty = this.properties.getBackgroundPosition();
        CssProperty positionDeclaration = style.get(positionProperty.getName());
        // Each absent longhand gives null, which GradientValue skips. For a style with only color
        // and repeat set, the result lists just those two values.
        CssKeyword color = colorDeclaration != null ? colorDeclaration.getValue().getFirstValue() : null;
        CssKeyword image = imageDeclaration != null ? imageDeclaration.getValue().getFirstValue() : null;
        CssKeyword repeat = repeatDeclaration != null ? repeatDeclaration.getValue().getFirstValue() : null;
        CssKeyword attachment = attachmentDeclaration != null ? attachmentDeclaration.getValue().getFirstValue() : null;
        // A present position declaration must hold a BackgroundPositionValue; any other type makes
        // the cast throw ClassCastException.
        BackgroundPositionValue position = positionDeclaration != null ? (BackgroundPositionValue)positionDeclaration.getValue() : null;
        GradientValue result = new GradientValue(color, image, repeat, attachment, position);
        return result;
    }

    @Override
    protected final PropertyBinding[] getComponents()
    {
        // The array is built on the first call and reused afterwards, so later calls return the
        // same instance.
        if (this.components != null) {
            return this.components;
        }
        this.components = new PropertyBinding[] { new PropertyBinding(this.properties.getBackgroundColor(), false), new PropertyBinding(this.properties.getBackgroundImage(), false), new PropertyBinding(this.properties.getBackgroundRepeat(), false), new PropertyBinding(this.properties.getBackgroundAttachment(), false), new PropertyBinding(this.properties.getBackgroundPosition(), false) };
        return this.components;
    }
}
