/*
 * Holds one spacing choice, either a percentage (spcPct) or a point amount (spcPts), inside an
 * ElementWrapper that records which child tag it came from. readXml builds whichever of these
 * children appears via its reader constructor, lets a later one replace an earlier one, and skips
 * all others. writeXml uses the recorded name to cast the child and writes it under prefix a. The
 * delegate made in initDelegates lets callers create an empty child through createChild, which
 * allows only one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.serialization.util.NameTable;

public class TextSpacing extends ElementBase {
    private static final NameTable spacingNames = new NameTable("spcPct", "spcPts");

    @Override
    protected void readXml(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        skipContent(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the following node
        boolean skipped = false;
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Each recognized child is consumed by its own constructor, so skipped stays false and
            // the loop reads on past it.
            switch (spacingNames.indexOf(reader.getLocalName())) {
                case 0:
                    textSpacing = new ElementWrapper("spcPct", new SpacingPct(reader));
                    break;
                case 1:
                    textSpacing = new ElementWrapper("spcPts", new SpacingPts(reader));
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void skipContent(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
    }

    public TextSpacing(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public TextSpacing() {
        resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
        // Routes createPosition to createChild, exposing child creation to outside code;
        // getDelegateId returns a fixed identifier string.
        delegate = new ElementWrapper.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextSpacingElementData.AddTextSpacingInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name) {
                return createChild(name);
            }
        };
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String ns, com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // With no choice set, an empty element is written. A wrapper whose name is neither spcPct
        // nor spcPts writes no child.
        if (textSpacing != null) {
            switch (spacingNames.indexOf(textSpacing.getName())) {
                case 0:
                    ((SpacingPct) (textSpacing.getElement())).writeXml("a", writer, textSpacing.getName());
                    break;
                case 1:
                    ((SpacingPts) (textSpacing.getElement())).writeXml("a", writer, textSpacing.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public static abstract class Holder extends com.belvovio.signature.internal.components.office.slides.ms.System.Delegate {
    }

    private ElementWrapper textSpacing;
    private ElementWrapper.CreatorDelegate delegate;

    public final ElementWrapper.CreatorDelegate getDelegate() {
        return delegate;
    }

    /**
     * Subclasses implement create to supply a TextSpacing instance.
     */
    public static abstract class Factory extends com.belvovio.signature.internal.components.office.slides.ms.System.Delegate {
        public abstract TextSpacing create();
    }

    private ElementWrapper createChild(String name) {
        // A second call throws even if the earlier child came from readXml, since both paths fill
        // the same field.
        if (textSpacing != null) {
            throw new BaseException("TextSpacing already is initialized.");
        }
        // For example, createChild("spcPts") stores and returns a wrapper around a blank
        // SpacingPts, while createChild("spcPt") throws with the message Wrong element: spcPt.
        switch (spacingNames.indexOf(name)) {
            case 0:
                textSpacing = new ElementWrapper("spcPct", new SpacingPct());
                break;
            case 1:
                textSpacing = new ElementWrapper("spcPts", new SpacingPts());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        return textSpacing;
    }


    public final ElementWrapper getTextSpacing() {
        return textSpacing;
    }


}
