/*
 * Holds four boolean outline settings, read from an XML element's attributes and written back as
 * one empty element. readXml reads the attributes through readAttributes and then skips every
 * child element up to the matching end tag. The no-argument constructor calls resetState instead
 * of reading. writeXml emits only the attributes whose values differ from those assigned in
 * setDefaults, so parsing and then writing drops any attribute that was given its default value.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlWriter;

public class OutlinePr extends ElementBase {

    public OutlinePr(XmlReader xr) {
        readFrom(xr);
    }

    public OutlinePr() {
        resetState();
    }

    /**
     * These values are the baseline writeXml compares against: applyStyles is written only when
     * true, and the other three only when false.
     */
    @Override
    protected void setDefaults() {
        this.applyStyles = false;
        this.summaryBelow = true;
        this.summaryRight = true;
        this.showOutlineSymbols = true;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initCollections() {
    }

    private boolean applyStyles;
    private boolean summaryBelow;
    private boolean summaryRight;
    private boolean showOutlineSymbols;

    /**
     * Lookups return a position in this table, and that position is the case number in
     * readAttributes, so reordering the entries would send values to the wrong fields.
     */
    private static final NameTable attributeNames = new NameTable(
            "applyStyles",
            "summaryBelow",
            "summaryRight",
            "showOutlineSymbols"
    );

    @Override
    protected void readXml(XmlReader xr) {
        String startTagName = xr.getLocalName();

        readAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // This is set after xr.skip(), which already leaves the reader on the node after the
        // skipped element; the loop condition then checks isEof instead of calling read again,
        // which would pass over that node.
        boolean alreadyRead = false;
        // read child nodes up to the matching end tag (node type 1 = element, 15 = end element)
        loop:
        while ((alreadyRead && !xr.isEof()) || (xr.read())) {
            alreadyRead = false;
            switch (xr.getNodeType()) {
                case 1:
                    // The table holds only attribute names and no case handles a match, so every
                    // child element is skipped whole, whatever its name.
                    switch (attributeNames.indexOf(xr.getLocalName())) {
                        default:
                            xr.skip(); alreadyRead = true; break;
                    }
                    break;
                case 15:
                    if (StringUtils.equalsNullSafe(xr.getLocalName(), startTagName))
                        break loop;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xr) {
        while (xr.moveToNextAttribute()) {
            // skip namespace declarations
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            boolean parsed = true;
            switch (attributeNames.indexOf(xr.getName())) {
                case 0: applyStyles = XmlConvert.toBoolean(xr.getValue()); break;
                case 1: summaryBelow = XmlConvert.toBoolean(xr.getValue()); break;
                case 2: summaryRight = XmlConvert.toBoolean(xr.getValue()); break;
                case 3: showOutlineSymbols = XmlConvert.toBoolean(xr.getValue()); break;
                default: parsed = false; break;
            }
            // When the name as written, which may carry a prefix, is not found, the name from
            // resolveQualifiedName is tried; an attribute matching neither is ignored and the
            // field keeps its current value.
            if (parsed)
                continue;
            switch (attributeNames.indexOf(resolveQualifiedName(xr))) {
                case 0: applyStyles = XmlConvert.toBoolean(xr.getValue()); break;
                case 1: summaryBelow = XmlConvert.toBoolean(xr.getValue()); break;
                case 2: summaryRight = XmlConvert.toBoolean(xr.getValue()); break;
                case 3: showOutlineSymbols = XmlConvert.toBoolean(xr.getValue()); break;
            }
        }
        // This returns the reader from its last attribute to the element node, so isEmptyElement
        // and read in readXml act on the element itself.
        xr.moveToElement();
    }

    //region Output
    @Override
    public void writeXml(String prefix, XmlWriter xormw, String tagName) {
        xormw.writeStartElement(prefix, tagName, null);

        // attributes equal to their defaults are omitted
        if (applyStyles != false) { xormw.writeAttributeString("applyStyles", applyStyles ? "1" : "0"); }
        if (!summaryBelow) { xormw.writeAttributeString("summaryBelow", summaryBelow ? "1" : "0"); }
        if (!summaryRight) { xormw.writeAttributeString("summaryRight", summaryRight ? "1" : "0"); }
        if (!showOutlineSymbols) { xormw.writeAttributeString("showOutlineSymbols", showOutlineSymbols ? "1" : "0"); }

        xormw.writeEndElement();
    }
    //endregion

    public abstract static class OutlinePrFactory extends Delegate {
    }

    public abstract static class OutlinePrHandler extends Delegate {
    }
}
