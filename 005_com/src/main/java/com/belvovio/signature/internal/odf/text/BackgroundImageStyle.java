/*
 * Reads and writes a background image element. parseAttributes fills the fields from the element's
 * attributes, then readXml walks its children and collects binary-data text. writeXml emits the
 * same attributes and child again. One name table serves both steps: entry 0 is the child element
 * and entries 1 to 8 are attributes. The values set in setDefaults are the ones writeXml treats as
 * defaults and leaves out, so a default value read in is not written back.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class BackgroundImageStyle extends ElementBase {
    private int repeatCount;
    private String position;
    private String filterName;
    private String opacity;
    private String href;
    private int type;
    private int show;
    private int actuate;
    private String binaryData;
    
    @Override
    protected void readXml(XmlReader r) {
        // Kept so the loop can tell this element's own end tag from the end tags of nested
        // children.
        String startName = r.getName();

        parseAttributes(r);

        // A self-closing element has no matching end tag, so without this return the loop would
        // read on into the nodes that follow it.
        if (r.isEmptyElement()) {
            return;
        }

        // node type 1 is an element, 15 an end element
        for (boolean skipRead = false; skipRead && !r.isStartOfChild() || r.moveNext();) {
            skipRead = false;
            if (r.getNodeType() == 15 
                    && StringUtils.equalsNullSafe(r.getName(), startName)) {
                break;
            }

            if (r.getNodeType() == 1) {
                // The match drops any prefix, so office:binary-data gives index 0. A name with no
                // colon is used whole, because indexOf returns -1 and the substring starts at 0.
                switch (attributeNames.indexOf(r.getName().substring(r.getName().indexOf(':') + 1))) {
                    case 0:
                        binaryData = r.readElementText();
                        // If the reader is not on an empty element after the first read, more text
                        // is read and appended until an end element is reached.
                        if (!r.isEmptyElement()) {
                            while (r.getNodeType() != 15) {
                                r.moveNext();
                                String s = r.readElementText();
                                binaryData = StringUtils.concat(binaryData, s);
                            }
                        }
                        break;
                    default:
                        r.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Each attribute is looked up first by local name and, when that finds no handled case, again
     * by resolveQualifiedName. The table entries carry prefixes such as style:repeat, so a bare
     * local name like repeat does not match them.
     */
    private void parseAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getAttributeName())) {
                continue;
            }

            boolean attributeRead = true;
            // Index 0 is the binary-data child element and has no case in either switch, so an
            // attribute with that name is ignored.
            switch (attributeNames.indexOf(r.getAttributeLocalName())) {
                case 1:
                    repeatCount = BackgroundRepeat.parse(r.getAttributeValue());
                    break;
                case 2:
                    position = r.getAttributeValue();
                    break;
                case 3:
                    filterName = r.getAttributeValue();
                    break;
                case 4:
                    opacity = r.getAttributeValue();
                    break;
                case 5:
                    href = r.getAttributeValue();
                    break;
                case 6:
                    type = SimpleMode.parse(r.getAttributeValue());
                    break;
                case 7:
                    show = EmbedMode.parse(r.getAttributeValue());
                    break;
                case 8:
                    actuate = LoadTrigger.parse(r.getAttributeValue());
                    break;
                default:
                    attributeRead = false;
                    break;
            }

            if (!attributeRead) {
                switch (attributeNames.indexOf(resolveQualifiedName(r))) {
                    case 1:
                        repeatCount = BackgroundRepeat.parse(r.getAttributeValue());
                        break;
                    case 2:
                        position = r.getAttributeValue();
                        break;
                    case 3:
                        filterName = r.getAttributeValue();
                        break;
                    case 4:
                        opacity = r.getAttributeValue();
                        break;
                    case 5:
                        href = r.getAttributeValue();
                        break;
                    case 6:
                        type = SimpleMode.parse(r.getAttributeValue());
                        break;
                    case 7:
                        show = EmbedMode.parse(r.getAttributeValue());
                        break;
                    case 8:
                        actuate = LoadTrigger.parse(r.getAttributeValue());
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, which the
        // isEmptyElement check and child loop in readXml expect.
        r.moveToContent();
    }

    /**
     * The entry order fixes the case numbers in readXml and parseAttributes, so inserting an entry
     * shifts every case.
     */
    private static final NameTable attributeNames = new NameTable(
        new String[] {
            "binary-data",
            "style:repeat",
            "style:position",
            "style:filter-name",
            "draw:opacity",
            "xlink:href",
            "xlink:type",
            "xlink:show",
            "xlink:actuate"
        }
    );

    public BackgroundImageStyle(XmlReader r) {
        readFrom(r);
    }

    public BackgroundImageStyle() {
        initialize();
    }

    @Override
    protected void setDefaults() {
        // Each value set here is the one writeXml compares against, so a fresh object writes none
        // of style:repeat, xlink:type, xlink:show or xlink:actuate.
        repeatCount = defaultRepeat;
        type = defaultType;
        show = 0;
        actuate = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void afterInit() {
    }
    
    public static final int defaultRepeat = BackgroundRepeat.parse("repeat");
    public static final int defaultType = SimpleMode.parse("simple");

    @Override
    public void writeXml(String s1, XmlWriter w, String s2) {
        w.writeStartElement(s1, s2, null);
        
        if (repeatCount != defaultRepeat) {
            w.writeAttributeString("style:repeat", BackgroundRepeat.format(repeatCount));
        }
        
        // style:position is written on every call, while the attributes around it are written only
        // when set or not at their default.
        w.writeAttributeString("style:position", position);
        
        if (filterName != null) {
            w.writeAttributeString("style:filter-name", filterName);
        }
        
        if (opacity != null) {
            w.writeAttributeString("draw:opacity", opacity);
        }
        
        if (href != null) {
            w.writeAttributeString("xlink:href", href);
        }
        
        if (type != defaultType) {
            w.writeAttributeString("xlink:type", SimpleMode.format(type));
        }
        
        if (show != 0) {
            w.writeAttributeString("xlink:show", EmbedMode.format(show));
        }
        
        if (actuate != 0) {
            w.writeAttributeString("xlink:actuate", LoadTrigger.format(actuate));
        }
        
        // The binary data goes out as an office:binary-data child after all attributes, because
        // attributes cannot follow child content.
        if (binaryData != null) {
            writeText("office", w, "binary-data", binaryData, false);
        }
        
        w.writeEndElement();
    }

    public static abstract class StyleChildB extends Delegate {
    }

    public static abstract class StyleChildA extends Delegate {
    }
}
