/*
 * Models a list element that holds an ordered sequence of effectStyle children. readXml turns each
 * effectStyle child into an EffectStyleItem in document order and skips any other child. writeXml
 * writes the items back in the same order, each as an effectStyle element with the "a" prefix.
 * Outside code can add an empty item at the end through the Creator delegate and fill it
 * afterwards.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.base.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.base.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.base.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.base.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.base.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class EffectStyleList extends ShapeElementBase {
    /**
     * Items in document order, or in the order they were added; setDefaults creates the list.
     */
    private GenericList<EffectStyleItem> effectStyles;
    private EffectStyleItem.Creator effectStyleAdder;
    private EffectStyleItem.Holder effectStyleAppender;
    private static final NameTable ELEMENT_NAMES;

    @Override
    protected void readXml(XmlReader reader) {
        String startElementName = reader.getLocalName();
        // This element's attributes are not read, so the reader stays on the element node and
        // isEmptyElement applies to the element itself.
        skipAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean skipRead = false;
        // node type 1 is an element start, 15 an element end
        while ((skipRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startElementName))) {
            skipRead = false;
            if (reader.getNodeType() == 1) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Each effectStyle child is parsed by the EffectStyleItem constructor and
                        // appended, so duplicates are all kept.
                        EffectStyleItem item = new EffectStyleItem(reader);
                        effectStyles.addItem(item);
                        continue;
                    }
                    default: {
                        reader.skip();
                        skipRead = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Reads nothing and does not move the reader; any attribute on this element is dropped.
     */
    private void skipAttributes(XmlReader reader) {
    }

    public EffectStyleList(XmlReader reader) {
        readFrom(reader);
    }

    public EffectStyleList() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        this.effectStyles = new GenericList<EffectStyleItem>();
    }

    @Override
    protected void createDelegates() {
        // The value returned by getDelegateId is a fixed identifier string; create forwards to
        // createEffectStyle, so each call appends a new item.
        effectStyleAdder = new EffectStyleItem.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleListElementData.AddEffectStyleInternal()";
            }

            @Override
            public EffectStyleItem create() {
                return createEffectStyle();
            }
        };
        effectStyleAppender = new EffectStyleItem.Holder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleListElementData.AppendEffectStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData)";
            }
        };
    }

    @Override
    protected void createChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        Iterator<EffectStyleItem> effectStyleItemEnumerator = effectStyles.iterator();
        try {
            while (effectStyleItemEnumerator.hasNext()) {
                EffectStyleItem i = effectStyleItemEnumerator.next();
                // Every item is written under the fixed name effectStyle, whatever tag it was read
                // from.
                i.writeXml("a", writer, "effectStyle");
            }
        } finally {
            // Disposes the iterator when it implements Disposable, even if writing an item throws.
            if (TypeHelper.isInstanceOf(effectStyleItemEnumerator, Disposable.class)) {
                ((Disposable) effectStyleItemEnumerator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final EffectStyleItem.Creator getEffectStyleAdder() {
        return effectStyleAdder;
    }

    /**
     * Appends a new empty item and returns it, so the caller fills in an object that is already in
     * the list.
     */
    private EffectStyleItem createEffectStyle() {
        EffectStyleItem item = new EffectStyleItem();
        effectStyles.addItem(item);
        return item;
    }

    /**
     * Returns an array built by toArray from the list, in list order.
     */
    public final EffectStyleItem[] getEffectStyles() {
        return effectStyles.toArray(new EffectStyleItem[0]);
    }

    static {
        // One name only: index 0 is the effectStyle child tag that readXml matches.
        ELEMENT_NAMES = new NameTable(new String[]{"effectStyle"});
    }
}
