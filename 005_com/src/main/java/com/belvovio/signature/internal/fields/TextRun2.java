package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * A text layout item over a string. It supports splitting, merging with the next item and far east
 * spacing between adjacent items.
 */
class TextRun2 extends LayoutItem
{
    private String text;

    TextRun2(String text)
    {
        this.text = "";
        StringHelper2.ensureNotNull(text);
        this.text = text;
    }

    /**
     * Presets the character class so it is not derived again from the first character. Split and
     * copy use this so the new item keeps the class of the original.
     */
    TextRun2(String text, int charClass)
    {
        this(text);
        setCharClass(charClass);
    }

    @Override
    final int getKind()
    {
        return 9217;
    }

    @Override
    final int getLength()
    {
        return this.text.length();
    }

    @Override
    final String getText()
    {
        // Only the returned text is transformed. The stored text, and getLength, stay on the raw
        // string.
        return this.getFormat() != null && this.getFormat().isTransformed() ? 
            StringHelper2.transformText(this.text) :
            this.text;
    }

    @Override
    final int getCharClass()
    {
        // The character class of a text portion
        // is determined by its first character.

        int charClass;
        // Zero in the flag field means the class has not been cached yet. It is then derived from
        // the first character once and stored. The text must not be empty at that point, or
        // charAt(0) throws. A derived class of zero is derived again on every call.
        if ((charClass = this.readFlag(6144, 11)) == 0)
        {
            charClass = ShapeUtils.charClassOf(this.getText().charAt(0));
            this.setCharClass(charClass);
        }

        return charClass;
    }

    private void setCharClass(int value)
    {
        // Store the character class in the flags field.
        this.writeFlag(6144, 11, value);
    }

    /**
     * The first length characters move to a new item linked before this one, and this item keeps
     * the rest. For example, "abcdef" split at 2 gives a piece "ab" and leaves "cdef" here. The
     * class is read before the text is cut, so the piece and this item both carry the class of the
     * original first character.
     */
    @Override
    final LayoutItem split(int length) throws Exception
    {
        // Create a new text portion which holds the first part of the text.

        TextRun2 piece;
        // Initialize a new text portion and make it a sibling of this text portion.

        (piece = new TextRun2(this.getText().substring(0, 0 + length), this.getCharClass())).setSpacingState(getSpacingState());
        // Equivalent to substring(length); with text "abcdef" and length 2 this keeps "cdef".
        this.text = this.text.substring(length, length + (this.text.length() - length));
        this.linkBefore(piece);

        return piece;
    }

    @Override
    final boolean absorbNext() throws Exception
    {
        // Merging happens only when flag 1024 is set; otherwise nothing changes and false is
        // returned.
        if (!this.hasFlag(1024))
            return false;

        // Take over the far east spacing of the adjacent text portion.

        TextRun2 other;
        // The next item need not be a TextRun2. Its far east spacing is taken only when it is one,
        // but its text is appended in either case. The spacing is copied before notifyMerged
        // removes the next item.
        if ((other = Adapters.castOrNull(this.nextItem, TextRun2.class)) != null)
            this.setFarEastSpacing(other.getFarEastSpacing());

        // Append text of adjacent text portion.

        this.text = StringHelper.merge(this.text, ((LayoutItem)this.nextItem).getText());

        // Remove adjacent text portion from the line.

        this.notifyMerged();
        return true;
    }

    /**
     * A negative index counts from the end, so -1 addresses the last character. The adjustment is
     * looked up with the normalized index.
     */
    @Override
    final int getKerningAt(int index) throws Exception
    {
        // A negative index counts from the end of the text.

        if (index < 0)
            index = this.getText().length() + index;

        // Determine the width of the letter at the index position

        int width;
        return (width = measure(this.getFormat().getFontInfo().getCharWidth(this.getText().charAt(index)), 1)) + this.getAdjust(index);
    }

    // Gets the width of internal text portion.
    @Override
    final int getWidth() throws Exception
    {
        // Get the basic width of the internal text portion.
        // Add any far east spacing.
        return super.getWidth() + getFarEastSpacing();
    }

    // Indicates that the portion holds text.
    @Override
    final boolean isText()
    {
        return true;
    }

    final void useArabicComma()
    {
        // Replace a Western comma by an Arabic comma.
        if (",".equals(this.text))
        {
            this.text = "\u060C";
        }
    }

