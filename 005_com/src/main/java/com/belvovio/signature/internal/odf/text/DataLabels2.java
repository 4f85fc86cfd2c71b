/*
 * Models one XML element that holds up to sixteen kinds of child element, reads them from an
 * XmlReader and writes them back through an XmlWriter. readXml walks the child nodes and looks up
 * each element start by its position in the static name table, storing the parsed child in the
 * matching field; writeXml then emits every non-null field in that same table order. Apart from
 * parsing, initDelegates builds pairs of add and set callbacks that outside code uses to create or
 * replace one child at a time. An add callback refuses a second instance of a single-valued child,
 * while the label list accepts any number of entries.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.components.vendor.slides.odf.util.NameTable;
import com.belvovio.signature.internal.components.vendor.slides.odf.util.TypeHelper;
import com.belvovio.signature.internal.components.vendor.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.components.vendor.slides.ms.System.Delegate;
import com.belvovio.signature.internal.components.vendor.slides.ms.System.Disposable;
import com.belvovio.signature.internal.components.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.vendor.slides.ms.System.Xml.XmlWriter;

/**
 * Overrides the ElementBase read, write and init hooks; the reader constructor hands parsing to
 * the inherited readFrom, and the no-argument constructor calls the inherited resetState.
 */
public class DataLabels2 extends ElementBase   {
    /**
     * Holds the repeated dLbl children and is the only list-valued child. Both readXml case 0 and
     * addDLbl append to it, so initCollections must have created it before either of them runs.
     */
    private GenericList<DataLabelElement2> dLblList;
    private NumFormat numFmt;
    private ShapeProperties2 spPr;
    private TextBody txPr;
    private DataLabelPosition2 dLblPos;
    /**
     * One parser type serves all seven flag children, from showLegendKey through showLeaderLines,
     * and also the value inside delete. Each field stays null until its element is read or added,
     * and writeXml leaves out any field that is null.
     */
    private InvertIfNegativeParser showLegendKey;
    private InvertIfNegativeParser showVal;
    private InvertIfNegativeParser showCatName;
    private InvertIfNegativeParser showSerName;
    private InvertIfNegativeParser showPercent;
    private InvertIfNegativeParser showBubbleSize;
    /**
     * Kept as plain text rather than as a child object. readXml builds it by joining text pieces,
     * and writeXml emits it through writeText.
     */
    private String separator;
    private InvertIfNegativeParser showLeaderLines;
    private ChartLinesElementData leaderLines;
    /**
     * Pairs an element name with its parsed value. writeXml looks that name up in elementNames
     * again before it decides whether to write the value.
     */
    private ElementWrapper delete;
    private ExtensionListElementData2 extLst;
    /**
     * Each child kind has an add callback that forwards to a private add method. Where a set
     * callback has an apply method, it forwards to the matching private setter.
     */
    private DataLabelElement2.Factory dLblAddFactory;
    private DataLabelElement2.Handler dLblSetFactory;
    private NumFormat.NumFormatFactory numFmtAddFactory;
    private NumFormat.NumFormatHandler numFmtSetFactory;
    private ShapeProperties2.ShapePropertiesFactory spPrAddFactory;
    private ShapeProperties2.ShapePropertiesSetter spPrSetFactory;
    private TextBody.Creator txPrAddFactory;
    private TextBody.Handler txPrSetFactory;
    private DataLabelPosition2.Factory dLblPosAddFactory;
    private DataLabelPosition2.Handler dLblPosSetFactory;
    private InvertIfNegativeParser.InvertIfNegativeFactory showLegendKeyAddFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter showLegendKeySetFactory;
    private InvertIfNegativeParser.InvertIfNegativeFactory showValAddFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter showValSetFactory;
    private InvertIfNegativeParser.InvertIfNegativeFactory showCatNameAddFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter showCatNameSetFactory;
    private InvertIfNegativeParser.InvertIfNegativeFactory showSerNameAddFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter showSerNameSetFactory;
    private InvertIfNegativeParser.InvertIfNegativeFactory showPercentAddFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter showPercentSetFactory;
    private InvertIfNegativeParser.InvertIfNegativeFactory showBubbleSizeAddFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter showBubbleSizeSetFactory;
    private InvertIfNegativeParser.InvertIfNegativeFactory showLeaderLinesAddFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter showLeaderLinesSetFactory;
    private ChartLinesElementData.ElementFactory leaderLinesAddFactory;
    private ChartLinesElementData.ChildReader leaderLinesSetFactory;
    private ElementWrapper.CreatorDelegate deleteAddFactory;
    private CameraStateBase.Creator extLstAddFactory;
    private CameraStateBase.Setter extLstSetFactory;
    /**
     * The switch cases in readXml, addDelete and writeXml depend on these positions. For example,
     * "delete" is 1, "showVal" is 7, "separator" is 12 and "extLst" is 15, so inserting or
     * reordering a name would shift every case after it.
     */
    private static final NameTable elementNames = new NameTable("dLbl","delete","numFmt","spPr","txPr","dLblPos","showLegendKey","showVal","showCatName","showSerName","showPercent","showBubbleSize","separator","showLeaderLines","leaderLines","extLst");
    
