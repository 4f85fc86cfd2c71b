package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextMetrics;

/**
 * A run of identically formatted spaces. The count is held in a short and clamped to 0..32767.
 */
class SpacePortion extends LayoutItem
{
    // The number of spaces having a common format.
    private short length = 1;

    // A block of common format spaces used for creation of space text.
    private static String[] spaceCache = new String[10];

    /**
     * Caches strings of 0 to 9 spaces so short runs share one instance.
     */
    static
    {
        // Prepare the cache of space strings.
        for (int i = 0; i < SpacePortion.spaceCache.length; i++)
            SpacePortion.spaceCache[i] = StringHelper.repeat(' ', i);
    }

    // Initializes a new space portion with the given number of spaces.

    SpacePortion(int length)
    {
        this.setLength(length);
    }

    // Gets element kind of the portion.
    // Returns the element kind.
    @Override
    final int getKind()
    {
        return 10754;
    }

    // Get text of the portion.
    // Returns spaces of the space portion.
    @Override
    final String getText()
    {
        // Local variables
        String buffer;

        // Get internal representation of spaces.
        buffer = getSpaces(length);

        return buffer;
    }

    // Gets the spaces from the cache or builds them.
    // The number of required spaces.
    // A block of space characters.
    static String getSpaces(int left)
    {
        // Counts below 10 come from the cache; larger counts build a new string. A negative count
        // would fail the array lookup.
        if (left < spaceCache.length)
            return spaceCache[left];
        return StringHelper.repeat(' ', left);
    }

    // Gets the number of spaces in the space portion.
    // Returns the number of spaces in the space portion.
    @Override
    final int getLength()
    {
        return length;
    }

    // Sets the number of spaces in the space portion.
    // A number of space characters hosted by the space portion.
    private void setLength(int value)
    {
        // Out-of-range values are clamped. For example, 40000 becomes 32767 and -3 becomes 0.
        if (value < 0)
            length = 0;
        else if (value > 32767)
            length = 32767;
        else
            length = (short)value;
    }

    // Separates a part of the space portion.
    // Returns an initialized piece of the space portion.
    @Override
    final LayoutItem split(int leftLength) throws Exception
    {
        // Create a space portion for the first spaces.

        SpacePortion piece = new SpacePortion(leftLength);
        // Subtract the number of separated spaces from the length of this portion.
        setLength(length - leftLength);

        // Remove kerning width of space.
        this.setKerning(0);
        // Add the spaces before this space portion in the list.
        this.linkBefore(piece);

        // This item keeps length minus leftLength, clamped at 0. Five spaces split at 2 leave 3
        // here and put 2 in the piece before this item. The kerning of this item is reset to 0.
        return piece;
    }

    // Adds number of spaces of a following adjacent space portion to this space portion.
    // Indicates successfully merge of adjacent space portion.
    @Override
    final boolean absorbNext() throws Exception
    {
        // Merging happens only with flag 2048. The combined count is clamped to 32767 by
        // setLength.
        if (!this.hasFlag(2048))
            return false;

        // Increase the number of spaces in this space portion.
        this.setLength(length + ((LayoutItem)this.nextItem).getLength());

        // Remove adjacent space portion from the line.
        this.notifyMerged();
        return true;
    }

    // Determines the kerning width of a space.
    // A zero-based index of space-character.
    // The kerning width of a space.
    @Override
    final int getKerningAt(int index) throws Exception
    {
        // Determine width of the space character at the index position.
        int width;
        // The width of one space plus kerning plus the adjustment for that index.
        return (width = measure(getSpaceWidth(), 1)) + getKerning() + getAdjust(index);
    }

    // Returns the basic width of this space item.
    // If the width is fixed, the basic width is the space character width times the length.
    @Override
    final int getSymbolBaseWidth() throws Exception
    {
        // A fixed width is the space character width times the count. For example, 250 × 4 = 1000.
        if (this.isFixedWidth())
            return this.getFormat().getFontInfo().getSpaceCharWidth() * length;

        return super.getSymbolBaseWidth();
    }

    /**
     * The width of one space: the font's space character width when fixed, otherwise the width of
     * character 32.
     */
    final int getSpaceWidth() throws Exception
    {
        if (this.isFixedWidth())
            return this.getFormat().getFontInfo().getSpaceCharWidth();

        return this.getFormat().getFontInfo().getCharWidth(32);
    }

    // Gets the scale of the font's family.
    // Returns the scale of the font's family.
    @Override
    final int getScale() throws Exception
    {
        // Check, if the scale is not fixed,
        // the space width is fixed and
        // custom scale is specified.

        if (!this.isScaleFixed() &&
            this.isFixedWidth() &&
            this.getFormat().isCustomScaled())
        {
            // Get the width of the font's family.
            int width = FontWidthTable.getFontWidth(this.getFormat().getFontInfo().getFamilyName());

            // Calculate the scale value with respect of the width of the font's family.
            return this.getFormat().getScale() * width / 100;
        }

        // Return the default font scale factor.
        return super.getScale();
    }