    /**
     * Computes extra spacing at the boundary to the next item. It is added where a far east
     * character meets a Latin letter or digit, and the space width is subtracted where
     * needsFarEastGap holds. The result may be negative. A zero result is cached in flag 1024; a
     * nonzero one is handed to the width tracker, which answers later calls while active.
     */
    final int getFarEastSpacing() throws Exception
    {
        // Local variables
        TextRun2 target;
        boolean balance;
        int charsetId;
        int spacing;
        boolean needsGap;

        // Check, if the spacing is marked as computed.
        if (this.isFlagSet(((short)1024)))
            return 0;

        // Check, if width tracker is available and it is active.

        if (this.hasWidthTracker() && this.widthTracker.isActive())
            return this.widthTracker.getFarEastSpacing();

        // Check, if this text portion requires farEast spacing.

        needsGap = !this.isFixedBreak() &&
            (this.hasFarEastOptions() &&
            (ContainerBox)this.getContainer() != null);

        // A following item is required, and not both items may be last in their run.

        LayoutItem next = null;
        // No gap without a following item, or when this item and the next are both last in their
        // run.
        if (needsGap)
        {
            next = this.getNextItem();
            needsGap = next != null &&
                (!this.isLastInRun() ||
                !next.isLastInRun());
        }

        if (needsGap)
        {
            // Both texts must be non-empty here: the last character of this item and the first of
            // the next are compared.
            char prevChar = this.getText().charAt(this.getText().length() - 1);
            char nextChar = next.getText().charAt(0);

            // The gap is considered only if at least one of the two options is on. The option then
            // decides whether letters, digits or both qualify.
            boolean spaceAlpha = this.getContext().getOptions().getAddSpaceBetweenFarEastAndAlpha();
            boolean spaceDigit = this.getContext().getOptions().getAddSpaceBetweenFarEastAndDigit();

            // Check, if additional space may be added between East Asian characters and letters or digits.
            needsGap = spaceAlpha || spaceDigit;

            // Check, if one of the characters is in east asian script
            // and the other one is not and vice versa.
            needsGap = needsGap &&
                ShapeUtils.isFarEastChar(prevChar) !=
                ShapeUtils.isFarEastChar(nextChar);

            // Exactly one of the two characters is far east here, so farEast takes that one and
            // latin the other.
            if (needsGap)
            {
                // Get the far east character.
                char farEast = ShapeUtils.isFarEastChar(prevChar) ? prevChar : nextChar;

                // Get the other character.

                char latin =
                    prevChar == farEast ?
                        nextChar :
                        prevChar;

                // Evaluate both characters; full-width forms get no extra space.
                needsGap = !(latin >= '\uff01' && latin <= '\uff60' || latin >= '\uffe0' && latin <= '\uffe6') &&
                    farEast != 12539 &&
                    farEast != 12540 &&
                    farEast != 12541 &&
                    farEast != 12542 &&
                    ((spaceAlpha && Adapters.isLetter(latin)) ||
                     (spaceDigit && Character.isDigit(latin)));
            }
        }

        // Evaluate the needed spacing.
        spacing = 0;
        if (needsGap)
        {
            target = this;

            // Balancing applies only to items inside a paragraph.
            balance = this.getParagraph() != null &&
                target.getDocumentSettings().getBalanceSingleByteDoubleByteWidth();

            // Get the value of the font's character set.
            charsetId = Adapters.toCharsetId(
                target.getFormat().getFontInfo().getDefaultCharset());

            // Get the spacing width from the font width table.
            spacing += FontWidthTable.estimateWidth(
                target.getFormat().getFontInfo().getFamilyName(),
                charsetId,
                target.getFormat().getFontSize(),
                target.isLastInRun(),
                balance);
        }

        // Check, if the space must be subtracted.
        if (this.needsFarEastGap())
        {
            target = this;

            // Subtract the width of the space character.
            spacing -= this.getFormat().getFontInfo().getSpaceCharWidth();
        }

        // Zero is cached through the flag, so later calls return 0 at once. A nonzero value
        // invalidates the width and is stored in the tracker.
        if (spacing == 0)
        {
            // Mark the spacing as computed.
            this.setSpacingComputed(true);
        }
        else
        {
            // Invalidate the width of the text portion.
            this.invalidateWidth();
            // Register the far east spacing value at the width tracker.
            this.widthTracker.setFarEastSpacing(spacing);
        }

        // Return the computed width.
        return spacing;
    }

