/*
 * Holds a sheet's default column and row sizes, row flags and outline levels, parsed from an XML
 * element's attributes and written back as one empty element. readXml reads the attributes through
 * readAttributes and skips every child element up to the matching end tag; the no-argument
 * constructor calls resetState instead. setDefaults supplies the values writeXml compares against,
 * so most attributes are written only when they differ from those values. The two double sizes
 * start as NaN, which stands for "not given".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.presentation.ms.System.DoubleUtil;
import com.belvovio.signature.internal.common.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlWriter;

public class SheetFormatPr extends ElementBase {

    public SheetFormatPr(XmlReader xr) {
        readFrom(xr);
    }

    public SheetFormatPr() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // baseColWidth starts at 8 and is written only when it is not 8. The double sizes start as
        // NaN, and because NaN never compares equal, writeXml tests defaultColWidth with
        // DoubleUtil.isNaN rather than ==.
        baseColWidth = 8L;
        defaultColWidth = Double.NaN;
        defaultRowHeight = Double.NaN;
        this.customHeight = false;
        this.zeroHeight = false;
        this.thickTop = false;
        this.thickBottom = false;
        this.outlineLevelRow = (byte)0;
        this.outlineLevelCol = (byte)0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initCollections() {
    }

    /**
     * The field is held in a long so that the full unsigned 32-bit range fits, and masking keeps
     * it within 0..4294967295.
     */
    private long baseColWidth;
    private double defaultColWidth;
    private double defaultRowHeight;
    private boolean customHeight;
    private boolean zeroHeight;
    private boolean thickTop;
    private boolean thickBottom;
    private byte outlineLevelRow;
    private byte outlineLevelCol;


    /**
     * Lookups return a position in this table, and that position is the case number in both
     * switches of readAttributes, so reordering the entries would assign values to the wrong
     * fields.
     */
    private static final NameTable attributeNames = new NameTable(
            "baseColWidth",
            "defaultColWidth",
            "defaultRowHeight",
            "customHeight",
            "zeroHeight",
            "thickTop",
            "thickBottom",
            "outlineLevelRow",
            "outlineLevelCol"
    );

    @Override
    protected void readXml(XmlReader xr) {
        String startTagName = xr.getLocalName();

        readAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // This is set after xr.skip(), which already leaves the reader on the following node; the
        // loop then checks isEof instead of calling read, which would pass over that node.
        boolean alreadyRead = false;
        // read child nodes up to the matching end tag (node type 1 = element, 15 = end element)
        loop:
        while ((alreadyRead && !xr.isEof()) || (xr.read())) {
            alreadyRead = false;
            switch (xr.getNodeType()) {
                case 1:
                    // No case handles a match, so every child element is skipped whole, including
                    // one named like an attribute.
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
                // The mask keeps only the low 32 bits. A sign-extended value such as -1 becomes
                // 4294967295, while 8 stays 8.
                case 0: baseColWidth = XmlConvert.toUInt32(xr.getValue()) & 4294967295L; break;
                case 1: defaultColWidth = parseDouble(xr.getValue()); break;
                case 2: defaultRowHeight = parseDouble(xr.getValue()); break;
                case 3: customHeight = XmlConvert.toBoolean(xr.getValue()); break;
                case 4: this.zeroHeight = XmlConvert.toBoolean(xr.getValue()); break;
                case 5: thickTop = XmlConvert.toBoolean(xr.getValue()); break;
                case 6: thickBottom = XmlConvert.toBoolean(xr.getValue()); break;
                case 7: outlineLevelRow = XmlConvert.toByte(xr.getValue()); break;
                case 8: outlineLevelCol = XmlConvert.toByte(xr.getValue()); break;
                default: parsed = false; break;
            }
            if (parsed)
                continue;
            // This fallback runs only when the name as written is not in the table. It tries the
            // name from resolveQualifiedName, and an attribute matching neither is ignored.
            switch (attributeNames.indexOf(resolveQualifiedName(xr))) {
                case 0: baseColWidth = XmlConvert.toUInt32(xr.getValue()) & 4294967295L; break;
                case 1: defaultColWidth = parseDouble(xr.getValue()); break;
                case 2: defaultRowHeight = parseDouble(xr.getValue()); break;
                case 3: customHeight = XmlConvert.toBoolean(xr.getValue()); break;
                case 4: this.zeroHeight = XmlConvert.toBoolean(xr.getValue()); break;
                case 5: thickTop = XmlConvert.toBoolean(xr.getValue()); break;
                case 6: thickBottom = XmlConvert.toBoolean(xr.getValue()); break;
                case 7: outlineLevelRow = XmlConvert.toByte(xr.getValue()); break;
                case 8: outlineLevelCol = XmlConvert.toByte(xr.getValue()); break;
            }
        }
        // This moves the reader back from the last attribute to the element node, so
        // isEmptyElement and read in readXml act on the element.
        xr.moveToElement();
    }

    //region Output
    @Override
    public void writeXml(String prefix, XmlWriter xormw, String tagName) {
        xormw.writeStartElement(prefix, tagName, null);

        // attributes equal to their defaults are omitted
        if (((baseColWidth) & 4294967295L) != 8L) { xormw.writeAttributeString("baseColWidth",   XmlConvert.toStringUInt32((baseColWidth))); }
        if (!(DoubleUtil.isNaN(defaultColWidth))) { xormw.writeAttributeString("defaultColWidth", XmlConvert.toStringDouble(defaultColWidth)); }
        xormw.writeAttributeString("defaultRowHeight", XmlConvert.toStringDouble(defaultRowHeight));

        if (customHeight != false) { xormw.writeAttributeString("customHeight", customHeight ? "1" : "0"); }
        if (zeroHeight != false) { xormw.writeAttributeString("zeroHeight", zeroHeight ? "1" : "0"); }
        if (thickTop != false) { xormw.writeAttributeString("thickTop", thickTop ? "1" : "0"); }
        if (thickBottom != false) { xormw.writeAttributeString("thickBottom", thickBottom ? "1" : "0"); }
        // The byte is widened with its sign, so the test is simply "nonzero": an outline level of
        // -1 is written, and only 0 is omitted.
        if (((int)(byte)(outlineLevelRow)) != 0) { xormw.writeAttributeString("outlineLevelRow", XmlConvert.toStringByte(outlineLevelRow)); }
        if (((int)(byte)(outlineLevelCol)) != 0) { xormw.writeAttributeString("outlineLevelCol", XmlConvert.toStringByte(outlineLevelCol)); }

        xormw.writeEndElement();
    }
    //endregion

    public abstract static class SheetFormatPrHandler extends Delegate {
        public abstract void handle(SheetFormatPr sht);
    }

    public abstract static class SheetFormatPrFactory extends Delegate {
    }
}
