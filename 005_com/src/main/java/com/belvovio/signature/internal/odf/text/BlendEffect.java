/*
 * Models an element that has a blend attribute and one nested content child, read from an
 * XmlReader and written back to an XmlWriter. readXml handles attributes first through
 * readAttributes. It then walks the child nodes up to the matching end tag, builds an
 * EffectContainer for a cont child and skips every other child. BlendModeMapper converts the blend
 * value between its text form and an int, and writeXml writes the attribute before the child.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.base.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.base.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlWriter;

public class BlendEffect extends ShapeElementBase {
    private int blend;
    private EffectContainer contentEffect;
    /**
     * One table holds both kinds of name: index 0 is the cont child element and index 1 is the
     * blend attribute, so readXml and readAttributes switch on the same indexes.
     */
    private static final NameTable ELEMENT_NAMES;

    @Override
    protected void readXml(XmlReader reader) {
        String startElementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so returning here keeps the loop from reading
        // past this element into its siblings.
        if (reader.isEmptyElement()) return;
        boolean skipRead = false;
        // node type 1 is an element start, 15 an element end
        while ((skipRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startElementName))) {
            skipRead = false;
            if (reader.getNodeType() == 1) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        // If a second cont child appears it replaces the first, so only the last
                        // one read is kept.
                        this.contentEffect = new EffectContainer(reader);
                        continue;
                    }
                    default: {
                        reader.skip();
                        // skip() has already moved the reader past the unknown subtree, so
                        // skipRead makes the next loop test check only for end of input instead of
                        // calling read() and stepping over the node skip stopped on.
                        skipRead = true;
                        continue;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean parsed = true;
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                case 1: {
                    this.blend = BlendModeMapper.parseValue(reader.getValue());
                    break;
                }
                default: {
                    parsed = false;
                    break;
                }
            }
            if (!parsed) {
                // When the attribute name as written matches nothing, the name returned by
                // resolveQualifiedName is tried against the same table.
                switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 1: {
                        this.blend = BlendModeMapper.parseValue(reader.getValue());
                        break;
                    }
                    default: {
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element itself, so isEmptyElement
        // and read() in readXml act on the element.
        reader.moveToElement();
    }

    public BlendEffect(XmlReader reader) {
        readFrom(reader);
    }

    public BlendEffect() {
        resetState();
    }

    @Override
    protected void setDefaults() {
    }

    @Override
    protected void createDelegates() {
    }

    @Override
    protected void createChildElements() {
        // Leaves contentEffect as an empty container rather than null, so writeXml can write a
        // cont child after this has run.
        this.contentEffect = new EffectContainer();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Attributes have to be written before any child content; blend is written every time,
        // whatever value the field holds.
        writer.writeAttributeString("blend", BlendModeMapper.formatValue(this.blend));
        this.contentEffect.writeXml("a", writer, "cont");
        writer.writeEndElement();
    }

    static {
        ELEMENT_NAMES = new NameTable(new String[]{"cont", "blend"});
    }
}
