/*
 * Holds fifteen document statistics counts as unsigned 32-bit values stored in longs, read from
 * and written to the meta:*-count attributes of one element. readAttributeValues maps each
 * attribute to its field by its index in ATTRIBUTES. readXml then skips any child elements until
 * the element's end tag, and writeXml writes each count whose low 32 bits differ from the not-set
 * marker. resetAttributes marks all fifteen as not set, so a reset object writes an element with
 * no attributes. The case numbers follow the NameTable order, so adding a count means changing the
 * table, both switches, resetAttributes and writeXml together.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.shared.formats.common.NameTable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

public class StatisticsCountAttributes extends ElementBase {

    // 4294967295L marks a count as not set
    private long pageCount;
    private long tableCount;
    private long drawCount;
    private long imageCount;
    private long oleObjectCount;
    private long objectCount;
    private long paragraphCount;
    private long wordCount;
    private long characterCount;
    private long frameCount;
    private long sentenceCount;
    private long syllableCount;
    private long nonWhitespaceCharacterCount;
    private long rowCount;
    private long cellCount;
    /**
     * Every entry carries the meta namespace prefix, and writeXml emits the same names.
     */
    private static final NameTable ATTRIBUTES = new NameTable("meta:page-count", "meta:table-count", "meta:draw-count", "meta:image-count", "meta:ole-object-count", "meta:object-count", "meta:paragraph-count", "meta:word-count", "meta:character-count", "meta:frame-count", "meta:sentence-count", "meta:syllable-count", "meta:non-whitespace-character-count", "meta:row-count", "meta:cell-count");

    @Override
    protected void readXml(XmlReader reader) {
        // Name captured to recognise the closing tag.
        String name = reader.getName();
        this.readAttributeValues(reader);
        // An empty element ends after its attributes, with no children or end tag to read.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean done = false;
        // The done flag makes the loop test the node that skip() left the reader on, instead of
        // reading past it with read(). For example, with <x><a/><b/></x>, skip() on a leaves the
        // reader on b, which the next pass handles without a read.
        while ((done && !reader.isEof()) || reader.read()) {
            done = false;
            // node type 1: element; child elements are skipped
            if (reader.getNodeType() == 1) {
                // ATTRIBUTES holds attribute names, so no child element name reaches a case; each
                // child goes to default and is skipped along with its subtree.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        done = true;
                        break;
                }
            }

            // node type 15: end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name)) {
                // Because children are skipped whole, the first end tag with the captured name
                // closes this element.
                break;
            }
        }

    }

    private void readAttributeValues(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix declare namespaces and are not counts.
            if (!"xmlns".equals(reader.getPrefix())) {
                // The default branch sets this to 0 when the name as written is not in the table,
                // which sends the attribute to the resolved-name lookup.
                byte done = 1;
                switch (ATTRIBUTES.indexOf(reader.getQualifiedName())) {
                    case 0:
                        // The mask keeps only the low 32 bits, so the field lies between 0 and
                        // 4294967295; an int result of -1 would become 4294967295, the not-set
                        // marker. A document value of "12" stores 12.
                        this.pageCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 1:
                        this.tableCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 2:
                        this.drawCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 3:
                        this.imageCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 4:
                        this.oleObjectCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 5:
                        this.objectCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 6:
                        this.paragraphCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 7:
                        this.wordCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 8:
                        this.characterCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 9:
                        this.frameCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 10:
                        this.sentenceCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 11:
                        this.syllableCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 12:
                        this.nonWhitespaceCharacterCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 13:
                        this.rowCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 14:
                        this.cellCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    default:
                        done = 0;
                }

                // The attribute matched on its written name, so the fallback lookup is not needed.
                if (done != 0) {
                    continue;
                }

                // Second lookup with resolveQualifiedName; an attribute matching neither lookup is
                // ignored and its field keeps its previous value.
                switch (ATTRIBUTES.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        this.pageCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 1:
                        this.tableCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 2:
                        this.drawCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 3:
                        this.imageCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 4:
                        this.oleObjectCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 5:
                        this.objectCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 6:
                        this.paragraphCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 7:
                        this.wordCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 8:
                        this.characterCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 9:
                        this.frameCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 10:
                        this.sentenceCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 11:
                        this.syllableCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 12:
                        this.nonWhitespaceCharacterCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 13:
                        this.rowCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 14:
                        this.cellCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                }
            }
        }

        // Puts the reader back on the element after walking its attributes, as the isEmptyElement
        // and read calls in readXml expect.
        reader.moveToElement();
    }

    public StatisticsCountAttributes(XmlReader reader) {
        // Every field is a primitive long, so nothing needs allocating before readFrom runs.
        readFrom(reader);
    }

    public StatisticsCountAttributes() {
        resetState();
    }

    @Override
    protected void resetAttributes() {
        // Marks each count as not set. The marker equals the largest unsigned 32-bit value, so a
        // document that really stores 4294967295 reads back as not set and is dropped on writing.
        this.pageCount = 4294967295L;
        this.tableCount = 4294967295L;
        this.drawCount = 4294967295L;
        this.imageCount = 4294967295L;
        this.oleObjectCount = 4294967295L;
        this.objectCount = 4294967295L;
        this.paragraphCount = 4294967295L;
        this.wordCount = 4294967295L;
        this.characterCount = 4294967295L;
        this.frameCount = 4294967295L;
        this.sentenceCount = 4294967295L;
        this.syllableCount = 4294967295L;
        this.nonWhitespaceCharacterCount = 4294967295L;
        this.rowCount = 4294967295L;
        this.cellCount = 4294967295L;
    }

    /**
     * Empty because the class keeps no child elements or text, and readXml discards any children
     * it meets.
     */
    @Override
    protected void resetChildren() {
    }

    @Override
    protected void resetContent() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Only the low 32 bits are compared with the marker, so a count parsed from "0" is written
        // as "0", while the marker writes nothing.
        if ((this.pageCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:page-count", XmlConvert.formatUInt32(this.pageCount));
        }

        if ((this.tableCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:table-count", XmlConvert.formatUInt32(this.tableCount));
        }

        if ((this.drawCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:draw-count", XmlConvert.formatUInt32(this.drawCount));
        }

        if ((this.imageCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:image-count", XmlConvert.formatUInt32(this.imageCount));
        }

        if ((this.oleObjectCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:ole-object-count", XmlConvert.formatUInt32(this.oleObjectCount));
        }

        if ((this.objectCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:object-count", XmlConvert.formatUInt32(this.objectCount));
        }

        if ((this.paragraphCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:paragraph-count", XmlConvert.formatUInt32(this.paragraphCount));
        }

        if ((this.wordCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:word-count", XmlConvert.formatUInt32(this.wordCount));
        }

        if ((this.characterCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:character-count", XmlConvert.formatUInt32(this.characterCount));
        }

        if ((this.frameCount & 4294967295L) != 4294967295L) {
            // Written with the meta prefix, matching the names in ATTRIBUTES, so reading this
            // output maps back to the same field.
            writer.writeAttributeString("meta:frame-count", XmlConvert.formatUInt32(this.frameCount));
        }

        if ((this.sentenceCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:sentence-count", XmlConvert.formatUInt32(this.sentenceCount));
        }

        if ((this.syllableCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:syllable-count", XmlConvert.formatUInt32(this.syllableCount));
        }

        if ((this.nonWhitespaceCharacterCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:non-whitespace-character-count", XmlConvert.formatUInt32(this.nonWhitespaceCharacterCount));
        }

        if ((this.rowCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:row-count", XmlConvert.formatUInt32(this.rowCount));
        }

        if ((this.cellCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("meta:cell-count", XmlConvert.formatUInt32(this.cellCount));
        }

        // No children or text are written, matching readXml, which skips any child elements it
        // meets.
        writer.writeEndElement();
    }
}
