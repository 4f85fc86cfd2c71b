/*
 * Reads an animate-effect behavior element from an XmlReader and writes it back. The attributes
 * transition, filter and prLst become a byte code from InOutConverter and two strings. The
 * children cBhvr and progress become CommonBehaviorData and AnimVariantElement, and any other
 * child is skipped. Case numbers in both reading methods come from positions in ATTRIBUTE_NAMES. A
 * progress child can be created once through the adder delegate, and writeXml omits a transition
 * left at -1, null strings and a missing progress child.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AnimateEffectBehaviorElement extends ElementBase {
    /**
     * Byte code from InOutConverter; -1 from initDefaults means absent.
     */
    private byte transition;
    private String filter;
    /**
     * Holds the prLst attribute text, which writeXml writes back under the same name.
     */
    private String progressList;

    @Override
    protected void readXml(XmlReader xmlReader) {
        String xmlName = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isEndElement = false;
        // node type 15 is an end element, 1 is an element
        while ((isEndElement && !xmlReader.isEof() || xmlReader.readNext()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), xmlName))) {
            isEndElement = false;
            if (xmlReader.getNodeType() == 1) {
                // Indices 0 and 1 name children; a repeated child replaces the earlier one.
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
                    case 0:
                        behavior = new CommonBehaviorData(xmlReader);
                        break;
                    case 1:
                        progressElement = new AnimVariantElement(xmlReader);
                        break;
                    default:
                        xmlReader.skip();
                        isEndElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributePrefix())) {
                continue;
            }

            boolean isParsed = true;
            // The local-name lookup covers indices 2 to 4; any other name is tried again by
            // qualified name.
            switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getAttributeLocalName())) {
                case 2:
                    transition = InOutConverter.parse(xmlReader.getValue());
                    break;
                case 3:
                    filter = xmlReader.getValue();
                    break;
                case 4:
                    progressList = xmlReader.getValue();
                    break;
                default:
                    isParsed = false;
                    break;
            }
            if (isParsed != false) {
                continue;
            }

            // An attribute that matches neither lookup is dropped without error.
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(xmlReader))) {
                case 2:
                    transition = InOutConverter.parse(xmlReader.getValue());
                    break;
                case 3:
                    filter = xmlReader.getValue();
                    break;
                case 4:
                    progressList = xmlReader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Puts the reader back on the element after the attribute scan, which readXml's
        // isEmptyElement check requires.
        xmlReader.moveToElement();
    }

    /**
     * Initializes a new instance from the XML reader.
     */
    public AnimateEffectBehaviorElement(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the class.
     */
    public AnimateEffectBehaviorElement() {
        this.resetState();
    }

    @Override
    protected void initDelegates() {
        // Wraps addProgress so the once-only rule also holds for callers using the delegate.
        progressAdder = new AnimVariantElement.AnimVariantAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateEffectBehaviorElementData.AddProgressInternal()";
            }

            @Override
            public AnimVariantElement createElement() {
                return addProgress();
            }
        };

        progressSetter = new AnimVariantElement.AnimVariantSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateEffectBehaviorElementData.SetProgressInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData)";
            }
        };
    }

    @Override
    protected void initRequiredChildren() {
        // cBhvr is created here, so writeXml can call behavior.writeXml on a new instance.
        behavior = new CommonBehaviorData();
    }

    @Override
    protected void initDefaults() {
        transition = (byte) -1;
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String xmlName) {
        xmlWriter.writeStartElement(prefix, xmlName, null);
        if (transition != (byte) -1) {
            xmlWriter.writeAttributeString("transition", InOutConverter.format(transition));
        }
        if (filter != null) {
            xmlWriter.writeAttributeString("filter", filter);
        }
        if (progressList != null) {
            xmlWriter.writeAttributeString("prLst", progressList);
        }
        // cBhvr is written before progress regardless of input order.
        behavior.writeXml("p", xmlWriter, "cBhvr");
        if (progressElement != null) {
            progressElement.writeXml("p", xmlWriter, "progress");
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Throws BaseException if a progress child already exists.
     */
    private AnimVariantElement addProgress() {
        if (progressElement != null) {
            throw new BaseException("Only one <progress> element can be added.");
        }
        progressElement = new AnimVariantElement();
        return progressElement;
    }

    public final byte getTransition() {
        return transition;
    }

    public final void setTransition(byte value) {
        transition = value;
    }

    public final String getFilter() {
        return filter;
    }

    public final void setFilter(String value) {
        filter = value;
    }

    public final String getProgressList() {
        return progressList;
    }

    public final void setProgressList(String value) {
        progressList = value;
    }

    private CommonBehaviorData behavior;

    public final CommonBehaviorData getBehavior() {
        return behavior;
    }

    private AnimVariantElement progressElement;

    public final AnimVariantElement getProgressElement() {
        return progressElement;
    }

    private AnimVariantElement.AnimVariantAdder progressAdder;
    private AnimVariantElement.AnimVariantSetter progressSetter;
    /**
     * Indices 0 and 1 are child names and 2 to 4 are attribute names; both switch statements
     * depend on this order.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("cBhvr", "progress", "transition", "filter", "prLst");
}
