/*
 * Supplies a fixed TocOptions in which the bookmark range, heading and entry level ranges, custom
 * styles, entry fields and table of figures are all switched off, so paragraphs qualify by their
 * outline level and table content is skipped. Getters whose flag is off throw
 * IllegalStateException, so callers must check the matching flag first, such as
 * isBookmarkRangeSpecified before getTocSwitches.
 */
package com.belvovio.signature.internal.fields;

/**
 * Default options used to collect all outline entries.
 * 
 */
final class NullTocOptions implements TocOptions
{
    /**
     * Shared instance; the private constructor stops others being created.
     */
    static TocOptions INSTANCE = new NullTocOptions();
    private NullTocOptions() { }
    @Override
    public final boolean isBookmarkRangeSpecified()
    {
        return false;
    }
    @Override
    public final Bookmark getTocSwitches()
    {
        throw new IllegalStateException();
    }
    @Override
    public final boolean isTableOfFigures()
    {
        return false;
    }
    @Override
    public final String getTableOfFiguresLabel()
    {
        throw new IllegalStateException();
    }
    @Override
    public final String getCaptionlessTableOfFiguresLabel()
    {
        throw new IllegalStateException();
    }
    @Override
    public final DigitRange getHeadingStyles()
    {
        throw new IllegalStateException();
    }
    @Override
    public final boolean getIncludeTocEntryFields()
    {
        return false;
    }
    @Override
    public final boolean isEntryLevelRangeSpecified()
    {
        return false;
    }
    @Override
    public final boolean getAreCustomStylesSpecified()
    {
        return false;
    }
    @Override
    public final boolean isHeadingLevelRangeSpecified()
    {
        return false;
    }
    @Override
    public final boolean getUseParagraphOutlineLevel()
    {
        // True lets a paragraph qualify through its own outline level.
        return true;
    }
    @Override
    public final DigitRange getOutlineStyles()
    {
        // A new DigitRange is made on each call; it decides which outline levels are accepted.
        return new DigitRange();
    }
    @Override
    public final int getEntryTypeCore()
    {
        throw new IllegalStateException();
    }
    @Override
    public final int resolveLevel(Paragraph2 paragraph, Style style)
    {
        throw new IllegalStateException();
    }
    @Override
    public final SeparatorNode getFieldRange()
    {
        // Null means there are no field nodes to keep out of entry ranges.
        return null;
    }
    @Override
    public final boolean getSkipTables()
    {
        return true;
    }
    @Override
    public final BinaryDataNode getDocument12()
    {
        return null;
    }
}
