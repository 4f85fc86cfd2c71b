/*
 * Holds a slide transition's attributes and its optional sound child, and moves them between XML
 * and fields. readXml calls parseAttributes, which decodes effect, direction and speed through
 * their codecs and the delay through parseDuration. Shape id, start scale and path id are kept as
 * text. readXml then reads a sound child into a PresentationPlayAttributes and skips other
 * children. writeXml leaves out effect, direction, speed, delay and start scale while they equal
 * the defaults set in the static block and initDefaults, then writes the sound child last.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.TimeSpan;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

/**
 * Represents slide transition.
 */
public class SlideTransition extends ElementBase
{
    /**
     * Shape ID.
     */
    private String shapeId;
    /**
     * Represents transition effect.
     */
    private int effect;
    /**
     * Specifies effect direction.
     */
    private int direction;
    /**
     * Specifies transition speed.
     */
    private int speed;
    /**
     * Specifies transition delay time.
     */
    private TimeSpan delay = new TimeSpan();
    /**
     * Start scale value.
     */
    private String startScale;
    /**
     * Path ID.
     */
    private String pathId;
    /**
     * Sound element.
     */
    private PresentationPlayAttributes sound;
    /**
     * Add sound.
     */
    private PresentationPlayAttributes.PlayAttributesBaseA addSoundDelegate;
    /**
     * Set sound.
     */
    private PresentationPlayAttributes.PlayAttributesBaseB setSoundDelegate;
    /**
     * Default transition effect value.
     */
    public static final int defaultEffect;
    /**
     * Default transition direction.
     */
    public static final int defaultDirection;
    /**
     * Default transition speed.
     */
    public static final int defaultSpeed;
    /**
     * Default transition delay.
     */
    public static final TimeSpan defaultDelay;
    /**
     * Attributes index.
     */
    private static final NameTable attributeIndex;

