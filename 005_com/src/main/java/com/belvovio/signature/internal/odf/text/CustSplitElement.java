/*
 * Reads and writes an element whose content is a list of secondPiePt children, each parsed into an
 * UnsignedIntValue and kept in items. readXml walks the children, appending each secondPiePt and
 * skipping any other child, until the closing node that carries the element's own name; writeXml
 * emits the values back in list order. The items list is shared by parsing, the factory delegate
 * built in initDelegates, getElements and writeXml, and initCollections must create it before any
 * of them runs.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.formats.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.formats.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.formats.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.formats.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.formats.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.formats.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.formats.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.slides.ms.System.Xml.XmlWriter;

public class CustSplitElement extends ElementBase {
    public static abstract class IElementHandler extends Delegate {
    }

    public static abstract class ElementCreator extends Delegate {
        public abstract CustSplitElement create();
    }

    // MEMBERS
    private GenericList<UnsignedIntValue> items;

    private final static NameTable secondPiePtName = new NameTable("secondPiePt");

    @Override
    protected void readXml(XmlReader reader) {
        java.lang.String elementName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children, so nothing past it is read and items stays
        // empty.
        if (reader.isEmptyElement()) {
            return;
        }

        // после skip() читатель уже стоит на следующем узле, поэтому read() не вызывается
        for (boolean skip = false; skip && !reader.isEof() || reader.read();) {
            skip = false;
            {
                switch (reader.getNodeType()) {
                    case 1:
                        switch (secondPiePtName.lookup(reader.getLocalName())) {
                            case 0:
                                UnsignedIntValue item = new UnsignedIntValue(reader);
                                items.addItem(item);
                                break;

                            default:
                                reader.skip();
                                skip = true;
                                break;
                        }

                        break;

                    case 15:
                        // Only a closing node with the same local name as this element ends
                        // parsing, so closing nodes with other names are passed over.
                        if (StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                            return;
                        }

                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public CustSplitElement(XmlReader reader) {
        readFrom(reader);
    }

    @Override
    protected void initCollections() {
        items = new GenericList<UnsignedIntValue>();
    }

    /**
     * Factory handed out by getElementFactory; each create() goes through createSecondPiePt, so
     * the new value is already in items when the caller receives it.
     */
    private UnsignedIntValue.Creator elementFactory;

    @Override
    protected void initDelegates() {
        this.elementFactory = new UnsignedIntValue.Creator() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CustSplitElementData.AddSecondPiePtInternal()";
            }

            @Override
            public UnsignedIntValue create() {
                return createSecondPiePt();
            }
        };


        this.appendDelegate = new UnsignedIntValue.Holder() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CustSplitElementData.AppendSecondPiePtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
            }
        };


    }

    @Override
    protected void initDefaults() {
    }

    public final UnsignedIntValue.Creator getElementFactory() {
        return elementFactory;
    }

    /**
     * Appends an empty value before returning it, so the caller fills it in place and writeXml
     * writes it without a separate add.
     */
    private UnsignedIntValue createSecondPiePt() {
        UnsignedIntValue val = new UnsignedIntValue();
        items.addItem(val);
        return val;
    }

    private UnsignedIntValue.Holder appendDelegate;

    /**
     * Returns the items in insertion order as an array; an empty list gives a zero-length array.
     */
    public final UnsignedIntValue[] getElements() {
        return items.toArray(new UnsignedIntValue[0]);
    }

    public CustSplitElement() {
        resetState();
    }

    @Override
    public void writeXml(java.lang.String prefixExpr, XmlWriter writer, java.lang.String chartNs) {
        writer.writeStartElement(prefixExpr, chartNs, null);

        {
            Iterator<UnsignedIntValue> iter$ = items.iterator();
            try {
                while (iter$.hasNext()) {
                    UnsignedIntValue item = iter$.next();
                    // Every item is written as a secondPiePt child with the "c" prefix, in list
                    // order.
                    item.writeXml("c", writer, "secondPiePt");
                }
            } finally {
                // The iterator is disposed only when it implements Disposable, and in finally so
                // this happens even when writing an item throws.
                if (TypeHelper.isInstance(iter$, Disposable.class)) {
                    ((Disposable) iter$).dispose();
                }
            }
        }
        writer.writeEndElement();
    }
}
