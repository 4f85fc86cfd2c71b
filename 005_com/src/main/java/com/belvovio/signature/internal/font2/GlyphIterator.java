/*
 * Holds the glyph sequence being shaped, plus cursor state. The constructor turns each character
 * of the input name into a GlyphEntry, looking the glyph up in the font's symbol table and pairing
 * it with the long at the same index. init then reverses the list for right-to-left text. Matchers
 * read and replace entries through getGlyphs and advance a shared one-element index array with
 * move, whose direction follows rightToLeft.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ms.System.Disposable;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.util.TypeHelper;

import java.util.Iterator;

public class GlyphIterator {
    private boolean flagSet;
    private int position;
    private int anchor;
    private FeatureTable featureTable;
    private final com.belvovio.signature.internal.collections.Generic.GenericList<GlyphEntry> glyphs = new com.belvovio.signature.internal.collections.Generic.GenericList<GlyphEntry>();
    private final String text;
    private final boolean rightToLeft;
    private boolean modified;
    private TtfFont font;

    public GlyphIterator(NamedValuePair glyphData, TtfFont font, boolean rightToLeft)
    {
        text = glyphData.getName();
        this.rightToLeft = rightToLeft;

        // The long list needs at least one item per character of the name, because item i is read
        // for character i.
        for (int i = 0; i < glyphData.getName().length(); i++)
        {
            glyphs.addItem(new GlyphEntry(font.getSymbolTable().lookupGlyph(glyphData.getName().charAt(i)), ((Long) glyphData.getLongValue().get_Item(i)).longValue()));
        }

        init(font);
    }

    private void init(TtfFont ttfFont)
    {
        font = ttfFont;

        modified = false;
        setFlagSet(false);
        setPosition(0);
        setAnchor(0);

        // Reversal happens after the list is filled; for right-to-left "abc" the list becomes c,
        // b, a.
        if (isRightToLeft())
        {
            glyphs.reverse();
        }
    }

    public final com.belvovio.signature.internal.collections.Generic.GenericList<GlyphEntry> getGlyphs()
    {
        return glyphs;
    }

    public final GlyphEntry getGlyph(int index)
    {
        return glyphs.get_Item(index);
    }

    public final int length()
    {
        return glyphs.size();
    }

    public final boolean isFlagSet()
    {
        return flagSet;
    }

    public final void setFlagSet(boolean value)
    {
        flagSet = value;
    }

    public final int getPosition()
    {
        return position;
    }

    public final void setPosition(int value)
    {
        position = value;
    }

    public final int getAnchor()
    {
        return anchor;
    }

    public final void setAnchor(int value)
    {
        anchor = value;
    }

    public final TtfFont getFont()
    {
        return font;
    }

    public final FeatureTable getFeatureTable()
    {
        return featureTable;
    }

    public final void setFeatureTable(FeatureTable value)
    {
        featureTable = value;
    }

    /**
     * Takes a one-element array so the caller's index changes in place: plus one for
     * left-to-right, minus one for right-to-left.
     */
    public final void move(int[] position)
    {
        if (isRightToLeft())
        {
            position[0]--;
        }
        else
        {
            position[0]++;
        }
    }

    /**
     * Because the list is reversed, a right-to-left walk from length-1 meets the text's first
     * character first; "abc" stored as c, b, a starts at index 2, which holds 'a'.
     */
    public final int getStartIndex()
    {
        return isRightToLeft() ? length() - 1 : 0;
    }

    /**
     * Only the bound in the direction of travel is checked: right-to-left tests position >= 0, and
     * left-to-right tests position < length.
     */
    public final boolean isInRange(int position)
    {
        return isRightToLeft() ? position >= 0 : position < length();
    }

    public final boolean isRightToLeft()
    {
        return rightToLeft;
    }

    @Override
    public String toString()
    {
        // Each glyph is followed by a space, so the result ends with one; an empty list gives an
        // empty string.
        ManagedStringBuilder sb = new ManagedStringBuilder();
        Iterator glyphIterator = glyphs.getIterator();
        try {
            while (glyphIterator.hasNext()) {
                sb.appendObject(((GlyphEntry) glyphIterator.next()).getGlyph()).appendString(" ");
            }
        } finally {
            if (TypeHelper.isInstance(glyphIterator, Disposable.class))
                ((Disposable) glyphIterator).dispose();
        }

        return sb.toString();
    }
}
