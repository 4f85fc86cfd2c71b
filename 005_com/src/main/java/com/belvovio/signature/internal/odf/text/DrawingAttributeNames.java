/*
 * Holds one fixed, shared table of drawing attribute names and lets callers turn a name into its
 * number and back. Both lookups read the table built once in the static block, so no instance is
 * needed.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DrawingAttributeNames {
    private static final StringIndexTable attributeNames;

    public static int indexOf(String name) {
        return attributeNames.indexOf(name);
    }

    public static String nameOf(int index) {
        return attributeNames.nameAt(index);
    }

    static {
        // Array position gives each name its number, so alignTx is 0 and ar is 1; reordering or
        // inserting entries shifts the number of every later name.
        attributeNames = new StringIndexTable(new String[]{"alignTx",
                "ar", "autoTxRot", "begPts", "begSty", "bendPt", "bkpt", "bkPtFixedVal", "chAlign", "chDir", "connRout",
                "contDir", "ctrShpMap", "dim", "dstNode", "endPts", "endSty", "fallback", "flowDir", "grDir", "hierAlign",
                "horzAlign", "linDir", "lnSpAfChP", "lnSpAfParP", "lnSpCh", "lnSpPar", "nodeHorzAlign", "nodeVertAlign",
                "off", "parTxLTRAlign", "parTxRTLAlign", "pyraAcctBkgdNode", "pyraAcctPos", "pyraAcctTxMar",
                "pyraAcctTxNode", "pyraLvlNode", "rotPath", "rtShortDist", "secChAlign", "secLinDir", "shpTxLTRAlignCh",
                "shpTxRTLAlignCh", "spanAng", "srcNode", "stAng", "stBulletLvl", "stElem", "txAnchorHorz", "txAnchorHorzCh",
                "txAnchorVert", "txAnchorVertCh", "txBlDir", "txDir", "vertAlign"});
    }
}
