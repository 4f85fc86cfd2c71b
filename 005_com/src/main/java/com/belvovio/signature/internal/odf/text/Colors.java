/*
 * Reads and writes a container element that may hold one indexedColors child and one mruColors
 * child. readXml builds an IndexedColorsElement or a MruColors from the reader for those names and
 * skips anything else. A repeated child replaces the one read before it. writeXml writes whichever
 * of the two is non-null, indexedColors first, under the ssml prefix, so a child missing on input
 * is also missing on output. The four handler fields set in initializeDelegates carry only
 * identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.office.engine.core.ms.System.Delegate;
import com.belvovio.signature.internal.office.engine.core.ms.System.StringUtils;
import com.belvovio.signature.internal.office.engine.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.office.engine.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.office.engine.core.serialization.util.NameTable;

public class Colors extends XmlElementData {
    /**
     * The indexOf order drives readXml's switch: 0 is indexedColors and 1 is mruColors.
     */
    private static final NameTable CHILD_NAMES = new NameTable("indexedColors", "mruColors");
    /**
     * Stays null until an indexedColors child is read, because initializeDefaults creates nothing.
     * Null means no such child is written.
     */
    private IndexedColorsElement indexedColors;
    private MruColors mruColors;
    private IndexedColorsElement.IndexedColorsReader addIndexedColorsHandler;
    private IndexedColorsElement.IndexedColorsWriter setIndexedColorsHandler;
    private MruColors.AddMruColorDelegate addMruColorsHandler;
    private MruColors.SetMruColorsDelegate setMruColorsHandler;

    public Colors(XmlReader xmlReader) {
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
                // Children are matched by local name alone, so a prefixed indexedColors is still
                // recognized.
                if (reader.getNodeType() == 1) switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // This is plain assignment, so if two indexedColors children appear, only
                        // the last one read is kept.
                        this.indexedColors = new IndexedColorsElement(reader);
                        break;
                    case 1:
                        this.mruColors = new MruColors(reader);
                        break;
                    default:
                        // Any other child is consumed with its subtree, and skipped tells the loop
                        // not to read past the node that skip left the reader on.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
    }

    /**
     * No attributes are defined for this element, so the reader is left on the element node.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public Colors() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
    }

    @Override
    protected void completeInitialization() {
    }

    @Override
    protected void initializeDelegates() {
        // Each anonymous handler only overrides getDelegateId to return a fixed identifier string.
        this.addIndexedColorsHandler = new IndexedColorsElement.IndexedColorsReader() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData.AddIndexedColorsInternal()";
            }
        };
        this.setIndexedColorsHandler = new IndexedColorsElement.IndexedColorsWriter() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData.SetIndexedColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IndexedColorsElementData)";
            }
        };
        this.addMruColorsHandler = new MruColors.AddMruColorDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData.AddMruColorsInternal()";
            }
        };
        this.setMruColorsHandler = new MruColors.SetMruColorsDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData.SetMruColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MRUColorsElementData)";
            }
        };
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        // The write order is fixed, indexedColors then mruColors, whatever order they had in the
        // input.
        if (indexedColors != null) indexedColors.writeXml("ssml", writer, "indexedColors");
        if (mruColors != null) mruColors.writeXml("ssml", writer, "mruColors");
        writer.writeEndElement();
    }

    public static abstract class ColorsCallback extends Delegate {
    }

    /**
     * A Delegate type whose implementations receive a Colors through apply.
     */
    public static abstract class ColorsApplier extends Delegate {
        public abstract void apply(Colors value);
    }
}
