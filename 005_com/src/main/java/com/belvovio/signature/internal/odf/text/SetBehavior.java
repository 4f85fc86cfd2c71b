/*
 * Models a set-behavior element with a "cBhvr" child held as CommonBehaviorData and an optional
 * "to" child held as AnimVariantElement. It reads no attributes, so readXml goes straight to
 * reading children up to the matching end tag and skips those it does not know. To build one in
 * code, getTargetProvider returns an AnimVariantAdder whose createTarget creates the single "to"
 * element inside this instance; a second call throws. writeXml always writes cBhvr and writes "to"
 * only when it exists.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.StringIndex;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class SetBehavior extends ElementBase
{
    private CommonBehaviorData behavior;
    /**
     * Null until a "to" child is parsed or created; createTarget takes null to mean that no "to"
     * exists yet.
     */
    private AnimVariantElement toElement;

    /**
     * Exposed through getTargetProvider so that outside code can create the "to" child inside this
     * instance.
     */
    private AnimVariantElement.AnimVariantAdder targetProvider;
    private AnimVariantElement.AnimVariantSetter setter;

    /**
     * Position 0 is the cBhvr child and 1 the "to" child; both are matched against child element
     * names.
     */
    private static final StringIndex ATTRIBUTE_NAMES = new StringIndex("cBhvr", "to");


    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean unknown = false;
        // Node type 15 is an end element, 1 a start element; after a skip the reader already stands on the next node.
        while (((unknown && !reader.isEof()) || reader.read()) &&
               (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            unknown = false;
            if (reader.getNodeType() == 1)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        behavior = new CommonBehaviorData(reader);
                        break;
                    case 1:
                        // While parsing, a repeated "to" child replaces the earlier one, whereas
                        // createTarget refuses a second one.
                        toElement = new AnimVariantElement(reader);
                        break;
                    default:
                        reader.skip();
                        unknown = true;
                        break;
                }
            }
        }
    }

    /**
     * Nothing is read and the reader is not moved, so readXml's isEmptyElement check still applies
     * to the element itself.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public SetBehavior(XmlReader reader)
    {
        readFrom(reader);
    }

    public SetBehavior()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
    }

    @Override
    protected void initDelegates()
    {
        targetProvider = new AnimVariantElement.AnimVariantAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLSetBehaviorElementData.AddToInternal()";
            }

            @Override
            public AnimVariantElement createTarget()
            {
                // Calls the enclosing instance's createTarget, so the new element is stored in
                // this SetBehavior's toElement.
                return SetBehavior.this.createTarget();
            }

        };
        setter = new AnimVariantElement.AnimVariantSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLSetBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData)";
            }
        };
    }

    @Override
    protected void initElements()
    {
        behavior = new CommonBehaviorData();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // behavior is written with no null check, unlike toElement, so it must be set before
        // writing.
        behavior.writeXml("p", writer, "cBhvr");
        if (toElement != null)
        {
            toElement.writeXml("p", writer, "to");
        }
        writer.writeEndElement();
    }

    public final AnimVariantElement.AnimVariantAdder getTargetProvider()
    {
        return targetProvider;
    }

    private AnimVariantElement createTarget()
    {
        // Only one "to" is allowed: a BaseException is thrown when one already exists, whether it
        // came from parsing or from an earlier call.
        if (toElement != null)
        {
            throw new BaseException("Only one <to> element can be added.");
        }
        // Stores the new instance and returns it, so the caller fills in the same object that
        // writeXml will later write.
        return toElement = new AnimVariantElement();
    }

    public final CommonBehaviorData getBehavior()
    {
        return behavior;
    }

    public final AnimVariantElement getTargetElement()
    {
        return toElement;
    }
}
