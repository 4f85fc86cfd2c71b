/*
 * Holds a list of table part references with an optional count attribute. readXml reads count,
 * builds a TablePart for each tablePart child, appends it to tableParts and skips other children.
 * writeXml emits count when set, then writes each part in list order under the ssml prefix. Parts
 * can also be added without XML through the creator from getTablePartCreator, which goes through
 * createAndAddTablePart into the same list writeXml walks. The list is created in initDefaults, so
 * both paths depend on that having run.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.external.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.external.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.external.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.external.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.external.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.external.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TableParts extends ElementBase {
    public abstract static class TablePartsCreator extends Delegate {
        public abstract TableParts createTableParts();
    }

    public abstract static class TablePartsAppender extends Delegate {
    }

    /**
     * Kept as an unsigned 32-bit value in a long. writeXml outputs it as stored, independent of
     * how many parts the list holds.
     */
    private long count;
    private GenericList<TablePart> tableParts;
    private TablePart.TablePartCreator tablePartCreator;
    private TablePart.TablePartAppender tablePartAppender;
    /**
     * Serves both lookups: child element names by local name, where index 0 is tablePart, and
     * attributes, where index 1 is count.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("tablePart", "count");

    @Override
    protected void readXml(XmlReader reader) {
        String rootNodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean isFinished = false;
        // Node type 1 is an element, 15 an end element; a skip already moves to the next node
        while ((isFinished && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), rootNodeName))) {
            isFinished = false;
            if (reader.getNodeType() == 1)
                switch (ATTRIBUTE_NAMES.getIndex(reader.getLocalName())) {
                    case 0: {
                        // Example: for a tableParts element with count="1" and one empty tablePart
                        // child, the first read lands on tablePart and this TablePart reads its
                        // r:id and returns. The next read reaches the tableParts end tag, and the
                        // loop stops with one part.
                        TablePart tablePart = new TablePart(reader);
                        this.tableParts.addItem(tablePart);
                        break;
                    }

                    default:
                        // Any other child, including one named count, is skipped with its whole
                        // subtree.
                        reader.skip();
                        isFinished = true;
                        break;

                }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean anyAttributeRead = true;
            switch (ATTRIBUTE_NAMES.getIndex(reader.getName())) {
                case 1:
                    // The mask keeps the low 32 bits as a non-negative long, so count="3" stores
                    // 3. A read value of 4294967295 cannot be told apart from the unset default
                    // and will not be written back.
                    this.count = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;

                default:
                    anyAttributeRead = false;
                    break;

            }
            if (anyAttributeRead)
                continue;
            // Reached only when the raw name matched no case. The name from resolveQualifiedName
            // gets a second try against the same table.
            switch (ATTRIBUTE_NAMES.getIndex(resolveQualifiedName(reader))) {
                case 1:
                    this.count = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;

            }
        }

        reader.moveToElement();
    }

    public TableParts(XmlReader reader) {
        readFrom(reader);
    }

    public TableParts() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // 4294967295 marks an unset count
        this.count = 4294967295L;
        this.tableParts = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // Calling createTablePart on this delegate both builds an empty TablePart and appends it
        // to tableParts, by way of createAndAddTablePart.
        this.tablePartCreator = new TablePart.TablePartCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TablePartsElementData.AddTablePartInternal()";
            }

            @Override
            public TablePart createTablePart() {
                return createAndAddTablePart();
            }
        };

        this.tablePartAppender = new TablePart.TablePartAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TablePartsElementData.AppendTablePartInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TablePartElementData)";
            }
        };
    }

    @Override
    protected void onInitialized() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Example: the 4294967295 default masks to itself and the attribute is left out, while a
        // stored count of 2 is written as count="2".
        if (4294967295L != (4294967295L & this.count))
            writer.writeAttributeString("count", XmlConvert.toString(this.count));
        // Children are written with the fixed ssml prefix and the name tablePart, whatever prefix
        // this element itself was given.
        Iterator iterator = this.tableParts.getEnumerator();
        try {
            while (iterator.hasNext()) {
                TablePart tablePart = (TablePart) iterator.next();
                tablePart.writeXml("ssml", writer, "tablePart");
            }
        } finally {
            // Disposes the iterator when it supports Disposable, also when writing a child throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final TablePart.TablePartCreator getTablePartCreator() {
        return this.tablePartCreator;
    }

    /**
     * Appends to the end of the list that readXml fills, so a created part is written after any
     * parts already in it.
     */
    private TablePart createAndAddTablePart() {
        TablePart tablePart = new TablePart();
        this.tableParts.addItem(tablePart);
        return tablePart;
    }

    public final TablePart[] getTableParts() {
        return this.tableParts.toArray(new TablePart[0]);
    }

}
