/*
 * Holds a configuration map made of a config:name attribute and an ordered list of entry elements.
 * readXml takes the attribute, creates an entry for each config-item-map-entry child and skips
 * every other child. writeXml puts out the attribute followed by each entry in the order the list
 * holds them.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ConfigItemMapNamedElement extends ElementBase {

    /**
     * Always written by writeXml, even when no value was read or set.
     */
    private String name;

    /**
     * Entries in the order they were read; writeXml keeps this order.
     */
    private GenericList<ConfigItemMapEntryElement> entries;

    // region delegates

    private ConfigItemMapEntryElement.AddEntryDelegate addEntryDelegate;
    /**
     * Both delegate fields are assigned in initDelegates and carry only an identifier string.
     */
    private ConfigItemMapEntryElement.AppendEntryDelegate appendEntryDelegate;

    // endregion

    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
        "config-item-map-entry",
        "config:name");

    @Override
    protected void readXml(XmlReader reader) {
        // Remembered so the loop ends at this element's own end node and not at another one.
        String elementName = reader.getLocalName();

        readAttributes(reader);

        // An empty element has no content and no end node, so reading stops after its attributes.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipReading = false;
        // When the previous pass skipped, the reader is already on the next node and read() is
        // left out; isEof stops the loop if that skip hit the end of input.
        while ((skipReading && !reader.isEof()) || reader.read()) {
            skipReading = false;

            switch (reader.getNodeType()) {
                case 1: {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        case 0: {
                            // The new entry reads from the same reader in its constructor, so this
                            // loop resumes from the reader position that read leaves behind.
                            ConfigItemMapEntryElement typedChild = new ConfigItemMapEntryElement(reader);
                            entries.addItem(typedChild);
                            break;
                        }
                        default: {
                            // Skip content of unknown inner elements.
                            reader.skip();

                            // The next iteration of this loop will be without read() call
                            // (because skip() already moves to the next node).
                            skipReading = true;

                            break;
                        }
                    }

                    break;
                }
                case 15: {
                    if (StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                        return;
                        // End of the element. We couldn't reach this point in the case of empty element.
                    }

                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean resolved = true;
            // Matching by the name as reported comes first; the resolveQualifiedName lookup runs
            // only if that did not match config:name, and index 0 is never acted on here.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 1: {
                    name = reader.getValue();

                    break;
                }

                default: {
                    resolved = false;
                    break;
                }
            }

            if (resolved) {
                continue;
            }

            String qualifiedName = resolveQualifiedName(reader);
            switch (ATTRIBUTE_NAMES.indexOf(qualifiedName)) {
                case 1: {
                    name = reader.getValue();

                    break;
                }
            }
        }

        // Puts the reader back on the element so that isEmptyElement in readXml is asked of the
        // element, not of an attribute.
        reader.moveToElement();
    }

    public ConfigItemMapNamedElement(XmlReader reader) {
        readFrom(reader);
    }

    public ConfigItemMapNamedElement() {
        resetState();
    }

    // region overrides

    @Override
    protected void setDefaults() {
        // The entry list has to exist before readXml appends to it; name has no default.
        entries = new GenericList<ConfigItemMapEntryElement>();
    }

    @Override
    protected void initDelegates() {
        this.addEntryDelegate = new ConfigItemMapEntryElement.AddEntryDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapNamedElementData.AddConfigItemMapEntryInternal()";
            }
        };
        this.appendEntryDelegate = new ConfigItemMapEntryElement.AppendEntryDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapNamedElementData.AppendConfigItemMapEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapEntryElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    /// <inheritdoc />
    @Override
    public void writeXml(String prefix, final XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        writer.writeAttributeString("config:name", this.name);

        // Every entry is emitted as config-item-map-entry under the config prefix, independent of
        // the name given for this map.
        Iterator iterator = entries.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((ConfigItemMapEntryElement) iterator.next()).writeXml("config", writer, "config-item-map-entry");
            }
        } finally {
            // If the iterator implements Disposable it is disposed, even when writing an entry
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }
}
