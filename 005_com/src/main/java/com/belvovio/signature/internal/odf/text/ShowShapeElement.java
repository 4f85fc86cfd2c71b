/*
 * Reads and writes an element whose draw:shape-id names a shape and whose presentation attributes
 * (effect, direction, speed, delay, start-scale, path-id) describe how it is shown, with an
 * optional sound child. readAttributes fills the fields, and readXml keeps only a sound child and
 * skips every other element. writeXml emits draw:shape-id on every call, but each other attribute
 * only when it differs from the constant setDefaults assigns.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.TimeSpan;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ShowShapeElement extends ShapeElementBase {
    private String shapeId;
    private int effect;
    private int direction;
    private int speed;
    /**
     * The instance owns this TimeSpan, and both setDefaults and readAttributes fill it through
     * copyTo instead of replacing the field.
     */
    private TimeSpan delay = new TimeSpan();
    private String startScale;
    private String pathId;
    private PresentationPlayAttributes sound;
    @SuppressWarnings("UnusedDeclaration")
    private PresentationPlayAttributes.SoundAddDelegate addSoundDelegate;
    @SuppressWarnings("UnusedDeclaration")
    private PresentationPlayAttributes.SoundSetDelegate setSoundDelegate;
    /**
     * Defaults are computed once from the codecs and used by writeXml, so, for example, an
     * explicit presentation:speed="medium" is not written back.
     */
    public static final int defaultEffect = EffectCodec.parse("none");
    public static final int defaultDirection = DirectionCodec.parse("none");
    public static final int defaultSpeed = SpeedCodec.parse("medium");
    public static final TimeSpan defaultDelay = TimeSpan.EMPTY.copy();
    /**
     * Index 0 is the child element name used by readXml, and 1 to 7 are the attribute names that
     * the case numbers below refer to.
     */
    private static final NameTable attributeNames =
        new NameTable("sound", "draw:shape-id", "presentation:effect", "presentation:direction",
                "presentation:speed", "presentation:delay", "presentation:start-scale", "presentation:path-id");

    @Override
    protected void readXml(final XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);        
        // An empty element has only attributes and no sound child to look for.
        if (reader.isEmptyElement())
            return;

        boolean skip = false;
        // after skip() the reader already stands on the next node; node type 15 is an end element, 1 a start element
        while ((skip && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skip = false;
            if (reader.getNodeType() == 1) {
                // Only the sound child, matched by local name, is kept, and a second one replaces
                // the first.
                switch (attributeNames.lookup(reader.getLocalName())) {
                    case 0:
                        this.sound = new PresentationPlayAttributes(reader);
                        break;
                    default:
                        // Every other child is skipped with its subtree, and the skip flag stops
                        // the next read() from jumping past the following node.
                        reader.skip();
                        skip = true;
                }
            }
        }
    }

    @SuppressWarnings("fallthrough")
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                /*namespace declarations are skipped*/
            } else {
                boolean skip = false;
                // First lookup uses the name as written. "sound" at index 0 has no case, so an
                // attribute with that name is ignored.
                switch (attributeNames.lookup(reader.getName())) {
                    case 1:
                        this.shapeId = reader.getValue();
                        skip=true;
                        break;
                    case 2:
                        this.effect = EffectCodec.parse(reader.getValue());
                        skip=true;
                        break;
                    case 3:
                        this.direction = DirectionCodec.parse(reader.getValue());
                        skip=true;
                        break;
                    case 4:
                        this.speed = SpeedCodec.parse(reader.getValue());
                        skip=true;
                        break;
                    case 5:
                        // The parsed duration is copied into the existing delay object rather than
                        // replacing it.
                        parseDuration(reader.getValue()).copyTo(this.delay);
                        skip=true;
                        break;
                    case 6:
                        this.startScale = reader.getValue();
                        skip=true;
                        break;
                    case 7:
                        this.pathId = reader.getValue();
                        skip=true;
                }
                // Fallback lookup under the name returned by the inherited resolveQualifiedName,
                // with the same assignments as above.
                if (!skip) {
                    switch (attributeNames.lookup(resolveQualifiedName(reader))) {
                        case 1:
                            this.shapeId = reader.getValue();
                            break;
                        case 2:
                            this.effect = EffectCodec.parse(reader.getValue());
                            break;
                        case 3:
                            this.direction = DirectionCodec.parse(reader.getValue());
                            break;
                        case 4:
                            this.speed = SpeedCodec.parse(reader.getValue());
                            break;
                        case 5:
                            parseDuration(reader.getValue()).copyTo(this.delay);
                            break;
                        case 6:
                            this.startScale = reader.getValue();
                            break;
                        case 7:
                            this.pathId = reader.getValue();
                    }
                } //if (!skip)
            }
        } //while (reader.moveToNextAttribute())
        // Puts the reader back on the element so readXml can test isEmptyElement and read the
        // children.
        reader.moveToElement();
    }

    public ShowShapeElement(final XmlReader reader) {
        this.readFrom(reader);
    }

    public ShowShapeElement() {
        this.resetState();
    }

    @Override
    protected void setDefaults() {
        this.effect = defaultEffect;
        this.direction = defaultDirection;
        this.speed = defaultSpeed;
        defaultDelay.copyTo(this.delay);
        // writeXml compares with the exact string "100%", so a value such as "100.0%" is still
        // written out.
        this.startScale = "100%";
    }

    @Override
    protected void createDelegates() {
        addSoundDelegate = new PresentationPlayAttributes.SoundAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowShapeElementData.AddSoundInternal()";
            }
        };
        setSoundDelegate = new PresentationPlayAttributes.SoundSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowShapeElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        // draw:shape-id is the only attribute written on every call, whatever shapeId holds.
        writer.writeAttributeString("draw:shape-id", this.shapeId);
        if (this.effect != defaultEffect)
            writer.writeAttributeString("presentation:effect", EffectCodec.format(this.effect));
        if (this.direction != defaultDirection)
            writer.writeAttributeString("presentation:direction", DirectionCodec.format(this.direction));
        if (this.speed != defaultSpeed)
            writer.writeAttributeString("presentation:speed", SpeedCodec.format(this.speed));
        // The delay is compared by value with TimeSpan.notEquals against defaultDelay, and
        // formatDuration gives its text form.
        if (TimeSpan.notEquals(this.delay, defaultDelay))
            writer.writeAttributeString("presentation:delay", formatDuration(this.delay.copy()));
        if (!"100%".equals(this.startScale))
            writer.writeAttributeString("presentation:start-scale", this.startScale);
        if (this.pathId != null)
            writer.writeAttributeString("presentation:path-id", this.pathId);

        // The sound child comes after all attributes and is the only child written.
        if (this.sound != null) {
            this.sound.writeXml("presentation", writer, "sound");
        }
        writer.writeEndElement();
    }
}
