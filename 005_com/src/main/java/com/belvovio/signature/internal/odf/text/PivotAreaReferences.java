/*
 * Holds a list of pivot-area references with an optional unsigned count, read from and written to
 * XML. readXml takes the count through readAttributes, then builds a PivotAreaReference for each
 * reference child and skips every other child. writeXml writes the count only when it differs from
 * 0xffffffff, then writes each reference in the order it was read, under the ssml prefix. The
 * shared name table puts the child name at index 0 and the count attribute at index 1.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class PivotAreaReferences extends ShapeElementBase {
    /**
     * Not checked against the number of references; it is kept and written back as it was read.
     */
    private long count;
    /**
     * Each reference child becomes one entry, duplicates included, in document order.
     */
    private GenericList<PivotAreaReference> references;
    private PivotAreaReference.XAdder addReferenceDelegate;
    private PivotAreaReference.XAppender appendReferenceDelegate;

    public static abstract class XAdder extends Delegate {
    }

    public static abstract class XAppender extends Delegate {
    }

    public PivotAreaReferences(XmlReader reader) {
        load(reader);
    }


    public PivotAreaReferences() {
        initialize();
    }


    @Override
    protected void initDefaults() {
        // Starts at 0xffffffff, the value writeXml treats as unset.
        this.count = 0xffffffffL;
        this.references = new GenericList<PivotAreaReference>();
    }

    @Override
    protected void initDelegates() {
        this.addReferenceDelegate = new PivotAreaReference.XAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferencesElementData.AddReferenceInternal()";
            }
        };
        this.appendReferenceDelegate = new PivotAreaReference.XAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferencesElementData.AppendReferenceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData)";
            }
        };
    }

    @Override
    protected void initComplete() {

    }


    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can recognise the matching end tag after the children have been read.
        String elemName = reader.getName();
        readAttributes(reader);

        // An empty element has no end tag to wait for.
        if (reader.isEmptyElement())
            return;

        // Read child elements until the matching end element; after a skip the reader already stands on the next node
        for (boolean skipReader = false; (skipReader && !reader.isEof() || reader.readNext()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elemName)); ) {
            skipReader = false;
            if (reader.getNodeType() == 1) {
                // Only index 0 is a child name; a child named count gives index 1 and is skipped
                // like any unknown child.
                int localNameId = attributeNames.indexOf(reader.getName());


                switch (localNameId) {
                    case 0:
                    {
                        // The nested reference reads from the shared reader, and the loop
                        // continues from wherever it stopped.
                        PivotAreaReference _reference_local = new PivotAreaReference(reader);
                        references.addItem(_reference_local);
                    }
                    break;
                    default: {
                        reader.skip();
                        skipReader = true;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean knownAttr = true;
            int index = attributeNames.indexOf(reader.getAttributeLocalName());

            switch (index) {
                // Masked to the low 32 bits; for example, count="5" stores 5 and is written back
                // as count="5".
                case 1:
                    this.count = XmlConvert.toUInt32(reader.readAttributeValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    knownAttr = false;
            }

            // Fall back to the qualified name for attributes not matched by their local name
            if (!knownAttr)
                switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                    // Fallback by qualified name for an attribute whose local name did not match.
                    case 1:
                        this.count = XmlConvert.toUInt32(reader.readAttributeValue()) & 0xFFFFFFFFL;
                        break;
                    default:
                        break;
                }
        }
        // Puts the reader back on the element so the empty-element check and the child loop start
        // from it.
        reader.moveToElement();
    }

    private static final NameTable attributeNames = new NameTable("reference", "count");

    @Override
    public void writeXml(String writerPrefix, XmlWriter writer, String elementLocalName) {
        writer.writeStartElement(writerPrefix, elementLocalName, null);

        // While count holds the default 0xffffffff, no count attribute is written.
        if ((this.count & 0xFFFFFFFFL) != 0xffffffffL)
            writer.writeAttributeString("count", XmlConvert.toString(this.count));


        Iterator<PivotAreaReference> ienum0 = this.references.getEnumerator();
        try {
            while (ienum0.hasNext()) {
                PivotAreaReference _reference_local = ienum0.next();
                // The child prefix is fixed to ssml, independent of writerPrefix.
                _reference_local.writeXml("ssml", writer, "reference");
            }
        } finally {
            // Disposes the iterator even when writing a reference throws.
            if (TypeHelper.isInstanceOf(ienum0, Disposable.class))
                ((Disposable) ienum0).dispose();

        }

        writer.writeEndElement();
    }
}