    /**
     * Parses slide transition element.
     * @param reader XML reader.
     */
    @Override
    protected void readXml(final XmlReader reader)
    {
        // Captured before the attribute pass so the loop can spot the end of this element.
        final String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // Set only after skip(), so the next test reuses the node skip() reached instead of
        // calling read().
        boolean flag = false;
        while ((flag && !reader.isEof()) || reader.read())
        {
            // Node type 15 carrying this element's local name ends parsing.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
            {
                break;
            }
            flag = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            // Child elements are matched by local name against the shared table, and only entry 0,
            // "sound", has a branch of its own.
            switch (SlideTransition.attributeIndex.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    // A repeated sound child replaces the earlier one. flag stays false, so read()
                    // advances the reader once the PresentationPlayAttributes constructor returns.
                    this.sound = new PresentationPlayAttributes(reader);
                    break;
                }
                default:
                {
                    reader.skip();
                    flag = true;
                    break;
                }
            }
        }
    }

    /**
     * Parses slide transition attributes.
     * @param reader XML reader.
     */
    private void parseAttributes(final XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean flag = true;
            // Cases start at 1 because entry 0, "sound", names a child element; with no case 0 in
            // either switch, an attribute matching it is ignored.
            switch (SlideTransition.attributeIndex.indexOf(reader.getName()))
            {
                case 1:
                {
                    this.shapeId = reader.getValue();
                    break;
                }
                case 2:
                {
                    // Effect, direction and speed are kept as int codes and formatted back with
                    // the same codecs on write.
                    this.effect = EffectCodec.parse(reader.getValue());
                    break;
                }
                case 3:
                {
                    this.direction = DirectionCodec.parse(reader.getValue());
                    break;
                }
                case 4:
                {
                    this.speed = SpeedCodec.parse(reader.getValue());
                    break;
                }
                case 5:
                {
                    // The parsed duration is passed to copyTo with this object's own delay
                    // instance as target, rather than being assigned to the field.
                    parseDuration(reader.getValue()).copyTo(this.delay);
                    break;
                }
                case 6:
                {
                    this.startScale = reader.getValue();
                    break;
                }
                case 7:
                {
                    this.pathId = reader.getValue();
                    break;
                }
                default:
                {
                    // Sends the attribute to the retry below.
                    flag = false;
                    break;
                }
            }
            if (!flag)
            {
                // Retry with the name from resolveQualifiedName. The cases mirror the first
                // switch, so any new attribute needs a case in both.
                switch (SlideTransition.attributeIndex.indexOf(this.resolveQualifiedName(reader)))
                {
                    case 1:
                    {
                        this.shapeId = reader.getValue();
                        break;
                    }
                    case 2:
                    {
                        this.effect = EffectCodec.parse(reader.getValue());
                        break;
                    }
                    case 3:
                    {
                        this.direction = DirectionCodec.parse(reader.getValue());
                        break;
                    }
                    case 4:
                    {
                        this.speed = SpeedCodec.parse(reader.getValue());
                        break;
                    }
                    case 5:
                    {
                        parseDuration(reader.getValue()).copyTo(this.delay);
                        break;
                    }
                    case 6:
                    {
                        this.startScale = reader.getValue();
                        break;
                    }
                    case 7:
                    {
                        this.pathId = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Moves back to the element before the isEmptyElement check in readXml.
        reader.moveToElement();
    }

    /**
     * Initializes new slide transition at given XML reader.
     * @param reader XML reader
     */
    public SlideTransition(final XmlReader reader)
    {
        this.readFrom(reader);
    }

    /**
     * Initializes a slide transition default state.
     */
    public SlideTransition()
    {
        this.resetState();
    }


    /**
     * Reset
     */
    @Override
    protected void initDefaults()
    {
        // Each field takes the same static default that writeXml compares against, so a fresh
        // transition writes none of these attributes.
        this.effect = SlideTransition.defaultEffect;
        this.direction = SlideTransition.defaultDirection;
        this.speed = SlideTransition.defaultSpeed;
        // The shared default is passed to copyTo with this object's delay as target, leaving the
        // field's instance in place.
        SlideTransition.defaultDelay.copyTo(this.delay);
        // Must equal the "100%" test in writeXml, or a default start scale would be written out.
        this.startScale = "100%";
    }
    /**
     * Initializes delegates.
     */
    @Override
    protected void initDelegates()
    {
        // Both delegates are anonymous subclasses that override only getDelegateId, each returning
        // a fixed identifier string.
        this.addSoundDelegate = new PresentationPlayAttributes.PlayAttributesBaseA()
        {
            /**
             * Gets the delegateId for the delegate
             */
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowTextElementData.AddSoundInternal()";
            }
        };
        this.setSoundDelegate = new PresentationPlayAttributes.PlayAttributesBaseB()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowTextElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };
    }

    @Override
    protected void initEmpty()
    {
    }

    /**
     * Attribute writing method.
     * @param prefix name space prefix
     * @param xmlWriter XML writer
     * @param localName element name
     */
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName)
    {
        xmlWriter.writeStartElement(prefix, localName, null);
        // draw:shape-id is written on every call with no null check.
        xmlWriter.writeAttributeString("draw:shape-id", this.shapeId);
        if (this.effect != SlideTransition.defaultEffect)
        {
            xmlWriter.writeAttributeString("presentation:effect", EffectCodec.format(this.effect));
        }
        if (this.direction != SlideTransition.defaultDirection)
        {
            xmlWriter.writeAttributeString("presentation:direction", DirectionCodec.format(this.direction));
        }
        // For example, presentation:speed="medium" parses to the same code as defaultSpeed, so it
        // is left out when written back.
        if (this.speed != SlideTransition.defaultSpeed)
        {
            xmlWriter.writeAttributeString("presentation:speed", SpeedCodec.format(this.speed));
        }
        // Delays are compared with TimeSpan.notEquals, and formatDuration receives delay.copy()
        // rather than the field itself.
        if (TimeSpan.notEquals(this.delay, SlideTransition.defaultDelay))
        {
            xmlWriter.writeAttributeString("presentation:delay", formatDuration(this.delay.copy()));
        }
        if (!"100%".equals(this.startScale))
        {
            xmlWriter.writeAttributeString("presentation:start-scale", this.startScale);
        }
        if (null != this.pathId)
        {
            xmlWriter.writeAttributeString("presentation:path-id", this.pathId);
        }
        // The sound child comes after every attribute, since an XML writer cannot add attributes
        // to an element once child content has begun.
        if (null != this.sound)
        {
            this.sound.writeXml("presentation", xmlWriter, "sound");
        }
        xmlWriter.writeEndElement();
    }
    static
    {
        // Defaults are built by parsing the codecs' own keywords, so they equal what
        // parseAttributes produces for "none", "none" and "medium"; the delay default comes from
        // TimeSpan.ZERO.copy().
        defaultEffect = EffectCodec.parse("none");
        defaultDirection = DirectionCodec.parse("none");
        defaultSpeed = SpeedCodec.parse("medium");
        defaultDelay = TimeSpan.ZERO.copy();
        // Entry 0 is a child element name and entries 1 to 7 are attribute names, and each
        // position is the case number used in readXml and parseAttributes.
        attributeIndex = new NameTable(new String[] { "sound", "draw:shape-id", "presentation:effect", "presentation:direction", "presentation:speed", "presentation:delay", "presentation:start-scale", "presentation:path-id" });
    }
}
