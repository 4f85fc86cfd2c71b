/*
 * Reads and writes an element that carries only a draw:shape-id and a presentation:speed
 * attribute. readXml takes both attributes and skips every child element. writeXml writes shape-id
 * always and writes speed only when it differs from defaultSpeed. speed starts at defaultSpeed in
 * initDefaults, so an absent attribute reads back as the default.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ShapeTransitionElement extends ElementBase {
    private String shapeId;
    private int speed;
    /**
     * Computed once, when the class loads, from the speed word medium through SpeedCodec.
     */
    public static final int defaultSpeed = SpeedCodec.parse("medium");

    @Override
    protected void readXml(XmlReader reader) {
        // Needed to stop the loop at the closing node with the same local name.
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;

        // After a skip the reader already stands on the next node, so it is not read again.
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // The switch has only a default branch, so each child element is skipped whatever
                // its name.
                switch (names.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        skipped = true;
                    }
                }
            }
        }

    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations and are not looked up.
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean handled = true;
                // The table holds prefixed names, so this first lookup matches only when the
                // document uses the draw and presentation prefixes as given. Other prefixes are
                // left to the fallback below.
                switch (names.indexOf(reader.getName())) {
                    case 0: {
                        this.shapeId = reader.getValue();
                        break;
                    }
                    case 1: {
                        this.speed = SpeedCodec.parse(reader.getValue());
                        break;
                    }
                    default: {
                        handled = false;
                    }
                }

                // Fall back to the namespace-resolved name of the attribute.
                if (!handled) {
                    switch (names.indexOf(resolveQualifiedName(reader))) {
                        case 0: {
                            this.shapeId = reader.getValue();
                            break;
                        }
                        case 1: {
                            this.speed = SpeedCodec.parse(reader.getValue());
                            break;
                        }
                        default: {
                        }
                    }
                }
            }
        }

        // Returns the reader from the attributes to the element, so readXml's isEmptyElement check
        // applies to the element.
        reader.moveToElement();
    }

    public ShapeTransitionElement(XmlReader reader) {
        this.readFrom(reader);
    }

    private static final NameTable names = new NameTable(new String[]{"draw:shape-id", "presentation:speed"});

    public ShapeTransitionElement() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // Only speed is set here, and shapeId is left untouched.
        this.speed = defaultSpeed;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("draw:shape-id", this.shapeId);
        // A speed equal to defaultSpeed is left out, and reading it back restores the same value
        // from initDefaults, so nothing is lost.
        if (this.speed != defaultSpeed) {
            writer.writeAttributeString("presentation:speed", SpeedCodec.format(this.speed));
        }

        writer.writeEndElement();
    }
}
