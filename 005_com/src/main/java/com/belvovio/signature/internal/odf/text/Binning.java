/*
 * Reads and writes a binning element, with three attributes and a single bin value that is either
 * a binSize double or a binCount unsigned integer. The value is kept as a NamedChoice whose name
 * tells which of the two it is. readXml takes the text of whichever of the two children it meets,
 * and a later one replaces an earlier one. createValue, reached through addValueDelegate, builds a
 * NamedChoice holding the type's default for a given tag and refuses if a value already exists.
 * writeXml emits the attributes that are set, then one child chosen by the stored name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.parser.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.parser.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class Binning extends ElementBase {

    /**
     * Parsed with HorizontalSide.parseName and written only when non-zero, so 0 doubles as unset.
     */
    private int intervalClosed;

    /**
     * underflow and overflow keep the raw attribute text without parsing. Null means absent, and
     * an empty string is still written back.
     */
    private String underflow;

    private String overflow;

    /**
     * The name is binSize or binCount, and the value is a Double or a Long to match; writeXml
     * relies on that name to choose the child.
     */
    private NamedChoice bin;

    private NamedChoice.CreatorDelegate addValueDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        // Used to end the loop at this element's own end tag.
        String closeTagName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // needRead is set only after an unknown child is skipped; skip() already moves the reader
        // to the next node, so the next loop test looks at that node without calling read().
        boolean needRead = false;

        // node type 15 is a closing tag, 1 an opening one
        while ((needRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !(StringUtils.equalsNullSafe(reader.getName(), closeTagName)))) {
            needRead = false;
            if (reader.getNodeType() == 1) {
                switch (binningChildNames.getIndex(reader.getName())) {
                    case 0: {
                        // Steps into the child so that getValue returns its text. The binSize end
                        // tag the loop meets next has a different name from this element's, so it
                        // does not stop the loop.
                        reader.read();
                        bin = new NamedChoice("binSize", parseDoubleValue(reader.getValue()));
                    }
                    break;
                    case 1: {
                        reader.read();
                        // The mask keeps the low 32 bits as a non-negative long. For example, the
                        // text 4294967295 is stored as 4294967295 rather than as a negative
                        // number.
                        bin = new NamedChoice("binCount", XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL);
                    }
                    break;

                    default:
                        reader.skip();
                        needRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getAttributePrefix();
            if ("xmlns".equals(prefix)) {
                continue;
            }

            boolean processed = true;
            // Indices 2 to 4 are the attributes; an attribute named binSize or binCount maps to 0
            // or 1, hits the default and is then tried again by its qualified name.
            switch (binningChildNames.getIndex(reader.getAttributeName())) {
                case 2: {
                    intervalClosed = HorizontalSide.parseName(reader.getValue());
                }
                break;
                case 3: {
                    underflow = reader.getValue();
                }
                break;
                case 4: {
                    overflow = reader.getValue();
                }
                break;

                default:
                    processed = false;
                    break;
            }

            if (!processed) {
                String qn = resolveQualifiedName(reader);
                switch (binningChildNames.getIndex(qn)) {
                    case 2: {
                        intervalClosed = HorizontalSide.parseName(reader.getValue());
                    }
                    break;
                    case 3: {
                        underflow = reader.getValue();
                    }
                    break;
                    case 4: {
                        overflow = reader.getValue();
                    }
                    break;
                }
            }
        }

        // Returns the reader to the element so readXml's isEmptyElement check and child loop start
        // from it.
        reader.moveToElement();
    }

    public Binning(XmlReader reader) {
        readFrom(reader);
    }

    public Binning() {
        resetState();
    }

    @Override
    protected void initFields() {

        intervalClosed = 0;
    }

    @Override
    protected void initDelegates() {
        addValueDelegate = new NamedChoice.CreatorDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_BinningElementData.AddValueInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String tag) {
                return createValue(tag);
            }
        };
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String theNamespace, XmlWriter writer, String elementName) {

        writer.writeStartElement(theNamespace, elementName, null);

        // Attributes must come before the child element, so they are all written first.
        if (intervalClosed != 0) {
            writer.writeAttributeString("intervalClosed", HorizontalSide.formatName(intervalClosed));
        }

        if (underflow != null) {
            writer.writeAttributeString("underflow", underflow);
        }

        if (overflow != null) {
            writer.writeAttributeString("overflow", overflow);
        }

        if (bin != null) {
            // The stored name picks the child: binSize is converted to double and binCount to long
            // before formatting. A name outside those two writes no value.
            switch (binningChildNames.getIndex(bin.getName())) {
                default:
                    break;
                case 0:
                    writeText("cx", writer, "binSize", XmlConvert.doubleToString(TypeHelper.convertTo(bin.getValue(), Double.TYPE).doubleValue()), false);
                    break;
                case 1:
                    writeText("cx", writer, "binCount", XmlConvert.longToString(TypeHelper.convertTo(bin.getValue(), Long.TYPE).longValue()), false);
                    break;
            }
        }

        writer.writeEndElement();
    }

    private NamedChoice createValue(String tag) {
        // Only one bin value may exist, whether it came from parsing or from an earlier call.
        if (bin != null) {
            throw new BaseException("Value already is initialized.");
        }

        // Example: tag binCount gives index 1 and a Long holding the type's default; tag underflow
        // gives index 3 and throws Wrong element, as does any name not in the table.
        switch (binningChildNames.getIndex(tag)) {
            case 0: {
                bin = new NamedChoice("binSize", (Double) TypeHelper.defaultValue(Double.TYPE));
            }
            break;
            case 1: {
                bin = new NamedChoice("binCount", (Long) TypeHelper.defaultValue(Long.TYPE));
            }
            break;

            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", tag));
        }

        return bin;
    }

    private static final NameTable binningChildNames;

    static {
        // The two element names must stay at 0 and 1 and the attributes at 2 to 4, because every
        // switch in this class uses those numbers.
        binningChildNames = new NameTable("binSize", "binCount", "intervalClosed", "underflow", "overflow");
    }
}
