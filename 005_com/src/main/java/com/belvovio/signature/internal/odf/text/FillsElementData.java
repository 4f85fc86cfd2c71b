/*
 * Reads and writes a fills element, which holds a list of fill children in document order and an
 * optional count attribute. The reading constructor passes the reader to load. readXml then parses
 * the attributes and walks the children up to the matching end tag, skipping any unknown child
 * with its whole subtree. On writing, count is emitted only when it differs from its all-bits-set
 * sentinel, followed by every stored fill under the name fill.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

// <fills> element: a list of <fill> children and an optional "count" attribute.
public class FillsElementData extends ElementBase {
    /**
     * Fill children in the order they were read; writeXml emits them in this same order.
     */
    private GenericList<FillProperties> items;
    private FillProperties.FillPropertiesHandler addFillDelegate;
    private FillProperties.FillPropertiesWriter appendFillDelegate;

    /**
     * Index 0 is the only recognized child element and index 1 the only recognized attribute.
     * readXml and parseAttributes both switch on these positions, so reordering the names breaks
     * both.
     */
    private static final NameTable childNames = new NameTable(
            "fill",
            "count");

    // optional attribute, 4294967295 when absent
    private long count;

    public FillsElementData() {
        resetState();
    }

    @Override
    protected void initFields() {
        // All 32 bits set marks count as absent, and writeXml omits the attribute while this value
        // holds.
        count = 0xFFFFFFFFL;
        items = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // These delegate objects only supply an identifier string through getDelegateId; no
        // handler body is defined for them here.
        addFillDelegate = new FillProperties.FillPropertiesHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillsElementData.AddFillInternal()";
            }
        };

        appendFillDelegate = new FillProperties.FillPropertiesWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillsElementData.AppendFillInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillElementData)";
            }
        };
    }

    @Override
    protected void onInitialized() {
    }

    public FillsElementData(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        // Attributes are read before the empty-element check because an element such as <fills
        // count="2"/> carries attributes even though it has no children to walk.
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so read() is not called then;
        // node type 15 is an end element, 1 is an element
        boolean skipped = false;
        // The loop stops at the end tag whose local name equals elementName, or when read()
        // returns false. Example: in <fills><x><fill/></x><fill/></fills>, x is skipped together
        // with its nested fill, and skipped suppresses the next read. Only the outer fill is then
        // stored.
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // The reader is handed to the child constructor while it stands on the
                        // fill start tag.
                        FillProperties gradFill = new FillProperties(reader);
                        items.addItem(gradFill);
                        continue;
                    }

                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        // Each attribute is tried first by its qualified name and then by the name that
        // resolveAttributeName returns, so a prefixed count can still match index 1.
        while (reader.moveToNextAttribute()) {

            // Attributes with the xmlns prefix are namespace declarations, not data, so they never
            // reach the name switch.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = true;
            switch (childNames.indexOf(reader.getName())) {
                case 1:
                    // The mask keeps the parsed value as a non-negative long in the range
                    // 0..4294967295; for example, "10" gives a count of 10.
                    count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    flag = false;
                    break;
            }

            // not matched by its plain name: try the resolved attribute name
            if (!flag) {
                switch (childNames.indexOf(resolveAttributeName(reader))) {
                    case 1:
                        count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                    default:
                        continue;
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so the isEmptyElement
        // check and the child loop in readXml start from the element itself.
        reader.moveToElement();
    }


    @Override
    public void writeXml(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);

        // A count read as 4294967295 equals the sentinel, so it is treated as absent and not
        // written back.
        if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("count", XmlConvert.toXmlString(count));
        }

        // Each fill is written with the ssml namespace argument and the fixed name fill.
        Iterator<FillProperties> it = items.getEnumerator();
        try {
            while (it.hasNext()) {
                FillProperties fillProperties = it.next();
                fillProperties.writeXml("ssml", writer, "fill");
            }
        } finally {
            // The iterator is disposed in the finally block when it implements Disposable, even if
            // writing a child throws.
            if (TypeHelper.isInstance(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }
        writer.writeEndElement();
    }

    public abstract static class AddFillDelegate extends Delegate {
    }

    public abstract static class AppendFillDelegate extends Delegate {
        public abstract void handle(FillsElementData obj);
    }

}
