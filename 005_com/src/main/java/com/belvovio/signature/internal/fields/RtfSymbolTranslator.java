package com.belvovio.signature.internal.fields;

/**
 * Text extraction from RTF content.
 */
class RtfSymbolTranslator extends RtfTokenizer {

    private int codePage;
    private com.belvovio.signature.internal.pdf.TextEncoding charsetEncoder;

    RtfSymbolTranslator(com.belvovio.signature.internal.pdf.PageSource source) {
        super(source);
        setCodePage(1252);
    }

    /**
     * Update character encoding for the given code page; 0 selects 1252.
     */
    final void setCodePage(int codePage) {
        if (codePage == 0) {
            codePage = 1252;
        }
        if (codePage != this.codePage) {
            charsetEncoder = com.belvovio.signature.internal.pdf.TextEncoding.forCodePage(codePage);
            this.codePage = codePage;
        }
    }

    @Override
    void processControlWord() throws Exception {
        super.processControlWord();
        switch (getBuffer().getType()) {
            case 1:
                switch (symbolTable.indexOf(getBuffer().getName())) {
                case 0: getBuffer().setSingleChar((char)getBuffer().getNumber()); break;
                case 1: writeChar('\u000c'); break;
                case 2: writeChar('\u000e'); break;
                case 3: writeChar('\u000b'); break;
                case 4: writeChar('\u0009'); break;
                case 5: writeChar('\u2014'); break;
                case 6: writeChar('\u2013'); break;
                case 7: writeChar('\u2003'); break;
                case 8: writeChar('\u2002'); break;
                case 9: writeChar('\u2005'); break;
                case 10: writeChar('\u2022'); break;
                case 11: writeChar('\u2018'); break;
                case 12: writeChar('\u2019'); break;
                case 13: writeChar('\u201c'); break;
                case 14: writeChar('\u201d'); break;
                case 15: break;
                case 16: writeChar('\u00a0'); break;
                case 17: writeChar('\u001f'); break;
                case 18: writeChar('\u001e'); break;
                case 19: writeChar('\\'); break;
                case 20: writeChar('{'); break;
                case 21: writeChar('}'); break;
                case 22:
                    writeChar('\\');
                    getBuffer().appendText(":");
                    break;
                case 23: writeChar('\u200e'); break;
                case 24: writeChar('\u200f'); break;
                case 25: writeChar('\u200c'); break;
                case 26: writeChar('\u200d'); break;
                case 27: writeChar('\ufeff'); break;
                case 28: writeChar('\u200b'); break;
                case 29: writeChar('\\'); break;
                case 30: writeChar('\f'); break;
                case 31: writeChar('\u0002'); break;
                case 32: writeChar('\u0005'); break;
                case 33: writeChar('\u0003'); break;
                case 34: writeChar('\u0004'); break;
                }
                break;
            case 4:
                getBuffer().decodeText(charsetEncoder);
                break;
        }
    }

    private void writeChar(char code) throws Exception {
        getBuffer().setSingleChar(code);
    }

    private static final com.belvovio.signature.internal.pdf.ElementNameTable symbolTable =
      new com.belvovio.signature.internal.pdf.ElementNameTable("\\u", "\\page", "\\column", "\\line", "\\tab",
      "\\emdash", "\\endash", "\\emspace", "\\enspace", "\\qmspace",
      "\\bullet", "\\lquote", "\\rquote", "\\ldblquote", "\\rdblquote",
      "\\'", "\\~", "\\-", "\\_", "\\\\",
      "\\{", "\\}", "\\:", "\\ltrmark", "\\rtlmark",
      "\\zwbo", "\\zwnbo", "\\zwj", "\\zwnj",
      "\\|", "\\sectnum", "\\chftn", "\\chatn", "\\chftnsep", "\\chftnsepc");

}
