/*
 * Maps between geometry guide names and their index positions in a fixed table. For example,
 * indexOf("alignOff") gives 0 and indexOf("b") gives 1, and nameOf(1) returns "b". The two static
 * methods are inverses over the listed names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class GuideNames
{
    /**
     * The position of each name is its guide index, so inserting or reordering entries shifts
     * every index after that point.
     */
    private static final StringIndexTable GUIDE_NAMES = new StringIndexTable(new String[]{
            "alignOff", "b", "begMarg", "begPad", "bendDist", "bMarg", "bOff",
            "connDist", "ctrX", "ctrXOff", "ctrY", "ctrYOff",
            "diam", "endMarg", "endPad", "h", "hArH", "hOff",
            "l", "lMarg", "lOff", "none", "primFontSz", "pyraAcctRatio", "r", "rMarg", "rOff",
            "secFontSz", "secSibSp", "sibSp", "sp", "stemThick", "t", "tMarg", "tOff",
            "userA", "userB", "userC", "userD", "userE", "userF", "userG", "userH", "userI",
            "userJ", "userK", "userL", "userM", "userN", "userO", "userP", "userQ", "userR",
            "userS", "userT", "userU", "userV", "userW", "userX", "userY", "userZ",
            "w", "wArH", "wOff"});

    public static int indexOf(String guideName)
    {
        return GUIDE_NAMES.indexOf(guideName);
    }

    /**
     * guideType is a table position, the same number indexOf returns.
     */
    public static String nameOf(int guideType)
    {
        return GUIDE_NAMES.nameAt(guideType);
    }
}
