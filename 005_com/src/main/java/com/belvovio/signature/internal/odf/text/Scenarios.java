/*
 * Reads and writes a scenarios element: the current, show and sqref attributes plus a list of
 * scenario children. Each child is parsed by ScenarioElement and written back in document order.
 * current and show are unsigned 32-bit values held in longs. Both start at 4294967295, the largest
 * 32-bit unsigned value, and writeXml leaves an attribute out while it holds that value. One
 * NameTable holds the child name at index 0 and the three attribute names at 1 to 3; these
 * positions are the cases in both read switches.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class Scenarios extends ElementBase {
    private long current;
    private long show;
    private String sqref;
    private GenericList<ScenarioElement> scenarios;
    private ScenarioElement.ScenarioAddDelegate addScenarioHandler;
    private ScenarioElement.ScenarioAppendDelegate appendScenarioHandler;

    @Override
    protected void readXml(XmlReader reader) {
        // Remembered so that only this element's own end tag ends the loop.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so the method stops after its attributes.
        if (reader.isEmptyElement())
            return;

        boolean skipContent = false;
        // reader.skip() already advances to the next node, so skipContent lets that node be
        // handled without calling read() again.
        while ((skipContent && !reader.isEof()) || reader.read()) {
            int nodeType = reader.getNodeType();
            // 15: end element
            if (nodeType == 15 && StringUtils.areEqual(reader.getLocalName(), elementName))
                return;

            skipContent = false;
            // 1: element
            if (nodeType == 1) {
                // Only index 0, scenario, is taken as a child. Attribute names and unknown
                // elements are skipped whole.
                int localNameId = attributeNames.indexOf(reader.getLocalName());
                switch (localNameId) {
                    case 0:
                        ScenarioElement scenario = new ScenarioElement(reader);
                        // Scenarios are appended in document order, which writeXml keeps.
                        scenarios.addItem(scenario);
                        break;
                    default:
                        reader.skip();
                        skipContent = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            boolean unprefixedParsed = true;
            // Indices 1 to 3 are current, show and sqref. A name that does not match is looked up
            // again under resolveQualifiedName's result and is otherwise ignored.
            int localNameId = attributeNames.indexOf(reader.getName());
            switch (localNameId) {
                case 1:
                    // The mask keeps the low 32 bits as a non-negative long. A 32-bit pattern of
                    // all ones is stored as 4294967295, the same value as the default, so it will
                    // be omitted on write.
                    current = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 2:
                    show = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    // sqref is kept as the raw attribute text.
                    sqref = reader.getValue();
                    break;
                default:
                    unprefixedParsed = false;
                    break;
            }

            if (!unprefixedParsed) {
                // Try to parse prefixed name
                String qualifiedName = resolveQualifiedName(reader);
                localNameId = attributeNames.indexOf(qualifiedName);
                switch (localNameId) {
                    case 1:
                        current = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 2:
                        show = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 3:
                        sqref = reader.getValue();
                        break;
                }
            }
        }

        // Move to the element
        reader.moveToElement();
    }

    public Scenarios(XmlReader reader) {
        readFrom(reader);
    }

    public Scenarios() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Both values start at the omit marker, so a newly built element writes neither attribute
        // until one is read. The list must exist before readXml appends the first scenario.
        this.current = 4294967295L;
        this.show = 4294967295L;
        this.scenarios = new GenericList<ScenarioElement>();
    }

    @Override
    protected void initHandlers() {
        this.addScenarioHandler = new ScenarioElement.ScenarioAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenariosElementData.AddScenarioInternal()";
            }
        };
        this.appendScenarioHandler = new ScenarioElement.ScenarioAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenariosElementData.AppendScenarioInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenarioElementData)";
            }
        };
    }

    @Override
    protected void validateState() {
        // Empty
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Only the low 32 bits are compared. For example, current read as "0" is written as
        // current="0", while a value never read stays 4294967295 and is left out.
        if ((current & 0xffffffffL) != 4294967295L)
            writer.writeAttributeString("current", XmlConvert.formatUInt32(current));
        if ((show & 0xffffffffL) != 4294967295L)
            writer.writeAttributeString("show", XmlConvert.formatUInt32(show));
        // sqref is written only when it was read or set.
        if (sqref != null)
            writer.writeAttributeString("sqref", sqref);
        Iterator<ScenarioElement> iterator = scenarios.getIterator();
        try {
            while (iterator.hasNext()) {
                ScenarioElement item = iterator.next();
                // Each scenario is written under the fixed prefix "ssml", not the prefix passed
                // in.
                item.writeXml("ssml", writer, "scenario");
            }
        } finally {
            // Disposes the iterator when it implements Disposable, even if writing a scenario
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    public static abstract class ScenariosAddHandler extends Delegate
    {
    }

    public static abstract class ScenariosAppendHandler extends Delegate
    {
        public abstract void applyTo(Scenarios element);
    }

    /**
     * Position decides meaning: 0 is the child name and 1 to 3 are attributes, matching the case
     * numbers in both read switches.
     */
    private static final NameTable attributeNames = new NameTable(
            new String[]
                    {
                            "scenario",
                            "current",
                            "show",
                            "sqref",
                    });
}
