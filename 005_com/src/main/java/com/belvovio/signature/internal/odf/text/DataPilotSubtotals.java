/*
 * Keeps the ordered list of subtotal children of a table:data-pilot-subtotals element, loading
 * them from an XmlReader and writing them back through an XmlWriter. Reading walks the element's
 * children. Each data-pilot-subtotal start tag becomes a DataPilotSubtotal that consumes its own
 * subtree, and any other child is skipped. Writing emits the wrapper and then every stored
 * subtotal in list order. The element carries no attributes of its own. readXml appends to the
 * list that initFields creates, so that list has to exist before any reading.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.core.formats.presentation.io.util.NameTable;
import com.belvovio.signature.internal.core.formats.presentation.io.util.TypeHelper;
import com.belvovio.signature.internal.core.formats.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlWriter;

/**
 * table:data-pilot-subtotals element.
 */
public class DataPilotSubtotals extends ElementBase {

    /**
     * Append table:data-pilot-subtotals element.
     * 
     */
    public abstract static class AppendSubtotalsDelegate extends Delegate {
    }

    /**
     * Add table:data-pilot-subtotals element.
     * 
     */
    public abstract static class AddSubtotalsDelegate extends Delegate {
    }

    /**
     * table:data-pilot-subtotal elements.
     */
    private GenericList<DataPilotSubtotal> subtotals;

    /**
     * Reads children until this element's matching end tag or until read() reports no more input.
     * The reader must be positioned on the element's start tag when this is called.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // The local name is captured before attributes are visited, so the loop condition can
        // recognise this element's own end tag.
        final String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so looping would read past it
        // into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // True after skip(), which already leaves the reader on the node that follows. The loop
        // then only checks for end of input instead of calling read() again, so that node is not
        // passed over.
        boolean isReaded = false;
        // Node type 1 is an element start, 15 is an element end.
        while ((isReaded && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            isReaded = false;
            if (reader.getNodeType() == 1) {
                switch (ELEMENT_INDEX.indexOf(reader.getLocalName())) {
                case 0:
                    // The child constructor reads the whole subtotal subtree. isReaded stays
                    // false, so the next pass calls read() to step past the child's end.
                    DataPilotSubtotal subtotal = new DataPilotSubtotal(reader);
                    subtotals.addItem(subtotal);
                    break;
                default:
                    // Any other child element is skipped together with its content and is not
                    // kept, so writeXml will not reproduce it.
                    reader.skip();
                    isReaded = true;
                }
            }
        }
    }

    /**
     * No attributes are recognised for this element, and the reader is left where it stands.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Initializes a new instance of the class and reads element's data from specified
     * XmlReader.
     * 
     * @param reader The XmlReader
     */
    public DataPilotSubtotals(XmlReader reader) {

        // Fills this instance from the reader through readFrom, with the reader on the element's
        // start tag.
        readFrom(reader);
    }

    /**
     * Initializes a new instance of the class.
     */
    public DataPilotSubtotals() {

        // Builds an empty instance through resetState instead of reading from XML.
        resetState();
    }

    /**
     * Initializes the element.
     */
    @Override
    protected void initFields() {
        // Each instance starts with an empty, non-null list that readXml and callers append to.
        subtotals = new GenericList<DataPilotSubtotal>();
    }

    /**
     * Internal initialization.
     */
    @Override
    protected void initDelegates() {
        // Both delegates only return a fixed identifier string from getDelegateId.
        addDelegate = new DataPilotSubtotal.AddSubtotalDelegate() {

            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSubtotalsElementData.AddDataPilotSubtotalInternal()";
            }
        };

        appendDelegate = new DataPilotSubtotal.AppendSubtotalDelegate() {

            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSubtotalsElementData.AppendDataPilotSubtotalInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSubtotalElementData)";
            }
        };
    }

    /**
     * Post-initialization step.
     */
    @Override
    protected void postInit() {
    }

    /**
     * Writes properties to XmlWriter.
     * 
     * @param writer The XmlWriter
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Children are written in the order they were read or added. Each uses the table prefix
        // and the name data-pilot-subtotal, whatever prefix the wrapper was given.
        Iterator<DataPilotSubtotal> iterator = subtotals.getEnumerator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeXml("table", writer, "data-pilot-subtotal");
            }
        } finally {
            // Runs in a finally block, so the iterator is disposed, when it implements Disposable,
            // even if writing a child throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Closes the wrapper after all children, so an empty list still yields an empty element.
        writer.writeEndElement();
    }

    private DataPilotSubtotal.AddSubtotalDelegate addDelegate;
    private DataPilotSubtotal.AppendSubtotalDelegate appendDelegate;

    private static final NameTable ELEMENT_INDEX;
    static {

        // A child's local name must equal this single entry, which gives index 0, to be kept as a
        // subtotal.
        ELEMENT_INDEX = new NameTable("data-pilot-subtotal");
    }
}
