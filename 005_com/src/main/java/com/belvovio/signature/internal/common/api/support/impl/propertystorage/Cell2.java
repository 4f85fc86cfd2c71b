/*
 * Holds fixed XML namespace data built once at class load. It keeps the PowerPoint 2010 namespace
 * URI as a char array, a ready-made xml:space="preserve" attribute fragment, and a NamedItemList
 * built in the static block from eight NameList entries. Only the PowerPoint 2010 entry gets an
 * extra name array, which holds "transition".
 */
package com.belvovio.signature.internal.common.api.support.impl.propertystorage;

import com.belvovio.signature.internal.common.api.support.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.api.support.ms.System.StringUtils;

public class Cell2 {
    /**
     * Same URI as the NameList entry that carries the "transition" name.
     */
    public static char[] powerPointNamespace = StringUtils
            .toCharArray("http://schemas.microsoft.com/office/powerpoint/2010/main");

    public static final NamedItemList namespaces;

    /**
     * StringUtils.format puts the XML namespace URI in place of {0}. The text starts with a space
     * so it can be appended straight after an element name.
     */
    static final char[] xmlNamespaceAttribute = StringUtils.toCharArray(StringUtils
            .format(" xmlns:xml=\"{0}\" xml:space=\"preserve\"",
                    "http://www.w3.org/XML/1998/namespace"));

    static {
        // The order items are added here is the order passed to NamedItemList.
        GenericList<NameList> list = new GenericList<NameList>();
        list.addItem(new NameList("http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
        list.addItem(new NameList("http://schemas.openxmlformats.org/presentationml/2006/main"));
        list.addItem(new NameList("http://schemas.openxmlformats.org/drawingml/2006/main"));
        list.addItem(new NameList("http://schemas.microsoft.com/office/drawing/2007/8/2/chart"));
        list.addItem(new NameList("http://schemas.microsoft.com/office/2006/activeX"));
        list.addItem(new NameList(
                "http://schemas.microsoft.com/office/powerpoint/2010/main",
                new String[]{"transition"}
        ));
        list.addItem(new NameList("http://schemas.microsoft.com/office/powerpoint/2012/main"));
        list.addItem(new NameList("http://schemas.microsoft.com/office/drawing/2015/9/8/chartex"));
        // namespaces is final and assigned only here, so the list is fixed after class
        // initialization.
        namespaces = new NamedItemList(list);
    }
}
