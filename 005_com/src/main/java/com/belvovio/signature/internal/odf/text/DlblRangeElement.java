/*
 * Reads and writes a range element whose children are an optional ptCount, any number of pt
 * entries and an optional extLst. The pt entries are kept in the points list in document order,
 * and initDefaults must create that list before readXml or createPt append to it. createChildren
 * builds delegates that call createPtCount, createPt, createExtLst and setExtLst. The single
 * children refuse a second instance, while pt entries are unlimited. writeXml emits ptCount, then
 * every point, then extLst, all with the "c" prefix.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.helpers.NameTable;

public class DlblRangeElement extends ElementBase {
    // Elements
    private UnsignedIntValue ptCount;
    /**
     * Holds the pt children in the order they were read or created, and writeXml keeps that order.
     */
    private com.belvovio.signature.internal.collections.Generic.GenericList<IndexedText> points;
    private ExtensionListElementData2 extLst;

    @Override
    protected void readXml(XmlReader reader) {
        // Used to recognise this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element leaves points empty.
        if (reader.isEmptyElement())
            return;

        boolean doContinue = false;
        // After a skip the reader already stands on the next node, so no read is needed.
        while ((doContinue && !reader.isEOF()) || reader.read()) {
            // 15 is the end element node type
            if ((reader.getNodeType() == 15) && (com.belvovio.signature.internal.dotnet.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
                break;

            doContinue = false;
            // 1 is the element node type
            if (reader.getNodeType() == 1) {
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case (short)0:
                        // ptCount is stored as read and is never compared with the number of pt
                        // entries, so the two can disagree.
                        ptCount = new UnsignedIntValue(reader);
                        break;
                    case (short)1:
                        IndexedText point;
                        {
                            // Each pt is parsed from the reader and appended, so three pt elements
                            // give a list of three in input order.
                            point = new IndexedText(reader);
                        }
                        points.addItem(point);
                        break;
                    case (short)2:
                        extLst = new ExtensionListElementData2(reader);
                        break;
                    default:
                        // An unknown child is skipped whole, and the reader then stands on the
                        // next node.
                        reader.skip();
                        doContinue = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader __reader) { }

    public DlblRangeElement(XmlReader reader) {
        readFrom(reader);
    }

    public DlblRangeElement() {
        resetState();
    }

    /**
     * Creates the empty points list that readXml and createPt append to; without it the first pt
     * would throw NullPointerException.
     */
    @Override
    protected void initDefaults() {
        // Element
        points = new GenericList<IndexedText>();
    }

    // Children

    @Override
    protected void createChildren() {
        // Factory delegates return the new child after storing it; the pt factory appends rather
        // than replaces.
        ptCountDelegate = new UnsignedIntValue.Creator() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.AddPtCountInternal()"; }
            @Override
            public UnsignedIntValue create() {
                return createPtCount();
            }

        };

        ptCountSetter = new UnsignedIntValue.Base() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.SetPtCountInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)"; }
        };

        // Each call adds one more point, with no limit on the count.
        ptDelegate = new IndexedText.Factory() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.AddPtInternal()"; }
                @Override
                public IndexedText createElement() {
                    return createPt();
                }
            };
        ptSetter = new IndexedText.Builder() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrValElementData)"; }
            };
        extLstDelegate = new CameraStateBase.Creator() {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.AddExtLstInternal()"; }
                @Override
                public CameraStateBase create() {
                    return createExtLst();
                }
            };
        // Forwards to setExtLst, which casts the value to ExtensionListElementData2.
        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }

            @Override
            public void apply(CameraStateBase val) {
                setExtLst(val);
            }
        };
    }

    /**
     * Indexes 0 to 2 select the readXml branches, with pt at index 1.
     */
    private static final NameTable CHILD_NAMES =
            new NameTable("ptCount", "pt", "extLst");

    @Override
    protected void resetChildren() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        // Child elements
        writer.writeStartElement(nsPrefix, localName, null);

        // ptCount comes before the points and extLst after them, whatever order they were read in.
        if (ptCount != null)
            ptCount.writeXml("c", writer, "ptCount");

        // The points list is walked with its iterator, and an empty list writes no pt elements.
        Iterator<IndexedText> ptIterator = points.getEnumerator();
        try {
            while (ptIterator.hasNext())
                ptIterator.next().writeXml("c", writer, "pt");
        } finally {
            // Runs in finally, so the iterator is disposed when it implements Disposable even if
            // writing a point throws.
            if (com.belvovio.signature.internal.odf.helpers.TypeHelper.isInstanceOf(ptIterator, Disposable.class)) ((Disposable) ptIterator).dispose();
        }

        if (extLst != null)
            extLst.writeXml("c", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * ptCount delegate.
     */
    private UnsignedIntValue.Creator ptCountDelegate;

    private UnsignedIntValue.Base ptCountSetter;

    /**
     * Allows one ptCount; a second call throws.
     */
    private UnsignedIntValue createPtCount()
    {
        if (ptCount != null)
            throw new BaseException("Only one <ptCount> element can be added.");

        ptCount = new UnsignedIntValue();
        return ptCount;
    }

    /**
     * pt append delegate.
     */
    private IndexedText.Builder ptSetter;

    /**
     * Creates child element {@link IndexedText}
     */
    private IndexedText.Factory ptDelegate;

    /**
     * Appends a fresh point to the end of points and returns it for the caller to fill; unlike the
     * other creators, it has no duplicate check.
     */
    private IndexedText createPt() {
        IndexedText point = new IndexedText();
        points.addItem(point);
        return point;
    }

    /**
     * extLst delegate.
     */
    private CameraStateBase.Setter extLstSetter;
    private CameraStateBase.Creator extLstDelegate;

    /**
     * Allows one extension list; a second call throws.
     */
    private CameraStateBase createExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extLst = new ExtensionListElementData2();
        return extLst;
    }

    /**
     * The cast throws ClassCastException for any CameraStateBase that is not an
     * ExtensionListElementData2; null is accepted and clears extLst.
     */
    private void setExtLst(CameraStateBase value) {
        extLst = (ExtensionListElementData2) value;
    }

    public abstract static class DlblRangeElementBase extends com.belvovio.signature.internal.dotnet.System.Delegate {}

    public abstract static class DlblRangeElementFactory extends Delegate {}
}