    /**
     * Parses the current element and its children in a single forward pass over the reader. On
     * return the reader stands on this element's end tag, or at the end of input if reading
     * failed.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Saved so the loop can tell this element's own end tag apart from the end tags of nested
        // children with other local names.
        String startName = reader.getLocalName();
        // readAttributes reads nothing, so any attributes on the element are ignored.
        this.readAttributes(reader);
        // An empty element has no children, so parsing ends here and every field keeps the value
        // it had before.
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skipped element the reader already stands on the next node, so no extra read is done.
        boolean skipped = false;
        do {
            // When read returns false at the end of input, control falls to the break below, which
            // ends the loop instead of spinning.
            if ((skipped && !reader.isEOF()) || reader.read()) {
                skipped = false;
                // node type 1 is an element start
                if (reader.getNodeType() == 1) {
                    // Dispatch example: a child named showPercent has index 10 and is parsed into
                    // showPercent. Any index without a case, such as that of a name missing from
                    // the table, goes to default.
                    switch (DataLabels2.elementNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            // Each child constructor receives the reader positioned on the child's
                            // start tag and parses that child itself. Labels are appended, so
                            // every dLbl occurrence is kept in the list.
                            final DataLabelElement2 h = new DataLabelElement2(reader);
                            this.dLblList.addItem(h);
                            break;
                        }
                        case 1: {
                            // Wrapped under the literal name "delete", which writeXml later maps
                            // back to index 1 so the value gets written.
                            this.delete = new ElementWrapper("delete", new InvertIfNegativeParser(reader));
                            break;
                        }
                        case 2: {
                            // Single-valued children are simply reassigned. If an element appears
                            // twice, the last occurrence wins, and the duplicate check in the add
                            // methods does not run during parsing.
                            this.numFmt = new NumFormat(reader);
                            break;
                        }
                        case 3: {
                            this.spPr = new ShapeProperties2(reader);
                            break;
                        }
                        case 4: {
                            this.txPr = new TextBody(reader);
                            break;
                        }
                        case 5: {
                            this.dLblPos = new DataLabelPosition2(reader);
                            break;
                        }
                        case 6: {
                            this.showLegendKey = new InvertIfNegativeParser(reader);
                            break;
                        }
                        case 7: {
                            this.showVal = new InvertIfNegativeParser(reader);
                            break;
                        }
                        case 8: {
                            this.showCatName = new InvertIfNegativeParser(reader);
                            break;
                        }
                        case 9: {
                            this.showSerName = new InvertIfNegativeParser(reader);
                            break;
                        }
                        case 10: {
                            this.showPercent = new InvertIfNegativeParser(reader);
                            break;
                        }
                        case 11: {
                            this.showBubbleSize = new InvertIfNegativeParser(reader);
                            break;
                        }
                        case 12: {
                            this.separator = reader.readString();
                            // For an empty separator element, the text read so far is the whole
                            // value. Otherwise, reading continues and each further text piece is
                            // concatenated onto the value.
                            if (!reader.isEmptyElement()) {
                                // the separator text may be split over several nodes up to the end element (15)
                                while (reader.getNodeType() != 15) {
                                    reader.read();
                                    this.separator = StringUtils.concat(this.separator, reader.readString());
                                }
                                break;
                            }
                            break;
                        }
                        case 13: {
                            this.showLeaderLines = new InvertIfNegativeParser(reader);
                            break;
                        }
                        case 14: {
                            this.leaderLines = new ChartLinesElementData(reader);
                            break;
                        }
                        case 15: {
                            // The 15 in this case is the table index of extLst. It is unrelated to
                            // node type 15, the end-element type tested in the loop conditions.
                            this.extLst = new ExtensionListElementData2(reader);
                            break;
                        }
                        default: {
                            // Unrecognised children are dropped together with their whole subtree,
                            // so writeXml never reproduces them.
                            reader.skip();
                            skipped = true;
                            break;
                        }
                    }
                }
                // continue jumps to the while test. That test stops only on an end element, node
                // type 15, whose local name equals startName; end tags with any other name keep
                // the loop running.
                continue;
            }
            // Reached only when the reader could not advance, which ends parsing early with
            // whatever fields were filled so far.
            break;
        } while (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName));
    }
    
    /**
     * No attributes are read for this element, although readXml still calls this method before
     * looking at any children.
     */
    private void readAttributes(XmlReader reader) {
    }
    