    // Get the tab width of the space.
    // Returns the tab width of the space.
    @Override
    final int getTabWidth() throws Exception
    {
        // The width is one and a half font sizes plus the base size, which is doubled when spacing
        // is needed before. For example, font 20 and base 8 with spacing give 20 + 10 + 16 = 46.
        if (this.getEmbedded() == null &&
            this.isFixedWidth() &&
            this.getFormat().isCustomScaled())
        {
            // Apply one and a half font size to the basic width of the space.
            return this.getFormat().getFontSize() + this.getFormat().getFontSize() / 2 + getBaseSize() * (this.needsSpacingBefore() ? 2 : 1);
        }

        // Return the default tab width.
        return super.getTabWidth();
    }

    // Indicates that the space portion has a text.
    // Returns always true.
    @Override
    final boolean isText()
    {
        return true;
    }

    // Copies the space portion into a copied object.
    // Returns the copied space portion.
    @Override
    final LayoutItem copy() throws Exception
    {
        // Create a copy of the space portion.
        SpacePortion copy = new SpacePortion(length);

        // Copy the fields into a new space portion.
        this.copyStateTo(copy);
        return copy;
    }

    // Determines, if this space portion is a fixed break.
    @Override
    final boolean isFixedBreak() throws Exception
    {
        return (this.getStyle() == 5121);
    }

    // Identifies whether the space portion has a fixed width.
    // The result is evaluated once and kept in the flags.
    private boolean isFixedWidth() throws Exception
    {   // Check, whether the fixed width has not been evaluated yet.
        // Evaluated once. Flag 1024 marks it evaluated and flag 2048 holds the result, so later
        // format changes are not picked up.
        if (!this.isFlagSet((short) 1024))
        {
            this.setFlag(((short) 2048),
                !this.getFormat().getFontInfo().getCompat().isEnabled() && isSpacingAdjustable());

            this.setFlag(((short) 1024), true);
        }

        return this.isFlagSet((short) 2048);
    }


    @Override
    final boolean isSpacingAdjustable() throws Exception
    {
        if (this.getParagraph() == null)
            return false;

        // Return, if the width balancing is switched off.
        if (!this.getDocumentSettings().getBalanceSingleByteDoubleByteWidth())
            return false;

        // With balancing on, the space is adjustable when it is more than a single space, is last
        // in its container, or has symbol flag 14. It is also adjustable when it has no far east
        // locale and balancing options are off.
        if (!this.isSingleSpace() ||
            // Check, if the space is the last in the line.
            this.isOwnerLast() ||
            this.checkSymbolFlag(14) ||
            (ShapeUtils.isBlank(this.getFormat().getLocaleIdFarEast()) &&
             !this.getContext().getOptions().isBalanced()))
            return true;

        // Otherwise, in compatibility mode with a proportional font, symbol flag 16 decides.
        if (this.getDocumentSettings().isCompat() &&
            !this.isFixedPitch())
            return this.checkSymbolFlag(16);

        return false;
    }


    @Override
    final boolean needsSpacingBefore() throws Exception
    {
        if (this.getParagraph() == null)
            return false;
        // With balancing on, spacing is skipped unless the space is a single, custom-scaled,
        // non-final space without symbol flag 2.
        if (this.getDocumentSettings().getBalanceSingleByteDoubleByteWidth() &&
                (!this.getFormat().isCustomScaled() ||
                 !this.isSingleSpace() ||
                 this.checkSymbolFlag(2) ||
                 this.isOwnerLast()))
            return false;

        return true;
    }

    // Determines, if this portion is the last child of its container.

    private boolean isOwnerLast() throws Exception
    {
        // The container must be a ContainerBox; items are compared by identity.
        return ((ContainerBox)this.getContainer()).getLastChild() == this;
    }

    // Gets the adjust for a space for the given mode.

    final int getSpaceAdjust(int index) throws Exception
    {
        if (this.getEmbedded() != null)
            return 0;

        if (this.checkSymbolFlag(8))
            return 0;

        int result = 0;

        // With balancing off, both modes apply to any number of spaces.
        boolean flag = !this.getDocumentSettings().getBalanceSingleByteDoubleByteWidth();
        // Only modes 1 and 2 give an adjustment; any other index returns 0.
        switch (index)
        {
            case 1:
                if (flag ||
                    (this.isSingleSpace() &&
                     !this.checkSymbolFlag(6)))
                    // Use a quarter of the base width.
                    result = this.getBaseWidth() / 4;
                break;
            case 2:
                if (flag ||
                    this.isSingleSpace())
                {
                    // Apply scaling associated with the font's family.
                    result = TextMetrics.getScaledWidth(this.getBaseWidth(), this.getFormat().getFontInfo().getFamilyName(),
                        this.getSection().getDocument().getDocumentSettings().getBalanceSingleByteDoubleByteWidth());

                }
                break;
        }

        return result;
    }

    // Determines whether the portion is composed of a single space.

    private boolean isSingleSpace() throws Exception
    {
        // A single space is exactly one space with symbol flag 1 clear.
        if (this.length != 1 ||
            this.checkSymbolFlag(1))
            return false;
        return true;
    }
}
