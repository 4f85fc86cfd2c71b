/*
 * Models one table grid column. It reads the w attribute, converts it from EMU to points and keeps
 * it as a double, reads an optional extension list child, and writes both back, converting the
 * width to EMU again. Width stays NaN until it is read or set. The nested Factory and Setter are
 * delegate types, and TableGrid implements Factory to create columns.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;

public class TableColumn3 extends ElementBase {
    /**
     * Column width in points: the attribute value divided by 12700.
     */
    private double width;

    private ExtListElement extLst;

    private CameraStateBase.Creator extLstFactory;

    private CameraStateBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader xmlReader) {
        String parentnodeHash = xmlReader.getLocalName();
        // Reads w before the children, while the reader is still on the start tag.
        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        boolean writeStartElement = false;
        // After skip(), the flag makes the next pass examine the current node instead of reading
        // past it.
        while (writeStartElement && !xmlReader.isEof() || xmlReader.read()) {
            // 15 is the end element node type
            if (xmlReader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(xmlReader.getLocalName(), parentnodeHash))
                break;
            writeStartElement = false;
            // 1 is the element node type
            if (xmlReader.getNodeType() == 1) {
                // Index 0 is extLst; every other child, including an element named w, is skipped.
                switch (childNames.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        extLst = new ExtListElement(xmlReader);
                        break;
                    }
                    default: {
                        xmlReader.skip();
                        writeStartElement = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean isProcessed = true;
            switch (childNames.indexOf(xmlReader.getName())) {
                case 1: {
                    // EMU to points
                    width = XmlConvert.toDouble(xmlReader.getValue()) / 12700.0;
                    break;
                }
                default: {
                    isProcessed = false;
                    break;
                }
            }
            if (!isProcessed) {
                // Fallback match on the name from resolveQualifiedName, with the same conversion.
                switch (childNames.indexOf(resolveQualifiedName(xmlReader))) {
                    case 1: {
                        width = XmlConvert.toDouble(xmlReader.getValue()) / 12700.0;
                        break;
                    }
                }
            }
        }
        xmlReader.moveToElement();
    }

    public TableColumn3(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public TableColumn3() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // NaN marks the width as not yet read or set.
        width = Double.NaN;
    }

    @Override
    protected void initDelegates() {
        // Delegate objects that forward to addExtLst and setExtLst; getDelegateId returns a fixed
        // identifier string for each.
        extLstFactory = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableColElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return addExtLst();
            }
        };
        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableColElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            /**
             * Apply this delegate to specific value.
             *
             * @param value The value.
             */
            @Override
            public void apply(CameraStateBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String namespace, XmlWriter xmlWriter, String name) {
        // Multiplies the width by 12700 and rounds half to even before passing it through
        // TypeHelper.castTo and formatting it. For example, 72.0 points gives 914400 and 0.5
        // points gives 6350.
        xmlWriter.writeStartElement(namespace, name, null);
        // points to EMU
        xmlWriter.writeAttributeString("w", XmlConvert.toString(TypeHelper.castTo(MathUtils.roundToEven(width * 12700.0), 14)));
        if (extLst != null)
            extLst.writeXml("a", xmlWriter, "extLst");
        xmlWriter.writeEndElement();
    }

    public final CameraStateBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    private CameraStateBase addExtLst() {
        // Only one extension list may be added; a second add throws BaseException.
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
        extLst = new ExtListElement();
        return extLst;
    }

    private void setExtLst(CameraStateBase value) {
        // The cast requires an ExtListElement; null clears the list.
        extLst = (ExtListElement) value;
    }

    public final double getWidth() {
        return width;
    }

    /**
     * Takes points, not EMU; writeXml performs the conversion.
     */
    public final void setWidth(double value) {
        width = value;
    }

    public final CameraStateBase getExtLst() {
        return extLst;
    }

    /**
     * Delegate type whose create returns a column; TableGrid implements it to append each created
     * column to its list.
     */
    public static abstract class Factory extends Delegate {
        /**
         * Create object using this factory.
         *
         * @return The {@link TableColumn3}.
         */
        public abstract TableColumn3 create();
    }

    public static abstract class Setter extends Delegate {
    }

    /**
     * extLst is the child element at index 0 and w is the attribute at index 1; readXml and
     * readAttributes use these positions as case labels.
     */
    private static final NameTable childNames = new NameTable(
            "extLst",
            "w");
}
