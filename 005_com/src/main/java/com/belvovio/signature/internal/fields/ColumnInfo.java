package com.belvovio.signature.internal.fields;

/**
 * Column properties for one section, filled by ColumnWriter.readColumnInfo and read by
 * writeColumns. columnGap and dontBalance are held as strings ready to be written as attributes.
 */
final class ColumnInfo {
    /**
     * The number of properties processed in the ColumnInfo.
     */
    int propertyCount;
    /**
     * The number of columns in a style element.
     */
    int columnCount;
    /**
     * Description of the columns, including their widths and spacing.
     */
    SpacedItemList columnList;
    /**
     * The spacing between columns.
     */
    String columnGap;
    /**
     * True if a line is drawn between the columns.
     */
    boolean drawSeparator;
    /**
     * True if the column gap is set explicitly.
     */
    boolean explicitGap;
    /**
     * "true" or "false" string value reflecting whether the columns should be balanced.
     */
    String dontBalance;
    /**
     * A revision whose properties are read in place of the section's own.
     */
    Revision notesConfiguration;
}
