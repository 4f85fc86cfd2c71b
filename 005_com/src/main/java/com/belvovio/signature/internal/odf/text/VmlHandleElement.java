/*
 * Holds the attributes of one VML handle element and writes them back; child elements are always
 * skipped. readAttributes maps each attribute name through the names table to a field, keeping
 * positions and ranges as strings and invx, invy and switch as int codes from StrictBooleanLiteral
 * and BooleanLiteral. A code of 0 means absent: initFields sets it and writeXml leaves such
 * attributes out. The nested HandleProvider type is what VmlHandlesElement implements to hand out
 * new handles.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class VmlHandleElement extends ElementBase
{
    private String position;
    private String polar;
    private String map;
    private int invx;
    private int invy;
    /**
     * Holds the switch attribute, parsed with BooleanLiteral rather than the StrictBooleanLiteral
     * used for invx and invy.
     */
    private int switchValue;
    private String xrange;
    private String yrange;
    private String radiusrange;
    /**
     * Attribute names only; their index order is what the case labels in readAttributes rely on.
     */
    private static final NameTable names;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String startName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children or end tag, so the child loop must not run.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean processed = false;
        // node type 1 is an element start, 15 an element end
        while ((processed && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), startName))) {
            // Reset each pass so a skip only suppresses the read() of the very next test.
            processed = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // The switch has only a default branch, so every child element is skipped whatever its
            // name, even one named like an attribute.
            switch (VmlHandleElement.names.indexOf(reader.getLocalName())) {
                default: {
                    // processed makes the loop test the node skip() landed on instead of reading
                    // past it.
                    reader.skip();
                    processed = true;
                    break;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix are not handle data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean skipped = true;
            // Matches the name exactly as written; position sets position, switch sets
            // switchValue, and so on by index.
            switch (VmlHandleElement.names.indexOf(reader.getName())) {
                case 0: {
                    position = reader.getValue();
                    break;
                }
                case 1: {
                    polar = reader.getValue();
                    break;
                }
                case 2: {
                    map = reader.getValue();
                    break;
                }
                case 3: {
                    invx = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }
                case 4: {
                    invy = StrictBooleanLiteral.parse(reader.getValue());
                    break;
                }
                case 5: {
                    switchValue = BooleanLiteral.parse(reader.getValue());
                    break;
                }
                case 6: {
                    xrange = reader.getValue();
                    break;
                }
                case 7: {
                    yrange = reader.getValue();
                    break;
                }
                case 8: {
                    radiusrange = reader.getValue();
                    break;
                }
                default: {
                    skipped = false;
                    break;
                }
            }
            // Retries with the name from resolveQualifiedName when the literal name was not in the
            // table; a second miss leaves every field unchanged.
            if (!skipped) {
                switch (VmlHandleElement.names.indexOf(this.resolveQualifiedName(reader))) {
                    case 0: {
                        position = reader.getValue();
                        break;
                    }
                    case 1: {
                        polar = reader.getValue();
                        break;
                    }
                    case 2: {
                        map = reader.getValue();
                        break;
                    }
                    case 3: {
                        invx = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 4: {
                        invy = StrictBooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 5: {
                        switchValue = BooleanLiteral.parse(reader.getValue());
                        break;
                    }
                    case 6: {
                        xrange = reader.getValue();
                        break;
                    }
                    case 7: {
                        yrange = reader.getValue();
                        break;
                    }
                    case 8: {
                        radiusrange = reader.getValue();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element so readXml's isEmptyElement test applies to the
        // element and not to an attribute.
        reader.moveToElement();
    }
    
    public VmlHandleElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public VmlHandleElement() {
        this.resetState();
    }
    
    @Override
    protected void initFields() {
        // Only the int codes are reset; 0 keeps them out of writeXml output.
        invx = 0;
        invy = 0;
        switchValue = 0;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void postInit() {
    }
    
    @Override
    public void writeXml(final String s, final XmlWriter writer, final String s2) {
        // Attributes come out in table order whatever the input order, and no child content is
        // written.
        writer.writeStartElement(s, s2, null);
        if (position != null) {
            writer.writeAttributeString("position", position);
        }
        if (polar != null) {
            writer.writeAttributeString("polar", polar);
        }
        if (map != null) {
            writer.writeAttributeString("map", map);
        }
        if (invx != 0) {
            writer.writeAttributeString("invx", StrictBooleanLiteral.nameOf(invx));
        }
        if (invy != 0) {
            writer.writeAttributeString("invy", StrictBooleanLiteral.nameOf(invy));
        }
        // switchValue is written under the attribute name switch, the name it was read from.
        if (switchValue != 0) {
            writer.writeAttributeString("switch", BooleanLiteral.nameOf(switchValue));
        }
        if (xrange != null) {
            writer.writeAttributeString("xrange", xrange);
        }
        if (yrange != null) {
            writer.writeAttributeString("yrange", yrange);
        }
        if (radiusrange != null) {
            writer.writeAttributeString("radiusrange", radiusrange);
        }
        writer.writeEndElement();
    }
    
    /**
     * Stores the string as given; null keeps the attribute out of the output.
     */
    public final void setPosition(final String value) {
        position = value;
    }
    
    public final void setXrange(final String value) {
        xrange = value;
    }
    
    static {
        names = new NameTable("position", "polar", "map", "invx", "invy", "switch", "xrange", "yrange", "radiusrange");
    }
    
    /**
     * Delegate that creates and returns a handle; VmlHandlesElement implements it to append the
     * new handle to its list.
     */
    public abstract static class HandleProvider extends Delegate
    {
        public abstract VmlHandleElement createHandle();
    }
    
    /**
     * Adds no members of its own beyond Delegate.
     */
    public abstract static class HandleSetter extends Delegate
    {
    }
}
