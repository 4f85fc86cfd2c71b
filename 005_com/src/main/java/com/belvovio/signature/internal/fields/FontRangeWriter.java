/*
 * Writes the RTF font-range control words \loch, \hich and \dbch for a FontInfo by comparing its
 * ASCII, other and far-east font names, its TrueType flag and its character set. A priority chain
 * picks two things: a range command that decides what is written, and a range kind. Callers read
 * the kind through getFontRangeKind until reset or the next writeFontRange call changes it. The
 * two mixed-font commands also write font anchors through AnchorWriter, in a fixed order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;

final class FontRangeWriter
{
    private FontInfo fontInfo;
    private int fontRangeKind = 0;
    private RtfContext context;
    private RtfWriter writer;

    FontRangeWriter(RtfContext context)
    {
        this.context = context;
        this.writer = context.getWriter();
    }

    final void writeFontRange(FontInfo fontInfo) throws Exception {
        // The kind is cleared first, so a value from an earlier font never survives this call.
        this.fontRangeKind = 0;
        this.fontInfo = fontInfo;
        // selects which range control words are written below
        int rangeCommand;
        // The TrueType flag beats every name comparison. It sets kind 2, and command 0 matches no
        // case below, so nothing is written.
        if (this.fontInfo.hasTrueTypeFlag())
        {
            this.fontRangeKind = 2;
            rangeCommand = 0;
        }
        else if (StringHelper.equals(this.fontInfo.getNameAscii(), this.fontInfo.getNameOther()) && (this.fontInfo.getNameFarEast() == null || StringHelper.equals(this.fontInfo.getNameFarEast(), RunProperties2.getDefaultAsciiFontName())))
        {
            // The ASCII and other names are equal, and the far-east name is absent or the default
            // ASCII font name. Nothing is written and the kind stays 0.
            this.fontRangeKind = 0;
            rangeCommand = 0;
        }
        else if (Adapters.areEqual((Object) this.fontInfo.getNameAscii(), (Object) this.fontInfo.getNameOther()))
        {
            // From here on, each name comparison writes a single range word. Here it is \dbch,
            // with kind 1.
            this.fontRangeKind = 1;
            rangeCommand = 3;
        }
        else if (Adapters.areEqual((Object) this.fontInfo.getNameAscii(), (Object) this.fontInfo.getNameFarEast()))
        {
            this.fontRangeKind = 0;
            rangeCommand = 2;
        }
        else if (Adapters.areEqual((Object) this.fontInfo.getNameOther(), (Object) this.fontInfo.getNameFarEast()))
        {
            this.fontRangeKind = 3;
            rangeCommand = 1;
        }
        else if (this.fontInfo.getCharacterSet() == 1)
        {
            this.fontRangeKind = 1;
            rangeCommand = 6;
        }
        else if (this.fontInfo.getCharacterSet() == 2 || this.fontInfo.getNameOther() != null)
        {
            this.fontRangeKind = 0;
            rangeCommand = 5;
        }
        else
        {
            this.fontRangeKind = 3;
            rangeCommand = 4;
        }

        // Commands 1 to 3 write a single word. Commands 4 to 6 write a word, a font anchor, a
        // word, a font anchor and a closing word. Example: all three names differ and the
        // character set is 1, giving command 6, which writes \loch, the ASCII anchor, \hich, the
        // other-name anchor, then \dbch, with kind 1.
        switch (rangeCommand)
        {
            case 1:
                this.writer.writeControlWord("\\loch");
                break;
            case 2:
                this.writer.writeControlWord("\\hich");
                break;
            case 3:
                this.writer.writeControlWord("\\dbch");
                break;
            case 4:
                this.writeRangeTokens("\\hich", this.fontInfo.getNameOther(), "\\dbch", this.fontInfo.getNameFarEast(), "\\loch");
                break;
            case 5:
                this.writeRangeTokens("\\loch", this.fontInfo.getNameAscii(), "\\dbch", this.fontInfo.getNameFarEast(), "\\hich");
                break;
            case 6:
                this.writeRangeTokens("\\loch", this.fontInfo.getNameAscii(), "\\hich", this.fontInfo.getNameOther(), "\\dbch");
        }

    }

    /**
     * Clears only the range kind. The stored fontInfo is left as it is.
     */
    final void reset()
    {
        this.fontRangeKind = 0;
    }

    /**
     * The order is word, anchor, word, anchor, last word. Each anchor is written through
     * AnchorWriter with true as its flag.
     */
    private void writeRangeTokens(String firstWord, String firstFont, String secondWord, String secondFont, String lastWord) throws Exception {
        this.writer.writeControlWord(firstWord);
        AnchorWriter.writeAnchor(this.context, true, firstFont);
        this.writer.writeControlWord(secondWord);
        AnchorWriter.writeAnchor(this.context, true, secondFont);
        this.writer.writeControlWord(lastWord);
    }

    final int getFontRangeKind()
    {
        return this.fontRangeKind;
    }
}
