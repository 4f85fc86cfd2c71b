/*
 * Holds one cell format record: five unsigned 32-bit ids, two plain flags, six three-state apply
 * flags and optional alignment, protection and extension-list children. readXml first pulls
 * attributes through readAttributes, then walks child elements up to the matching end tag,
 * building each known child from the same reader. writeXml goes the other way and leaves out every
 * attribute still at its unset value. setDefaults supplies those unset values (all-ones for ids,
 * -1 for apply flags), and the read and write paths both depend on these exact values to tell an
 * absent attribute from a present one. The nested delegate classes wrap the private child setters,
 * so code outside the class can assign the children through the exposed set delegates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class CellFormatElementData extends ElementBase {
    /**
     * Unsigned 32-bit value kept in a long; 4294967295 means absent and stops the attribute from
     * being written. fontId, fillId, borderId and xfId follow the same rule.
     */
    private long numFmtId;

    public final long getNumFmtId() {
        return numFmtId;
    }

    public final void setNumFmtId(long value) {
        numFmtId = value;
    }

    private long fontId;

    public final long getFontId() {
        return fontId;
    }

    public final void setFontId(long value) {
        fontId = value;
    }

    private long fillId;

    public final long getFillId() {
        return fillId;
    }

    public final void setFillId(long value) {
        fillId = value;
    }

    private long borderId;

    public final long getBorderId() {
        return borderId;
    }

    public final void setBorderId(long value) {
        borderId = value;
    }

    private long xfId;

    public final long getXfId() {
        return xfId;
    }

    public final void setXfId(long value) {
        xfId = value;
    }

    /**
     * Two-state flag with no absent marker: false is both the default and the value that writeXml
     * leaves out, so the same holds for pivotButton.
     */
    private boolean quotePrefix;

    public final boolean isQuotePrefix() {
        return quotePrefix;
    }

    public final void setQuotePrefix(boolean value) {
        quotePrefix = value;
    }

    private boolean pivotButton;

    public final boolean isPivotButton() {
        return pivotButton;
    }

    public final void setPivotButton(boolean value) {
        pivotButton = value;
    }

    /**
     * Three-state byte: -1 means absent, 1 is written as "1", and any other value is written as
     * "0". The other apply fields below follow the same rule.
     */
    private byte applyNumberFormat;

    public final byte getApplyNumberFormat() {
        return applyNumberFormat;
    }

    public final void setApplyNumberFormat(byte value) {
        applyNumberFormat = value;
    }

    private byte applyFont;

    public final byte getApplyFont() {
        return applyFont;
    }

    public final void setApplyFont(byte value) {
        applyFont = value;
    }

    private byte applyFill;

    public final byte getApplyFill() {
        return applyFill;
    }

    public final void setApplyFill(byte value) {
        applyFill = value;
    }

    private byte applyBorder;

    public final byte getApplyBorder() {
        return applyBorder;
    }

    public final void setApplyBorder(byte value) {
        applyBorder = value;
    }

    private byte applyAlignment;

    public final byte getApplyAlignment() {
        return applyAlignment;
    }

    public final void setApplyAlignment(byte value) {
        applyAlignment = value;
    }

    private byte applyProtection;

    public final byte getApplyProtection() {
        return applyProtection;
    }

    public final void setApplyProtection(byte value) {
        applyProtection = value;
    }

    /**
     * Null until a child element or the set delegate supplies it. There is no public setter, and
     * writeXml skips it while null; protection and extLst behave the same.
     */
    private CellAlignment alignment;

    public final CellAlignment getAlignment() {
        return alignment;
    }

    private CellProtection protection;

    public final CellProtection getProtection() {
        return protection;
    }

    private ExtensionList3 extLst;

    public final ExtensionList3 getExtLst() {
        return extLst;
    }

    /**
     * Captures the opening element's name before the reader moves, because the end-tag test in the
     * loop compares against it.
     */
    @Override
    protected void readXml(XmlReader r) {
        String endName;
        endName = r.getName();
        readAttributes(r);
        // Relies on readAttributes having returned the reader to the element node. An empty
        // element has no children and no end tag, so nothing more is read.
        if (r.isEmptyElement()) {
            return;
        }
        boolean needValidate;
        needValidate = false;
        // needValidate is set after r.skip(), which already leaves the reader on the following
        // node. On the next pass the loop tests that node without calling r.read(), so the node is
        // not passed over, and the loop ends if the skip reached end of file.
        while ((needValidate && !r.isEof()) || r.read()) {
            // node type 15: end element
            if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getName(), endName)) {
                break;
            }
            // Cleared on every pass, so the read-suppression covers only the single node that
            // directly follows a skip.
            needValidate = false;
            // node type 1: element
            if (r.getNodeType() == 1) {
                // Child names are matched by their full name, prefix included. Only indices 0 to 2
                // have cases here, so an element named, for example, numFmtId (index 3) lands in
                // default and is skipped.
                switch (cellFormatAttributeNames.indexOf(r.getName())) {
                    case 0: {
                        // Each child constructor consumes its own element from the shared reader.
                        // A repeated child element replaces the earlier one.
                        alignment = new CellAlignment(r);
                        break;
                    }
                    case 1: {
                        protection = new CellProtection(r);
                        break;
                    }
                    case 2: {
                        extLst = new ExtensionList3(r);
                        break;
                    }
                    default: {
                        // Skips the unknown element together with all of its descendants.
                        r.skip();
                        needValidate = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Visits every attribute once and assigns each recognised one to its field. An attribute that
     * neither lookup recognises is ignored and leaves its field at the default.
     */
    private void readAttributes(XmlReader r) {
        boolean parsit;
        while (r.moveToNextAttribute()) {
            {
                // Namespace declarations carry no cell format data, so they are passed over before
                // any lookup.
                if ("xmlns".equals(r.getPrefix())) {
                    continue;
                }
                parsit = true;
                // Indices 0 to 2 name child elements and have no case here, so an attribute called
                // alignment falls to default just like an unknown name.
                switch (cellFormatAttributeNames.indexOf(r.getLocalName())) {
                    case 3: {
                        // The mask keeps the low 32 bits as an unsigned number, so the stored
                        // value always lies between 0 and 4294967295. Text "4294967295" therefore
                        // stores the same all-ones value that setDefaults uses, and the attribute
                        // is then not written back.
                        numFmtId = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                        break;
                    }
                    case 4: {
                        fontId = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                        break;
                    }
                    case 5: {
                        fillId = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                        break;
                    }
                    case 6: {
                        borderId = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                        break;
                    }
                    case 7: {
                        xfId = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                        break;
                    }
                    case 8: {
                        // quotePrefix and pivotButton go through the boolean converter, while the
                        // apply flags use parseBooleanValue, whose result is stored as a byte.
                        quotePrefix = XmlConvert.toBoolean(r.getValue());
                        break;
                    }
                    case 9: {
                        pivotButton = XmlConvert.toBoolean(r.getValue());
                        break;
                    }
                    case 10: {
                        applyNumberFormat = parseBooleanValue(r.getValue());
                        break;
                    }
                    case 11: {
                        applyFont = parseBooleanValue(r.getValue());
                        break;
                    }
                    case 12: {
                        applyFill = parseBooleanValue(r.getValue());
                        break;
                    }
                    case 13: {
                        applyBorder = parseBooleanValue(r.getValue());
                        break;
                    }
                    case 14: {
                        applyAlignment = parseBooleanValue(r.getValue());
                        break;
                    }
                    case 15: {
                        applyProtection = parseBooleanValue(r.getValue());
                        break;
                    }
                    default: {
                        // Marks the name as unmatched so the qualified-name lookup below gets a
                        // try.
                        parsit = false;
                        break;
                    }
                }

                // fall back to the qualified name when the local name is not known
                if (!parsit) {
                    String qName;
                    // The second lookup uses whatever name resolveQualifiedName builds for the
                    // attribute. Its cases mirror the first switch, and a name found in neither is
                    // dropped, as this switch has no default branch.
                    qName = resolveQualifiedName(r);
                    switch (cellFormatAttributeNames.indexOf(qName)) {
                        case 3: {
                            numFmtId = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                            break;
                        }
                        case 4: {
                            fontId = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                            break;
                        }
                        case 5: {
                            fillId = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                            break;
                        }
                        case 6: {
                            borderId = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                            break;
                        }
                        case 7: {
                            xfId = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                            break;
                        }
                        case 8: {
                            quotePrefix = XmlConvert.toBoolean(r.getValue());
                            break;
                        }
                        case 9: {
                            pivotButton = XmlConvert.toBoolean(r.getValue());
                            break;
                        }
                        case 10: {
                            applyNumberFormat = parseBooleanValue(r.getValue());
                            break;
                        }
                        case 11: {
                            applyFont = parseBooleanValue(r.getValue());
                            break;
                        }
                        case 12: {
                            applyFill = parseBooleanValue(r.getValue());
                            break;
                        }
                        case 13: {
                            applyBorder = parseBooleanValue(r.getValue());
                            break;
                        }
                        case 14: {
                            applyAlignment = parseBooleanValue(r.getValue());
                            break;
                        }
                        case 15: {
                            applyProtection = parseBooleanValue(r.getValue());
                            break;
                        }
                    }
                }
            }
        }
        {
            // Moves the reader from the last attribute back to the element node, which readXml
            // needs before its empty-element check and its child loop.
            r.moveToElement();
        }
    }


    /**
     * Builds an instance by parsing the reader's current element through the inherited readFrom.
     */
    public CellFormatElementData(XmlReader reader) {
        super();
        {
            readFrom(reader);
        }
    }

    /**
     * Builds an instance without a reader through the inherited initialize.
     */
    public CellFormatElementData() {
        initialize();
    }


    @Override
    protected void setDefaults() {
        // 4294967295 (0xFFFFFFFF) marks an unset id
        numFmtId = 4294967295L;
        fontId = 4294967295L;
        fillId = 4294967295L;
        borderId = 4294967295L;
        xfId = 4294967295L;
        quotePrefix = false;
        pivotButton = false;
        // -1 marks each apply flag as absent; writeXml checks for this value before writing the
        // attribute.
        applyNumberFormat = -1;
        applyFont = -1;
        applyFill = -1;
        applyBorder = -1;
        applyAlignment = -1;
        applyProtection = -1;
    }


    /**
     * Creates one delegate object per child. The set delegates are exposed through getters, while
     * the add delegates are only held in fields.
     */
    @Override
    protected void initDelegates() {
        addAlignmentDelegate = new AddAlignmentDelegate();
        setAlignmentDelegate = new SetAlignmentDelegate();
        addProtectionDelegate = new AddProtectionDelegate();
        setProtectionDelegate = new SetProtectionDelegate();
        addExtLstDelegate = new AddExtLstDelegate();
        setExtLstDelegate = new SetExtLstDelegate();
    }


    /**
     * The element has no repeating child lists, so there is nothing to set up.
     */
    @Override
    protected void initCollections() {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String elName) {
        // Attributes are all written before any child element, because an attribute cannot follow
        // child content in the writer.
        writer.writeStartElement(prefix, elName, null);
        // The mask mirrors the read path, so only values other than all-ones are written; for
        // example, an id of 0 is written as "0", while a default id produces no attribute.
        if ((numFmtId & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("numFmtId", XmlConvert.toString(numFmtId));
        }
        if ((fontId & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("fontId", XmlConvert.toString(fontId));
        }
        if ((fillId & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("fillId", XmlConvert.toString(fillId));
        }
        if ((borderId & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("borderId", XmlConvert.toString(borderId));
        }
        if ((xfId & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("xfId", XmlConvert.toString(xfId));
        }
        // Written only when true, so the value written is always "1"; a false flag is simply left
        // out.
        if (quotePrefix) {
            writer.writeAttributeString("quotePrefix", quotePrefix ? "1" : "0");
        }
        if (pivotButton) {
            writer.writeAttributeString("pivotButton", pivotButton ? "1" : "0");
        }
        // Any stored value other than -1 and 1, including 0, is written as "0".
        if (applyNumberFormat != -1) {
            writer.writeAttributeString("applyNumberFormat", applyNumberFormat == 1 ? "1" : "0");
        }
        if (applyFont != -1) {
            writer.writeAttributeString("applyFont", applyFont == 1 ? "1" : "0");
        }
        if (applyFill != -1) {
            writer.writeAttributeString("applyFill", applyFill == 1 ? "1" : "0");
        }
        if (applyBorder != -1) {
            writer.writeAttributeString("applyBorder", applyBorder == 1 ? "1" : "0");
        }
        if (applyAlignment != -1) {
            writer.writeAttributeString("applyAlignment", applyAlignment == 1 ? "1" : "0");
        }
        if (applyProtection != -1) {
            writer.writeAttributeString("applyProtection", applyProtection == 1 ? "1" : "0");
        }
        // Children always use the fixed ssml prefix, whatever prefix the caller passed, and are
        // written in the order alignment, protection, extLst.
        if (alignment != null) {
            alignment.writeXml("ssml", writer, "alignment");
        }
        if (protection != null) {
            protection.writeXml("ssml", writer, "protection");
        }
        if (extLst != null) {
            extLst.writeXml("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }


    /**
     * Abstract base whose subclasses must supply create() returning a new CellFormatElementData.
     */
    public abstract static class AddDelegateBase extends Delegate {
        public abstract CellFormatElementData create();
    }

    /**
     * Adds nothing but a fixed identifier string returned from getDelegateId.
     */
    private class AddAlignmentDelegate extends CellAlignment.CellAlignmentTemplate {
        @Override
        public String getDelegateId() {
            return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                            ".sml_CT_XfElementData.AddAlignmentInternal()";
        }
    }

    private CellAlignment.CellAlignmentTemplate addAlignmentDelegate;

    public abstract static class SetDelegateBase extends Delegate {
    }

    private CellAlignment.CellAlignmentVisitor setAlignmentDelegate;

    /**
     * Exposes the delegate through which outside code replaces the alignment child.
     */
    public final CellAlignment.CellAlignmentVisitor getSetAlignmentDelegate() {
        return setAlignmentDelegate;
    }

    private void setAlignment(CellAlignment value) {
        {
            alignment = value;
        }
    }

    private class SetAlignmentDelegate extends CellAlignment.CellAlignmentVisitor {
        @Override
        public String getDelegateId() {
            return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                            ".sml_CT_XfElementData" +
                            ".SetAlignmentInternal" +
                            "(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellAlignmentElementData)";
        }


        /**
         * Forwards to the private setter, so the alignment child is replaced by whatever value is
         * passed, null included.
         */
        @Override
        public void apply(CellAlignment value) {
            setAlignment(value);
        }
    }

    private CellProtection.ProtectionDelegate addProtectionDelegate;

    /**
     * Adds nothing but a fixed identifier string returned from getDelegateId.
     */
    private class AddProtectionDelegate extends CellProtection.ProtectionDelegate {
        @Override
        public String getDelegateId() {
            return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                            ".sml_CT_XfElementData.AddProtectionInternal()";
        }
    }

    private CellProtection.ProtectionApplier setProtectionDelegate;

    /**
     * Exposes the delegate through which outside code replaces the protection child.
     */
    public final CellProtection.ProtectionApplier getSetProtectionDelegate() {
        return setProtectionDelegate;
    }

    private void setProtection(CellProtection value) {
        {
            protection = value;
        }
    }

    private class SetProtectionDelegate extends CellProtection.ProtectionApplier {
        @Override
        public String getDelegateId() {
            return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                            ".sml_CT_XfElementData" +
                            ".SetProtectionInternal" +
                            "(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellProtectionElementData)";
        }


        /**
         * Forwards to the private setter, replacing the protection child with the given value,
         * null included.
         */
        @Override
        public void apply(CellProtection p) {
            setProtection(p);
        }
    }

    private ExtensionList3.ExtensionListAddHandler addExtLstDelegate;

    /**
     * Adds nothing but a fixed identifier string returned from getDelegateId.
     */
    private class AddExtLstDelegate extends ExtensionList3.ExtensionListAddHandler {
        @Override
        public String getDelegateId() {
            return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                            ".sml_CT_XfElementData.AddExtLstInternal()";
        }
    }

    private ExtensionList3.ExtensionListAppendHandler setExtLstDelegate;

    /**
     * Exposes the delegate through which outside code replaces the extension list.
     */
    public final ExtensionList3.ExtensionListAppendHandler getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    private void setExtLst(ExtensionList3 value) {
        {
            extLst = value;
        }
    }

    private class SetExtLstDelegate extends ExtensionList3.ExtensionListAppendHandler {
        @Override
        public String getDelegateId() {
            return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                            ".sml_CT_XfElementData" +
                            ".SetExtLstInternal" +
                            "(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
        }


        /**
         * Forwards to the private setter, replacing the extension list with the given value, null
         * included.
         */
        @Override
        public void apply(ExtensionList3 l) {
            setExtLst(l);
        }
    }

    // indices 0-2 are child elements, 3-15 are attributes
    private static final NameTable cellFormatAttributeNames = new NameTable(
            "alignment",
            "protection",
            "extLst",
            "numFmtId",
            "fontId",
            "fillId",
            "borderId",
            "xfId",
            "quotePrefix",
            "pivotButton",
            "applyNumberFormat",
            "applyFont",
            "applyFill",
            "applyBorder",
            "applyAlignment",
            "applyProtection");

}
