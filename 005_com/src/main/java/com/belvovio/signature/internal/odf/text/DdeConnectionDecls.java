/*
 * Holds a list of DDE connection declarations read from and written to one container element.
 * readXml turns each "dde-connection-decl" child into a DdeConnection that consumes its own
 * element, skips any other child, and reads no attributes for the container. writeXml writes every
 * stored connection in read order as a text-prefixed "dde-connection-decl" element inside the
 * container.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.port.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.port.shared.internals.util.NameTable;
import com.belvovio.signature.internal.core.port.shared.internals.util.TypeHelper;
import com.belvovio.signature.internal.core.port.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.port.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlWriter;

public class DdeConnectionDecls extends ElementBase {
    /**
     * Filled by readXml and replaced with an empty list by $resetState$.
     */
    private GenericList<DdeConnection> connections;
    private DdeConnection.DdeConnectionAdder adder;
    private DdeConnection.DdeConnectionAppender appender;

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isNotAllowVerifications = false;
        // The flag lets the node reached by skip() be examined without another moveNext() call.
        while ((isNotAllowVerifications && !reader.isEof()) || reader.moveNext()) {
            if ((reader.nodeType() == 15) && (com.belvovio.signature.internal.core.port.shared.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
                return;
            }

            isNotAllowVerifications = false;
            if (reader.nodeType() == 1) {
                String localName = reader.getLocalName();
                switch (attributeNames.indexOf(localName)) {
                    case 0:
                        // The DdeConnection constructor reads the child up to its own closing
                        // node, and continue then moves the loop past it.
                        DdeConnection item = new DdeConnection(reader);
                        this.connections.addItem(item);
                        continue;
                    default:
                        reader.skip();
                        isNotAllowVerifications = true;
                }
            }
        }
    }

    /**
     * The container reads no attributes, so the reader is left where readXml found it.
     */
    private void readAttributes(XmlReader reader) {
    }

    public DdeConnectionDecls(XmlReader reader) {
        this.readFrom(reader);
    }

    public DdeConnectionDecls() {
        this.resetState();
    }

    @Override
    protected void $resetState$() {
        this.connections = new GenericList<>();
    }

    @Override
    protected void $init$() {
        // Each callback overrides only getDelegateId, returning a string that identifies it.
        this.adder = new DdeConnection.DdeConnectionAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData.AddDdeConnectionDeclInternal()";
            }
        };
        this.appender = new DdeConnection.DdeConnectionAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData.AppendDdeConnectionDeclInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclElementData)";
            }
        };
    }

    @Override
    protected void $clearState$() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String qName) {
        writer.writeStartElement(prefix, qName, (String) null);
        Iterator enumerator = this.connections.getEnumerator();

        try {
            while (enumerator.hasNext()) {
                DdeConnection connection = (DdeConnection) enumerator.next();
                // Each entry is written with the fixed prefix "text" and name
                // "dde-connection-decl", whatever prefix it was read under.
                connection.writeXml("text", writer, "dde-connection-decl");
            }
        } finally {
            // Disposal sits in finally and runs only when the enumerator implements Disposable, so
            // a failure while writing still releases it.
            if (TypeHelper.isInstance(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }

        }

        writer.writeEndElement();
    }

    /**
     * Single-entry table; index 0 is the only child name that readXml keeps.
     */
    private static final NameTable attributeNames = new NameTable(new String[]{"dde-connection-decl"});

    /**
     * Empty Delegate subclasses; they declare no members here.
     */
    public abstract static class DdeConnectionDeclsSetter extends Delegate {
    }

    public abstract static class DdeConnectionDeclsAdder extends Delegate {
    }
}
