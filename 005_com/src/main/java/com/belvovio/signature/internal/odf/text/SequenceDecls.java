/*
 * Holds a list of sequence declarations read from child elements, and writes them back in order.
 * readXml reads no attributes. For each child whose local name is sequence-decl, it builds a
 * SequenceDecl2 from the reader and appends it, and it skips every other child. writeXml writes
 * each stored item as text:sequence-decl inside this element. createDelegates fills two delegate
 * fields that only report identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.helpers.NameTable;
import com.belvovio.signature.internal.core.office.slides.serialization.helpers.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class SequenceDecls extends ElementBase {
    /**
     * Items in read order; setDefaults creates the list, and writeXml emits it in the same order.
     */
    private GenericList<SequenceDecl2> items;
    private SequenceDecl2.SequenceDeclAdder addDelegate;
    private SequenceDecl2.SequenceDeclAppender appendDelegate;

    /**
     * The key has no prefix because children are matched by local name, so any prefix on
     * sequence-decl is accepted.
     */
    private static final NameTable keys = new NameTable("sequence-decl");

    @Override
    protected void readXml(XmlReader reader) {
        String parentName = reader.getName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        // After a skip the reader already stands on the next node, so only read when nothing was skipped
        while ((skip && !reader.isDone() || reader.readNext())
                && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getName(), parentName))) {
            skip = false;

            if (reader.getNodeType() == 1) {
                // A child named sequence-decl is handed to the SequenceDecl2 constructor, which
                // reads it from the current position. skip stays false, so the loop calls readNext
                // afterwards.
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        items.addItem(new SequenceDecl2(reader));
                        continue;
                    default:
                        // Any other child is skipped and skip is set, so the next pass does not
                        // read past the node the skip left current.
                        reader.skip();
                        skip = true;
                        continue;
                }
            }
        }
    }

    /**
     * Empty: attributes on this element are neither read nor kept, and writeXml writes none.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public SequenceDecls(XmlReader reader) {
        readFrom(reader);
    }

    public SequenceDecls() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        items = new GenericList<SequenceDecl2>();
    }

    @Override
    protected void createDelegates() {
        // Both delegates only override getDelegateId to return a fixed identifier string.
        addDelegate = new SequenceDecl2.SequenceDeclAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData.AddSequenceDeclInternal()";
            }
        };

        appendDelegate = new SequenceDecl2.SequenceDeclAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData.AppendSequenceDeclInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclElementData)";
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String elementPrefix, XmlWriter writer,
                         String elementName) {
        writer.writeStartElement(elementPrefix, elementName, null);

        // Writes children with a fixed prefix and name, so a child read under another prefix is
        // written back as text:sequence-decl.
        Iterator iterator = items.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((SequenceDecl2) iterator.next()).writeXml("text", writer, "sequence-decl");
            }
        } finally {
            // In a finally block, so a Disposable iterator is released even if writing a child
            // throws.
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Empty abstract delegate types with no members.
     */
    public static abstract class SequenceDeclsAppender extends Delegate {
    }

    public static abstract class SequenceDeclsAdder extends Delegate {
    }

}
