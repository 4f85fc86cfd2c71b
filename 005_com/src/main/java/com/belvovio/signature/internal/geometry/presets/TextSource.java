package com.belvovio.signature.internal.geometry.presets;

// Represents the text source
public final class TextSource extends ShapeFill
{
    // Holds text 
    private String text;

    // Text
    public final String getText()
    {
        return text;
    }

    // Text
    public final void setText(String value)
    {
        // Stored as given with no check. copy() shares the same immutable String.
        text = value;
    }

    // Creates a new instance of the TextSource class
    public TextSource(String text)
    {
        setText(text);
    }

    // Creates copy of instance
    @Override
    public ShapeFill copy()
    {
        return new TextSource(text);
    }

    // Creates copy of instance
    @Override
    public Object cloneT()
    {
        return copy();
    }
}
