/*
 * Holds a tag's label and its font and highlight colours on top of the shared tag data in the base
 * class. It converts the colours between the public AWT form and the internal colour type. Colours
 * are copied on every read and write, so a caller can never alter the stored value through an
 * object it passed in or got back. Equality and hashing extend the base comparison with the label
 * and both colours.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.DrawingColor;
import com.aspose.note.internal.interop.Operators;
import com.aspose.note.internal.system.ObjectHelper;

import java.awt.Color;

public class NoteTag extends NoteTagCore
{
    private String label;
    private DrawingColor fontColor;
    private DrawingColor highlight;

    /**
     * Both colours start as fresh default values, so the internal getters never call copy() on a
     * null field before a setter runs.
     */
    public NoteTag()
    {
        this.fontColor = new DrawingColor();
        this.highlight = new DrawingColor();
    }

    public String getLabel()
    {
        return this.label;
    }

    public void setLabel(String value)
    {
        this.label = value;
    }

    public Color getFontColor()
    {
        return DrawingColor.toJava(this.getFontColorInternal());
    }

    DrawingColor getFontColorInternal()
    {
        return this.fontColor.copy();
    }

    public void setFontColor(Color value)
    {
        this.setFontColorInternal(DrawingColor.fromJava(value));
    }

    /**
     * value must be non-null, because copy() is called on it before it is stored.
     */
    void setFontColorInternal(DrawingColor value)
    {
        this.fontColor = value.copy();
    }

    public Color getHighlight()
    {
        return DrawingColor.toJava(this.getHighlightInternal());
    }

    DrawingColor getHighlightInternal()
    {
        return this.highlight.copy();
    }

    public void setHighlight(Color value)
    {
        this.setHighlightInternal(DrawingColor.fromJava(value));
    }

    void setHighlightInternal(DrawingColor value)
    {
        this.highlight = value.copy();
    }

    @Override
    public boolean equals(Object obj)
    {
        NoteTag other = Operators.as(obj, NoteTag.class);

        if ((other) == (null))
        {
            return false;
        }

        // Dispatches to the typed overload, since other has the static type NoteTag.
        return this.equals(other);
    }

    public boolean equals(NoteTag other)
    {
        // The base fields are checked first, so tags that differ in creation time or status are
        // unequal before the label or colours are even read.
        return super.equals(other) && ObjectHelper.areEqual(this.getLabel(), other.getLabel()) && ObjectHelper.areEqual(Operators.box(this.getFontColorInternal()), Operators.box(other.getFontColorInternal())) && ObjectHelper.areEqual(Operators.box(this.getHighlightInternal()), Operators.box(other.getHighlightInternal()));
    }

    @Override
    public int hashCode()
    {
        // Mixes the hashes by multiplying by 397 and XORing in each next field. Int overflow wraps
        // silently, and a null label contributes 0.
        return ((((super.hashCode() * 397) ^ ((this.getLabel()) != (null) ? this.getLabel().hashCode() : 0)) * 397) ^ this.getFontColorInternal().hashCode()) * 397 ^ this.getHighlightInternal().hashCode();
    }
}