    /**
     * Builds the object from the element the reader currently stands on, by way of the inherited
     * readFrom.
     */
    public DataLabels2(XmlReader reader) {
        this.readFrom(reader);
    }
    
    /**
     * Builds an instance with no children by way of the inherited resetState.
     */
    public DataLabels2() {
        this.resetState();
    }
    
    
    @Override
    protected void initCollections() {
        // Creating a new list drops any labels held before. addDLbl and readXml case 0 rely on
        // this list being non-null.
        this.dLblList = new GenericList<DataLabelElement2>();
    }
    
    @Override
    protected void initDelegates() {
        // Each getDelegateId in this method returns a fixed identifier string for its callback.
        // Here, create adds a new empty label to dLblList and returns it, and repeated calls keep
        // adding labels.
        this.dLblAddFactory = new DataLabelElement2.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddDLblInternal()";
            }
            
            @Override
            public DataLabelElement2 createDataLabel() {
                return DataLabels2.this.addDLbl();
            }
        };
        this.dLblSetFactory = new DataLabelElement2.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AppendDLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData)";
            }
        };
        // Calling create a second time throws BaseException, because addNumFmt refuses to add a
        // second numFmt. apply, by contrast, replaces the current value, and passing null clears
        // it.
        this.numFmtAddFactory = new NumFormat.NumFormatFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddNumFmtInternal()";
            }
            
            @Override
            public NumFormat create() {
                return DataLabels2.this.addNumFmt();
            }
        };
        this.numFmtSetFactory = new NumFormat.NumFormatHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
            }
            
            @Override
            public void apply(NumFormat numFmt) {
                DataLabels2.this.setNumFmt(numFmt);
            }
        };
        // Follows the same one-instance rule for spPr. apply overwrites the field without any
        // check.
        this.spPrAddFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddSpPrInternal()";
            }
            
            @Override
            public ShapeProperties2 create() {
                return DataLabels2.this.addSpPr();
            }
        };
        this.spPrSetFactory = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
            
            @Override
            public void apply(ShapeProperties2 spPr) {
                DataLabels2.this.setSpPr(spPr);
            }
        };
        // Follows the same one-instance rule for txPr. apply overwrites the field without any
        // check, so null removes txPr from the output.
        this.txPrAddFactory = new TextBody.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddTxPrInternal()";
            }
            
            @Override
            public TextBody create() {
                return DataLabels2.this.addTxPr();
            }
        };
        this.txPrSetFactory = new TextBody.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
            
            @Override
            public void apply(TextBody txPr) {
                DataLabels2.this.setTxPr(txPr);
            }
        };
        // create fails with BaseException once dLblPos exists, whether it came from parsing or
        // from an earlier add.
        this.dLblPosAddFactory = new DataLabelPosition2.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddDLblPosInternal()";
            }
            
            @Override
            public DataLabelPosition2 createDLblPos() {
                return DataLabels2.this.addDLblPos();
            }
        };
        this.dLblPosSetFactory = new DataLabelPosition2.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetDLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblPosElementData)";
            }
        };
        // The seven flag callback pairs from here on share one shape: create throws once its flag
        // exists, and apply overwrites the flag, with null included.
        this.showLegendKeyAddFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowLegendKeyInternal()";
            }
            
            @Override
            public InvertIfNegativeParser create() {
                return DataLabels2.this.addShowLegendKey();
            }
        };
        this.showLegendKeySetFactory = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowLegendKeyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            
            @Override
            public void apply(InvertIfNegativeParser showLegendKey) {
                DataLabels2.this.setShowLegendKey(showLegendKey);
            }
        };
        this.showValAddFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowValInternal()";
            }
            
            @Override
            public InvertIfNegativeParser create() {
                return DataLabels2.this.addShowVal();
            }
        };
        this.showValSetFactory = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            
            @Override
            public void apply(InvertIfNegativeParser showVal) {
                DataLabels2.this.setShowVal(showVal);
            }
        };
        this.showCatNameAddFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowCatNameInternal()";
            }
            
            @Override
            public InvertIfNegativeParser create() {
                return DataLabels2.this.addShowCatName();
            }
        };
        this.showCatNameSetFactory = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowCatNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            
            @Override
            public void apply(InvertIfNegativeParser showCatName) {
                DataLabels2.this.setShowCatName(showCatName);
            }
        };
        this.showSerNameAddFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowSerNameInternal()";
            }
            
            @Override
            public InvertIfNegativeParser create() {
                return DataLabels2.this.addShowSerName();
            }
        };
        this.showSerNameSetFactory = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowSerNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            
            @Override
            public void apply(InvertIfNegativeParser showSerName) {
                DataLabels2.this.setShowSerName(showSerName);
            }
        };
        this.showPercentAddFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowPercentInternal()";
            }
            
            @Override
            public InvertIfNegativeParser create() {
                return DataLabels2.this.addShowPercent();
            }
        };
        this.showPercentSetFactory = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            
            @Override
            public void apply(InvertIfNegativeParser showPercent) {
                DataLabels2.this.setShowPercent(showPercent);
            }
        };
        this.showBubbleSizeAddFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowBubbleSizeInternal()";
            }
            
            @Override
            public InvertIfNegativeParser create() {
                return DataLabels2.this.addShowBubbleSize();
            }
        };
        this.showBubbleSizeSetFactory = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowBubbleSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            
            @Override
            public void apply(InvertIfNegativeParser showBubbleSize) {
                DataLabels2.this.setShowBubbleSize(showBubbleSize);
            }
        };
        this.showLeaderLinesAddFactory = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddShowLeaderLinesInternal()";
            }
            
            @Override
            public InvertIfNegativeParser create() {
                return DataLabels2.this.addShowLeaderLines();
            }
        };
        this.showLeaderLinesSetFactory = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetShowLeaderLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
            
            @Override
            public void apply(InvertIfNegativeParser showLeaderLines) {
                DataLabels2.this.setShowLeaderLines(showLeaderLines);
            }
        };
        // create fails with BaseException if leaderLines was already parsed or added.
        this.leaderLinesAddFactory = new ChartLinesElementData.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddLeaderLinesInternal()";
            }
            
            @Override
            public ChartLinesElementData createElement() {
                return DataLabels2.this.addLeaderLines();
            }
        };
        this.leaderLinesSetFactory = new ChartLinesElementData.ChildReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetLeaderLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        // Unlike the other creators, this one takes an element name and passes it to addDelete,
        // which accepts only "delete".
        this.deleteAddFactory = new ElementWrapper.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddDeleteInternal(System.String)";
            }
            
            @Override
            public ElementWrapper createPosition(String name) {
                return DataLabels2.this.addDelete(name);
            }
        };
        // create returns the new extension list typed as CameraStateBase. apply casts its argument
        // back, so it needs an ExtensionListElementData2 or null, or it throws ClassCastException.
        this.extLstAddFactory = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddExtLstInternal()";
            }
            
            @Override
            public CameraStateBase create() {
                return DataLabels2.this.addExtLst();
            }
        };
        this.extLstSetFactory = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            
            @Override
            public void apply(CameraStateBase extLst) {
                DataLabels2.this.setExtLst(extLst);
            }
        };
    }
    
    /**
     * Nothing gets a default value, so every single-valued child stays null until it is read,
     * added or set.
     */
    @Override
    protected void initDefaults() {
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        // Only the outer element uses the given prefix and name. Every child below it is written
        // with the fixed prefix "c" under its own table name.
        writer.writeStartElement(prefix, name, (String)null);
        // Labels are written first, in the list's iteration order, followed by the single-valued
        // children in the same order as elementNames.
        Iterator iterator = dLblList.iterator();
        try {
            while (iterator.hasNext()) {
                DataLabelElement2 item = (DataLabelElement2) iterator.next();
                item.writeXml("c", writer, "dLbl");
            }
        } finally {
            // The iterator is disposed only when it implements Disposable. Because this is a
            // finally block, disposal also happens if a label's writeXml throws.
            if (TypeHelper.isInstanceOf( iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        if (this.delete != null) {
            // The stored name is looked up again, and only index 1 writes anything. A wrapper
            // whose name does not resolve to index 1 therefore produces no output.
            switch (DataLabels2.elementNames.indexOf(this.delete.getElementName())) {
                case 1: {
                    ((InvertIfNegativeParser)this.delete.getValue()).writeXml("c", writer, this.delete.getElementName());
                    break;
                }
            }
        }
        if (this.numFmt != null) {
            this.numFmt.writeXml("c", writer, "numFmt");
        }
        if (this.spPr != null) {
            this.spPr.writeXml("c", writer, "spPr");
        }
        if (this.txPr != null) {
            this.txPr.writeXml("c", writer, "txPr");
        }
        if (this.dLblPos != null) {
            this.dLblPos.writeXml("c", writer, "dLblPos");
        }
        if (this.showLegendKey != null) {
            this.showLegendKey.writeXml("c", writer, "showLegendKey");
        }
        if (this.showVal != null) {
            this.showVal.writeXml("c", writer, "showVal");
        }
        if (this.showCatName != null) {
            this.showCatName.writeXml("c", writer, "showCatName");
        }
        if (this.showSerName != null) {
            this.showSerName.writeXml("c", writer, "showSerName");
        }
        if (this.showPercent != null) {
            this.showPercent.writeXml("c", writer, "showPercent");
        }
        if (this.showBubbleSize != null) {
            this.showBubbleSize.writeXml("c", writer, "showBubbleSize");
        }
        // Written as a text element through writeText rather than through a child object's
        // writeXml. A null separator is left out.
        if (this.separator != null) {
            this.writeText("c", writer, "separator", this.separator, false);
        }
        if (this.showLeaderLines != null) {
            this.showLeaderLines.writeXml("c", writer, "showLeaderLines");
        }
        if (this.leaderLines != null) {
            this.leaderLines.writeXml("c", writer, "leaderLines");
        }
        if (this.extLst != null) {
            this.extLst.writeXml("c", writer, "extLst");
        }
        // Closes the element opened with the caller's prefix and name, after all present children
        // have been written.
        writer.writeEndElement();
    }
    
     /**
      * Exposes the label creator. Each call to its create method appends one more empty label,
      * with no limit on the count.
      */
     public final DataLabelElement2.Factory getDLblAddFactory() {
        return this.dLblAddFactory;
    }
    
    /**
     * Creates an empty label, appends it to dLblList and returns it, so the caller can fill in its
     * content afterwards.
     */
    private DataLabelElement2 addDLbl() {
        final DataLabelElement2 h = new DataLabelElement2();
        this.dLblList.addItem(h);
        return h;
    }
    
     public final NumFormat.NumFormatFactory getNumFmtAddFactory() {
        return this.numFmtAddFactory;
    }
    
    /**
     * Throws BaseException if a numFmt already exists, whether it was parsed or added before.
     * Replacing an existing value has to go through setNumFmt instead.
     */
    private NumFormat addNumFmt() {
        if (this.numFmt != null) {
            throw new BaseException("Only one <numFmt> element can be added.");
        }
        this.numFmt = new NumFormat();
        return this.numFmt;
    }
    
    /**
     * Replaces numFmt without any check. Passing null removes numFmt from the output of writeXml.
     */
    private void setNumFmt(final NumFormat numFmt) {
        this.numFmt = numFmt;
    }
    
     public final ShapeProperties2.ShapePropertiesFactory getSpPrAddFactory() {
        return this.spPrAddFactory;
    }
    
    /**
     * Follows the same one-instance rule as addNumFmt, applied to spPr.
     */
    private ShapeProperties2 addSpPr() {
        if (this.spPr != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }
        this.spPr = new ShapeProperties2();
        return this.spPr;
    }
    
    private void setSpPr(final ShapeProperties2 spPr) {
        this.spPr = spPr;
    }
    
     public final TextBody.Creator getTxPrAddFactory() {
        return this.txPrAddFactory;
    }
    
    /**
     * Follows the same one-instance rule, applied to txPr.
     */
    private TextBody addTxPr() {
        if (this.txPr != null) {
            throw new BaseException("Only one <txPr> element can be added.");
        }
        this.txPr = new TextBody();
        return this.txPr;
    }
    
    private void setTxPr(final TextBody txPr) {
        this.txPr = txPr;
    }
    
     public final DataLabelPosition2.Factory getDLblPosAddFactory() {
        return this.dLblPosAddFactory;
    }
    
    /**
     * Follows the same one-instance rule, applied to dLblPos.
     */
    private DataLabelPosition2 addDLblPos() {
        if (this.dLblPos != null) {
            throw new BaseException("Only one <dLblPos> element can be added.");
        }
        this.dLblPos = new DataLabelPosition2();
        return this.dLblPos;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeFactory getShowLegendKeyAddFactory() {
        return this.showLegendKeyAddFactory;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeSetter getShowLegendKeySetFactory() {
        return this.showLegendKeySetFactory;
    }
    
    /**
     * The seven add methods for the flags behave alike: each creates an empty parser only when its
     * field is null, and otherwise throws BaseException naming the element.
     */
    private InvertIfNegativeParser addShowLegendKey() {
        if (this.showLegendKey != null) {
            throw new BaseException("Only one <showLegendKey> element can be added.");
        }
        this.showLegendKey = new InvertIfNegativeParser();
        return this.showLegendKey;
    }
    
    /**
     * The matching setters overwrite their field unconditionally, so null clears a flag and drops
     * it from the output.
     */
    private void setShowLegendKey(final InvertIfNegativeParser showLegendKey) {
        this.showLegendKey = showLegendKey;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeFactory getShowValAddFactory() {
        return this.showValAddFactory;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeSetter getShowValSetFactory() {
        return this.showValSetFactory;
    }
    
    private InvertIfNegativeParser addShowVal() {
        if (this.showVal != null) {
            throw new BaseException("Only one <showVal> element can be added.");
        }
        this.showVal = new InvertIfNegativeParser();
        return this.showVal;
    }
    
    private void setShowVal(final InvertIfNegativeParser showVal) {
        this.showVal = showVal;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeFactory getShowCatNameAddFactory() {
        return this.showCatNameAddFactory;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeSetter getShowCatNameSetFactory() {
        return this.showCatNameSetFactory;
    }
    
    private InvertIfNegativeParser addShowCatName() {
        if (this.showCatName != null) {
            throw new BaseException("Only one <showCatName> element can be added.");
        }
        this.showCatName = new InvertIfNegativeParser();
        return this.showCatName;
    }
    
    private void setShowCatName(final InvertIfNegativeParser showCatName) {
        this.showCatName = showCatName;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeFactory getShowSerNameAddFactory() {
        return this.showSerNameAddFactory;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeSetter getShowSerNameSetFactory() {
        return this.showSerNameSetFactory;
    }
    
    private InvertIfNegativeParser addShowSerName() {
        if (this.showSerName != null) {
            throw new BaseException("Only one <showSerName> element can be added.");
        }
        this.showSerName = new InvertIfNegativeParser();
        return this.showSerName;
    }
    
    private void setShowSerName(final InvertIfNegativeParser showSerName) {
        this.showSerName = showSerName;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeFactory getShowPercentAddFactory() {
        return this.showPercentAddFactory;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeSetter getShowPercentSetFactory() {
        return this.showPercentSetFactory;
    }
    
    private InvertIfNegativeParser addShowPercent() {
        if (this.showPercent != null) {
            throw new BaseException("Only one <showPercent> element can be added.");
        }
        this.showPercent = new InvertIfNegativeParser();
        return this.showPercent;
    }
    
    private void setShowPercent(final InvertIfNegativeParser showPercent) {
        this.showPercent = showPercent;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeFactory getShowBubbleSizeAddFactory() {
        return this.showBubbleSizeAddFactory;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeSetter getShowBubbleSizeSetFactory() {
        return this.showBubbleSizeSetFactory;
    }
    
    private InvertIfNegativeParser addShowBubbleSize() {
        if (this.showBubbleSize != null) {
            throw new BaseException("Only one <showBubbleSize> element can be added.");
        }
        this.showBubbleSize = new InvertIfNegativeParser();
        return this.showBubbleSize;
    }
    
    private void setShowBubbleSize(final InvertIfNegativeParser showBubbleSize) {
        this.showBubbleSize = showBubbleSize;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeFactory getShowLeaderLinesAddFactory() {
        return this.showLeaderLinesAddFactory;
    }
    
     public final InvertIfNegativeParser.InvertIfNegativeSetter getShowLeaderLinesSetFactory() {
        return this.showLeaderLinesSetFactory;
    }
    
    private InvertIfNegativeParser addShowLeaderLines() {
        if (this.showLeaderLines != null) {
            throw new BaseException("Only one <showLeaderLines> element can be added.");
        }
        this.showLeaderLines = new InvertIfNegativeParser();
        return this.showLeaderLines;
    }
    
    private void setShowLeaderLines(final InvertIfNegativeParser showLeaderLines) {
        this.showLeaderLines = showLeaderLines;
    }
    
     public final ChartLinesElementData.ElementFactory getLeaderLinesAddFactory() {
        return this.leaderLinesAddFactory;
    }
    
    /**
     * Throws BaseException if leaderLines is already set; otherwise it stores an empty instance
     * and returns it.
     */
    private ChartLinesElementData addLeaderLines() {
        if (this.leaderLines != null) {
            throw new BaseException("Only one <leaderLines> element can be added.");
        }
        this.leaderLines = new ChartLinesElementData();
        return this.leaderLines;
    }
    
     public final CameraStateBase.Creator getExtLstAddFactory() {
        return this.extLstAddFactory;
    }
    
    /**
     * Stores an ExtensionListElementData2 but returns it typed as CameraStateBase, matching the
     * creator interface.
     */
    private CameraStateBase addExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionListElementData2();
        return this.extLst;
    }
    
    /**
     * The cast means any CameraStateBase that is not an ExtensionListElementData2 makes this throw
     * ClassCastException. Null passes the cast and clears extLst.
     */
    private void setExtLst(final CameraStateBase extLst) {
        this.extLst = (ExtensionListElementData2)extLst;
    }
    
     public final ElementWrapper.CreatorDelegate getDeleteAddFactory() {
        return this.deleteAddFactory;
    }
    
    /**
     * Example: addDelete("delete") resolves to index 1 and stores a new wrapper, while
     * addDelete("numFmt") resolves to index 2 and throws "Wrong element: numFmt". The
     * already-initialized check runs first, so a second call throws whatever name it is given.
     */
    private ElementWrapper addDelete(final String name) {
        if (this.delete != null) {
            throw new BaseException("Delete already is initialized.");
        }
        switch (DataLabels2.elementNames.indexOf(name)) {
            case 1: {
                this.delete = new ElementWrapper("delete", new InvertIfNegativeParser());
                return this.delete;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
    }
    
     /**
      * Converts the label list to an array of DataLabelElement2. When no labels are held, the
      * array has no elements.
      */
     public final DataLabelElement2[] getDLbls() {
        return this.dLblList.toArray(new DataLabelElement2[0]);
    }
    
     public final NumFormat getNumFmt() {
        return this.numFmt;
    }
    
     public final ShapeProperties2 getSpPr() {
        return this.spPr;
    }
    
     public final TextBody getTxPr() {
        return this.txPr;
    }
    
     public final DataLabelPosition2 getDLblPos() {
        return this.dLblPos;
    }
    
     public final InvertIfNegativeParser getShowLegendKey() {
        return this.showLegendKey;
    }
    
     public final InvertIfNegativeParser getShowVal() {
        return this.showVal;
    }
    
     public final InvertIfNegativeParser getShowCatName() {
        return this.showCatName;
    }
    
     public final InvertIfNegativeParser getShowSerName() {
        return this.showSerName;
    }
    
     public final InvertIfNegativeParser getShowPercent() {
        return this.showPercent;
    }
    
     public final InvertIfNegativeParser getShowBubbleSize() {
        return this.showBubbleSize;
    }
    
     /**
      * Null means no separator element was read or set; writeXml skips the separator in that case.
      */
     public final String getSeparator() {
        return this.separator;
    }
    
     /**
      * Sets the separator text directly, with no one-instance rule; null removes the separator
      * from the output.
      */
     public final void setSeparator(final String separator) {
        this.separator = separator;
    }
    
     public final InvertIfNegativeParser getShowLeaderLines() {
        return this.showLeaderLines;
    }
    
     public final ChartLinesElementData getLeaderLines() {
        return this.leaderLines;
    }
    
     /**
      * Returns the wrapper, or null when absent. Its getValue holds the InvertIfNegativeParser
      * that writeXml casts to when writing.
      */
     public final ElementWrapper getDelete() {
        return this.delete;
    }
    
     /**
      * Returned under its CameraStateBase type, the same type the extLst callbacks use.
      */
     public final CameraStateBase getExtLst() {
        return this.extLst;
    }
    
    
    /**
     * Declares no members of its own here; it only extends Delegate.
     */
    public abstract static class DelegateBase extends Delegate
    {
    }
    
    /**
     * Adds an abstract create method that returns a DataLabels2 instance.
     */
    public abstract static class DelegateFactory extends Delegate
    {
        public abstract DataLabels2 create();
    }
}
