/*
 * Holds a list of adj children and moves it between XML and objects. readXml turns each adj child
 * element into an AdjElement added to childItems and skips every other child. writeXml writes the
 * start tag with the caller's prefix and name, then each stored child as dgm:adj, then the end
 * tag. No attributes are read or written. childItems is created in initDefaults and must exist
 * before either method runs.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class AdjListElement extends ElementBase {
    /**
     * Each parsed adj child is added here, and writeXml and getItems read from it.
     */
    private GenericList<AdjElement> childItems;

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can stop at the closing node that carries this same local name.
        String elementName = reader.getLocalName();
        this.skipAttributes(reader);
        // An empty element has no child nodes and no separate closing node, so the loop is skipped
        // altogether.
        if (!reader.isEmptyElement()) {
            // Starts false, so the first test calls read() and moves from the start tag onto the
            // first child node.
            boolean skipped = false;

            // After a skip the reader already stands on the next node, so it is not read again.
            while ((skipped && !reader.isEOF() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
                skipped = false;
                if (reader.getNodeType() == 1) {
                    // adjNames holds only "adj", so index 0 is the only match and every other
                    // element name falls to default.
                    switch (adjNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            // The AdjElement constructor is handed the reader while it stands on
                            // the adj start tag.
                            this.childItems.addItem(new AdjElement(reader));
                            break;
                        }
                        default: {
                            // skip() passes over the whole unknown element, its subtree included,
                            // and leaves the reader on the following node.
                            reader.skip();
                            skipped = true;
                        }
                    }
                }
            }

        }
    }

    /**
     * Reads nothing and leaves the reader on the element itself, which readXml needs for its
     * isEmptyElement check.
     */
    private void skipAttributes(XmlReader reader) {
    }

    public AdjListElement(XmlReader reader) {
        this.readFrom(reader);
    }

    private AddAdjDelegate addDelegate;
    private AppendAdjDelegate appendDelegate;
    private static final NameTable adjNames = new NameTable(new String[]{"adj"});

    public AdjListElement() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        this.childItems = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // Both delegates only override getDelegateId with a fixed identifier string and add no
        // other behaviour.
        this.addDelegate = new AddAdjDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjLstElementData.AddAdjInternal()";
            }
        };
        this.appendDelegate = new AppendAdjDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjLstElementData.AppendAdjInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjElementData)";
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        Iterator iterator = this.childItems.iterator();

        try {
            while (iterator.hasNext()) {
                AdjElement item = (AdjElement) iterator.next();
                // Every child is written with the fixed prefix dgm and the name adj, whatever
                // prefix the list itself was given.
                item.writeXml("dgm", writer, "adj");
            }
        } finally {
            // Runs in finally, so the iterator is disposed even if writing a child throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        writer.writeEndElement();
    }

    public final AdjElement[] getItems() {
        // Builds an array from childItems, and the zero-length argument only supplies the element
        // type.
        return this.childItems.toArray(new AdjElement[0]);
    }

    /**
     * Empty Delegate subclasses that serve as the types of the two delegate fields.
     */
    public abstract static class AppendAdjDelegate extends Delegate {
    }

    public abstract static class AddAdjDelegate extends Delegate {
    }
}
