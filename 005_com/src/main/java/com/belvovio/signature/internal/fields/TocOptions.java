/*
 * Table-of-contents build options: which ranges (bookmark, entry level, heading level) and custom
 * styles were specified, figure-table labels, and heading and outline style ranges. They also
 * cover the switches, entry type, field range and document, table skipping, and a resolver for a
 * paragraph's level.
 */
package com.belvovio.signature.internal.fields;

interface TocOptions {
   boolean isBookmarkRangeSpecified() throws Exception;

   boolean getIncludeTocEntryFields();

   boolean isEntryLevelRangeSpecified() throws Exception;

   boolean isTableOfFigures() throws Exception;

   boolean isHeadingLevelRangeSpecified() throws Exception;

   boolean getAreCustomStylesSpecified() throws Exception;

   boolean getUseParagraphOutlineLevel() throws Exception;

   String getTableOfFiguresLabel() throws Exception;

   DigitRange getHeadingStyles();

   DigitRange getOutlineStyles();

   String getCaptionlessTableOfFiguresLabel() throws Exception;

   Bookmark getTocSwitches() throws Exception;

   int getEntryTypeCore();

   int resolveLevel(Paragraph2 paragraph, Style style);

   SeparatorNode getFieldRange();

   BinaryDataNode getDocument12();

   boolean getSkipTables();
}
