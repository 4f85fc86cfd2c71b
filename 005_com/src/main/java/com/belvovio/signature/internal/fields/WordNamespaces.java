/*
 * Maps WordprocessingML-related namespace URIs between their strict and transitional forms, and
 * sorts URIs into ignorable, chartex and VML groups. Two parallel arrays hold one URI per index
 * for each form. Instance getters pick the form from the strict flag given at construction, while
 * static lookups take the form as an argument. The static group lists are filled once in the
 * static initializer from transitional entries and are searched by plain string equality.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;

final class WordNamespaces
{
    /**
     * Chooses which array the instance getters read: true for strict, false for transitional.
     */
    private boolean strict;
    /**
     * Filled from indices 14 to 20, whose entries are identical in both arrays, so strict and
     * transitional input match alike.
     */
    private static ArrayList ignorableNamespaces;
    /**
     * Holds indices 28 to 33, which are also identical in both forms.
     */
    private static ArrayList chartExNamespaces;
    /**
     * Holds three urn: URIs plus the transitional math namespace, so isVml matches the math URI
     * only in its transitional form.
     */
    private static ArrayList vmlNamespaces;
    /**
     * 34 entries; indices 2, 3, 11 to 25 and 28 to 33 hold the same URI as the transitional array.
     */
    private static String[] strictNamespaces;
    /**
     * Parallel to strictNamespaces: both arrays must keep the same length and order, because the
     * conversions and getters index them together.
     */
    private static String[] transitionalNamespaces;
    
    static {
        WordNamespaces.ignorableNamespaces = new ArrayList();
        WordNamespaces.chartExNamespaces = new ArrayList();
        WordNamespaces.vmlNamespaces = new ArrayList();
        // Strict and transitional URIs share the same index.
        WordNamespaces.strictNamespaces = new String[] { "http://purl.oclc.org/ooxml/officeDocument/relationships", "http://purl.oclc.org/ooxml/wordprocessingml/main", "http://schemas.microsoft.com/office/word/2006/wordml", "http://schemas.openxmlformats.org/schemaLibrary/2006/main", "http://purl.oclc.org/ooxml/officeDocument/customXml", "http://purl.oclc.org/ooxml/drawingml/wordprocessingDrawing", "http://purl.oclc.org/ooxml/drawingml/main", "http://purl.oclc.org/ooxml/drawingml/picture", "http://purl.oclc.org/ooxml/drawingml/diagram", "http://purl.oclc.org/ooxml/drawingml/chart", "http://purl.oclc.org/ooxml/drawingml/lockedCanvas", "http://schemas.microsoft.com/office/2006/activeX", "http://schemas.openxmlformats.org/package/2006/digital-signature", "http://schemas.microsoft.com/office/2006/digsig", "http://schemas.openxmlformats.org/markup-compatibility/2006", "http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas", "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing", "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup", "http://schemas.microsoft.com/office/word/2010/wordprocessingInk", "http://schemas.microsoft.com/office/word/2010/wordprocessingShape", "http://schemas.microsoft.com/office/word/2010/wordml", "http://schemas.microsoft.com/office/word/2012/wordml", "http://schemas.microsoft.com/office/2011/relationships/chartColorStyle", "http://schemas.microsoft.com/office/2011/relationships/chartStyle", "http://schemas.microsoft.com/office/drawing/2008/diagram", "http://schemas.microsoft.com/office/drawing/2007/8/2/chart", "http://purl.oclc.org/ooxml/drawingml/chartDrawing", "http://purl.oclc.org/ooxml/officeDocument/math", "http://schemas.microsoft.com/office/drawing/2014/chartex", "http://schemas.microsoft.com/office/drawing/2015/9/8/chartex", "http://schemas.microsoft.com/office/drawing/2015/10/21/chartex", "http://schemas.microsoft.com/office/drawing/2016/5/9/chartex", "http://schemas.microsoft.com/office/drawing/2016/5/10/chartex", "http://schemas.microsoft.com/office/drawing/2016/5/11/chartex" };
        WordNamespaces.transitionalNamespaces = new String[] { "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "http://schemas.microsoft.com/office/word/2006/wordml", "http://schemas.openxmlformats.org/schemaLibrary/2006/main", "http://schemas.openxmlformats.org/officeDocument/2006/customXml", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "http://schemas.openxmlformats.org/drawingml/2006/main", "http://schemas.openxmlformats.org/drawingml/2006/picture", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "http://schemas.openxmlformats.org/drawingml/2006/chart", "http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas", "http://schemas.microsoft.com/office/2006/activeX", "http://schemas.openxmlformats.org/package/2006/digital-signature", "http://schemas.microsoft.com/office/2006/digsig", "http://schemas.openxmlformats.org/markup-compatibility/2006", "http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas", "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing", "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup", "http://schemas.microsoft.com/office/word/2010/wordprocessingInk", "http://schemas.microsoft.com/office/word/2010/wordprocessingShape", "http://schemas.microsoft.com/office/word/2010/wordml", "http://schemas.microsoft.com/office/word/2012/wordml", "http://schemas.microsoft.com/office/2011/relationships/chartColorStyle", "http://schemas.microsoft.com/office/2011/relationships/chartStyle", "http://schemas.microsoft.com/office/drawing/2008/diagram", "http://schemas.microsoft.com/office/drawing/2007/8/2/chart", "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", "http://schemas.openxmlformats.org/officeDocument/2006/math", "http://schemas.microsoft.com/office/drawing/2014/chartex", "http://schemas.microsoft.com/office/drawing/2015/9/8/chartex", "http://schemas.microsoft.com/office/drawing/2015/10/21/chartex", "http://schemas.microsoft.com/office/drawing/2016/5/9/chartex", "http://schemas.microsoft.com/office/drawing/2016/5/10/chartex", "http://schemas.microsoft.com/office/drawing/2016/5/11/chartex" };
        // The arrays are assigned above before namespaceAt is first called here; calling it before
        // those assignments would throw NullPointerException.
        Adapters.addToList(WordNamespaces.ignorableNamespaces, (Object)namespaceAt(15, false));
        Adapters.addToList(WordNamespaces.ignorableNamespaces, (Object)namespaceAt(16, false));
        Adapters.addToList(WordNamespaces.ignorableNamespaces, (Object)namespaceAt(20, false));
        Adapters.addToList(WordNamespaces.ignorableNamespaces, (Object)namespaceAt(17, false));
        Adapters.addToList(WordNamespaces.ignorableNamespaces, (Object)namespaceAt(18, false));
        Adapters.addToList(WordNamespaces.ignorableNamespaces, (Object)namespaceAt(19, false));
        Adapters.addToList(WordNamespaces.ignorableNamespaces, (Object)namespaceAt(14, false));
        Adapters.addToList(WordNamespaces.chartExNamespaces, (Object)namespaceAt(28, false));
        Adapters.addToList(WordNamespaces.chartExNamespaces, (Object)namespaceAt(29, false));
        Adapters.addToList(WordNamespaces.chartExNamespaces, (Object)namespaceAt(30, false));
        Adapters.addToList(WordNamespaces.chartExNamespaces, (Object)namespaceAt(31, false));
        Adapters.addToList(WordNamespaces.chartExNamespaces, (Object)namespaceAt(32, false));
        Adapters.addToList(WordNamespaces.chartExNamespaces, (Object)namespaceAt(33, false));
        Adapters.addToList(WordNamespaces.vmlNamespaces, (Object)"urn:schemas-microsoft-com:vml");
        Adapters.addToList(WordNamespaces.vmlNamespaces, (Object)"urn:schemas-microsoft-com:office:office");
        Adapters.addToList(WordNamespaces.vmlNamespaces, (Object)"urn:schemas-microsoft-com:office:word");
        Adapters.addToList(WordNamespaces.vmlNamespaces, (Object)"http://schemas.openxmlformats.org/officeDocument/2006/math");
    }
    
    WordNamespaces(final boolean strict) {
        this.strict = strict;
    }
    
    /**
     * Uses exact, case-sensitive matching through ArrayList.contains. Null returns false, since no
     * list holds null.
     */
    static boolean isIgnorable(final String item) {
        return WordNamespaces.ignorableNamespaces.contains(item);
    }
    
    static boolean isChartEx(final String item) {
        return WordNamespaces.chartExNamespaces.contains(item);
    }
    
    /**
     * Only exact strings match, so a URI that differs in case or has a trailing slash returns
     * false.
     */
    static boolean isVml(final String item) {
        return WordNamespaces.vmlNamespaces.contains(item);
    }
    
    /**
     * Delegates to namespaceAt with this instance's strict flag, so the same getter yields
     * different URIs on strict and transitional instances.
     */
    private String getNamespace(final int index) {
        return namespaceAt(index, this.strict);
    }
    
    /**
     * index must be 0 to 33, or the array access throws ArrayIndexOutOfBoundsException.
     */
    static String namespaceAt(final int index, final boolean strict) {
        return strict ? WordNamespaces.strictNamespaces[index] : WordNamespaces.transitionalNamespaces[index];
    }
    
    static String toTransitional(final String namespace) {
        for (int i = 0; i < WordNamespaces.strictNamespaces.length; ++i) {
            if (StringHelper.equals(WordNamespaces.strictNamespaces[i], namespace)) {
                return WordNamespaces.transitionalNamespaces[i];
            }
        }
        return namespace;
    }
    
    static String toStrict(final String namespace) {
        for (int i = 0; i < WordNamespaces.transitionalNamespaces.length; ++i) {
            if (StringHelper.equals(WordNamespaces.transitionalNamespaces[i], namespace)) {
                return WordNamespaces.strictNamespaces[i];
            }
        }
        return namespace;
    }
    
    /**
     * Each getter below reads a fixed index, so these numbers must match the array order; for
     * example, 27 is math, and 20 and 21 are the word 2010 and 2012 wordml URIs.
     */
    final String getRelationshipsNamespace() {
        return this.getNamespace(0);
    }
    
    final String getWordprocessingMlNamespace() {
        return this.getNamespace(1);
    }
    
    final String getWordml2006Namespace() {
        return this.getNamespace(2);
    }
    
    final String getSchemaLibraryNamespace() {
        return this.getNamespace(3);
    }
    
    /**
     * Index 5 differs between the arrays, so strict instances get the purl.oclc.org form.
     */
    final String getWordDrawingNamespace() {
        return this.getNamespace(5);
    }
    
    final String getDrawingMlNamespace() {
        return this.getNamespace(6);
    }
    
    final String getActiveXNamespace() {
        return this.getNamespace(11);
    }
    
    /**
     * Index 14 is shared by both arrays, so this getter returns the same URI whatever the strict
     * flag.
     */
    final String getMarkupCompatibilityNamespace() {
        return this.getNamespace(14);
    }
    
    final String getWordCanvasNamespace() {
        return this.getNamespace(15);
    }
    
    final String getWord2010DrawingNamespace() {
        return this.getNamespace(16);
    }
    
    final String getWordGroupNamespace() {
        return this.getNamespace(17);
    }
    
    final String getWordInkNamespace() {
        return this.getNamespace(18);
    }
    
    final String getWordShapeNamespace() {
        return this.getNamespace(19);
    }
    
    final String getMathNamespace() {
        return this.getNamespace(27);
    }
    
    final String getWord2010Namespace() {
        return this.getNamespace(20);
    }
    
    final String getWord2012Namespace() {
        return this.getNamespace(21);
    }
    
    /**
     * Indices 28 to 33 are the six chartex URIs that also fill chartExNamespaces.
     */
    final String getChartEx2014Namespace() {
        return this.getNamespace(28);
    }
    
    final String getChartEx2015Namespace() {
        return this.getNamespace(29);
    }
    
    final String getChartEx2015TenNamespace() {
        return this.getNamespace(30);
    }
    
    final String getChartEx2016Namespace() {
        return this.getNamespace(31);
    }
    
    final String getChartEx2016TenNamespace() {
        return this.getNamespace(32);
    }
    
    final String getChartEx2016ElevenNamespace() {
        return this.getNamespace(33);
    }
}
