/*
 * Reads a FontInfo and writes its character formatting as RTF control words through the context's
 * writer. writeFontProperties stores the FontInfo in a field and looks at the pair (flagA, flagB).
 * For most pairs it writes a direction or font-class word, runs an associated attribute pass over
 * one entry list, writes the opposite word, then runs a plain pass over the other list.
 * writeFontAttributes maps each entry key to its control word. The private helpers read the stored
 * fontInfo, so they work only after writeFontProperties has set it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.Iterator;

final class FontAttributeWriter
{
    private FontInfo fontInfo;
    private RtfContext context;
    private RtfWriter writer;
    private static boolean debug = false;

    FontAttributeWriter(RtfContext context)
    {
        this.context = context;
        this.writer = context.getWriter();
    }

    /**
     * With plainOnly set, only the bold entries are written, as plain words, and no direction
     * words are written. Otherwise nothing is written when both entry lists are empty. Example:
     * flagA 2 and flagB 0 writes \ltrch, the bold entries as associated words, \rtlch, then the
     * alt entries as plain words.
     */
    final void writeFontProperties(FontInfo fontInfo, boolean plainOnly) throws Exception {
        this.fontInfo = fontInfo;
        if (plainOnly)
        {
            this.writeFontAttributes(false, false);
        }
        else if (this.fontInfo.getBoldEntries().size() != 0 || this.fontInfo.getAltEntries().size() != 0)
        {
            // The first matching branch wins. Its firstAlt and secondAlt arguments decide which
            // entry list goes into the associated pass and which into the plain pass.
            if (this.fontInfo.getFlagA() == 2 && this.fontInfo.getFlagB() == 0)
            {
                this.writeToggle("\\ltrch", false, "\\rtlch", true);
            }
            else if (this.fontInfo.getFlagA() == 0 && this.fontInfo.getFlagB() == 0 || this.fontInfo.getFlagA() == 1 && this.fontInfo.getFlagB() == 0)
            {
                this.writeToggle("\\rtlch", true, "\\ltrch", false);
            }
            else if (this.fontInfo.getFlagA() == 0 && this.fontInfo.getFlagB() == 2)
            {
                this.writeToggle("\\fcs0", false, "\\fcs1", true);
            }
            else if (this.fontInfo.getFlagA() == 0 && this.fontInfo.getFlagB() == 1)
            {
                this.writeToggle("\\fcs1", true, "\\fcs0", false);
            }
            else if (this.fontInfo.getFlagA() == 1 && this.fontInfo.getFlagB() == 1)
            {
                this.writeToggle("\\rtlch\\fcs1", true, "\\ltrch\\fcs0", false);
            }
            else if (this.fontInfo.getFlagA() == 1 && this.fontInfo.getFlagB() == 2)
            {
                this.writeToggle("\\rtlch\\fcs0", false, "\\ltrch\\fcs1", true);
            }
            else if (this.fontInfo.getFlagA() == 2 && this.fontInfo.getFlagB() == 1)
            {
                this.writeToggle("\\ltrch\\fcs1", false, "\\rtlch\\fcs0", true);
            }
            else if (this.fontInfo.getFlagA() == 2 && this.fontInfo.getFlagB() == 2)
            {
                this.writeToggle("\\ltrch\\fcs0", false, "\\rtlch\\fcs1", true);
            }
            else
            {
                // Any other flag pair, for example flagA 3, writes only the bold entries as plain
                // words, with no direction or font-class word before them.
                this.writeFontAttributes(false, false);
            }
        }
    }

    /**
     * The first word is always followed by the associated pass and the second by the plain pass.
     * The two booleans only choose the entry list for each pass.
     */
    private void writeToggle(String firstWord, boolean firstAlt, String secondWord, boolean secondAlt) throws Exception {
        this.writer.writeControlWord(firstWord);
        this.writeFontAttributes(true, firstAlt);
        this.writer.writeControlWord(secondWord);
        this.writeFontAttributes(false, secondAlt);
    }

    // associated selects the "a"-prefixed control words, useAltEntries the second attribute set
    private void writeFontAttributes(boolean associated, boolean useAltEntries) throws Exception {
        Iterator iterator = (useAltEntries ? this.fontInfo.getAltEntries() : this.fontInfo.getBoldEntries()).iterator();

        while (iterator.hasNext())
        {
            KeyValuePair item = (KeyValuePair)iterator.next();
            KeyValuePair entry;
            Object value = (entry = item).getValue();
            // Each attribute has two keys that map to the same control word, so an entry gives the
            // same output whichever list it comes from.
            switch (entry.getKey())
            {
                case 60:
                case 250:
                    // The value must be a BoolExpr. The writer's writeToggle receives the word and
                    // the boolean that toBool returns.
                    this.writer.writeToggle(associated ? "\\ab" : "\\b", ((BoolExpr)value).toBool());
                    break;
                case 70:
                case 260:
                    this.writer.writeToggle(associated ? "\\ai" : "\\i", ((BoolExpr)value).toBool());
                    break;
                case 190:
                case 350:
                    int size = ((Integer)value).intValue();
                    this.writer.writeControlWord(associated ? "\\afs" : "\\fs", size);
                    break;
                case 230:
                case 270:
                    if (associated)
                    {
                        // A font is written only in the associated pass, as \af. The value is
                        // resolved with the document's code page and then mapped to an index
                        // through the context. The plain pass writes nothing for these keys.
                        this.writer.writeControlWord("\\af", this.context.getSymbolIndex(NamedObject.resolve(value, this.context.getDocument().getCodePage())));
                    }
                    break;
                case 340:
                case 380:
                    if (!associated)
                    {
                        // For an embedded font, \lang is forced to 1024 while \langnp still
                        // carries the real language number.
                        this.writer.writeControlWord("\\lang", this.fontInfo.isEmbedded() ? 1024 : ((Integer)value).intValue());
                        this.writer.writeControlWord("\\langnp", ((Integer)value).intValue());
                    }
                    else
                    {
                        this.writer.writeControlWord("\\alang", ((Integer)value).intValue());
                    }
                    break;
                // This key has no associated form, so the associated pass skips it.
                case 390:
                    if (!associated)
                    {
                        this.writer.writeControlWord("\\langfe", this.fontInfo.isEmbedded() ? 1024 : ((Integer)value).intValue());
                        this.writer.writeControlWord("\\langfenp", ((Integer)value).intValue());
                    }
                    break;
                default:
                    // Keys that are not listed here write no control word.
                    StringHelper.format("Unhandled font attribute: {0}", entry.getKey());
            }
        }

    }
}
