/*
 * Holds the ext children of a list element as ExtensionEntry objects, in document order. readXml
 * builds one entry per ext child from the reader and appends it to extensions, skipping every
 * other child. writeXml writes the list back under the given name, each entry as cx:ext, so the
 * output order matches the order of the addItem calls.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.common.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.office.presentation.serialization.util.NameTable;
import com.belvovio.signature.internal.common.office.presentation.serialization.util.TypeHelper;

import java.util.Iterator;

public class ExtensionListElementData extends ElementBase {
    /**
     * Created empty by initDefaults; an element with no ext children writes back as an empty list.
     */
    private GenericList<ExtensionEntry> extensions;

    /**
     * Set in initDelegates to an object that only overrides getDelegateId to return a fixed
     * identifier string.
     */
    private ExtensionEntry.Adder addExtDelegate;

    private ExtensionEntry.Setter appendExtDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean flag = false;
        // after skip() the reader already stands on the next node
        while ((flag && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // Children are matched by local name, so ext with any namespace prefix lands in
                // case 0. Example: a child cx:ext has local name ext, index 0 in NAMES, and
                // becomes a new ExtensionEntry.
                switch (NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // The entry is built from the reader while it stands on the ext start
                        // node.
                        ExtensionEntry entry = new ExtensionEntry(reader);
                        extensions.addItem(entry);
                        break;
                    default:
                        reader.skip();
                        // Set so the next loop test uses the position skip() left instead of
                        // calling read() and passing over a node.
                        flag = true;
                }

            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public ExtensionListElementData(XmlReader reader) {
        load(reader);

    }

    public ExtensionListElementData() {
        resetState();

    }

    @Override
    protected void initDefaults() {
        this.extensions = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        addExtDelegate = new ExtensionEntry.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData.AddExtInternal()";
            }
        };
        appendExtDelegate = new ExtensionEntry.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData.AppendExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String pr_XmlSerializerNamespacePrefix, XmlWriter xmlWriter,
            String pr_XmlSerializerElementName) {
        xmlWriter.writeStartElement(pr_XmlSerializerNamespacePrefix, pr_XmlSerializerElementName, null);
        // Declared outside try so the finally block can reach it.
        Iterator<ExtensionEntry> ext = extensions.iterator();
        try {
            while (ext.hasNext()) {
                ExtensionEntry extension = ext.next();
                extension.writeXml("cx", xmlWriter, "ext");
            }
        } finally {
            // If the iterator implements Disposable it is disposed here, even when an entry's
            // writeXml throws.
            if (TypeHelper.isInstance(ext, Disposable.class)) {
                Disposable disposable = (Disposable) ext;
                disposable.dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Holds only ext, at index 0, the one case readXml handles for child elements.
     */
    private static final NameTable NAMES = new NameTable("ext");

    /** The delegate base class. */
    public abstract static class ExtensionListChildAddDelegate extends Delegate {
    }

    /** The delegate base class. */
    public abstract static class ExtensionListChildSetDelegate extends Delegate {
    }
}
