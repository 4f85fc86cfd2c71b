/*
 * Builds a symbol field's result as a new one-run paragraph. The character code argument is parsed
 * as hex or decimal, then decoded through code page 1252 or taken as a UTF-16 code unit; the run
 * copies formatting from the field's first text content and then applies font switches.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CodePage;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper2;

public class SymbolField extends Field2 implements SwitchAware
{
    private static CodePage CP1252_CHARSET;
    private static final ElementNameTable SWITCH_CHARS;
    
    @Override
    final BarcodeResult getResultRange() {
        final SymbolField symbolField = this;
        TextContent srcContent = null;
        final Iterator iterator;
        Node4 node;
        // Find the first text content among the field's nodes; null when there is none.
        for (iterator = this.getRangeFor(0).iterator(); iterator.hasNext() && (srcContent = Adapters.castOrNull(node = (Node4)iterator.next(), TextContent.class)) == null; srcContent = null) {}
        // Run and paragraph attributes are deep copies, so the new run shares no attribute objects
        // with the source text; both stay null when no text content is found.
        RunProperties2 srcRunProps = null;
        if (srcContent != null) {
            srcRunProps = (RunProperties2)srcContent.getRunAttrStore().deepCopy();
        }
        ParagraphFormat srcParaProps = null;
        if (srcContent != null && srcContent.getParentParagraph() != null) {
            srcParaProps = (ParagraphFormat)srcContent.getParentParagraph().getParaAttrs().deepCopy();
        }
        final SymbolField symbolField2 = this;
        final DrawingDocument owner = this.getDocument12().getOwnerContainer();
        final SymbolField symbolField3 = this;
        String text;
        // A missing argument gives "###". A 0x or 0X prefix selects hex, so "0x41" and "65" both
        // give 65; a value of 0 or less gives "###".
        if (!this.getState().hasNameAt(0)) {
            text = "###";
        }
        else {
            final SymbolField symbolField4 = symbolField3;
            final int codePoint;
            if ((codePoint = (symbolField3.getCharacterCode().startsWith("0x") || symbolField3.getCharacterCode().startsWith("0X")) ? NumberFormatter.parseHex(symbolField4.getCharacterCode().substring(2)) : NumberFormatter.parseDecimal(symbolField4.getCharacterCode())) <= 0) {
                text = "###";
            }
            else if (!symbolField3.isUnicode()) {
                if (codePoint > 255) {
                    text = "###";
                }
                else {
                    final byte[] codePoints = { (byte)codePoint };
                    text = new String(SymbolField.CP1252_CHARSET.decode(codePoints));
                }
            }
            else {
                final char character = (char)codePoint;
                text = Character.toString(character);
            }
        }
        // The new run lives in a fresh paragraph of the owner container, and the returned range
        // starts and ends at that run.
        final TextRun8 runNew = new TextRun8(owner, text, srcRunProps);
        final SymbolField symbolField5 = this;
        final GlyphRange paraNew;
        (paraNew = new GlyphRange(this.getDocument12().getOwnerContainer(), srcParaProps, new RunProperties2())).appendChild(runNew);
        // Font name and size switches override the copied attributes only when non-empty or
        // positive.
        if (StringHelper2.isNotEmpty(this.getFontName())) {
            runNew.getFont().setName(this.getFontName());
        }
        if (this.getFontSizeValue() > 0.0) {
            runNew.getFont().setSize(this.getFontSizeValue());
        }
        return new BarcodeResult(runNew, runNew);
    }
    
    public String getCharacterCode() {
        return this.getState().getNameAt(0);
    }
    
    @Override
    @Deprecated
    public int getSwitchType(final String elementName) {
        switch (SymbolField.SWITCH_CHARS.indexOf(elementName)) {
            case 0:
            case 1:
            case 2:
            case 3: {
                return 1;
            }
            case 4:
            case 5: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    public String getFontName() {
        return this.getState().getSwitchArgument("\\f");
    }
    
    public String getFontSize() {
        return this.getState().getSwitchArgument("\\s");
    }
    
    private double getFontSizeValue() {
        return this.getState().getSwitchDouble("\\s");
    }
    
    public boolean isUnicode() {
        return this.getState().containsName("\\u");
    }
    
    static {
        SymbolField.CP1252_CHARSET = CodePage.getEncoding(1252);
        SWITCH_CHARS = new ElementNameTable("\\a", "\\h", "\\j", "\\u", "\\f", "\\s");
    }
}
