/*
 * Label that lays out the source text character by character as one text run in the style derived
 * by the base class, and reports that run's bounds.
 */
package com.belvovio.signature.internal.geometry.presets;

final class TextLabel extends LabelBase
{
    // Creates a new instance of the TextLabel class
    public TextLabel(TextSource source, ShapeEffect content, LengthValue size, FillKind brush, TextFormat style, Point2D position)
    {
        super(source, content, size, brush, style);
        TextFormat s = createStyle();
        TextRunLayout e = new TextRunLayout(s, position);
        for (int i = 0; i < source.getText().length(); i++)
        {
            e.appendChar(source.getText().charAt(i));
        }

        // Added even when the text is empty, so getBounds always finds a child.
        addChild(e);
    }

    // The bounds
    @Override
    public Point2D getBounds()
    {
        return getChildren()[0].getBounds();
    }
}
