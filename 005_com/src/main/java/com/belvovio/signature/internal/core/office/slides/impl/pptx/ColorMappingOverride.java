/*
 * Holds a colour-mapping choice that is exactly one of two child elements, masterClrMapping or
 * overrideClrMapping, kept in an ElementWrapper that pairs the element name with the parsed
 * object. readXml fills the wrapper from the reader, and the factory delegate lets a builder
 * create one empty choice through createPosition. writeXml uses the wrapper's stored name to pick
 * the cast and the tag it writes back.
 */
package com.belvovio.signature.internal.core.office.slides.impl.pptx;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class ColorMappingOverride extends ElementBase {
    /**
     * Null means no choice has been made; the stored name decides which concrete type getValue
     * holds.
     */
    private ElementWrapper mapping;

    private ElementWrapper.ElementFactory factory;
    private static final NameTable MAPPING_NAMES = new NameTable("masterClrMapping", "overrideClrMapping");

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (!reader.isEmptyElement()) {
            boolean empty = false;
            // After a skip the reader already stands on the next node; stop at the matching end element (15).
            while ((empty != false && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
                empty = false;
                if (reader.getNodeType() == 1) {
                    // Reading has no single-choice guard: if both children appear, the later one
                    // replaces the earlier.
                    switch (MAPPING_NAMES.indexOf(reader.getLocalName())) {
                        case 0:
                            mapping = new ElementWrapper("masterClrMapping", new MasterColorMapping(reader));
                            break;
                        case 1:
                            mapping = new ElementWrapper("overrideClrMapping", new ColorMappingElement(reader));
                            break;
                        default:
                            reader.skip();
                            empty = true;
                            break;
                    }
                }
            }
        }
    }

    /**
     * This element carries no attributes, so nothing is read; readXml still calls it to keep the
     * same shape as its sibling types.
     */
    private void readAttributes(XmlReader reader) {
    }

    public ColorMappingOverride(XmlReader reader) {
        readFrom(reader);
    }

    public ColorMappingOverride() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
    }

    @Override
    protected void initializeDelegates() {
        // Forwards to createPosition on the enclosing instance, so a builder can pick the choice
        // by element name.
        factory = new ElementWrapper.ElementFactory() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingOverrideElementData.AddColorMappingOverrideInternal(System.String)";
            }

            @Override
            public final ElementWrapper createPosition(String elementName) {
                return ColorMappingOverride.this.createPosition(elementName);
            }
        };
    }

    @Override
    protected void initializeRequiredElements() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String parentNs) {
        // Unlike its siblings, this writes the caller's prefix with no namespace URI and declares
        // no prefixes.
        writer.writeStartElement(nsPrefix, parentNs, null);
        if (mapping != null) {
            // If the wrapper's name matches neither entry, nothing is written inside the element.
            switch (MAPPING_NAMES.indexOf(mapping.getName())) {
                case 0:
                    ((MasterColorMapping) mapping.getValue()).writeXml("a", writer, mapping.getName());
                    break;
                case 1:
                    ((ColorMappingElement) mapping.getValue()).writeXml("a", writer, mapping.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public final ElementWrapper.ElementFactory getFactory() {
        return factory;
    }

    private ElementWrapper createPosition(String name) {
        // Only one choice is allowed: a second call throws even if it asks for the same name.
        if (mapping != null) {
            throw new BaseException("ColorMappingOverride already is initialized.");
        }

        // For example, "overrideClrMapping" gives index 1 and an empty ColorMappingElement; any
        // other name, such as "clrMap", gives -1 and throws "Wrong element: clrMap" with mapping
        // still null.
        switch (MAPPING_NAMES.indexOf(name)) {
            case 0:
                mapping = new ElementWrapper("masterClrMapping", new MasterColorMapping());
                break;
            case 1:
                mapping = new ElementWrapper("overrideClrMapping", new ColorMappingElement());
                break;

            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        return mapping;
    }

    public final ElementWrapper getMapping() {
        return mapping;
    }

    /**
     * Abstract delegate types that other elements use to create or set an instance of this class.
     */
    public abstract static class Creator extends Delegate {
        public abstract ColorMappingOverride create();
    }

    public abstract static class Setter extends Delegate {
    }
}
