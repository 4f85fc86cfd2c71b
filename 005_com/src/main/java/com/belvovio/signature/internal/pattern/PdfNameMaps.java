/*
 * Translates integer codes into PDF name tokens for page boxes, page modes, page layouts and form
 * field types. Four static StringMaps are filled once in the static initializer from flat
 * key/value arrays. Each getter converts its code with the same TypeHelper.toKey used when
 * filling, so lookups hit the stored keys.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.core.engine.drawing.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.core.engine.drawing.internal.collections.StringMap;
import com.belvovio.signature.internal.support.foundation.CollectionUtils;

class PdfNameMaps {

    private static StringMap boxNames = new StringMap();
    private static StringMap pageModeNames = new StringMap();
    private static StringMap pageLayoutNames = new StringMap();
    private static StringMap fieldTypeNames = new StringMap();
    
    static {
        // Runs when the class is first initialized, so every getter sees fully filled tables.
        PdfNameMaps.initBoxNames();
        PdfNameMaps.initPageModeNames();
        PdfNameMaps.initPageLayoutNames();
        PdfNameMaps.initFieldTypeNames();
    }
    
    static String getBoxName(int key) {
        // Box codes run from 0 to 4; for example 3 gives /TrimBox and 4 gives /ArtBox.
        return (String) CollectionUtils.lookupValue(boxNames, TypeHelper.toKey(Integer.valueOf(key)));
    }

    static String getPageModeName(int key) {
        // Page mode codes run from 0 to 4; for example 4 gives /UseOC and 0 gives /UseNone.
        return (String) CollectionUtils.lookupValue(pageModeNames, TypeHelper.toKey(Integer.valueOf(key)));
    }

    static String getPageLayoutName(int key) {
        // Page layout codes run from 0 to 5; for example 0 gives /SinglePage and 1 gives
        // /OneColumn.
        return (String) CollectionUtils.lookupValue(pageLayoutNames, TypeHelper.toKey(Integer.valueOf(key)));
    }

    static String getFieldTypeName(int key) {
        // Field type codes run from 0 to 3; for example 3 gives /Sig and 1 gives /Tx.
        return (String) CollectionUtils.lookupValue(fieldTypeNames, TypeHelper.toKey(Integer.valueOf(key)));
    }

    private static void initBoxNames() { 
        // Array entries alternate key and value. Each name is bound to the key just before it, not
        // to its position in the list.
        CollectionUtils.addAllPairs(new Object[] {
                TypeHelper.toKey(Integer.valueOf(0)),    "/MediaBox",
                TypeHelper.toKey(Integer.valueOf(1)),    "/CropBox",
                TypeHelper.toKey(Integer.valueOf(2)),    "/BleedBox", 
                TypeHelper.toKey(Integer.valueOf(4)),    "/ArtBox",
                TypeHelper.toKey(Integer.valueOf(3)),    "/TrimBox" }, boxNames, null);
    }

    private static void initPageModeNames() { 
        // Keys appear out of numeric order here, which is harmless because each pair is stored
        // under its own key.
        CollectionUtils.addAllPairs(new Object[] { 
                TypeHelper.toKey(Integer.valueOf(3)),    "/FullScreen",
                TypeHelper.toKey(Integer.valueOf(0)),    "/UseNone",
                TypeHelper.toKey(Integer.valueOf(4)),    "/UseOC",
                TypeHelper.toKey(Integer.valueOf(1)),    "/UseOutlines",
                TypeHelper.toKey(Integer.valueOf(2)),    "/UseThumbs" }, pageModeNames, null);
    }

    private static void initPageLayoutNames() { 
        CollectionUtils.addAllPairs(new Object[] { 
                TypeHelper.toKey(Integer.valueOf(1)),    "/OneColumn",
                TypeHelper.toKey(Integer.valueOf(0)),    "/SinglePage",
                TypeHelper.toKey(Integer.valueOf(2)),    "/TwoColumnLeft",
                TypeHelper.toKey(Integer.valueOf(3)),    "/TwoColumnRight",
                TypeHelper.toKey(Integer.valueOf(4)),    "/TwoPageLeft",
                TypeHelper.toKey(Integer.valueOf(5)),    "/TwoPageRight" }, pageLayoutNames, null);
    }

    private static void initFieldTypeNames() {
        CollectionUtils.addAllPairs(new Object[] { 
                TypeHelper.toKey(Integer.valueOf(0)),    "/Btn",
                TypeHelper.toKey(Integer.valueOf(2)),    "/Ch",
                TypeHelper.toKey(Integer.valueOf(3)),    "/Sig",
                TypeHelper.toKey(Integer.valueOf(1)),    "/Tx" }, fieldTypeNames, null);
    }
}
