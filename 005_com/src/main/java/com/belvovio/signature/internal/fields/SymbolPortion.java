package com.belvovio.signature.internal.fields;

/**
 * A one-character item whose text and width depend on its element kind.
 */
final class SymbolPortion extends LayoutItem
{
    private int symbolType;

    // Creates a symbol portion of the given element kind.

    SymbolPortion(int elementKind) throws Exception
    {
        // The kind is validated before it is stored, so getText and the width switch only ever see
        // a checked kind.
        ElementKinds.checkKind(elementKind);

        // Set the kind of the symbol.
        symbolType = elementKind;

        // Kind 11799 starts with zero symbol spacing. Copies go through this constructor, so they
        // get the same setting.
        if (elementKind == 11799)
        {
            this.setSymbolSpacing(0);
        }
    }

    // Gets element kind of the symbol portion.
    // Returns element kind value.

    @Override
    final int getKind()
    {
        return symbolType;
    }

    @Override
    final int getLength()
    {
        // Character length of the portion.
        return 1;
    }

    // Gets text for the symbol.

    @Override
    final String getText() throws Exception
    {
        // Local variables
        String symbol;

        // Get the symbol of the symbol portion depending to type of symbol.
        switch (symbolType)
        {

            // Each supported kind maps to one character, and two kinds share the hyphen. Any other
            // kind throws.
            case 9238:
                symbol = "-";
                break;

            case 9747:
                symbol = TextConstants.SPACE;
                break;

            case 9752:
                symbol = "\u200C";
                break;

            case 9753:
                symbol = "\u200D";
                break;

            case 10768:
                symbol = "\u2003";
                break;

            case 10769:
                symbol = "\u2002";
                break;

            case 10770:
                symbol = "\u2005";
                break;

            case 10782:
                symbol = "\u3000";
                break;

            case 10783:
                symbol = "\u200A";
                break;

            case 10784:
                symbol = "\uFEFF";
                break;

            case 11284:
                symbol = "\u2014";
                break;

            case 11285:
                symbol = "\u2013";
                break;

            case 11799:
                symbol = "-";
                break;

            default:
                throw new IllegalStateException("Invalid symbol type.");
        }

        return symbol;
    }

    // Gets the width of the symbol.

    final int getSymbolWidth() throws Exception
    {
        // Check, if portion has been measured.
        if (this.cachedWidth != 0)
            // Return width of the symbol after it has been measured.
            return getWidth();

        // Measure the width of the symbol by its text.
        return measureWidth() + this.getLeftPad() + this.getRightPad();
    }

    // Returns the basic width of the symbol.

    @Override
    final int getBaseWidth() throws Exception
    {
        // Check, if the symbol has been measured.
        if (Integer.MIN_VALUE == this.cachedWidth)
        {
            // Measure the width of the symbol.
            this.cachedWidth = measureWidth();
        }

        // Return the basic width of the symbol.
        return this.cachedWidth;
    }

    // Clones the symbol portion.

    @Override
    final LayoutItem copy() throws Exception
    {
        // Create a copy of the symbol portion.
        SymbolPortion copy;
        // Initialize new symbol portion.


        copy = new SymbolPortion(this.getKind());

        // Copy remaining info to the new object.
        this.copyStateTo(copy);
        return copy;
    }

    // Check, if the symbol can be stretched.

    @Override
    final boolean isSpacingAdjustable() throws Exception
    {
        if (this.getParagraph() == null)
            return false;

        // Stretchable only with width balancing on and symbol flag 7 set.
        if (this.getDocumentSettings().getBalanceSingleByteDoubleByteWidth() &&
            this.checkSymbolFlag(7))
            return true;

        return false;
    }

    // Evaluates, if spacing is needed before the symbol.

    @Override
    final boolean needsSpacingBefore() throws Exception
    {

        if (this.getParagraph() == null)
            return false;

        // Inside a paragraph, spacing is needed when balancing is off. It is always needed for
        // kind 10782.
        if (!this.getDocumentSettings().getBalanceSingleByteDoubleByteWidth() ||
            this.symbolType == 10782)
            return true;
        return false;
    }

    // Gets the base width of the symbol.

    @Override
    final int getSymbolBaseWidth() throws Exception
    {
        // Local variables
        int width;

        // Determine the width of the symbol.

        switch (this.symbolType)
        {
            // A space kind is measured with the font's space text.
            case 9747:
                width = this.getFormat().getFontInfo().measureText(TextConstants.SPACE);
                break;

            // These kinds take no width.
            case 9752:
            case 9753:
            case 10783:
            case 10784:
                width = 0;
                break;

            // These kinds are measured by a dash glyph rather than their own character.
            case 10768:
                width = this.getFormat().getFontInfo().measureText("\u2014");
                break;
            case 10769:
                width = this.getFormat().getFontInfo().measureText("\u2013");
                break;

            // A quarter of the dash width, truncated. For example, a dash of 402 gives 100.
            case 10770:
                width = this.getFormat().getFontInfo().measureText("\u2014");
                width = width / 4;
                break;

            // Every other kind is measured by its own text.
            default:
                width = this.getFormat().getFontInfo().measureText(this.getText());
                break;
        }

        return width;
    }

    // Measures the width of the symbols depending on the symbol type.

    private int measureWidth() throws Exception
    {
        measure(0, 1);
        //Apply spacing to the base width of the symbol.
        return measure(getSymbolBaseWidth(), 1);
    }
}
