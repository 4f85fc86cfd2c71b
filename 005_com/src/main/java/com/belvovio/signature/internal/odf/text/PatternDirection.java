/*
 * Holds two integer-coded attributes, pattern and dir, which FillTypeMapper and Direction2 parse
 * from text and format back to text. The element keeps no child content: readXml reads the
 * attributes, then skips every child element up to its own end tag. writeXml leaves out any
 * attribute still equal to its default, so an instance at its defaults writes an empty element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class PatternDirection extends ElementBase {


    private int pattern;
    private int direction;
  

    /**
     * Computed once, at class load, from the words strip and in; writeXml also compares against
     * these codes to decide what to omit.
     */
    public static final int defaultPattern = FillTypeMapper.parse("strip");
    public static final int defaultDirection = Direction2.parse("in");

    /**
     * Index 0 is pattern and 1 is dir; the table is used only for attributes, since readXml has no
     * named child cases.
     */
    private static final NameTable attributeNames = new NameTable(new String[]{
            "pattern",
            "dir"});

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean advanced = false;
        while (true) {
            // Reads a new node unless a skip() already left the reader on one; stops when input
            // runs out.
            if (advanced && !xmlReader.isEof() || xmlReader.read()) {
                // Node type 15 is an end element; nested end tags with other names do not stop the
                // loop.
                if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName)) {
                    return;
                }
                advanced = false;
                if (xmlReader.getNodeType() == 1) {
                    // Every child element is skipped with its subtree, known name or not, and the
                    // reader then already sits on the next node, hence advanced.
                    switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                        default:
                            xmlReader.skip();
                            advanced = true;
                            continue;
                    }
                }
            } else {
                return;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix are ignored.
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean handled = true;
                // Tries the qualified name first, then the name from resolveAttributeName; an
                // attribute matching neither leaves both fields unchanged.
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    case 0:
                        pattern = FillTypeMapper.parse(xmlReader.getValue());
                        break;
                    case 1:
                        direction = Direction2.parse(xmlReader.getValue());
                        break;
                    default:
                        handled = false;
                        break;
                }
                if (!handled) {
                    switch (attributeNames.indexOf(resolveAttributeName(xmlReader))) {
                        case 0:
                            pattern = FillTypeMapper.parse(xmlReader.getValue());
                            break;
                        case 1:
                            direction = Direction2.parse(xmlReader.getValue());
                            break;
                    }
                }
            }
        }
        // Returns the reader to the element so readXml can test isEmptyElement.
        xmlReader.moveToElement();
    }

    public PatternDirection(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public PatternDirection() {
        initialize();
    }

    @Override
    protected void initDefaults() {
        pattern = defaultPattern;
        direction = defaultDirection;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // Example: a pattern read as strip equals defaultPattern and is not written; any other
        // code is turned back into text by FillTypeMapper.format.
        if (pattern != defaultPattern) {
            xmlWriter.writeAttributeString("pattern", FillTypeMapper.format(pattern));
        }
        if (direction != defaultDirection) {
            xmlWriter.writeAttributeString("dir", Direction2.format(direction));
        }
        xmlWriter.writeEndElement();
    }

    public final int getPattern() {
        return pattern;
    }

    public final void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int direction) {
        this.direction = direction;
    }
}
