/*
 * Reads and writes a connector shape element with no attributes: required nvCxnSpPr and spPr
 * children, then optional style and extLst. readXml builds a ConnectorNonVisual, ShapeProperties2,
 * StyleReferences or ExtensionList2 for each matching child, and writeXml emits them in that order
 * with the "p" prefix, leaving out absent optional ones. The StyleSource overrides expose these
 * children under the names getColorSchemeData, getFontSchemeData, getFormatSchemeData and
 * getExtraData. Callback objects let outside code add the style or extension list once, or replace
 * the extension list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.pptx.collections.NameTable;

public class ConnectorShape2 extends StyleSource {
    /**
     * Dispatches each child by its index in elementNames (0 nvCxnSpPr, 1 spPr, 2 style, 3 extLst);
     * unknown children are skipped and the loop ends at the closing node with the starting name. A
     * self-closing element returns at once without reading any child.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        final String strInitName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isChildReaded;
        // After skipping an unknown child the reader already stands on the next node, so no read is done then.
        for (boolean bFlag2 = false; bFlag2 && !xmlReader.isEof() || xmlReader.read(); bFlag2 = isChildReaded) {
            isChildReaded = false;
            if (xmlReader.getNodeType() == 1) {
                switch (ConnectorShape2.elementNames.indexOf(xmlReader.getName())) {
                    case 0:
                        nonVisualProps = new ConnectorNonVisual(xmlReader);
                        break;
                    case 1:
                        shapeProps = new ShapeProperties2(xmlReader);
                        break;
                    case 2:
                        style = new StyleReferences(xmlReader);
                        break;
                    case 3:
                        extensionList = new ExtensionList2(xmlReader);
                        break;
                    default:
                        xmlReader.skip();
                        isChildReaded = true;
                        break;
                }
            }
            if (xmlReader.getNodeType() == 15 && StringUtils.equals(xmlReader.getName(), strInitName)) {
                break;
            }
        }
    }

    /**
     * No attributes are read; the reader stays where it is.
     */
    private void parseAttributes(XmlReader xmlReader) {
    }

    public ConnectorShape2(final XmlReader xmlReader) {
        this.load(xmlReader);
    }

    public ConnectorShape2() {
        this.resetState();
    }

    @Override
    protected void initAttributeDefaults() {
        // Empty.
    }

    /**
     * styleAdder forwards to addStyle and extensionListAdder to addExtensionList; the
     * extension-list setter forwards to setExtensionList, while the style setter only supplies its
     * identifying string.
     */
    @Override
    protected void initDelegates() {
        styleAdder = new StyleReferences.StyleReferencesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorElementData.AddStyleInternal()";
            }

            @Override
            public StyleReferences addStyle() {
                return ConnectorShape2.this.addStyle();
            }
        };
        styleSetter = new StyleReferences.StyleReferencesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };
        extensionListAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase addExtensionList() {
                return ConnectorShape2.this.addExtensionList();
            }
        };
        extensionListSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtensionList(ExtensionListBase extensionList) {
                ConnectorShape2.this.setExtensionList(extensionList);
            }
        };
    }

    /**
     * The two required children get default objects because writeXml writes them unconditionally.
     */
    @Override
    protected void initRequiredElements() {
        nonVisualProps = new ConnectorNonVisual();
        shapeProps = new ShapeProperties2();
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String name) {
        xmlWriter.writeStartElement(prefix, name, null);
        nonVisualProps.writeXml("p", xmlWriter, "nvCxnSpPr");
        shapeProps.writeXml("p", xmlWriter, "spPr");
        if (this.style != null) {
            this.style.writeXml("p", xmlWriter, "style");
        }
        if (this.extensionList != null) {
            this.extensionList.writeXml("p", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }

    private static final NameTable elementNames;
    /**
     * Returns the style adder; a call on it yields a new StyleReferences only while none is
     * stored.
     */
    @Override
    public StyleReferences.StyleReferencesFactory getFormatSchemeAdder() {
        return styleAdder;
    }
    private StyleReferences.StyleReferencesFactory styleAdder;
    private StyleReferences.StyleReferencesSetter styleSetter;

    /**
     * Throws BaseException when a style already exists, whether it was parsed or added earlier.
     */
    private StyleReferences addStyle() {
        if (style != null) {
            throw new BaseException("Only one <style> element can be added.");
        }
        return style = new StyleReferences();
    }
    /**
     * Returns the setter rather than the adder, so callers get replacement of the extension list,
     * not a once-only add.
     */
    @Override
    public ExtensionListBase.Setter getExtraDataAdder() {
        return extensionListSetter;
    }
    private ExtensionListBase.Creator extensionListAdder;
    private ExtensionListBase.Setter extensionListSetter;

    /**
     * Creates an ExtensionList2, the type setExtensionList casts to, and throws if a list is
     * already stored.
     */
    private ExtensionListBase addExtensionList() {
        if (extensionList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        return extensionList = new ExtensionList2();
    }

    /**
     * Casts to ExtensionList2: another ExtensionListBase subclass throws ClassCastException, and
     * null clears the list so writeXml then omits extLst.
     */
    private void setExtensionList(final ExtensionListBase extensionList) {
        this.extensionList = ((ExtensionList2) extensionList);
    }

    /**
     * Though typed as FillProperties2, the value is the ConnectorNonVisual child, whose own
     * overrides return its three parts.
     */
    @Override
    public FillProperties2 getColorSchemeData() {
        return nonVisualProps;
    }

    private ConnectorNonVisual nonVisualProps;
    @Override
    public ShapeProperties2 getFontSchemeData() {
        return shapeProps;
    }

    private ShapeProperties2 shapeProps;
    @Override
    public StyleReferences getFormatSchemeData() {
        return style;
    }

    private StyleReferences style;
    @Override
    public ExtensionListBase getExtraData() {
        return extensionList;
    }

    private ExtensionList2 extensionList;

    static {
        elementNames = new NameTable("nvCxnSpPr", "spPr", "style", "extLst");
    }
}
