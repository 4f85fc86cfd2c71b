/*
 * Keeps an ordered list of control children and moves it to and from XML. readXml turns each
 * control child into an AlternateContentControl appended in document order and skips every other
 * child; the element's own attributes are not read. writeXml writes the list back as p:control
 * children between its start and end tags. Code that builds the element instead uses the factory
 * from getControlFactory, whose every call appends one new empty control.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.pptx.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.office.pptx.io.util.NameTable;
import com.belvovio.signature.internal.lib.office.pptx.io.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Disposable;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class ControlListElement extends ElementBase {

    @Override
    protected void readXml(XmlReader reader) {
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element leaves the list exactly as it was before reading.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipRead = false;

        // skip() already moves to the next node, so no read() follows it
        while ((skipRead && !reader.isEof()) || reader.read()) {
            skipRead = false;
            switch (reader.getNodeType()) {
            case 1: // element
                switch (CONTROL_KEYS.getIndex(reader.getLocalName())) {
                case Control:
                    // Every control child is appended, duplicates included, and there is no cap on
                    // how many are kept.
                    AlternateContentControl control = new AlternateContentControl(reader);
                    controls.addItem(control);
                    break;
                default:
                    // Unknown children are consumed with their descendants, so their end tags
                    // cannot end the loop early.
                    reader.skip();
                    skipRead = true;
                    break;
                }
                break;
            case 15: // end element
                if (StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                    return;
                }
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public ControlListElement(XmlReader reader) {
        readFrom(reader);
    }

    public ControlListElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // Starts with an empty list, which writeXml turns into an element with no children.
        this.controls = new GenericList<AlternateContentControl>();
    }

    @Override
    protected void initDelegates() {
        // The factory reports a fixed identifier string and forwards to createControl on this
        // instance.
        controlFactory = new AlternateContentControl.ControlFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlListElementData.AddControlInternal()";
            }

            @Override
            public AlternateContentControl createControl() {
                return ControlListElement.this.createControl();
            }
        };
        controlAppender = new AlternateContentControl.ControlBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlListElementData.AppendControlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String elementPrefix, XmlWriter writer, String nodeName) {
        writer.writeStartElement(elementPrefix, nodeName, null);
        // The finally block disposes the enumerator when it is Disposable, including when writing
        // a control throws.
        Iterator<AlternateContentControl> enumerator = this.controls.getEnumerator();
        try {
            while (enumerator.hasNext()) {
                AlternateContentControl control = enumerator.next();
                control.writeXml("p", writer, "control");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final AlternateContentControl.ControlFactory getControlFactory() {
        return controlFactory;
    }

    private AlternateContentControl createControl() {
        // Unlike a single-child slot, no limit applies: each call appends another empty control
        // and hands it back for the caller to fill.
        AlternateContentControl control = new AlternateContentControl();
        controls.addItem(control);
        return control;
    }

    private AlternateContentControl.ControlFactory controlFactory;
    private AlternateContentControl.ControlBase controlAppender;

    public abstract static class Setter extends Delegate {
    }

    public abstract static class Factory extends Delegate {
        public abstract ControlListElement newControlList();
    }

    /**
     * Returns the controls as an array in list order; an empty list gives a zero-length array.
     */
    public final AlternateContentControl[] getControls() {
        return this.controls.toArray(new AlternateContentControl[0]);
    }

    private GenericList<AlternateContentControl> controls;

    // index into CONTROL_KEYS
    private static final int Control = 0;

    /**
     * Only "control" is listed, so Control = 0 is its position and any other child name falls to
     * the default branch.
     */
    private static final NameTable CONTROL_KEYS =
            new NameTable("control");
}
