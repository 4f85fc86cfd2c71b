/*
 * Writes the fontTable.xml part of a word-processing package. The static entry point builds an
 * instance, and the constructor creates the part and chooses the font collection. Only then does
 * writeFonts emit one w:font element per font and end the document. Each font element carries its
 * name, alternate name, panose, charset, family, pitch and signature, followed by one embed
 * element per convertible preferred block. Every embed element points to a separate font part
 * added to the package.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.engine.words.fields.util.CharsetConstant;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class FontTableWriter
{
    private WriterContext2 owner;
    private XmlWriter2 xmlWriter;
    private FontCollection fonts;
    /**
     * Numbers the embedded font parts. It starts at 1 in the constructor and is shared by all
     * fonts of the table, so each embedded entry gets a distinct part name built from 1, then 2,
     * and so on.
     */
    private int fontCounter;
    
    /**
     * The constructor creates the part and picks the fonts before writeFonts runs, so the part
     * exists before any element is written.
     */
    static void writeFontTable(WriterContext2 owner) throws Exception
    {
        (new FontTableWriter(owner)).writeFonts();
    }
    
    private FontTableWriter(WriterContext2 owner) throws Exception
    {
    	this.fontCounter = 1;
        this.owner = owner;
        this.xmlWriter = owner.createPart("fontTable.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml", owner.getNames().getFontTableRelType());
        DrawingDocument document = this.owner.getDocument();
        DocumentState2 documentState = document.getDrawingSettings();
        // The three document-state flags are read here under local names: the first decides
        // embedding, the second whether system fonts are embedded, and the third whether subsets
        // are saved.
        boolean mustEmbedFonts = documentState.showBookmarks;
        boolean embedSystemFonts = documentState.showFieldCodes;
        boolean subsetFonts = documentState.showHiddenText;
        // With embedding on, fonts come from FontEmbedder, which receives the subset and
        // system-font flags. Otherwise the styles' copyAndSubset result is used and those two
        // flags play no part.
        this.fonts = mustEmbedFonts ? FontEmbedder.embedFonts(document, subsetFonts, embedSystemFonts) : document.getStyles().copyAndSubset();
        // The two secondary flags only matter when embedding is on, so setting either of them
        // without it records this warning through the owner under that code instead of failing.
        if (!mustEmbedFonts && (embedSystemFonts || subsetFonts))
        {
            owner.setValueAt(262144, "Fonts are not embedded, despite either 'EmbedSystemFonts' or 'SaveSubsetFonts' is set to 'true' due to 'EmbedTrueTypeFonts' option is set to 'false'.");
        }
    }
    
    private void writeFonts() throws Exception
    {
        this.xmlWriter.writeFontsRoot();
        for (FontInfo2 font : this.fonts)
        {
            this.writeFont(font);
        }
        this.xmlWriter.endDocument();
    }
    
    private void writeFont(FontInfo2 font) throws Exception
    {
        this.xmlWriter.startElement("w:font");
        String fontName = font.getName();
        // Falls back to the alternate name when the main name is empty but the alternate is not.
        // For example, an empty name with altName "Arial" writes "Arial" into w:name.
        if (PageSizeUtil.isEmpty(fontName) && !PageSizeUtil.isEmpty(font.getAltName()))
        {
            fontName = font.getAltName();
        }
        this.xmlWriter.writeValue("w:name", fontName);
        if (StringHelper2.hasText(font.getAltName()))
        {
            // The alternate name is cut at its first NUL character and the shortened value is
            // stored back on the font, so "A\0B" becomes "A" before it is written.
            if (font.getAltName().indexOf("\0") >= 0)
            {
                font.setAltName(font.getAltName().substring(0, 0 + font.getAltName().indexOf("\0")));
            }
            this.xmlWriter.writeStringElement("w:altName", font.getAltName().replace("\0", ";"));
        }
        if (font.getPanose() != null)
        {
            this.xmlWriter.writeStringElement("w:panose1", StringHelper2.toHexString(font.getPanose()));
        }
        // Format type 2 writes the charset by name in a w:characterSet attribute; any other format
        // writes the numeric charset through formatCharset.
        if (this.xmlWriter.getFormatType() == 2)
        {
            this.xmlWriter.writeElementWithAttributes("w:charset", "w:characterSet", font.getCharsetName());
        }
        else
        {
            this.xmlWriter.writeStringElement("w:charset", NumberFormatter.formatCharset(font.getCharset()));
        }
        this.xmlWriter.writeStringElement("w:family", Base64Encoder.formatFamily(font.getFamily()));
        if (!font.isTrueType())
        {
            this.xmlWriter.writeEmptyElement("w:notTrueType");
        }
        this.xmlWriter.writeStringElement("w:pitch", ValueConverter.formatPitch(font.getPitch()));
        // The signature is read as six consecutive four-byte slices at offsets 0, 4, 8, 12, 16 and
        // 20, so it must hold at least 24 bytes.
        if (font.getFontSignature() != null)
        {
            byte[] fontSignature = font.getFontSignature();
            this.xmlWriter.startElement("w:sig");
            this.xmlWriter.writeValue("w:usb0", ValueParser.readFourCharString(fontSignature, 0));
            this.xmlWriter.writeValue("w:usb1", ValueParser.readFourCharString(fontSignature, 4));
            this.xmlWriter.writeValue("w:usb2", ValueParser.readFourCharString(fontSignature, 8));
            this.xmlWriter.writeValue("w:usb3", ValueParser.readFourCharString(fontSignature, 12));
            this.xmlWriter.writeValue("w:csb0", ValueParser.readFourCharString(fontSignature, 16));
            this.xmlWriter.writeValue("w:csb1", ValueParser.readFourCharString(fontSignature, 20));
            this.xmlWriter.endElement();
        }
        // Each preferred block can yield one embedded font part. Null entries, and entries whose
        // convertToFormat1 result is null, are skipped without using up a part number.
        FontEntry[] preferredBlocks = font.getPreferredBlocks();
        if (preferredBlocks != null)
        {
            for (FontEntry fontEntry : preferredBlocks)
            {
                if (fontEntry == null)
                {
                    continue;
                }
                FontEntry obfuscatedFont = fontEntry.convertToFormat1();
                if (obfuscatedFont == null)
                {
                    continue;
                }
                // The counter advances only here, after both null checks have passed.
                String partName = "fonts/font" + NumberFormatter.formatIndex(this.fontCounter++) + ".odttf";
                // Receives the relationship id of the added font part
                CharsetConstant<String> refId = new CharsetConstant<String>(null);
                // The new part is related to the font table's own source, and the holder is filled
                // with the relationship id that is later written as r:id.
                Part fontPart = this.owner.getPackage().addRelationship(this.xmlWriter.getSource(), partName, "application/vnd.openxmlformats-officedocument.obfuscatedFont", this.owner.getNames().getFont(), refId);
                // The key is derived from the converted entry and the new part's stream before the
                // element is started, and the same key is written as w:fontKey.
                String fontKey = ContentUtils.computeFontKey(obfuscatedFont, fontPart.getStream());
                String elementName;
                // Style codes 0 to 3 map to regular, bold, italic and bold-italic embed elements;
                // any other code throws IllegalArgumentException.
                switch (obfuscatedFont.getStyle())
                {
                    case 0:
                    {
                        elementName = "w:embedRegular";
                        break;
                    }
                    case 1:
                    {
                        elementName = "w:embedBold";
                        break;
                    }
                    case 2:
                    {
                        elementName = "w:embedItalic";
                        break;
                    }
                    case 3:
                    {
                        elementName = "w:embedBoldItalic";
                        break;
                    }
                    default:
                    {
                        throw new IllegalArgumentException("fontStyle");
                    }
                }
                this.xmlWriter.startElement(elementName);
                this.xmlWriter.writeValue("r:id", refId.get());
                // w:subsetted is written only when the converted entry reports that it is a
                // subset.
                this.xmlWriter.writeBoolAttributeIfTrue("w:subsetted", obfuscatedFont.isSubset());
                this.xmlWriter.writeValue("w:fontKey", fontKey);
                this.xmlWriter.endElement();
            }
        }
        this.xmlWriter.endElement();
    }
}
