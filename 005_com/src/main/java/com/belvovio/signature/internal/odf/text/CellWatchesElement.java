/*
 * Reads a list of cellWatch children from an XmlReader into a GenericList and writes them back in
 * the same order. Each cellWatch child is parsed by its own CellWatchElement constructor, other
 * children are skipped, and the element reads no attributes. The list is created in initDefaults,
 * so readXml can add to it only after that hook has run. writeXml writes every item under the ssml
 * prefix as cellWatch.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class CellWatchesElement extends ElementBase {
    @Override
    protected void readXml(XmlReader xmlReader) {
        // Kept so the loop ends at this element's own closing tag.
        String xmlName = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isEndElement = false;
        // node type 15 is an end element, 1 is an element
        while ((isEndElement && !xmlReader.isEof() || xmlReader.readNext()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), xmlName))) {
            isEndElement = false;
            if (xmlReader.getNodeType() == 1) {
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
                    case 0:
                        CellWatchElement cellWatch;
                        cellWatch = new CellWatchElement(xmlReader);
                        // Items are appended in document order, and repeated entries are all kept.
                        cellWatches.addItem(cellWatch);
                        break;
                    default:
                        // Children other than cellWatch are skipped with their content.
                        xmlReader.skip();
                        isEndElement = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read; the reader never leaves the element node, so no moveToElement call
     * is needed.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    /**
     * Initializes a new instance from the XML reader.
     */
    public CellWatchesElement(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the class.
     */
    public CellWatchesElement() {
        this.resetState();
    }

    @Override
    protected void initDelegates() {
        // Both delegates supply only fixed identifier strings.
        cellWatchAdder = new CellWatchElement.CellWatchAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellWatchesElementData.AddCellWatchInternal()";
            }
        };

        cellWatchAppender = new CellWatchElement.CellWatchAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellWatchesElementData.AppendCellWatchInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellWatchElementData)";
            }
        };
    }

    @Override
    protected void initRequiredChildren() {
    }

    @Override
    protected void initDefaults() {
        // Gives each reset an empty list that readXml then fills.
        cellWatches = new GenericList<CellWatchElement>();
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String xmlName) {
        xmlWriter.writeStartElement(prefix, xmlName, null);

        {
            // The iterator is taken explicitly so the finally block can dispose it when it is
            // Disposable, even if writing an item throws.
            Iterator iterator__ = cellWatches.getEnumerator();
            try {
                while (iterator__.hasNext()) {
                    CellWatchElement item = (CellWatchElement) iterator__.next();
                    // Every item is written with the prefix ssml and the name cellWatch.
                    item.writeXml("ssml", xmlWriter, "cellWatch");
                }
            } finally {
                if (TypeHelper.isInstance(iterator__, Disposable.class)) {
                    Disposable.class.cast(iterator__).dispose();
                }
            }
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Subclasses must implement attachTo, which receives the parent CellWatchesElement.
     */
    public abstract static class CellWatchesSetter extends Delegate {
        public abstract void attachTo(CellWatchesElement parent);
    }

    public abstract static class CellWatchesAdder extends Delegate {
    }

    private CellWatchElement.CellWatchAppender cellWatchAppender;
    private CellWatchElement.CellWatchAdder cellWatchAdder;
    private GenericList<CellWatchElement> cellWatches;
    /**
     * cellWatch is the only name in the table, so case 0 in readXml is the only match.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("cellWatch");
}
