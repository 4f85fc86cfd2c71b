/*
 * Reads and writes a data-labels XML element. readXml reads the pos attribute through
 * readAttributes, then walks the child elements. It stores the single children numFmt, spPr, txPr,
 * visibility, separator and extLst in fields, and appends each dataLabel and dataLabelHidden to
 * its list. writeXml writes the same data back in a fixed order, using the cx prefix for every
 * child and leaving out absent fields and a zero position. The two lists are created in
 * initDefaults and must exist before readXml appends to them.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.presentation.parser.util.NameTable;
import com.belvovio.signature.internal.core.office.presentation.parser.util.TypeHelper;

import java.util.Iterator;

public class DataLabels extends ElementBase {
    /**
     * Index used with LabelPosition2's names. 0 is the default set in initDefaults, and writeXml
     * does not write it out as a pos attribute.
     */
    private int position;
    private NumberFormat numFormat;
    private ShapeProperties2 shapeProperties;
    private TextBody txProperties;
    private DataLabelVisibilities visibility;
    /**
     * Text of the separator child. Null means the child is absent, and writeXml then omits it.
     */
    private String separator;
    /**
     * Holds every dataLabel child in the order it was read, duplicates included; writeXml emits
     * them in that same order.
     */
    private com.belvovio.signature.internal.core.office.presentation.collections.Generic.GenericList<DataLabelElement> dataLabels;
    private com.belvovio.signature.internal.core.office.presentation.collections.Generic.GenericList<IndexElement> dataLabelsHidden;
    private ExtensionListElementData extLst;

    /**
     * Adder and setter delegates built in initDelegates. Only the spPr and txPr pairs act on this
     * object; the others carry just an identifier string.
     */
    private NumberFormat.NumberFormatAdder numFormatAdder;
    private NumberFormat.NumberFormatSetter numFormatSetter;

    private ShapeProperties2.ShapePropertiesFactory shapePropertiesAdder;
    private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;

    private TextBody.Creator txPropertiesAdder;
    private TextBody.Handler txPropertiesSetter;

    private DataLabelVisibilities.AddHandler visibilityAdder;
    private DataLabelVisibilities.SetHandler visibilitySetter;

    private DataLabelElement.AddHandler dataLabelAdder;
    private DataLabelElement.SetHandler dataLabelAppender;

    private IndexElement.AddHandler dataLabelHiddenAdder;
    private IndexElement.SetHandler dataLabelHiddenAppender;

    private ExtensionListElementData.ExtensionListChildAddDelegate extLstAdder;
    private ExtensionListElementData.ExtensionListChildSetDelegate extLstSetter;

    /**
     * Indexes 0 to 7 select child elements in the switch below, and index 8 is the pos attribute.
     * Any index with no matching case goes to the default branch, which skips the element.
     */
    private static final NameTable dataLabelNames = new NameTable("numFmt", "spPr", "txPr", "visibility", "separator", "dataLabel", "dataLabelHidden", "extLst", "pos");

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before attributes are read so the loop can recognise the closing node of type
        // 15 that carries this same local name.
        String rootName = reader.getLocalName();
        // Attributes are read while the reader sits on the start element. readAttributes moves the
        // reader back to the element, so isEmptyElement below tests the element itself.
        readAttributes(reader);
        // A self-closing element has no children, so every field keeps its default.
        if (reader.isEmptyElement()) {
            return;
        }
        // a skip already moves the reader to the next node, so no read follows it
        boolean skipped = false;
        // After a skip, the reader already stands on the next node, so that node is examined
        // without calling read. For example, with an unknown child followed by spPr, the skip
        // leaves the reader on spPr, and the next pass dispatches it directly. If the skip reached
        // end of file, read is called instead, and the loop ends when it returns false.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            // The loop stops only at a node of type 15 whose local name matches the root. A node
            // of that type with another name does not end it.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), rootName)) {
                break;
            }
            // Only nodes of type 1 reach the switch; every other node type is passed over.
            if (reader.getNodeType() != 1) {
                continue;
            }
            {
                switch (dataLabelNames.indexOf(reader.getLocalName())) {
                    // Unknown children are skipped whole. Setting the flag prevents a read on the
                    // next pass, which would otherwise step past the node that follows the skipped
                    // subtree.
                    default:
                        reader.skip();
                        skipped = true;
                        break;

                    case 0:
                        // Each single-valued child replaces any earlier one with the same name, so
                        // the last occurrence wins.
                        numFormat = new NumberFormat(reader);
                        break;

                    case 1:
                        shapeProperties = new ShapeProperties2(reader);
                        break;

                    case 2:
                        txProperties = new TextBody(reader);
                        break;

                    case 3:
                        visibility = new DataLabelVisibilities(reader);
                        break;

                    case 4:
                        // Takes the text at the current position. For an element with content, the
                        // loop below then appends each further text piece until a node of type 15
                        // is reached.
                        separator = reader.readString();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        // collect the text up to the end of the element
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            separator = StringUtils.concat(separator, reader.readString());
                        }
                        break;

                    case 5:
                        // Appended rather than assigned, so every dataLabel is kept in document
                        // order.
                        DataLabelElement dataLabel = new DataLabelElement(reader);
                        dataLabels.addItem(dataLabel);
                        break;

                    case 6:
                        IndexElement dataLabelHidden = new IndexElement(reader);
                        dataLabelsHidden.addItem(dataLabelHidden);
                        break;

                    case 7:
                        extLst = new ExtensionListElementData(reader);
                        break;
                }
            }
        }
    }

    /**
     * Walks each attribute once and skips namespace declarations with the xmlns prefix. pos is
     * matched first by the name as read, then by the namespace-resolved name, and is parsed
     * through LabelPosition2. Ends with moveToElement so the caller continues from the element and
     * not from its last attribute.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean processed = true;
            {
                switch (dataLabelNames.indexOf(reader.getName())) {
                    default:
                        processed = false;
                        break;

                    case 8:
                        position = LabelPosition2.parseName(reader.getValue());
                        break;
                }
            }

            if (!processed) {
                // fall back to the namespace-resolved name
                {
                    // Only pos is checked here; any other attribute that is still unmatched is
                    // ignored.
                    switch (dataLabelNames.indexOf(resolveQualifiedName(reader))) {
                        case 8:
                            position = LabelPosition2.parseName(reader.getValue());
                            break;
                    }
                }
            }
        }

        reader.moveToElement();
    }

    /**
     * Builds the object from the element the reader is positioned on, by way of readFrom.
     */
    public DataLabels(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Creates an empty instance through resetState; no element is read.
     */
    public DataLabels() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Fresh empty lists let readXml append and writeXml iterate without null checks.
        this.position = 0;
        this.dataLabels = new com.belvovio.signature.internal.core.office.presentation.collections.Generic.GenericList<DataLabelElement>();
        this.dataLabelsHidden = new com.belvovio.signature.internal.core.office.presentation.collections.Generic.GenericList<IndexElement>();
    }

    @Override
    protected void initDelegates() {
        // The delegates for numFmt, visibility, dataLabel, dataLabelHidden and extLst override
        // only getDelegateId, and each returns a fixed identifier string.
        numFormatAdder = new NumberFormat.NumberFormatAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddNumFmtInternal()";
            }
        };
        numFormatSetter = new NumberFormat.NumberFormatSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumberFormatElementData)";
            }
        };
        shapePropertiesAdder = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddSpPrInternal()";
            }

            // Creation goes through ensureShapeProperties, so calling this when spPr already
            // exists throws.
            @Override
            public ShapeProperties2 create() {
                return DataLabels.this.ensureShapeProperties();
            }
        };
        shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            // Replaces the field with the given value without checking what was there.
            @Override
            public void apply(ShapeProperties2 value) {
                DataLabels.this.setShapeProperties(value);
            }
        };
        txPropertiesAdder = new TextBody.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddTxPrInternal()";
            }

            @Override
            public TextBody create() {
                return DataLabels.this.ensureTxProperties();
            }
        };
        txPropertiesSetter = new TextBody.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody value) {
                DataLabels.this.setTxProperties(value);
            }
        };
        visibilityAdder = new DataLabelVisibilities.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddVisibilityInternal()";
            }
        };
        visibilitySetter = new DataLabelVisibilities.SetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.SetVisibilityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelVisibilitiesElementData)";
            }
        };
        dataLabelAdder = new DataLabelElement.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddDataLabelInternal()";
            }
        };
        dataLabelAppender = new DataLabelElement.SetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AppendDataLabelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData)";
            }
        };
        dataLabelHiddenAdder = new IndexElement.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddDataLabelHiddenInternal()";
            }
        };
        dataLabelHiddenAppender = new IndexElement.SetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AppendDataLabelHiddenInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelHiddenElementData)";
            }
        };
        extLstAdder = new ExtensionListElementData.ExtensionListChildAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListElementData.ExtensionListChildSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String rootName) {
        // Opens the element with the caller's prefix and name, but every child below is written
        // with the fixed cx prefix.
        writer.writeStartElement(prefix, rootName, null);

        // Position 0 is the default and is left out, so reading the output back yields 0 again.
        if (position != 0) {
            writer.writeAttributeString("pos", LabelPosition2.formatName(position));
        }

        if (numFormat != null) {
            numFormat.writeXml("cx", writer, "numFmt");
        }

        if (shapeProperties != null) {
            shapeProperties.writeXml("cx", writer, "spPr");
        }

        if (txProperties != null) {
            txProperties.writeXml("cx", writer, "txPr");
        }

        if (visibility != null) {
            visibility.writeXml("cx", writer, "visibility");
        }

        // An empty separator string is still written; only null leaves the child out.
        if (separator != null) {
            writeText("cx", writer, "separator", separator, false);
        }

        // Output order is fixed and does not follow the read order. If dataLabel and
        // dataLabelHidden were interleaved in the input, all dataLabel elements now come first.
        Iterator dLbls_enum = dataLabels.iterator();
        try {
            while (dLbls_enum.hasNext()) {
                DataLabelElement dLbl = (DataLabelElement) dLbls_enum.next();
                dLbl.writeXml("cx", writer, "dataLabel");
            }
        } finally {
            // Runs even when a child write throws, and disposes the iterator only if it implements
            // Disposable.
            if (TypeHelper.isInstance(dLbls_enum, Disposable.class)) {
                ((Disposable) dLbls_enum).dispose();
            }
        }

        Iterator dLblHidden_enum = dataLabelsHidden.iterator();
        try {
            while (dLblHidden_enum.hasNext()) {
                IndexElement dLblHidden = (IndexElement) dLblHidden_enum.next();
                dLblHidden.writeXml("cx", writer, "dataLabelHidden");
            }
        } finally {
            if (TypeHelper.isInstance(dLblHidden_enum, Disposable.class)) {
                ((Disposable) dLblHidden_enum).dispose();
            }
        }

        if (extLst != null) {
            extLst.writeXml("cx", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Throws BaseException when spPr is already present, so the adder delegate can create it at
     * most once. Otherwise it stores a new empty instance and returns it for the caller to fill.
     */
    private ShapeProperties2 ensureShapeProperties() {
        if (shapeProperties != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }

        this.shapeProperties = new ShapeProperties2();
        return this.shapeProperties;
    }

    /**
     * Unlike ensureShapeProperties, this replaces any existing value, including with null.
     */
    private void setShapeProperties(ShapeProperties2 value) {
        this.shapeProperties = value;
    }

    /**
     * Same rule as for spPr: a second creation throws, and the first stores and returns a new
     * empty TextBody.
     */
    private TextBody ensureTxProperties() {
        if (txProperties != null) {
            throw new BaseException("Only one <txPr> element can be added.");
        }

        this.txProperties = new TextBody();
        return this.txProperties;
    }

    /**
     * Replaces txPr without the single-instance check that ensureTxProperties applies.
     */
    private void setTxProperties(TextBody value) {
        this.txProperties = value;
    }

    public abstract static class DataLabelsSetter extends com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate {
    }

    public abstract static class DataLabelsAdder extends com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate {
    }
}
