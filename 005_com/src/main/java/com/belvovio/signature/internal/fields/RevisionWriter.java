/*
 * Marks tracked revisions in the HTML output. writeInserted and writeDeleted open ins and del
 * elements and style them from the option's effect code, and endRevisions closes whichever are
 * open. applyInsertedFormat and applyDeletedFormat put the matching effects on a character format
 * instead. Colours come from a fixed option index, a default, or a per-author palette kept across
 * calls, so each author keeps one colour for this writer's lifetime.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.HashMap;

final class RevisionWriter
{
    private RevisionOptions options;
    private DocumentEventHandler writerContext;
    private HashMap colorByAuthor;
    private Brush2 defaultColor;
    /**
     * These flags record which revision elements are open, so endRevisions closes only those.
     */
    private boolean insertionOpen;
    private boolean deletionOpen;

    RevisionWriter(RevisionOptions options, DocumentEventHandler writerContext)
    {
        this.options = options;
        this.writerContext = writerContext;
        colorByAuthor = new HashMap();
        // Used instead of author colours whenever the caller passes useDefaultColor.
        defaultColor = RevisionStyler.colorForIndex(12);
    }

    final void writeInserted(boolean applyEffects, boolean withAttributes, String author,
                             com.belvovio.signature.internal.pdf.DateTime date, boolean useDefaultColor)
    {
        insertionOpen = true;
        writerContext.getStyleSheet().addElement("ins", 0);
        CssStyleBuilder style = new CssStyleBuilder();

        if (applyEffects)
        {
            // Effect codes 0 to 3 clear the text decoration and 6 gives line-through; any other
            // code leaves decoration unset.
            switch (options.getInsertedTextEffect())
            {
                case 0:
                case 1:
                case 2:
                case 3:
                    style.setTextDecoration("none");
                    break;
                case 6:
                    style.setTextDecoration("line-through");
                    break;
            }

            // These effects also colour the text: by author, unless the default colour is requested.
            if (options.getInsertedTextEffect() == 1
                    || options.getInsertedTextEffect() == 4
                    || options.getInsertedTextEffect() == 5
                    || options.getInsertedTextEffect() == 6)
            {
                style.setColor("color", useDefaultColor
                        ? defaultColor
                        : insertedColor(author));
            }
        }

        if (withAttributes)
        {
            writeRevisionAttributes(style, author, date);
        }

        // A style is written only when an effect or an attribute set something, so a plain ins
        // carries no empty style.
        if (style.getCount() != 0)
        {
            writerContext.getContentTree().writeStyle(style);
        }
    }

    final void writeDeleted(boolean applyEffects, boolean withAttributes, String author,
                            com.belvovio.signature.internal.pdf.DateTime date, boolean useDefaultColor)
    {
        deletionOpen = true;
        writerContext.getStyleSheet().addElement("del", 0);
        CssStyleBuilder style = new CssStyleBuilder();

        if (applyEffects)
        {
            // Codes 0 to 3 and 8 clear the decoration and 4 and 5 underline, while other codes
            // leave it unset. The colour check below covers a different range, which includes 6
            // and 7.
            switch (options.getDeletedTextEffect())
            {
                case 0:
                case 1:
                case 2:
                case 3:
                case 8:
                    style.setTextDecoration("none");
                    break;
                case 4:
                case 5:
                    style.setTextDecoration("underline");
                    break;
            }

            // These effects also colour the text: by author, unless the default colour is requested.
            if (options.getDeletedTextEffect() == 1
                    || options.getDeletedTextEffect() == 4
                    || options.getDeletedTextEffect() == 5
                    || options.getDeletedTextEffect() == 6
                    || options.getDeletedTextEffect() == 7)
            {
                style.setColor("color", useDefaultColor
                        ? defaultColor
                        : deletedColor(author));
            }
        }

        if (withAttributes)
        {
            writeRevisionAttributes(style, author, date);
        }

        if (style.getCount() != 0)
        {
            writerContext.getContentTree().writeStyle(style);
        }
    }

    /**
     * Closes del before ins, which matches a del opened while an ins is open. Each flag is
     * cleared, so a second call closes nothing.
     */
    final void endRevisions()
    {
        if (deletionOpen)
        {
            deletionOpen = false;
            writerContext.getStyleSheet().endElement("del");
        }

        if (insertionOpen)
        {
            insertionOpen = false;
            writerContext.getStyleSheet().endElement("ins");
        }
    }

    final void applyInsertedFormat(CharacterFormat format, String author, boolean useDefaultColor)
    {
        // Codes 1 to 6 colour the text; code 2 also makes it bold and code 3 italic, each for both
        // plain and bidirectional text.
        if (options.getInsertedTextEffect() == 1 || options.getInsertedTextEffect() == 2 || options.getInsertedTextEffect() == 3
                || options.getInsertedTextEffect() == 4 || options.getInsertedTextEffect() == 5 || options.getInsertedTextEffect() == 6)
        {
            format.setColorAttr(useDefaultColor ? defaultColor : insertedColor(author));
        }
        switch (options.getInsertedTextEffect())
        {
            case 2:
                format.setBold(true);
                format.setBoldBi(true);
                break;
            case 3:
                format.setItalic(true);
                format.setItalicBi(true);
                break;
        }
    }

    final void applyDeletedFormat(CharacterFormat format, String author, boolean useDefaultColor)
    {
        // Codes 1 to 7 colour the text, 2 adds bold, 3 adds italic and 8 hides the text.
        if (options.getDeletedTextEffect() == 1 || options.getDeletedTextEffect() == 2 || options.getDeletedTextEffect() == 3
                || options.getDeletedTextEffect() == 4 || options.getDeletedTextEffect() == 5 || options.getDeletedTextEffect() == 6
                || options.getDeletedTextEffect() == 7)
        {
            format.setColorAttr(useDefaultColor ? defaultColor : deletedColor(author));
        }
        switch (options.getDeletedTextEffect())
        {
            case 2:
                format.setBold(true);
                format.setBoldBi(true);
                break;
            case 3:
                format.setItalic(true);
                format.setItalicBi(true);
                break;
            case 8:
                format.setHidden(true);
                break;
        }
    }

    /**
     * Writes the author only when it is non-empty, and the date only when it differs from
     * DateTime.MIN_VALUE.
     */
    private static void writeRevisionAttributes(CssStyleBuilder builder, String author,
                                                com.belvovio.signature.internal.pdf.DateTime date)
    {
        if (StringHelper2.isNotEmpty(author))
        {
            builder.setString("-aw-revision-author", author);
        }

        if (!com.belvovio.signature.internal.pdf.DateTime.areEqual(date, com.belvovio.signature.internal.pdf.DateTime.MIN_VALUE))
        {
            builder.setString("-aw-revision-datetime", NumberFormatter.formatDate(date));
        }
    }

    private Brush2 insertedColor(String author)
    {
        // Colour code 18 selects the per-author palette; any other code is looked up as a fixed
        // colour.
        if (options.getInsertedTextColor() != 18)
        {
            return RevisionStyler.colorForIndex(options.getInsertedTextColor());
        }
        return colorForAuthor(author);
    }

    private Brush2 deletedColor(String author)
    {
        if (options.getDeletedTextColor() != 18)
        {
            return RevisionStyler.colorForIndex(options.getDeletedTextColor());
        }
        return colorForAuthor(author);
    }

    /**
     * Assigns palette entries in order of first appearance: the first author gets paletteColor(0),
     * the second paletteColor(1), and later calls for the same author return the stored colour. A
     * null author is a valid HashMap key and gets its own entry.
     */
    private Brush2 colorForAuthor(String author)
    {
        if (colorByAuthor.containsKey(author))
        {
            return (Brush2) colorByAuthor.get(author);
        }

        int colorIndex = colorByAuthor.size();
        com.belvovio.signature.internal.pdf.Brush2 color = RevisionStyler.paletteColor(colorIndex);
        colorByAuthor.put(author, color);
        return color;
    }
}
