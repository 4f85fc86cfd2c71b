/*
 * Five static StringToIntMap tables, filled once by the static block, pair table-row keywords with
 * numeric codes for justification, horizontal and vertical anchors, and horizontal and vertical
 * positions. Each Code method maps a keyword to its code, and each Name method does the reverse
 * lookup on the same table. Only the two anchor Name methods supply a fallback keyword; the other
 * Name methods return whatever getKey gives for a code that is not in the table.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringToIntMap;

// ============================================================
//  Table row keyword/value tables (justification, positioning
//  anchors and coordinates).
// ============================================================
final class TabStopTables {
    private static StringToIntMap tabJustifyTable = new StringToIntMap();
    private static StringToIntMap tabHAnchorTable = new StringToIntMap();
    private static StringToIntMap tabVAnchorTable = new StringToIntMap();
    private static StringToIntMap tabXTable = new StringToIntMap();
    private static StringToIntMap tabYTable = new StringToIntMap();

    static {
        // Justification codes run \trql 0, \trqc 1, \trqr 2, while the anchor tables below number
        // margin 0 and page 1, with column or paragraph as 2.
        TabStopTables.tabJustifyTable.add("\\trqc", 1);
        TabStopTables.tabJustifyTable.add("\\trql", 0);
        TabStopTables.tabJustifyTable.add("\\trqr", 2);
        TabStopTables.tabHAnchorTable.add("\\tphcol", 2);
        TabStopTables.tabHAnchorTable.add("\\tphmrg", 0);
        TabStopTables.tabHAnchorTable.add("\\tphpg", 1);
        TabStopTables.tabVAnchorTable.add("\\tpvmrg", 0);
        TabStopTables.tabVAnchorTable.add("\\tpvpara", 2);
        TabStopTables.tabVAnchorTable.add("\\tpvpg", 1);
        // Horizontal positions run from 1 (\tposxl) to 5 (\tposxo); no keyword has code 0.
        TabStopTables.tabXTable.add("\\tposxc", 2);
        TabStopTables.tabXTable.add("\\tposxi", 4);
        TabStopTables.tabXTable.add("\\tposxl", 1);
        TabStopTables.tabXTable.add("\\tposxo", 5);
        TabStopTables.tabXTable.add("\\tposxr", 3);
        // Vertical positions also use 1 to 5, from \tposyt 1 to \tposyout 5, with no code 0.
        TabStopTables.tabYTable.add("\\tposyb", 3);
        TabStopTables.tabYTable.add("\\tposyc", 2);
        TabStopTables.tabYTable.add("\\tposyin", 4);
        TabStopTables.tabYTable.add("\\tposyout", 5);
        TabStopTables.tabYTable.add("\\tposyt", 1);
    }

    // ---- row justification ----
    static int tabJustifyCode(String keyword) {
        return TabStopTables.tabJustifyTable.get(keyword);
    }

    static String tabJustifyName(int pattError) {
        return TabStopTables.tabJustifyTable.getKey(pattError);
    }

    // ---- anchors / coordinates ----
    static int tabHAnchorCode(String keyword) {
        return TabStopTables.tabHAnchorTable.get(keyword);
    }

    static String tabHAnchorName(int pattError) {
        // A code that is not in the table, such as 9, yields "\tphcol", which is the keyword for
        // code 2 rather than for code 0.
        return TabStopTables.tabHAnchorTable.getKeyOrDefault(pattError, "\\tphcol");
    }

    static int tabVAnchorCode(String keyword) {
        return TabStopTables.tabVAnchorTable.get(keyword);
    }

    static String tabVAnchorName(int pattError) {
        // Here the fallback "\tpvmrg" is the keyword for code 0, unlike the horizontal fallback.
        return TabStopTables.tabVAnchorTable.getKeyOrDefault(pattError, "\\tpvmrg");
    }

    static int tabXCode(String keyword) {
        return TabStopTables.tabXTable.get(keyword);
    }

    static String tabXName(int pattError) {
        return TabStopTables.tabXTable.getKey(pattError);
    }

    static int tabYCode(String keyword) {
        return TabStopTables.tabYTable.get(keyword);
    }

    static String tabYName(int pattError) {
        return TabStopTables.tabYTable.getKey(pattError);
    }

}
