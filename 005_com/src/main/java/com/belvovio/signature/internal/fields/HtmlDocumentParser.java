/*
 * Builds a parsed HTML tree from either a page source, read with the given encryption info, or a
 * string. Both routes read the whole text, wrap it with the filter in an HtmlInput, and let
 * HtmlParserFactory create the parser. The layout layer of the resulting root is then turned off.
 * The constructor stores the root and the mode and runs a depth-first search of the tree for a
 * meta content-language declaration.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.CryptoInfo;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.StringSource;
import com.belvovio.signature.internal.pdf.StreamReader;
import com.belvovio.signature.internal.pdf.TextSource;
import java.util.Iterator;

final class HtmlDocumentParser {
    private CellStyle root;
    private int mode;

    HtmlDocumentParser(CellStyle aroot, int mode) {
        root = aroot;
        this.mode = mode;
        detectContentLanguage(root);
    }

    static HtmlDocumentParser parse(PageSource y, CryptoInfo encryption, 
    		FilterNode filter2) throws Exception {
        StreamReader reader = new StreamReader(y, encryption);

        return parse((TextSource) reader, filter2);
    }

    /**
     * The finally block closes the StringSource whether parsing succeeds or throws.
     */
    static HtmlDocumentParser parse(String s, FilterNode f)
            throws Exception {
        StringSource reader = new StringSource(s);
        try {
            return parse(reader, f);
        } finally {
            reader.close();
        }
    }

    // ******************************************************
    // * Properties

    final CellStyle getRoot() {
        return root;
    }

    final int getMode() {
        return mode;
    }

    // * Properties
    // ******************************************************

    private static HtmlDocumentParser parse(TextSource reader,
            FilterNode f) throws Exception {
        // The entire text is read into memory before parsing starts, and the filter travels with
        // it inside HtmlInput.
        HtmlInput input = new HtmlInput(reader.readToEnd(), f);
        HtmlDocumentParser parser = HtmlParserFactory.create(input);

        // Disable the layout layer of the parsed tree.
        parser.root.setLayoutEnabled(false);

        return parser;
    }

    /**
     * Searches the element and all of its descendants in preorder for a meta element whose
     * http-equiv equals content-language, ignoring case, and returns the language token from its
     * content attribute. A non-empty result from a later child replaces an earlier one, so the
     * last match in document order wins. With no match, the result is the empty string.
     */
    private static String detectContentLanguage(CellStyle element) {
        CellStyle copy = element;
        String location;
        String temp;

        if (!"meta".equals(copy.getName()))
            temp = "";
        else {
            AttributeNameValue attr = copy.getAttributes()
                    .getAttribute("http-equiv");
            if (attr == null
                    || !StringHelper2.equalsIgnoreCase(attr.getValue(),
                            "content-language"))
                temp = "";
            else {
                if ((attr = copy.getAttributes().getAttribute("content")) == null)
                    temp = "";
                else {
                    String s = attr.getValue();
                    int startIdx = 0;
                    int len = 0;

                    // A content value that lists several languages yields no language; for
                    // example, "en, fr" gives the empty string.
                    if (StringHelper2.contains(s, ",", false))
                        temp = "";
                    else {
                        // The first loop skips leading whitespace and the second takes characters
                        // up to the next whitespace, so "  en-US extra" gives "en-US".
                        for (; startIdx < s.length()
                                && CssValues.isWhitespace(s.charAt(startIdx)); ++startIdx)
                            ;
                        for (; startIdx + len < s.length()
                                && !CssValues.isWhitespace(s.charAt(startIdx + len)); ++len)
                            ;
                        // An all-whitespace content leaves startIdx at the length and len at zero,
                        // which gives the empty string.
                        temp = s.substring(startIdx, startIdx + len);
                    }
                }
            }
        }

        location = temp;

        Iterator it = element.getChildren().iterator();
        while (it.hasNext()) {
            LayoutNode node = (LayoutNode) it.next();
            CellStyle child;
            // Only element children are searched, and other layout nodes are skipped.
            if ((node instanceof CellStyle)
                    && !StringHelper
                            .equals(temp = detectContentLanguage(child = (CellStyle) node), "")) {
                location = temp;
            }
        }

        return location;
    }
}
