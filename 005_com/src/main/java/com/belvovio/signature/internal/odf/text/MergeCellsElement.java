/*
 * Reads a container element with an optional count attribute and a list of children named
 * mergeCell, each parsed into a MergeCellElement, and writes them back in list order. readXml
 * takes the attributes first. For each child named mergeCell it hands the reader to a new
 * MergeCellElement and appends it, and it skips any other child. addItem in readXml needs the list
 * that initDefaults creates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.shaded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class MergeCellsElement extends ElementBase {
    private long count;
    /**
     * readXml appends to this list in document order, and writeXml walks it in the same order.
     */
    private GenericList<MergeCellElement> mergeCells;
    private MergeCellElement.AddMergeCellCallback addMergeCellCallback;
    private MergeCellElement.AppendMergeCellCallback appendMergeCellCallback;

    @Override
    protected void readXml(XmlReader reader) {
        String initDepth = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isEndElement = false;
        // isEndElement makes the next pass start from the node that reader.skip() left the reader
        // on.
        while ((isEndElement && !reader.isAtEnd()) || reader.readNext()) {
            isEndElement = false;

            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), initDepth)) {
                return;
            }

            if (reader.getNodeType() != 1) {
                continue;
            }

            // The child's name is looked up in the table shared with attributes. Index 0
            // (mergeCell) creates a child; index 1 (count) and unknown names fall to default and
            // are skipped.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0: {
                    // The new MergeCellElement reads its own element from the reader; the loop
                    // then continues with readNext, because isEndElement is still false.
                    MergeCellElement mergeCell = new MergeCellElement(reader);
                    mergeCells.addItem(mergeCell);
                    break;
                }
                default:
                    reader.skip();
                    isEndElement = true;
            }
        }
    }

    /**
     * Index 0 is used only for child element names and index 1 only for the count attribute.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("mergeCell", "count");

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if("xmlns".equals(reader.getAttributePrefix()))
                continue;
			boolean processed = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
			    case 1:
			        // The mask keeps count within 0..4294967295; for example, count="3" is stored
			        // as 3.
			        count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
			        break;
			    default:
			        processed = false;
			        break;
			}
            if (processed)
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 1:
                    count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
            }
        }
        reader.moveToElement();
    }

    public MergeCellsElement(XmlReader reader) {
        readFrom(reader);
    }

    public MergeCellsElement() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // 0xFFFFFFFF marks count as not set
        count = 0xFFFFFFFFL;
        // A new empty list is assigned each time defaults are applied, so any earlier items are
        // dropped.
        mergeCells = new GenericList<MergeCellElement>();
    }

    @Override
    protected void initDelegates() {
        // Each callback only returns a fixed identifier string from getDelegateId; neither is
        // invoked in this class.
        addMergeCellCallback = new MergeCellElement.AddMergeCellCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MergeCellsElementData.AddMergeCellInternal()";
            }
        };
        appendMergeCellCallback = new MergeCellElement.AppendMergeCellCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MergeCellsElementData.AppendMergeCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MergeCellElementData)";
            }
        };
    }

    @Override
    protected void postInit() {

    }

    @Override
    public void writeXml(String name, XmlWriter writer, String localNameWrapper) {
        writer.writeStartElement(name, localNameWrapper, null);

        // count is written only when it differs from the 0xFFFFFFFF default. It is not derived
        // from the list size.
        if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("count", XmlConvert.toStringUInt32(count));
        }
        Iterator<MergeCellElement> iteratee_obj = mergeCells.iterator();
        try {
            while (iteratee_obj.hasNext()) {
                MergeCellElement mergeCell = iteratee_obj.next();
                // Each child is written with the fixed arguments "ssml" and "mergeCell", whatever
                // arguments this element received.
                mergeCell.writeXml("ssml", writer, "mergeCell");
            }
        } finally {
            // The finally block disposes of the iterator when it implements Disposable, even if a
            // child's writeXml throws.
            if (TypeHelper.isInstance(iteratee_obj, Disposable.class)) {
                ((Disposable) iteratee_obj).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Subclasses receive a MergeCellsElement through accept; nothing in this class calls it.
     */
    public static abstract class Visitor extends Delegate {
        public abstract void accept(MergeCellsElement e);
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
