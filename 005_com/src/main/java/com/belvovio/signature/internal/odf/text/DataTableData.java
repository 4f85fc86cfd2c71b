/*
 * Models a chart data table element: four optional flag children, shape and text properties, and
 * an extension list, read from and written to XML. readXml scans the element's children once, uses
 * elementNames to route each known name to a constructor that consumes that subtree, and skips
 * anything else. writeXml emits the non-null children in table order, so an object with nothing
 * set writes just an empty element. For building in code, initDelegates creates Delegate pairs:
 * adders call private add methods that create, store and return a child but refuse a duplicate,
 * and setters overwrite a field unchecked.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.bundled.office.presentation.pptx.util.NameTable;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Xml.XmlWriter;

/// <summary>
/// Data Table Properties
/// </summary>
public class DataTableData extends ElementBase {
    // Fields
    private InvertIfNegativeParser showHorzBorder;
    /**
     * All four show* flags use the same InvertIfNegativeParser type; only the element name passed
     * to it when reading and writing tells them apart.
     */
    private InvertIfNegativeParser showVertBorder;
    private InvertIfNegativeParser showOutline;
    private InvertIfNegativeParser showKeys;
    private ShapeProperties2 spPr;
    /**
     * Optional text properties, written as txPr after spPr and before extLst.
     */
    private TextBody txPr;
    /**
     * Stored as ExtensionListElementData2 while the delegates and getter use CameraStateBase, so
     * setExtLst narrows it with a cast.
     */
    private ExtensionListElementData2 extLst;
    /**
     * Every child field has an adder and setter delegate; all of them are assigned together in
     * initDelegates.
     */
    private InvertIfNegativeParser.InvertIfNegativeFactory showHorzBorderAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter showHorzBorderSetter;
    private InvertIfNegativeParser.InvertIfNegativeFactory showVertBorderAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter showVertBorderSetter;
    private InvertIfNegativeParser.InvertIfNegativeFactory showOutlineAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter showOutlineSetter;
    private InvertIfNegativeParser.InvertIfNegativeFactory showKeysAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter showKeysSetter;
    private ShapeProperties2.ShapePropertiesFactory spPrAdder;
    private ShapeProperties2.ShapePropertiesSetter spPrSetter;
    private TextBody.Creator txPrAdder;
    private TextBody.Handler txPrSetter;
    private CameraStateBase.Creator extLstAdder;
    private CameraStateBase.Setter extLstSetter;
    /**
     * The index of each name is the case number in readXml, from showHorzBorder at 0 to extLst at
     * 6. Inserting a name shifts every later index, so the array and the switch must change
     * together.
     */
    private final static NameTable elementNames = new NameTable(new String[]{"showHorzBorder", "showVertBorder", "showOutline", "showKeys", "spPr", "txPr", "extLst"});

    // Methods
    @Override
    protected void readXml(XmlReader xmlReader) {
        // Kept so the loop can tell this element's own end node from the end nodes of nested
        // children.
        String str = xmlReader.getLocalName();
        this.readHeader(xmlReader);
        // A self-closed element has no child nodes and no matching end node, so the method returns
        // before the loop could run into the parent's content.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set when the reader has already been advanced, so the next read is skipped
        boolean flag = false;
        // Reads ahead unless the previous iteration already moved the reader and the reader is not
        // at EOF. The loop exits when read() returns false, or at a node of type 15 named str. For
        // example, for a table holding an unknown child and then showKeys, skip() lands on
        // showKeys, and flag lets the next iteration handle it directly.
        while ((flag && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), str))) {
            flag = false;
            // Nodes of any type other than 1 are ignored, and the loop moves on with the next
            // read.
            if (xmlReader.getNodeType() == 1) {
                switch (elementNames.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        // A second showHorzBorder in the input replaces the first here; the
                        // single-instance check exists only in addShowHorzBorder.
                        showHorzBorder = new InvertIfNegativeParser(xmlReader);
                        continue;
                    case 1:
                        showVertBorder = new InvertIfNegativeParser(xmlReader);
                        continue;
                    case 2:
                        showOutline = new InvertIfNegativeParser(xmlReader);
                        continue;
                    case 3:
                        showKeys = new InvertIfNegativeParser(xmlReader);
                        continue;
                    case 4:
                        spPr = new ShapeProperties2(xmlReader);
                        continue;
                    case 5:
                        // TextBody reads the whole txPr subtree from the shared reader before
                        // control comes back to this loop.
                        txPr = new TextBody(xmlReader);
                        continue;
                    case 6:
                        extLst = new ExtensionListElementData2(xmlReader);
                        continue;
                    default:
                        // After skip() the reader has moved past the unknown child, and flag
                        // prevents the loop from stepping over the node now under the reader.
                        xmlReader.skip();
                        flag = true;
                        continue;
                }
            }
        }
    }

    /**
     * No attributes are read for this element. The hook runs before the empty-element check, so it
     * is reached even for a self-closed table.
     */
    private void readHeader(XmlReader xmlReader) {
    }

    /**
     * Parses from the reader's current element through the inherited readFrom, which relies on
     * readXml for the child dispatch.
     */
    public DataTableData(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    /**
     * Builds an empty table whose children are added later through the delegates.
     */
    public DataTableData() {
        resetState();
    }

    @Override
    protected void initAttributes() {
    }

    /**
     * Fourteen anonymous Delegate objects are built here. Each reaches this instance as
     * DataTableData.this, so changes made through it land on the object that created it. Each
     * getDelegateId returns a fixed identifier string.
     */
    @Override
    protected void initDelegates() {
        showHorzBorderAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddShowHorzBorderInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                // Fails with BaseException if showHorzBorder already holds a value, whether it
                // came from parsing or an earlier add.
                return DataTableData.this.addShowHorzBorder();
            }
        };
        showHorzBorderSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetShowHorzBorderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser invertIfNegativeParser) {
                // Overwrites showHorzBorder with no check; null drops the element from the next
                // write.
                DataTableData.this.setShowHorzBorder(invertIfNegativeParser);
            }
        };
        showVertBorderAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddShowVertBorderInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return DataTableData.this.addShowVertBorder();
            }
        };
        showVertBorderSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetShowVertBorderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser invertIfNegativeParser) {
                DataTableData.this.setShowVertBorder(invertIfNegativeParser);
            }
        };
        showOutlineAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddShowOutlineInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return DataTableData.this.addShowOutline();
            }
        };
        showOutlineSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetShowOutlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser invertIfNegativeParser) {
                DataTableData.this.setShowOutline(invertIfNegativeParser);
            }
        };
        showKeysAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddShowKeysInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return DataTableData.this.addShowKeys();
            }
        };
        showKeysSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetShowKeysInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser invertIfNegativeParser) {
                DataTableData.this.setShowKeys(invertIfNegativeParser);
            }
        };
        spPrAdder = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return DataTableData.this.addSpPr();
            }
        };
        spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 shapeProperties2) {
                DataTableData.this.setSpPr(shapeProperties2);
            }
        };
        txPrAdder = new TextBody.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddTxPrInternal()";
            }

            @Override
            public TextBody create() {
                // Delegates to addTxPr, so a second create on this adder throws BaseException
                // while txPr is still set.
                return DataTableData.this.addTxPr();
            }
        };
        txPrSetter = new TextBody.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody textBody) {
                DataTableData.this.setTxPr(textBody);
            }
        };
        extLstAdder = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return DataTableData.this.addExtLst();
            }
        };
        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase baseCT_ExtensionListElementData) {
                DataTableData.this.setExtLst(baseCT_ExtensionListElementData);
            }
        };
    }

    /**
     * No defaults are created, because every child of this element is optional; a freshly built
     * table writes an empty element.
     */
    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String str, XmlWriter xmlWriter, String str2) {
        // The outer element takes the caller's prefix and local name with a null namespace; every
        // child below uses the fixed prefix c.
        xmlWriter.writeStartElement(str, str2, null);
        // Writing order is fixed and matches elementNames: show flags first, then spPr, txPr and
        // extLst. Null fields are omitted.
        if (showHorzBorder != null) {
            showHorzBorder.writeXml("c", xmlWriter, "showHorzBorder");
        }
        if (showVertBorder != null) {
            showVertBorder.writeXml("c", xmlWriter, "showVertBorder");
        }
        if (showOutline != null) {
            showOutline.writeXml("c", xmlWriter, "showOutline");
        }
        if (showKeys != null) {
            showKeys.writeXml("c", xmlWriter, "showKeys");
        }
        if (spPr != null) {
            spPr.writeXml("c", xmlWriter, "spPr");
        }
        if (txPr != null) {
            txPr.writeXml("c", xmlWriter, "txPr");
        }
        if (extLst != null) {
            extLst.writeXml("c", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }

    public final InvertIfNegativeParser.InvertIfNegativeFactory getShowHorzBorderAdder() {
        return showHorzBorderAdder;
    }

    /**
     * The new child is stored before it is returned, so the caller fills it in place and the next
     * writeXml sees the filled child.
     */
    private InvertIfNegativeParser addShowHorzBorder() {
        if (showHorzBorder != null) {
            throw new BaseException("Only one <showHorzBorder> element can be added.");
        }
        showHorzBorder = new InvertIfNegativeParser();
        return showHorzBorder;
    }

    /**
     * Replaces showHorzBorder with any value, including null, without the duplicate check that
     * addShowHorzBorder applies.
     */
    private void setShowHorzBorder(InvertIfNegativeParser invertIfNegativeParser) {
        showHorzBorder = invertIfNegativeParser;
    }

    public final InvertIfNegativeParser.InvertIfNegativeFactory getShowVertBorderAdder() {
        return showVertBorderAdder;
    }

    private InvertIfNegativeParser addShowVertBorder() {
        if (showVertBorder != null) {
            throw new BaseException("Only one <showVertBorder> element can be added.");
        }
        showVertBorder = new InvertIfNegativeParser();
        return showVertBorder;
    }

    private void setShowVertBorder(InvertIfNegativeParser invertIfNegativeParser) {
        showVertBorder = invertIfNegativeParser;
    }

    public final InvertIfNegativeParser.InvertIfNegativeFactory getShowOutlineAdder() {
        return showOutlineAdder;
    }

    private InvertIfNegativeParser addShowOutline() {
        if (showOutline != null) {
            throw new BaseException("Only one <showOutline> element can be added.");
        }
        showOutline = new InvertIfNegativeParser();
        return showOutline;
    }

    private void setShowOutline(InvertIfNegativeParser invertIfNegativeParser) {
        showOutline = invertIfNegativeParser;
    }

    public final InvertIfNegativeParser.InvertIfNegativeFactory getShowKeysAdder() {
        return showKeysAdder;
    }

    /**
     * Throws BaseException if showKeys is already set. Clearing the field first with
     * setShowKeys(null) allows a fresh add.
     */
    private InvertIfNegativeParser addShowKeys() {
        if (showKeys != null) {
            throw new BaseException("Only one <showKeys> element can be added.");
        }
        showKeys = new InvertIfNegativeParser();
        return showKeys;
    }

    private void setShowKeys(InvertIfNegativeParser invertIfNegativeParser) {
        showKeys = invertIfNegativeParser;
    }

    public final ShapeProperties2.ShapePropertiesFactory getSpPrAdder() {
        return spPrAdder;
    }

    private ShapeProperties2 addSpPr() {
        if (spPr != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }
        spPr = new ShapeProperties2();
        return spPr;
    }

    private void setSpPr(ShapeProperties2 shapeProperties2) {
        spPr = shapeProperties2;
    }

    public final TextBody.Creator getTxPrAdder() {
        return txPrAdder;
    }

    /**
     * Same rule for txPr: only one may be added; once set, a second add fails until the setter
     * clears the field.
     */
    private TextBody addTxPr() {
        if (txPr != null) {
            throw new BaseException("Only one <txPr> element can be added.");
        }
        txPr = new TextBody();
        return txPr;
    }

    private void setTxPr(TextBody textBody) {
        txPr = textBody;
    }

    /**
     * For extLst only the setter delegate has a getter; extLstAdder is reachable only inside this
     * class.
     */
    public final CameraStateBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    private CameraStateBase addExtLst() {
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListElementData2();
        return extLst;
    }

    private void setExtLst(CameraStateBase baseCT_ExtensionListElementData) {
        // The cast throws ClassCastException for a CameraStateBase that is not an
        // ExtensionListElementData2; null passes and clears extLst.
        extLst = (ExtensionListElementData2) baseCT_ExtensionListElementData;
    }

    public final InvertIfNegativeParser getShowHorzBorder() {
        return showHorzBorder;
    }

    public final InvertIfNegativeParser getShowVertBorder() {
        return showVertBorder;
    }

    public final InvertIfNegativeParser getShowOutline() {
        return showOutline;
    }

    public final InvertIfNegativeParser getShowKeys() {
        return showKeys;
    }

    public final ShapeProperties2 getSpPr() {
        return spPr;
    }

    public final TextBody getTxPr() {
        return txPr;
    }

    /**
     * Returns the field typed as CameraStateBase, the same type the setter delegate accepts.
     */
    public final CameraStateBase getExtLst() {
        return extLst;
    }

    // Nested Types
    public abstract static class DataTableFactory extends Delegate {
        // Methods
        public abstract DataTableData create();
    }

    /**
     * Declares nothing beyond Delegate, unlike DataTableFactory above, which must supply create.
     */
    public abstract static class DataTableSetterBase extends Delegate {
    }
}
