/*
 * Keeps an ordered list of DefinedName entries. readXml walks the container's child nodes, builds
 * a DefinedName for each definedName element and skips every other element. writeXml writes the
 * list back in the same order. Attributes on the container itself are never read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

import java.util.Iterator;

//!---------------------------------------------------------------------------------------------------------------------
//! This element specifies defined names.
//!---------------------------------------------------------------------------------------------------------------------
public class DefinedNames extends ShapeElementBase {
    /**
     * Created in initDefaults; the order in which items are added is the order writeXml uses.
     */
    private GenericList<DefinedName> items;

    private DefinedName.AddDelegate addDelegate;
    private DefinedName.AppendDelegate setDelegate;
    private static final NameTable definedNameKey;

    static {
        definedNameKey = new NameTable("definedName");
    }

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so that the loop can stop at this element's own end tag.
        String elementName = reader.getLocalName();
        skipAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean elementComplete = false;
        // After reader.skip() the reader already sits on the next node, so elementComplete makes
        // the loop test that node instead of calling read() and passing over it. The loop ends at
        // end of input or at an end element (type 15) whose local name equals the container's. A
        // closing definedName tag has a different name and is passed over.
        while ((elementComplete && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            elementComplete = false;
            // Only element nodes (type 1) are dispatched; text, whitespace and end tags fall
            // through to the next read.
            if (reader.getNodeType() == 1) {
                switch (definedNameKey.indexOf(reader.getLocalName())) {
                    case 0:
                        // The DefinedName constructor reads its attributes and text starting from
                        // the current reader position.
                        DefinedName definedName = new DefinedName(reader);
                        items.addItem(definedName);
                        break;
                    default:
                        // An unknown child is skipped whole, nested content included.
                        reader.skip();
                        elementComplete = true;
                        break;
                }
            }
        }
        // end while
    }

    // Methods
    private void skipAttributes(XmlReader reader) {
    }

    public DefinedNames(XmlReader reader) {
        readFrom(reader);
    }

    public DefinedNames() {
        resetState();
    }

    /**
     * Callback form that receives a whole DefinedNames instance.
     */
    public abstract static class ApplyDelegate extends Delegate {
        public abstract void apply(DefinedNames def);
    }

    public abstract static class AddDelegate extends Delegate {
    }

    @Override
    protected void initDefaults() {
        items = new GenericList<DefinedName>();
    }

    @Override
    protected void initDelegates() {
        // Both delegates only report a fixed identifier through getDelegateId; they do nothing
        // else here.
        addDelegate = new DefinedName.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DefinedNamesElementData.AddDefinedNameInternal()";
            }
        };

        setDelegate = new DefinedName.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DefinedNamesElementData.AppendDefinedNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DefinedNameElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Each child is written with the ssml prefix and the local name definedName, whatever
        // prefix the container itself was given.
        Iterator iterator = items.getEnumerator();

        try {
            while (iterator.hasNext()) {
                DefinedName definedName = (DefinedName) iterator.next();
                definedName.writeXml("ssml", writer, "definedName");
            }
        } finally {
            // Disposal sits in finally, so the iterator is released even when a child's writeXml
            // throws, and only when it implements Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    // Properties
    public final DefinedName[] getDefinedNames() {
        // Returns the current items as an array; an empty list gives a zero-length array.
        return items.toArray(new DefinedName[0]);
    }
}
