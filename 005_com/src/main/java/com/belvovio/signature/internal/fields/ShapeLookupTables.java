/*
 * Bundles fifteen HashMaps, each created empty by the constructor, with a PrinterFontMetricsCache
 * field that the constructor leaves null. Every field is package-visible and the class holds no
 * lookup logic, so other classes in the package can read and fill the maps directly.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;

final class ShapeLookupTables
{
    HashMap firstMap;
    HashMap secondMap;
    HashMap thirdMap;
    HashMap fourthMap;
    HashMap fifthMap;
    HashMap sixthMap;
    HashMap seventhMap;
    HashMap eighthMap;
    HashMap ninthMap;
    HashMap tenthMap;
    HashMap eleventhMap;
    HashMap twelfthMap;
    HashMap thirteenthMap;
    HashMap fourteenthMap;
    HashMap fifteenthMap;
    /**
     * Null until assigned from outside this class.
     */
    PrinterFontMetricsCache context;
    
    ShapeLookupTables() {
        super();
        this.firstMap = new HashMap();
        this.secondMap = new HashMap();
        this.thirdMap = new HashMap();
        this.fourthMap = new HashMap();
        this.fifthMap = new HashMap();
        this.sixthMap = new HashMap();
        this.seventhMap = new HashMap();
        this.eighthMap = new HashMap();
        this.ninthMap = new HashMap();
        this.tenthMap = new HashMap();
        this.eleventhMap = new HashMap();
        this.twelfthMap = new HashMap();
        this.thirteenthMap = new HashMap();
        this.fourteenthMap = new HashMap();
        this.fifteenthMap = new HashMap();
    }
}
