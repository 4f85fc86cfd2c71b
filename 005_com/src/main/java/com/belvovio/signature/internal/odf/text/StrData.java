/*
 * Models string data made of an optional point count, a list of indexed text points and an
 * optional extension list. readXml fills these from the ptCount, pt and extLst children. writeXml
 * emits them in that same order under prefix c and leaves out optional parts that are null. The
 * public getters expose the add delegates, which create a child. A second ptCount or extLst is
 * rejected with BaseException, while pt entries simply accumulate.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.utils.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.utils.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class StrData extends ShapeElementBase {
    public StrData(XmlReader reader) {
        readFrom(reader);
    }

    public StrData() {
        resetState();
    }

    /**
     * Null until a ptCount child is read or added, and writeXml omits it while it is null.
     */
    private UnsignedIntValue ptCount;
    /**
     * The points in document order. Each pt child or addPt call appends one.
     */
    private GenericList<IndexedText> points;
    private ExtensionListElementData2 extLst;

    private UnsignedIntValue.Creator addPtCountDelegate;
    private UnsignedIntValue.Base setPtCountDelegate;
    private IndexedText.Factory addPtDelegate;
    private IndexedText.Builder appendPtDelegate;
    private ExtensionListBase.Creator addExtLstDelegate;
    private ExtensionListBase.Setter setExtLstDelegate;

    /**
     * Index 0 is ptCount, 1 is pt and 2 is extLst, matching the case numbers in readXml.
     */
    private static final NameTable CHILD_NAMES = new NameTable(
            "ptCount",
            "pt",
            "extLst");

    @Override
    protected void readXml(XmlReader reader) {
        boolean hasContent;

        // Lets the loop stop only at the end tag that closes this element.
        String startName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        hasContent = false;
        // node type 1 is an element start, 15 an element end
        while ((hasContent && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            // Reset each pass, so only a skip right before avoids the next read call.
            hasContent = false;

            if (reader.getNodeType() != 1)
                continue;
            switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    // A repeated ptCount replaces the earlier one instead of raising an error.
                    ptCount = new UnsignedIntValue(reader);
                    break;
                case 1:
                    IndexedText indexedText_item1 = new IndexedText(reader);
                    // Every pt child is kept, in the order it appears.
                    points.addItem(indexedText_item1);
                    break;
                case 2:
                    extLst = new ExtensionListElementData2(reader);
                    break;
                default:
                    // Unknown children are skipped whole. The flag is set because the reader
                    // already stands on the following node.
                    reader.skip();
                    hasContent = true;
                    break;
            }
        }
    }

    /**
     * This element's attributes are not read.
     */
    private void readAttributes(XmlReader reader) {

    }

    @Override
    protected void initFields() {
        // Only the point list is created, and ptCount and extLst start as null.
        points = new GenericList<IndexedText>();
    }

    @Override
    protected void initDelegates() {
        addPtCountDelegate = new UnsignedIntValue.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.AddPtCountInternal()";
            }

            @Override
            public UnsignedIntValue create() {
                return addPtCount();
            }
        };
        // The setter delegates for ptCount and pt only carry an identifier string.
        setPtCountDelegate = new UnsignedIntValue.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.SetPtCountInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
            }
        };
        addPtDelegate = new IndexedText.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.AddPtInternal()";
            }

            @Override
            public IndexedText createElement() {
                return addPt();
            }
        };
        appendPtDelegate = new IndexedText.Builder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrValElementData)";
            }
        };
        addExtLstDelegate = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };
        // apply assigns extLst directly, without the duplicate check that addExtLst makes.
        setExtLstDelegate = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase ext) {
                setExtLst(ext);
            }
        };
    }

    @Override
    protected void initDefaults() {

    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // ptCount is written before the points, and only when it is set.
        if (ptCount != null)
            ptCount.writeXml("c", writer, "ptCount");
        Iterator iterator = points.getEnumerator();
        try {
            while (iterator.hasNext())
                ((IndexedText) iterator.next()).writeXml("c", writer, "pt");
        } finally {
            // The iterator is disposed when it implements Disposable, and this runs even if
            // writing a point throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        if (extLst != null)
            extLst.writeXml("c", writer, "extLst");
        writer.writeEndElement();
    }

    public final UnsignedIntValue.Creator getAddPtCountDelegate() {
        return addPtCountDelegate;
    }

    private UnsignedIntValue addPtCount() {
        // Allows only one ptCount. Once it is read or added, a further add throws BaseException.
        if (ptCount != null)
            throw new BaseException("Only one <ptCount> element can be added.");

        ptCount = new UnsignedIntValue();
        return ptCount;
    }

    public final IndexedText.Factory getAddPtDelegate() {
        return addPtDelegate;
    }

    /**
     * Creates an empty point, appends it to points and returns it for the caller to fill.
     */
    private IndexedText addPt() {
        IndexedText indexedText_item1 = new IndexedText();
        points.addItem(indexedText_item1);
        return indexedText_item1;
    }

    /**
     * Exposes the setter delegate, which replaces extLst without the duplicate check of addExtLst.
     */
    public final ExtensionListBase.Setter getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    private ExtensionListBase addExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extLst = new ExtensionListElementData2();
        return extLst;
    }

    private void setExtLst(ExtensionListBase ext) {
        // The cast needs an ExtensionListElementData2. Any other ExtensionListBase subtype throws
        // ClassCastException.
        extLst = (ExtensionListElementData2) ext;
    }

    public final UnsignedIntValue getPtCount() {
        return ptCount;
    }

    /**
     * Returns the points as an array in list order.
     */
    public final IndexedText[] getPts() {
        return points.toArray(new IndexedText[0]);
    }

    public final ExtensionListBase getExtLst() {
        return extLst;
    }

    public static abstract class StrDataAddDelegate extends Delegate {
        public abstract StrData create();
    }

    public static abstract class StrDataSetDelegate extends Delegate {

    }
}
