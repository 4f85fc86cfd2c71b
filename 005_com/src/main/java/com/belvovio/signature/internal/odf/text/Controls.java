/*
 * Collects control child elements into a list when reading and writes them back in the same order,
 * each as a control element nested under this one. The element has no attributes of its own, so
 * readAttributes is empty and the reader is never moved off the element. The two handler objects
 * built in initHandlers only supply fixed identifier strings through getDelegateId.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class Controls extends ElementBase {
    private GenericList<Control> controls;
    private Control.ControlAddHandler addControlHandler;
    private Control.ControlAppendHandler appendControlHandler;

    @Override
    protected void readXml(XmlReader reader) {
        // Captured so that only an end tag with this local name stops the loop.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // Returning early avoids waiting for an end tag that an empty element does not have.
        if (reader.isEmptyElement())
            return;

        boolean skipContent = false;
        // When skipContent is set, the node reader.skip() landed on is examined without another
        // read(). Otherwise it would be stepped over.
        while ((skipContent && !reader.isEof()) || reader.read()) {
            int nodeType = reader.getNodeType();
            // 15: end element
            if (nodeType == 15 && StringUtils.areEqual(reader.getLocalName(), elementName))
                return;

            skipContent = false;
            // 1: element
            if (nodeType == 1) {
                // "control" at index 0 is the only name in the table. Every other child is skipped
                // whole.
                int localNameId = attributeNames.indexOf(reader.getLocalName());
                switch (localNameId) {
                    case 0:
                        Control control = new Control(reader);
                        // Each Control parses its own element from the shared reader before it is
                        // added, so the list keeps document order.
                        controls.addItem(control);
                        break;
                    default:
                        reader.skip();
                        skipContent = true;
                        break;
                }
            }
        }
    }

    /**
     * Attributes on this element are ignored. Because the reader is never moved to an attribute,
     * no moveToElement is needed.
     */
    private void readAttributes(XmlReader reader) {
    }

    public Controls(XmlReader reader) {
        readFrom(reader);
    }

    public Controls() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // readXml adds to this list, so it has to exist before the first control child is read.
        this.controls = new GenericList<Control>();
    }

    @Override
    protected void initHandlers() {
        this.addControlHandler = new Control.ControlAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ControlsElementData.AddControlInternal()";
            }
        };
        this.appendControlHandler = new Control.ControlAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ControlsElementData.AppendControlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ControlElementData)";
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
        Iterator<Control> iterator = controls.getIterator();
        try {
            while (iterator.hasNext()) {
                Control item = iterator.next();
                // Each child is written under the fixed prefix "ssml", independent of the prefix
                // passed in.
                item.writeXml("ssml", writer, "control");
            }
        } finally {
            // The iterator is disposed only when it implements Disposable, and also when writing a
            // child throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    public static abstract class ControlsAddHandler extends Delegate
    {
    }

    public static abstract class ControlsAppendHandler extends Delegate
    {
        public abstract void applyTo(Controls element);
    }

    /**
     * Lists only the child name, whose index 0 is the case readXml checks.
     */
    private static final NameTable attributeNames = new NameTable(
            new String[]
                    {
                            "control",
                    });
}
