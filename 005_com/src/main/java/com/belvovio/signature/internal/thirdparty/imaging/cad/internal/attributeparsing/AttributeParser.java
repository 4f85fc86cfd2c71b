/*
 * Splits the text between the first "(" and the last ")" of an attribute string into
 * comma-separated elements and returns them as ParsedNode items. Because the split also cuts
 * inside nested brackets and quotes, a piece that opens a bracket or quote without closing it
 * starts a pending group. Later pieces are appended to that group with their commas restored until
 * one piece closes it. The rejoined group is then parsed again recursively for its children, and
 * getNodeType labels every element.
 */
package com.belvovio.signature.internal.thirdparty.imaging.cad.internal.attributeparsing;

import com.belvovio.signature.internal.thirdparty.imaging.cad.internal.attributemodel.ParsedNode;
import com.belvovio.signature.internal.thirdparty.imaging.cad.internal.common.Strings;
import com.belvovio.signature.internal.thirdparty.imaging.cad.runtime.collections.generic.CadList;

public class AttributeParser {
    public static CadList<ParsedNode> parse(String str) {
        int openIndex = Strings.indexOf(str, "(", (short) 4) + 1;
        int closeIndex = Strings.lastIndexOf(str, ")", (short) 4);
        CadList<ParsedNode> result = new CadList<>();
        if (openIndex < 0 || closeIndex < 0) {
            result.addItem(new ParsedNode(str, getNodeType(str)));
            return result;
        }
        String[] parts = Strings.split(Strings.trim(Strings.substring(str, openIndex, closeIndex - openIndex)), ',');
        if (parts.length == 1 && Strings.areEqual(parts[0], Strings.EMPTY)) {
            return result;
        }
        int collecting = 0;
        String pending = Strings.EMPTY;
        for (String part : parts) {
            int expectedParens;
            String trimmed = Strings.trim(part);
            // expectedParens becomes 2 when the piece contains IFC before its last "(" and has
            // both brackets. For IFCLABEL('x'), that is 2, and its two quotes still make it a
            // complete element.
            if (Strings.contains(trimmed, "IFC") && Strings.contains(trimmed, "(") && Strings.contains(trimmed, ")") && Strings.indexOf(trimmed, "IFC", (short) 4) < Strings.lastIndexOf(trimmed, "(", (short) 4)) {
                expectedParens = 2;
            } else {
                expectedParens = 1;
            }
            int quoteCount = Strings.split(trimmed, '\'').length - 1;
            int openCount = Strings.split(trimmed, '(').length - 1;
            int closeCount = Strings.split(trimmed, ')').length - 1;
            // A piece is complete, and goes to the last branch, when it has exactly two quotes, or
            // when it has the expected count of both brackets and does not have exactly one quote.
            if ((openCount != expectedParens || closeCount != expectedParens || quoteCount == 1) && quoteCount != 2) {
                if (collecting != 0 || (openCount != expectedParens && quoteCount != 1)) {
                    if (collecting == 0 || (closeCount != expectedParens && quoteCount != 1)) {
                        if (collecting != 0) {
                            pending = Strings.concat(pending, Strings.concat(new String[]{",", trimmed}));
                        } else {
                            int nodeType = getNodeType(trimmed);
                            result.addItem(new ParsedNode(trimmed, nodeType));
                        }
                    } else {
                        // The group closes on a piece with the expected count of ")" or a single
                        // quote. For "(1,(2,3),4)", the pieces "(2" and "3)" join into "(2,3)", a
                        // type-1 node with children "2" and "3", while "1" and "4" become plain
                        // nodes.
                        String joined = Strings.concat(pending, Strings.concat(new String[]{",", trimmed}));
                        collecting = 0;
                        int nodeType = getNodeType(joined);
                        result.addItem(new ParsedNode(joined, nodeType, parse(joined)));
                        pending = Strings.EMPTY;
                    }
                } else {
                    // A group starts on an incomplete piece that has the expected count of "(" or
                    // a single quote, such as "(2" or the "'a" cut from "'a,b'".
                    collecting = 1;
                    pending = Strings.concat(pending, trimmed);
                }
            } else {
                int nodeType = getNodeType(trimmed);
                CadList<ParsedNode> children = null;
                if (nodeType == 1) {
                    children = parse(trimmed);
                }
                result.addItem(new ParsedNode(trimmed, nodeType, children));
            }
        }
        return result;
    }

    // 1: parenthesized list, 2: IFC entity, 3: reference (#), 0: anything else
    private static int getNodeType(String str) {
        // Trimming first means surrounding spaces do not change the kind, and the list check wins
        // over the IFC and "#" checks.
        String trimmed = Strings.trim(str);
        if (Strings.startsWith(trimmed, "(") && Strings.endsWith(trimmed, ")")) {
            return 1;
        }
        if (Strings.startsWith(trimmed, "IFC")) {
            return 2;
        }
        if (Strings.startsWith(trimmed, "#")) {
            return 3;
        }
        return 0;
    }
}
