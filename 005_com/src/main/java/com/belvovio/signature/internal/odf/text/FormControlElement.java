/*
 * Parses and writes one form-control XML element: its attributes (`form:name`, `form:id`,
 * `xforms:bind`, label, title and three boolean flags) and two optional children (`properties` and
 * `event-listeners`). readXml first fills the attribute fields through readAttributes, then walks
 * the child nodes until the matching end tag and hands each known child to its own parser object.
 * A single NameTable serves both steps, with indices 0–1 for child names and 2–11 for attribute
 * names. writeXml does the reverse: it writes only the attributes that are set or differ from
 * their defaults, then the children that were parsed.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.shared.serialization.util.NameTable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

public class FormControlElement extends ElementBase {
    /**
     * Value of `form:name`. It stays null when the attribute is absent, and writeXml then omits
     * it.
     */
    private String controlName;
    private String controlImplementation;
    private String controlId;

    /**
     Id of bound XForms
    */
    private String bindName;

    /**
     Referenced id of target control
    */
    private String forTarget;

    /**
     Whether the object is disabled
    */
    private boolean disabled;

    /**
     Optional element label
    */
    private String label;

    /**
     Whether the object is printable
    */
    private boolean printable;

    /**
     Element title
    */
    private String title;
    private boolean multiLine;
    /**
     * Parsed `properties` child. It stays null unless readXml met one, and writeXml writes it only
     * when set.
     */
    private PropertiesElement properties;
    private EventListenersParser eventListeners;
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
    /**
     * The index positions are what the switch cases match on, so reordering or inserting names
     * here shifts every case in readXml and readAttributes. For example, `form:disabled` sits at
     * index 7.
     */
    private static final NameTable attributeNames = new NameTable(
            "properties",
            "event-listeners",
            "form:name",
            "form:control-implementation",
            "form:id",
            "xforms:bind",
            "form:for",
            "form:disabled",
            "form:label",
            "form:printable",
            "form:title",
            "form:multi-line"
    );

    @Override protected void readXml(XmlReader reader) {
        final String __tag__ = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // after a skip the reader already stands on the next node, so no further read is needed
        boolean __dotnet_pass__ = false;
        // Operator precedence makes this `(flag && !eof) || read()`. After a skip the flag
        // short-circuits read(), so the node the skip landed on is examined. If the skip reached
        // EOF, read() is called instead, and it ends the loop when it returns false.
        while (__dotnet_pass__ && !reader.isEof() || reader.read()) {
            // node type 15 closing this element ends the loop
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), __tag__)) break;
            __dotnet_pass__ = false;
            // only node type 1 (child elements) is handled
            if (reader.getNodeType() != 1) continue;
            // Children are matched on local name, so a `form:properties` child resolves to index
            // 0. Attribute indices 2–11 can match here too, but they have no case and are skipped.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // The flag stays false here, so the next pass calls read() to move past this
                    // child.
                    properties = new PropertiesElement(reader);
                    break;
                }
                case 1: {
                    eventListeners = new EventListenersParser(reader);
                    break;
                }
                default: {
                    reader.skip();
                    __dotnet_pass__ = true;
                    break;
                }
            }
        }
    }

    /**
     * Each recognized attribute overwrites its field, so if a name appears twice, the later value
     * wins.
     */
    private void readAttributes(XmlReader reader) {
        boolean __dotnet_pass__ = false;
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no control data and are not looked up.
            if ("xmlns".equals(reader.getPrefix())) continue;
            // The flag is set to true in advance; only the default branch clears it, and that
            // marks the raw name as unmatched.
            __dotnet_pass__ = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 2: {
                    controlName = reader.getValue();
                    break;
                }
                case 3: {
                    controlImplementation = reader.getValue();
                    break;
                }
                case 4: {
                    controlId = reader.getValue();
                    break;
                }
                case 5: {
                    bindName = reader.getValue();
                    break;
                }
                case 6: {
                    this.forTarget = reader.getValue();
                    break;
                }
                case 7: {
                    disabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 8: {
                    label = reader.getValue();
                    break;
                }
                case 9: {
                    printable = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 10: {
                    title = reader.getValue();
                    break;
                }
                case 11: {
                    multiLine = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                default: {
                    __dotnet_pass__ = false;
                    break;
                }
            }
            if (__dotnet_pass__) continue;
            // unknown raw name: retry with the resolved qualified name
            __dotnet_pass__ = true;
            // Second chance under the name from resolveQualifiedName. This switch has no default,
            // so a name that misses both lookups is ignored. Indices 0 and 1 (child names) also
            // fall through both lookups.
            switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                case 2: {
                    controlName = reader.getValue();
                    break;
                }
                case 3: {
                    controlImplementation = reader.getValue();
                    break;
                }
                case 4: {
                    controlId = reader.getValue();
                    break;
                }
                case 5: {
                    bindName = reader.getValue();
                    break;
                }
                case 6: {
                    this.forTarget = reader.getValue();
                    break;
                }
                case 7: {
                    disabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 8: {
                    label = reader.getValue();
                    break;
                }
                case 9: {
                    printable = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 10: {
                    title = reader.getValue();
                    break;
                }
                case 11: {
                    multiLine = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node. readXml relies on this
        // before calling isEmptyElement and reading children.
        reader.moveToElement();
    }

    /**
     * Builds the element straight from the reader's current position.
     */
    public FormControlElement(XmlReader reader) {
        readFrom(reader);
    }

    public FormControlElement() {
        resetState();
    }

    /**
     * These defaults match the omission rules in writeXml. With printable true by default, a
     * parsed `form:printable="false"` is the only way that attribute gets written back out.
     */
    @Override protected void setDefaults() {
        disabled = false;
        printable = true;
        multiLine = false;
    }

    /**
     * Each anonymous delegate only overrides getDelegateId and returns a fixed identifier string.
     */
    @Override protected void initDelegates() {
        addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FixedTextElementData.AddPropertiesInternal()";
            }
        }
        ;
        setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FixedTextElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        }
        ;
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FixedTextElementData.AddEventListenersInternal()";
            }
        }
        ;
        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FixedTextElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        }
        ;
    }

    @Override protected void initChildElements() {
    }

    /**
     * The caller chooses the outer prefix and tag, but the children are always written with the
     * fixed prefixes `form` and `office`.
     */
    @Override public void writeXml(String pfx, XmlWriter writer, String tag) {
        writer.writeStartElement(pfx, tag, null);
        if (controlName != null) writer.writeAttributeString("form:name", controlName);
        if (controlImplementation != null) writer.writeAttributeString("form:control-implementation", controlImplementation);
        writer.writeAttributeString("form:id", controlId);
        if (bindName != null) writer.writeAttributeString("xforms:bind", bindName);
        if (forTarget != null) writer.writeAttributeString("form:for", forTarget);
        // Inside this guard the ternary always yields "true", so a default false flag produces no
        // attribute.
        if (disabled) writer.writeAttributeString("form:disabled", disabled ? "true" : "false");
        if (label != null) writer.writeAttributeString("form:label", label);
        // This is the reverse case: the attribute is written only when printable is false, and its
        // value is then "false".
        if (!printable) writer.writeAttributeString("form:printable", printable ? "true" : "false");
        if (title != null) writer.writeAttributeString("form:title", title);
        if (multiLine) writer.writeAttributeString("form:multi-line", multiLine ? "true" : "false");
        // Children are written after all attributes, which XmlWriter requires, since attributes
        // must come before any child content.
        if (properties != null) {
            properties.writeXml("form", writer, "properties");
        }
        if (eventListeners != null) {
            eventListeners.writeXml("office", writer, "event-listeners");
        }
        // Closes the element opened above, so both children end up nested inside it.
        writer.writeEndElement();
    }
}
