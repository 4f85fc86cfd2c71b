/*
 * Parses and writes a data-labels range element. The text of its f child becomes the formula, a
 * dlblRangeCache child is parsed by DlblRangeElement, and an extLst child by
 * ExtensionListElementData2. readXml walks the children with a pull reader until the element's own
 * end tag, and writeXml emits the three parts in that same order. The delegates built in
 * initDelegates carry fixed identifier strings, and the extLst ones route to createExtLst and
 * setExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.slides.impl.parsing.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

/**
 * Data labels range element (c15:datalabelsRange)
 */
public class DataLabelsRange extends ElementBase
{
    /**
     * Positions 0, 1 and 2 select the cases in readXml.
     */
    private static final NameTable elementNames = new NameTable(new String[]
                                                                        {
                                                                                "f", "dlblRangeCache", "extLst"
                                                                        });

    /**
     * Stays null unless an f child is read.
     */
    private String formula;

    private DlblRangeElement dlblRangeCache;

    private ExtensionListElementData2 extLst;

    @Override
    protected void readXml(XmlReader reader)
    {
        // Holds the local name of the element being read, which the loop compares with each end
        // tag to find the element's own.
        String parentNodeNamespace = reader.getLocalName();

        readHeader(reader);

        // skip self ending elements
        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so no read is needed
        boolean addToTree = false;
        // Reads the next node unless the previous pass skipped an unknown element, and stops at an
        // end element (type 15) with the start's local name, or when read reports no more nodes;
        // end tags with other names do not stop it.
        while ((addToTree && !reader.isEof() || reader.read())
               && (reader.getNodeType() != 15
                   || !StringUtils.equalsNullSafe(reader.getLocalName(), parentNodeNamespace)))
        {
            addToTree = false;
            //== Process Child Nodes
            switch (reader.getNodeType())
            {
                case 1:
                {
                    switch (elementNames.getIndex(reader.getLocalName()))
                    {
                        case 0:
                        {
                            // The formula starts with the value of the f start node; for a
                            // non-empty f, the value of each node read is appended until an end
                            // element is reached, so text split across several nodes is joined
                            // into one string.
                            formula = reader.getValue();
                            if (reader.isEmptyElement())
                                break;

                            while (reader.getNodeType() != 15)
                            {
                                reader.read();
                                formula = StringUtils.concat(formula, reader.getValue());
                            }
                            break;
                        }
                        case 1:
                        {
                            // The cache is parsed by its own constructor from the reader's current
                            // position.
                            dlblRangeCache = new DlblRangeElement(reader);
                            break;
                        }

                        case 2:
                        {
                            extLst = new ExtensionListElementData2(reader);
                            break;
                        }

                        default:
                        {
                            // skip moves past the whole unknown subtree, and addToTree keeps the
                            // loop condition from reading again, which would lose the node skip
                            // landed on.
                            reader.skip();
                            addToTree = true;
                            continue;
                        }
                    }

                    break;
                }
                // Skip all wrong items
                default:
                    // Text, whitespace and other non-element nodes are passed over.
                    continue;

            }
        }
    }

    private void readHeader(XmlReader xmlReader)
    {

    }

    public DataLabelsRange(XmlReader reader)
    {
        readFrom(reader);
    }

    public DataLabelsRange()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {

    }

    /**
     * Only the extLst delegates do work: create calls createExtLst and apply calls setExtLst on
     * this instance, while the dlblRangeCache delegates override only their identifier.
     */
    @Override
    protected void initDelegates()
    {
        addDlblRangeCacheDelegate = new DlblRangeElement.DlblRangeElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData.AddDlblRangeCacheInternal()";
            }
        };

        setDlblRangeCacheDelegate = new DlblRangeElement.DlblRangeElementBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData.SetDlblRangeCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData)";
            }
        };

        addExtLstDelegate = new CameraStateBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create()
            {
                return DataLabelsRange.this.createExtLst();
            }
        };

        setExtLstDelegate = new CameraStateBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DataLabelsRangeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value)
            {
                DataLabelsRange.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void initChildren()
    {

    }

    public final String getFormula()
    {
        return formula;
    }

    private DlblRangeElement.DlblRangeElementFactory addDlblRangeCacheDelegate;

    @Override
    public void writeXml(String pfx, XmlWriter writer, String elementName)
    {
        // ensure tags
        writer.writeStartElement(pfx, elementName, null);
        // f is passed to writeText even when no formula was read.
        writeText("c15", writer, "f", formula, false);
        if (dlblRangeCache != null)
        {
            // The cache is written with the c15 prefix and extLst with the c prefix.
            dlblRangeCache.writeXml("c15", writer, "dlblRangeCache");
        }

        if (extLst != null)
            extLst.writeXml("c", writer, "extLst");

        // ensure close tag
        writer.writeEndElement();
    }

    private DlblRangeElement.DlblRangeElementBase setDlblRangeCacheDelegate;

    private CameraStateBase.Creator addExtLstDelegate;

    private CameraStateBase.Setter setExtLstDelegate;

    /**
     * Allows a single extLst: a second call throws BaseException; otherwise a new empty list is
     * stored and returned to be filled.
     */
    private CameraStateBase createExtLst() {
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListElementData2();
        return extLst;
    }

    private void setExtLst(CameraStateBase value) {
        // value must be an ExtensionListElementData2, or the cast throws ClassCastException; it
        // replaces any existing list without the one-only check.
        extLst = (ExtensionListElementData2) value;
    }

}
