/*
 * Turns the current paragraph or run properties into a tracked revision. Each write method
 * snapshots the live format and then clears it. It reloads the format from the given writer and
 * copies a few fixed property ids between the snapshot and the reloaded format. It then attaches a
 * Revision that holds the snapshot together with the comment attributes' author and date. A
 * separate static helper fills a list template's per-level arrays and number format from a
 * '%'-pattern string.
 */
package com.belvovio.signature.internal.fields;

/**
 * Applies tracked property changes as revisions to paragraph and run properties.
 */
final class CommentWriter {
    private PropertyElementWriter bodyWriter;
    private ChangeElementParser rangeWriter;

    CommentWriter(PropertyElementWriter bodyWriter, ChangeElementParser rangeWriter) {
        this.bodyWriter = bodyWriter;
        this.rangeWriter = rangeWriter;
    }

    final void writeCommentInRange(
            AbstractNodeWriter writer,
            ParagraphFormat paragraphFormat,
            RunProperties2 runProperties,
            CommentAttributes attributes) throws Exception {
        // The clone must be taken before clear(), because it is the only record of the properties
        // before the change, and the Revision below keeps it.
        ParagraphFormat savedFormat = (ParagraphFormat) paragraphFormat.cloneFormat();
        paragraphFormat.clear();

        // Loads into the now empty format, so the live format holds only what the writer supplies.
        rangeWriter.loadParagraphProperties(writer, paragraphFormat, runProperties);
        savedFormat.copyAttribute(paragraphFormat, 1125);
        savedFormat.copyAttribute(paragraphFormat, 1580);
        paragraphFormat.setRevision(new Revision(savedFormat, attributes.getAuthor(), attributes.getDate()));
    }

    final void writeComment(
            AbstractNodeWriter writer,
            RunProperties2 runProperties,
            CommentAttributes attributes) throws Exception {
        // Same snapshot, clear and reload order as writeCommentInRange, here for run properties,
        // which bodyWriter reloads.
        RunProperties2 savedProperties = (RunProperties2) runProperties.cloneProperties();
        runProperties.clear();

        bodyWriter.loadRunProperties(writer, runProperties);
        savedProperties.copyProperty(runProperties, 14);
        savedProperties.copyProperty(runProperties, 12);
        savedProperties.copyProperty(runProperties, 40);
        savedProperties.copyProperty(runProperties, 30);
        // The revision pairs the pre-change snapshot with the author and date taken from
        // attributes.
        runProperties.applyRevision(new Revision(savedProperties, attributes.getAuthor(), attributes.getDate()));
    }

    // Parses a "%"-prefixed level pattern into the number format and the per-level arrays.
    static void applyNumberFormat(ListTemplate levels, String format) {
        // Each level is read as '%', a level digit, a separator, a flag digit, a separator, a
        // value digit and a separator, plus one optional literal character. "%1:2:3:.%2:0:0:"
        // gives char 0 then '.' then char 1 as the format, formats {1, 3}, flags {2, 0} and values
        // {3, 0}. A level shorter than seven characters makes charAt throw.
        int index = 0;
        int levelIndex = 0;
        StringBuilder builder = new StringBuilder();

        while (index < format.length() && format.charAt(index) == '%') {
            index++;
            // The level digit is stored as a control character ('1' becomes 0), and the level's
            // format entry records the builder length just after it.
            builder.append((char) (format.charAt(index) - '1'));
            levels.getLevelFormats()[levelIndex] = (byte) builder.length();

            index += 2;
            levels.getLevelFlags()[levelIndex] = format.charAt(index) - '0';

            index += 2;
            levels.getLevelValues()[levelIndex] = format.charAt(index) - '0';

            index += 2;
            // Only one literal character is taken per level, and a '%' at this point starts the
            // next level instead.
            if (index < format.length() && format.charAt(index) != '%') {
                builder.append(format.charAt(index));
                index++;
            }
            levelIndex++;
        }
        levels.setNumberFormat(builder.toString());
    }
}