    /**
     * Zero marks the spacing as computed and leaves the tracker untouched. Integer.MIN_VALUE
     * clears the mark and reaches the tracker but does not invalidate the width.
     */
    final void setFarEastSpacing(int value)
    {
        if (value == 0)
        {
            // Mark the spacing as computed.
            this.setSpacingComputed(true);
            return;
        }
        else
            // Clear the computed mark.
            this.setSpacingComputed(false);

        if (value != Integer.MIN_VALUE)
            // Invalidate width of the text portion.
            this.invalidateWidth();

        if (this.hasWidthTracker())
            // Set far east spacing at the width tracker.
            this.widthTracker.setFarEastSpacing(value);
    }

    private void setSpacingComputed(boolean newValue)
    {
        //true, if spacing is computed
        this.setFlag(((short)1024), newValue);
    }

    /**
     * Stretchable only inside a paragraph with width balancing on, and only for the last item in
     * its run.
     */
    @Override
    final boolean isSpacingAdjustable()
    {
        if (this.getParagraph() != null &&
            this.getDocumentSettings().getBalanceSingleByteDoubleByteWidth() &&
            this.isLastInRun())
            return true;

        return false;
    }

    /**
     * Outside a paragraph, no spacing. With balancing on and no custom scaling, spacing is skipped
     * unless the item is last in its run and starts with a non-digit-like character. Any other
     * case needs spacing.
     */
    @Override
    final boolean needsSpacingBefore() throws Exception
    {
        if (this.getParagraph() == null)
            return false;

        if (this.getDocumentSettings().getBalanceSingleByteDoubleByteWidth() &&
                (!this.isLastInRun() || (this.getDocumentSettings().getBalanceSingleByteDoubleByteWidth() && ShapeUtils.isDigitLike(this.getText().charAt(0)))) &&
                !this.getFormat().isCustomScaled())
            return false;

        return true;
    }

    /**
     * The copy receives the current text, character class and spacing state. copyStateTo carries
     * over the remaining state.
     */
    @Override
    final LayoutItem copy() throws Exception
    {
        // Create a copy of the text portion.

        TextRun2 copy;

        // Copy all fields into the copy text portion.

        (copy = new TextRun2(this.getText(), this.getCharClass())).setSpacingState(this.getSpacingState());

        this.copyStateTo(copy);
        return copy;
    }

    // Determines, if this text portion is a fixed break.
    @Override
    final boolean isFixedBreak() throws Exception
    {
        return (this.getStyle() == 5121);
    }

    /**
     * True only when all of these hold: far east mode and options are on and compatibility is
     * enabled; the last character is CJK punctuation in the font's default charset; a next item
     * exists; and the next item's first character is CJK punctuation or an ideograph.
     */
    final boolean needsFarEastGap() throws Exception
    {
        final char ch, next;

        // Check, if the farEast mode is 'on'.
        if (!this.getFormat().isFarEastMode() ||
            !this.hasFarEastOptions())
            return false;

        // Check, if farEast compatibility option is 'on'.
        if (!this.getSection().getDocument().getDocumentSettings().isFarEastCompat())
            return false;

        // Get last character of the text.
        StringHelper2.ensureNotNull(this.getText());
        // The text must not be empty here.
        if (!ShapeUtils.isCjkPunctuation(ch = this.getText().charAt(this.getText().length() - 1)) ||
            !this.isSameScriptAs(ch))
            return false;

        // Get the following item.
        LayoutItem next2;
        if ((next2 = this.getNextItem()) == null)
            return false;

        // A next item with a non-blank spacing state blocks the gap when balancing is on, or when
        // that item is not last in its paragraph.
        if (!ShapeUtils.isBlank(next2.getSpacingState()) &&
            (this.getContext().getOptions().isBalanced() || !next2.isLastOfParagraph()))
            return false;

        // Check the first character of the following item.
        next = next2.getText().charAt(0);

        if (!ShapeUtils.isCjkPunctuation(next) && !ShapeUtils.isCjkIdeograph(next))
            return false;

        return true;
    }

    private boolean hasFarEastOptions()
    {
        // The farEast options apply only within a paragraph.
        if (this.getParagraph() != null &&
            this.getDocumentSettings().hasFarEastOptions())
            return true;

        return false;
    }

    /**
     * The symbol counts as the same script when its charset resolves to the same id as the font's
     * default charset.
     */
    final boolean isSameScriptAs(int symbol)
    {
        // Get the value of the symbols font's character set.
        int charset1 = Adapters.toCharsetId(
            this.getFormat().getFontInfo().getCharsetOf(symbol));

        // Get the value of the font's character set.
        int charset2 = Adapters.toCharsetId(
            this.getFormat().getFontInfo().getDefaultCharset());

        // Compare the character sets.
        return charset1 == charset2;
    }
}
