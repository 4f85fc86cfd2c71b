/*
 * Reads and writes a list of col child elements held as ColumnElement2 objects. readXml appends
 * one ColumnElement2 per col child in reading order and skips other children. The element has no
 * attributes. writeXml writes every stored column back as an ssml-prefixed col child inside the
 * element named by the caller, and getCols hands the stored columns out as an array. The list is
 * created in initializeDefaults, which must happen before readXml adds to it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.office.engine.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.office.engine.core.ms.System.Delegate;
import com.belvovio.signature.internal.office.engine.core.ms.System.Disposable;
import com.belvovio.signature.internal.office.engine.core.ms.System.StringUtils;
import com.belvovio.signature.internal.office.engine.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.office.engine.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.office.engine.core.serialization.util.NameTable;
import com.belvovio.signature.internal.office.engine.core.serialization.util.TypeHelper;
import java.util.Iterator;

public class Cols extends XmlElementData {
    /**
     * The only child name, so index 0 means col and anything else reaches the default branch.
     */
    private static final NameTable CHILD_NAMES = new NameTable("col");
    /**
     * Holds columns in the order their col elements were read. This class never reassigns the
     * field after initializeDefaults.
     */
    private GenericList<ColumnElement2> cols;
    private ColumnElement2.AddHandler addColHandler;
    private ColumnElement2.SetHandler appendColHandler;

    public Cols(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    @Override
    protected void readXml(XmlReader reader) {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // after a skip the reader already stands on the next node, so only EOF is checked instead of reading
        boolean skipped = false;
        // node type 15 is an end element, 1 a start element
        while (skipped && !reader.isEof() || reader.read())
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), localName))
                break;
            else {
                skipped = false;
                // Matching uses the local name only, so col is accepted under any prefix.
                if (reader.getNodeType() == 1) switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // The ColumnElement2 constructor reads the col element from the reader's
                        // current start tag before the column is appended.
                        ColumnElement2 cd = new ColumnElement2(reader);
                        this.cols.addItem(cd);
                        break;
                    default:
                        // Any non-col child is consumed with its subtree, and skipped stops the
                        // loop from reading past the node that skip left the reader on.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
    }

    /**
     * No attributes are defined here, so the reader is left on the element node.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public Cols() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
        this.cols = new GenericList<ColumnElement2>();
    }

    @Override
    protected void completeInitialization() {
    }

    @Override
    protected void initializeDelegates() {
        // Each anonymous handler only overrides getDelegateId to return a fixed identifier string.
        this.addColHandler = new ColumnElement2.AddHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColsElementData.AddColInternal()";
            }
        };
        this.appendColHandler = new ColumnElement2.SetHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColsElementData.AppendColInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColElementData)";
            }
        };
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        {
            // The finally block disposes the enumerator if it implements Disposable, even when
            // writing a column throws.
            Iterator<ColumnElement2> cri = cols.getEnumerator();
            try {
                while (cri.hasNext()) {
                    ColumnElement2 cd = cri.next();
                    // Each column is written with the fixed prefix ssml and the name col, whatever
                    // nsPrefix this element itself was given.
                    cd.writeXml("ssml", writer, "col");
                }
            } finally {
                if (TypeHelper.isInstanceOf(cri, Disposable.class))
                    ((Disposable) cri).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Returns the stored columns as a ColumnElement2 array built by toArray, so callers get an
     * array rather than the list itself.
     */
    public final ColumnElement2[] getCols() {
        return cols.toArray(new ColumnElement2[0]);
    }

    public static abstract class ColsCallback extends Delegate {
    }

    /**
     * A Delegate type whose implementations receive a Cols through apply.
     */
    public static abstract class ColsApplier extends Delegate {
        public abstract void apply(Cols value);
    }
}
