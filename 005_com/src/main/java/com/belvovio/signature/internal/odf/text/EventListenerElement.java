/*
 * Reads and writes an event listener element: an event name, action, effect, direction, speed,
 * start scale, xlink attributes, a verb number and an optional sound child. readXml reads the
 * attributes through readAttributes, where each codec class turns its enum name into an int and
 * the verb becomes an unsigned 32-bit value held in a long. It then keeps a sound child and skips
 * every other child. setDefaults sets the values that writeXml compares against, so attributes
 * still at their default are left out, except event-name and action, which are always written.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.names.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class EventListenerElement extends ElementBase
{
    private String eventName;
    private int action;
    private int effect;
    private int direction;
    private int speed;
    private String startScale;
    private String href;
    private int type;
    private int show;
    private int actuate;
    /**
     * Holds an unsigned 32-bit value in a long, so values above 2147483647 stay positive.
     */
    private long verb;
    private PresentationPlayAttributes soundElement;

    private PresentationPlayAttributes.PlayAttributesBaseA addSoundDelegate;

    private PresentationPlayAttributes.PlayAttributesBaseB setSoundDelegate;
    /**
     * The defaults come from parsing fixed names, so they match whatever ints the codecs assign,
     * and both setDefaults and writeXml use them.
     */
    public final static int DEFAULT_EFFECT = EffectCodec.parse("none");
    public final static int DEFAULT_DIRECTION = DirectionCodec.parse("none");
    public final static int DEFAULT_SPEED = SpeedCodec.parse("medium");
    public final static int DEFAULT_TYPE = SimpleMode.parse("simple");

    /**
     * Index 0 is the sound child, which readXml matches by local name, and indexes 1 to 11 are the
     * attributes that the switches in readAttributes match.
     */
    private final static NameTable ATTRIBUTES = new NameTable(
        "sound",
        "script:event-name",
        "presentation:action",
        "presentation:effect",
        "presentation:direction",
        "presentation:speed",
        "presentation:start-scale",
        "xlink:href",
        "xlink:type",
        "xlink:show",
        "xlink:actuate",
        "presentation:verb"
    );

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skip = false;

        // Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node
        while (((skip && !reader.isEof()) || reader.readNext())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName)))
        {
            skip = false;

            if (reader.getNodeType() != 1)
                continue;

            // Local-name matching accepts a sound child under any prefix, and a later one replaces
            // an earlier one.
            switch (ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                case 0:
                    soundElement = new PresentationPlayAttributes(reader);
                    break;
                default:
                    reader.skipElement();
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            boolean recognized = true;
            // Each case stores either the raw text or the int its codec parses, and the case
            // numbers follow the positions in ATTRIBUTES.
            switch (ATTRIBUTES.indexOf(reader.getAttributeName()))
            {
                case 1:
                    eventName = reader.getAttributeValue();
                    break;
                case 2:
                    action = ShowAction.parse(reader.getAttributeValue());
                    break;
                case 3:
                    effect = EffectCodec.parse(reader.getAttributeValue());
                    break;
                case 4:
                    direction = DirectionCodec.parse(reader.getAttributeValue());
                    break;
                case 5:
                    speed = SpeedCodec.parse(reader.getAttributeValue());
                    break;
                case 6:
                    startScale = reader.getAttributeValue();
                    break;
                case 7:
                    href = reader.getAttributeValue();
                    break;
                case 8:
                    type = SimpleMode.parse(reader.getAttributeValue());
                    break;
                case 9:
                    show = EmbedMode.parse(reader.getAttributeValue());
                    break;
                case 10:
                    actuate = LoadMode.parse(reader.getAttributeValue());
                    break;
                case 11:
                    // The mask keeps the low 32 bits. If the converter returns a negative int for
                    // a large value, say -1, the mask undoes the sign extension and the field
                    // becomes 4294967295.
                    verb = XmlConvert.toUInt32(reader.getAttributeValue()) & 0x00000000ffffffffL;
                    break;
                default:
                    recognized = false;
                    break;
            }

            // An attribute that matched nothing gets a second lookup under the name from
            // resolveQualifiedName. The cases repeat the first switch, and anything still unknown
            // is ignored.
            if (!recognized)
            {
                switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader)))
                {
                    case 1:
                        eventName = reader.getAttributeValue();
                        break;
                    case 2:
                        action = ShowAction.parse(reader.getAttributeValue());
                        break;
                    case 3:
                        effect = EffectCodec.parse(reader.getAttributeValue());
                        break;
                    case 4:
                        direction = DirectionCodec.parse(reader.getAttributeValue());
                        break;
                    case 5:
                        speed = SpeedCodec.parse(reader.getAttributeValue());
                        break;
                    case 6:
                        startScale = reader.getAttributeValue();
                        break;
                    case 7:
                        href = reader.getAttributeValue();
                        break;
                    case 8:
                        type = SimpleMode.parse(reader.getAttributeValue());
                        break;
                    case 9:
                        show = EmbedMode.parse(reader.getAttributeValue());
                        break;
                    case 10:
                        actuate = LoadMode.parse(reader.getAttributeValue());
                        break;
                    case 11:
                        verb = XmlConvert.toUInt32(reader.getAttributeValue()) & 0x00000000ffffffffL;
                        break;
                }
            }
        }
        // Returns to the element node so readXml's empty-element check and child loop start there.
        reader.moveToElement();
    }

    public EventListenerElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public EventListenerElement()
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // action, show and actuate default to 0, and writeXml leaves out show and actuate while
        // they are 0.
        action = 0;
        effect = DEFAULT_EFFECT;
        direction = DEFAULT_DIRECTION;
        speed = DEFAULT_SPEED;
        // writeXml compares startScale as text, so only the exact string "100%" counts as the
        // default, and a value such as "100.0%" would still be written.
        startScale = "100%";
        type = DEFAULT_TYPE;
        show = 0;
        actuate = 0;
        // This is the verb default, and writeXml leaves the attribute out when the masked verb
        // equals it.
        verb = 4294967295L;
    }

    @Override
    protected void initDelegates()
    {
        // The delegates only return fixed identifier strings from getDelegateId.
        addSoundDelegate = new PresentationPlayAttributes.PlayAttributesBaseA()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_EventListenerElementData.AddSoundInternal()";
            }
        };
        setSoundDelegate = new PresentationPlayAttributes.PlayAttributesBaseB()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_EventListenerElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };
    }

    @Override
    protected void initCollections()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // event-name and action have no default check, so they are written on every element, even
        // when they were never read.
        writer.writeAttributeString("script:event-name", eventName);
        writer.writeAttributeString("presentation:action", ShowAction.format(action));

        if (effect != DEFAULT_EFFECT)
            writer.writeAttributeString("presentation:effect", EffectCodec.format(effect));

        if (direction != DEFAULT_DIRECTION)
            writer.writeAttributeString("presentation:direction", DirectionCodec.format(direction));

        if (speed != DEFAULT_SPEED)
            writer.writeAttributeString("presentation:speed", SpeedCodec.format(speed));

        if (!"100%".equals(startScale))
            writer.writeAttributeString("presentation:start-scale", startScale);

        if (href != null)
            writer.writeAttributeString("xlink:href", href);

        if (type != DEFAULT_TYPE)
            writer.writeAttributeString("xlink:type", SimpleMode.format(type));

        if (show != 0)
            writer.writeAttributeString("xlink:show", EmbedMode.format(show));

        if (actuate != 0)
            writer.writeAttributeString("xlink:actuate", LoadMode.format(actuate));

        // Masking again keeps the comparison on the low 32 bits, which matches how readAttributes
        // stored the value.
        if ((verb & 0x00000000ffffffffL) != 4294967295L)
            writer.writeAttributeString("presentation:verb", XmlConvert.toStringUInt32(verb));

        // The sound child comes after all the attributes as presentation:sound, which readXml
        // reads back by its local name.
        if (soundElement != null)
            soundElement.writeXml("presentation", writer, "sound");

        writer.writeEndElement();
    }

}
