/*
 * Holds an ordered list of external reference entries taken from externalReference child elements
 * and writes them back in the same order. readXml ignores the element's attributes, builds a
 * RelIdReference for each matching child and appends it, and skips any other child subtree.
 * writeXml emits each entry under the ssml prefix inside the caller's element. The list is created
 * in setDefaults and shared by both methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.support.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.adapter.support.impl.util.NameTable;
import com.belvovio.signature.internal.core.adapter.support.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.adapter.support.ms.System.Delegate;
import com.belvovio.signature.internal.core.adapter.support.ms.System.Disposable;
import com.belvovio.signature.internal.core.adapter.support.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.support.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.support.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class ExternalReferences extends ShapeElementBase {
    /**
     * Entries keep document order: readXml only appends and writeXml iterates from the start, so
     * nothing here removes or reorders them.
     */
    private GenericList<RelIdReference> externalReferences;
    private RelIdReference.RelIdAddHandler externalReferenceAdder;
    private RelIdReference.RelIdAppendHandler externalReferenceAppender;

    /**
     * Its single name is matched against child element local names, not against attributes.
     */
    private static final NameTable externalReferenceAttributeNames = new NameTable(
            new String[]{"externalReference"});

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After a skipped child the reader already stands on the next node, so only EOF is checked
        boolean isSkipOuterLoopIncrement = false;
        // Same walk as in CellData: end of input or a type-15 node named like startName stops it,
        // and only type-1 nodes are dispatched.
        while ((isSkipOuterLoopIncrement && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            isSkipOuterLoopIncrement = false;

            if (reader.getNodeType() != 1) continue;

            // parsing child elements

            boolean handled = true;
            switch (externalReferenceAttributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // The RelIdReference constructor reads the child from the reader; each
                    // externalReference child adds one entry, duplicates included.
                    RelIdReference relIdReference = new RelIdReference(reader);
                    this.externalReferences.addItem(relIdReference);
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // Skip child element
                reader.skip();
                isSkipOuterLoopIncrement = true;
            }

        }
    }

    /**
     * Attributes of this element are not read; the reader never leaves the element, so readXml's
     * isEmptyElement check still applies to it.
     */
    private void readAttributes(XmlReader reader) {

    }

    public ExternalReferences(XmlReader reader) {
        readFrom(reader);
    }

    public ExternalReferences() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // readXml and writeXml both use this list without a null check, so it has to be created
        // before either runs.
        this.externalReferences = new GenericList<RelIdReference>();
    }

    /**
     * Both delegates only report a fixed id string; neither overrides an accept method here.
     */
    @Override
    protected void initDelegates() {
        this.externalReferenceAdder = new RelIdReference.RelIdAddHandler() {
            @Override
            public String getDelegateId() {
                return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                        "sml_CT_ExternalReferencesElementData.AddExternalReferenceInternal()");
            }

        };
        this.externalReferenceAppender = new RelIdReference.RelIdAppendHandler() {
            @Override
            public String getDelegateId() {
                return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                        "sml_CT_ExternalReferencesElementData.AppendExternalReferenceInternal(Aspose.Slides.Pp" +
                        "txSerialization.PartParser.XmlParser.sml_CT_ExternalReferenceElementData)");
            }

        };
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        // An empty list still writes the start and end tags, giving an element with no children.
        writer.writeStartElement(prefix, elementName, null);

        {
            Iterator<RelIdReference> iterator = this.externalReferences.javaIterator();
            try {
                while (iterator.hasNext()) {
                    RelIdReference externalReference = iterator.next();
                    externalReference.writeXml("ssml", writer,
                            "externalReference");
                }
            } finally {
                // The iterator is disposed only when it implements Disposable, and the finally
                // block does so even when writing an entry throws.
                if (TypeHelper.isInstanceOf(iterator,
                        Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        writer.writeEndElement();
    }

    public abstract static class ExternalReferencesAdder extends Delegate {
    }

    /**
     * Delegate type whose accept receives an ExternalReferences instance.
     */
    public abstract static class ExternalReferencesHandler extends Delegate {
        public abstract void accept(ExternalReferences value);
    }

}
