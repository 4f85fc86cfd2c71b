/*
 * Holds up to six optional children: a layout, a ChartText under "tx", a number format, shape
 * properties, text properties as a TextBody, and an extension list. readXml fills each field from
 * its matching child element. Each add method creates an empty child and refuses a second one,
 * while each set method replaces a child outright. All add and set methods are private and are
 * reached only through delegate objects built in initDelegates, some of which are returned by
 * public getters. writeXml emits every non-null child in a fixed order, so the output order does
 * not depend on the order in which the input was read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class TrendlineLabel extends ShapeElementBase {
    /**
     * Each child field is null until its element is read, added or set, and writeXml leaves null
     * fields out.
     */
    private LayoutElementData layout;
    private ChartText text;
    private NumFormat numFormat;
    private ShapeProperties2 shapeProperties;
    private TextBody textProperties;
    private ExtensionListElementData2 extensionList;
    /**
     * Adder delegates create a fresh child through the matching add method; setter delegates hand
     * a given child to the matching set method.
     */
    private LayoutElementData.Factory layoutAdder;
    private LayoutElementData.Handler layoutSetter;
    private ChartText.Creator textAdder;
    private ChartText.Base textSetter;
    private NumFormat.Factory numFormatAdder;
    private NumFormat.Handler numFormatSetter;
    private ShapeProperties2.Factory shapePropertiesAdder;
    private ShapeProperties2.Setter shapePropertiesSetter;
    private TextBody.Creator textPropertiesAdder;
    private TextBody.Handler textPropertiesSetter;
    private ExtensionListBase.Creator extensionListAdder;
    private ExtensionListBase.Setter extensionListSetter;
    /**
     * Indices here are the case numbers in readXml: 0 layout, 1 tx, 2 numFmt, 3 spPr, 4 txPr, 5
     * extLst.
     */
    private static final com.belvovio.signature.internal.core.api.shared.xml.util.NameTable childNames = new com.belvovio.signature.internal.core.api.shared.xml.util.NameTable("layout", "tx", "numFmt", "spPr", "txPr", "extLst");

    /**
     * Each known child is built by passing the reader to that type's reader constructor. A
     * repeated child overwrites the earlier one, which differs from the add methods, where a
     * second child throws.
     */
    @Override
    protected void readXml(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();

        skipAttributes(reader);

        // An empty element has no end element, so the loop below, which waits for an end element
        // with this name, would otherwise run on into the nodes that follow.
        if (reader.isEmptyElement()) {
            return;
        }

        // a skipped element leaves the reader on the next node, so no read is needed then;
        // the loop stops at the end element (node type 15) of this element
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;

            // node type 1 is an element start
            if (reader.getNodeType() == 1) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        layout = new LayoutElementData(reader);
                        break;
                    case 1:
                        // The tx child is a ChartText, which itself holds either a "strRef" or a
                        // "rich" alternative.
                        text = new ChartText(reader);
                        break;
                    case 2:
                        numFormat = new NumFormat(reader);
                        break;
                    case 3:
                        shapeProperties = new ShapeProperties2(reader);
                        break;
                    case 4:
                        // The txPr child uses TextBody, the same type ChartText uses for its
                        // "rich" alternative.
                        textProperties = new TextBody(reader);
                        break;
                    case 5:
                        extensionList = new ExtensionListElementData2(reader);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }


    private void skipAttributes(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {

    }

    /**
     * Builds the label straight from the reader by way of the inherited readFrom.
     */
    public TrendlineLabel(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds a label with no children; the inherited resetState sets up its starting state.
     */
    public TrendlineLabel() {
        resetState();
    }

    @Override
    protected void initAttributes() {

    }

    /**
     * Each delegate is an anonymous class whose getDelegateId returns a fixed identifier string.
     * For the delegates that define create or apply, that method forwards to the private add or
     * set method for the same child, which keeps the one-only rule of the add methods in force for
     * callers.
     */
    @Override
    protected void initDelegates() {
        layoutAdder = new LayoutElementData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddLayoutInternal()";
            }

            @Override
            public LayoutElementData create() {
                return addLayout();
            }
        };

        layoutSetter = new LayoutElementData.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
            }

            @Override
            public void apply(LayoutElementData obj) {
                setLayout(obj);
            }
        };

        textAdder = new ChartText.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddTxInternal()";
            }

            @Override
            public ChartText create() {
                return addText();
            }
        };

        textSetter = new ChartText.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData)";
            }
        };

        numFormatAdder = new NumFormat.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddNumFmtInternal()";
            }

            @Override
            public NumFormat create() {
                return addNumFormat();
            }
        };

        numFormatSetter = new NumFormat.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
            }

            @Override
            public void apply(NumFormat obj) {
                setNumFormat(obj);
            }
        };

        shapePropertiesAdder = new ShapeProperties2.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return addShapeProperties();
            }
        };

        shapePropertiesSetter = new ShapeProperties2.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 obj) {
                setShapeProperties(obj);
            }
        };

        textPropertiesAdder = new TextBody.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddTxPrInternal()";
            }

            @Override
            public TextBody create() {
                return addTextProperties();
            }
        };

        textPropertiesSetter = new TextBody.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody obj) {
                setTextProperties(obj);
            }
        };

        extensionListAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtensionList();
            }
        };

        extensionListSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase obj) {
                setExtensionList(obj);
            }
        };

    }

    @Override
    protected void initElements() {

    }

    @Override
    public void writeXml(String prefix, com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter writer, String localName) {
        // Opens the element with the caller's prefix and local name, then writes each non-null
        // child under the fixed prefix "c" and its own element name in the order layout, tx,
        // numFmt, spPr, txPr, extLst. With every field null, the output is an element with no
        // children.
        writer.writeStartElement(prefix, localName, null);

        if (layout != null) {
            layout.writeXml("c", writer, "layout");
        }

        if (text != null) {
            text.writeXml("c", writer, "tx");
        }

        if (numFormat != null) {
            numFormat.writeXml("c", writer, "numFmt");
        }

        if (shapeProperties != null) {
            shapeProperties.writeXml("c", writer, "spPr");
        }

        if (textProperties != null) {
            textProperties.writeXml("c", writer, "txPr");
        }

        if (extensionList != null) {
            extensionList.writeXml("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Returns the delegate that forwards to setLayout.
     */
    public final LayoutElementData.Handler getLayoutSetter() {
        return layoutSetter;
    }

    /**
     * Stores and returns a new empty layout for the caller to fill. If a layout was already read,
     * added or set, it throws instead and leaves the existing one in place.
     */
    private LayoutElementData addLayout() {
        if (layout != null) {
            throw new BaseException("Only one <layout> element can be added.");
        }

        layout = new LayoutElementData();
        return layout;
    }

    /**
     * Replaces the layout without the one-only check of addLayout; a null value drops the layout
     * from writeXml output.
     */
    private void setLayout(LayoutElementData value) {
        layout = value;
    }

    public final ChartText.Creator getTextAdder() {
        return textAdder;
    }

    /**
     * Same one-only rule as addLayout: the first call stores and returns a new ChartText, and any
     * later call throws.
     */
    private ChartText addText() {
        if (text != null) {
            throw new BaseException("Only one <tx> element can be added.");
        }

        text = new ChartText();
        return text;
    }

    public final NumFormat.Handler getNumFormatSetter() {
        return numFormatSetter;
    }

    /**
     * The first call stores and returns a new NumFormat, and a later call throws; setNumFormat
     * below replaces the value with no such check.
     */
    private NumFormat addNumFormat() {
        if (numFormat != null) {
            throw new BaseException("Only one <numFmt> element can be added.");
        }

        numFormat = new NumFormat();
        return numFormat;
    }

    private void setNumFormat(NumFormat value) {
        numFormat = value;
    }

    public final ShapeProperties2.Setter getShapePropertiesSetter() {
        return shapePropertiesSetter;
    }

    /**
     * Throws if spPr is already present; otherwise stores and returns a new empty
     * ShapeProperties2.
     */
    private ShapeProperties2 addShapeProperties() {
        if (shapeProperties != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }

        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }

    private void setShapeProperties(ShapeProperties2 value) {
        shapeProperties = value;
    }

    public final TextBody.Creator getTextPropertiesAdder() {
        return textPropertiesAdder;
    }

    /**
     * Throws if txPr is already present; otherwise stores and returns a new empty TextBody.
     */
    private TextBody addTextProperties() {
        if (textProperties != null) {
            throw new BaseException("Only one <txPr> element can be added.");
        }

        textProperties = new TextBody();
        return textProperties;
    }

    private void setTextProperties(TextBody value) {
        textProperties = value;
    }

    public final ExtensionListBase.Setter getExtensionListSetter() {
        return extensionListSetter;
    }

    /**
     * Throws if extLst is already present; otherwise stores and returns a new
     * ExtensionListElementData2.
     */
    private ExtensionListBase addExtensionList() {
        if (extensionList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        extensionList = new ExtensionListElementData2();
        return extensionList;
    }

    /**
     * The delegate passes the base type, but the field holds ExtensionListElementData2, so any
     * other ExtensionListBase subtype fails with ClassCastException; null passes the cast and
     * clears the child.
     */
    private void setExtensionList(ExtensionListBase value) {
        extensionList = (ExtensionListElementData2) value;
    }

    public final LayoutElementData getLayout() {
        return layout;
    }

    public final ChartText getText() {
        return text;
    }

    public final NumFormat getNumFormat() {
        return numFormat;
    }

    public final ShapeProperties2 getShapeProperties() {
        return shapeProperties;
    }

    public final TextBody getTextProperties() {
        return textProperties;
    }

    /**
     * Returns the concrete list under its base type ExtensionListBase.
     */
    public final ExtensionListBase getExtensionList() {
        return extensionList;
    }

    public static abstract class Base extends com.belvovio.signature.internal.core.api.shared.ms.System.Delegate {

    }

    /**
     * Delegate type whose create yields a TrendlineLabel; Base adds nothing beyond Delegate.
     */
    public static abstract class Creator extends com.belvovio.signature.internal.core.api.shared.ms.System.Delegate {

        public abstract TrendlineLabel create();
    }
}
