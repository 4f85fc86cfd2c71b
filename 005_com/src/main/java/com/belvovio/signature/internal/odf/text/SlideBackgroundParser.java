/*
 * Reads and writes one XML element that carries fill, transition and display attributes, plus an
 * optional sound child and any number of other child elements. readXml first pulls every attribute
 * into typed fields through readAttributes, then walks the child nodes until the matching end tag.
 * A child named sound becomes a PresentationPlayAttributes, and every other child element becomes
 * a ShapeStyle2 kept in items. writeXml reverses this: it emits only the attributes that differ
 * from their unset markers or static defaults, then the sound child, then items in their stored
 * order. Both directions depend on attributeNames, whose index order must match the case numbers
 * in the switches.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.lib.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.lib.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.lib.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.lib.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.lib.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.lib.slides.ms.System.TimeSpan;
import com.belvovio.signature.internal.core.lib.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.lib.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.lib.slides.ms.System.Xml.XmlWriter;

/**
 * Extends ElementBase and overrides its initDefaults, initDelegates and afterInit hooks. It relies
 * on readFrom, resetState and resolveQualifiedName, which are not declared in this class.
 */
public class SlideBackgroundParser extends ElementBase
{
    /**
     * Holds the value from FillType2.parseValue. A value of 0 counts as unset, and writeXml then
     * leaves out draw:fill.
     */
    private int fillType;
    /**
     * String attributes are stored verbatim as read. A null string means the attribute is absent,
     * and writeXml skips it.
     */
    private String fillColor;
    private String secondaryFillColor;
    private String fillGradientName;
    /**
     * Stored as a long so the whole unsigned 32-bit range stays non-negative. This lets the
     * all-ones unset marker be told apart from real counts.
     */
    private long gradientStepCount;
    private String fillHatchName;
    /**
     * Tri-state flag: -1 means unset, 1 writes "true", and any other value writes "false". The six
     * display and visibility byte fields below follow the same rule.
     */
    private byte fillHatchSolid;
    private String fillImageName;
    private int repeatStyle;
    private String fillImageWidth;
    private String fillImageHeight;
    private String fillImageRefPointX;
    private String fillImageRefPointY;
    private int fillImageRefPoint;
    private String tileRepeatOffset;
    private String opacity;
    private String opacityName;
    private int fillRule;
    private int transitionType;
    private int transitionStyle;
    private int transitionSpeed;
    private String smilType;
    private String smilSubtype;
    private int smilDirection;
    private String fadeColor;
    /**
     * Allocated once in each constructor and afterwards only updated in place through copyTo. It
     * must therefore be non-null before initDefaults or readAttributes touches it.
     */
    private TimeSpan duration;
    private int visibility;
    private int backgroundSize;
    /**
     * Set from presentation:background-objects-visible. It is exposed raw through its getter, so
     * callers see -1 when the attribute was not present.
     */
    private byte backgroundObjectsVisible;
    private byte backgroundVisible;
    private byte displayHeader;
    private byte displayFooter;
    private byte displayPageNumber;
    private byte displayDateTime;
    /**
     * Only one sound child is kept; a later sound element in the input replaces an earlier one. A
     * null value means no sound child is written.
     */
    private PresentationPlayAttributes sound;
    /**
     * Replaced with a fresh empty list by initDefaults. readXml appends children in document
     * order, and writeXml emits them in that same order.
     */
    private GenericList<ShapeStyle2> items;
    /**
     * The four delegate fields are assigned only in initDelegates. Each holds an object whose only
     * behaviour is returning a fixed identifier string.
     */
    private PresentationPlayAttributes.PlayAttributesBaseA addSoundDelegate;
    private PresentationPlayAttributes.PlayAttributesBaseB setSoundDelegate;
    private RootNamespaces.Callback addAnyElementDelegate;
    private ShapeStyle2.Options appendAnyElementDelegate;
    /**
     * Used both as the initial smil:direction and as the comparison value in writeXml. A direction
     * equal to "forward" after parsing is therefore never written out.
     */
    public static final int defaultDirection = DirectionConverter.parse("forward");
    /**
     * Reference duration that initDefaults copies into the duration field. writeXml omits
     * presentation:duration whenever the field still equals it.
     */
    public static final TimeSpan defaultDuration = TimeSpan.ZERO.copy();
    /**
     * Lookup table shared by attributes and child elements. Index 0, "sound", is used only for
     * child element names, and indexes 1 to 34 match the case labels in readAttributes. Inserting
     * or reordering a name would silently shift every case number.
     */
    private static final NameTable attributeNames = new NameTable("sound", "draw:fill", "draw:fill-color", "draw:secondary-fill-color", "draw:fill-gradient-name", "draw:gradient-step-count", "draw:fill-hatch-name", "draw:fill-hatch-solid", "draw:fill-image-name", "style:repeat", "draw:fill-image-width", "draw:fill-image-height", "draw:fill-image-ref-point-x", "draw:fill-image-ref-point-y", "draw:fill-image-ref-point", "draw:tile-repeat-offset", "draw:opacity", "draw:opacity-name", "svg:fill-rule", "presentation:transition-type", "presentation:transition-style", "presentation:transition-speed", "smil:type", "smil:subtype", "smil:direction", "smil:fadeColor", "presentation:duration", "presentation:visibility", "draw:background-size", "presentation:background-objects-visible", "presentation:background-visible", "presentation:display-header", "presentation:display-footer", "presentation:display-page-number", "presentation:display-date-time");
    
    @Override
    protected void readXml(final XmlReader reader) {
        // The local name is captured before attributes are read so the loop can recognise this
        // element's own end tag, even when nested children share other names.
        final String elementName = reader.getLocalName();
        // readAttributes finishes with moveToElement, so the reader sits on the element again
        // before isEmptyElement is asked.
        this.readAttributes(reader);
        // A self-closing element has no children and no end tag. Reading further here would
        // consume the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        // The skipped flag is reset to false at the end of each pass, so every iteration advances
        // with reader.read(). The loop ends either at the matching end tag or when read reports no
        // more input.
        for (boolean skipped = false; (skipped && !reader.isEof()) || reader.read(); skipped = false) {
            // Stop at the end tag of the element that was started here
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                break;
            }
            // Nodes whose type is not 1 are passed over, so only nodes of type 1 reach the name
            // lookup below.
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Child names are looked up in the same table as attributes. Only index 0 is special,
            // so a name missing from the table (-1) or matching an attribute name still goes to
            // the default branch.
            switch (SlideBackgroundParser.attributeNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // The PresentationPlayAttributes constructor is handed the reader positioned
                    // on the sound element and reads that child from there.
                    this.sound = new PresentationPlayAttributes(reader);
                    continue;
                }
                default: {
                    // Any other element, whatever its name, is wrapped in a ShapeStyle2 built from
                    // the current reader position. It is appended, so duplicates are all kept.
                    final ShapeStyle2 element = new ShapeStyle2(reader);
                    this.items.addItem(element);
                    continue;
                }
            }
        }
    }
    
    /**
     * Walks every attribute of the current element and stores recognised ones in fields, using the
     * raw prefixed name first and the namespace-resolved name as a fallback. Unrecognised
     * attributes are ignored without error. Later duplicates of the same attribute overwrite
     * earlier ones.
     */
    private void readAttributes(final XmlReader xmlReader) {
        boolean handled = false;
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element and are skipped before any
            // lookup.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // Starts each attribute as handled; only the default branch clears the flag, which
            // sends the attribute on to the qualified-name lookup.
            handled = true;
            // getName returns the name including its prefix, for example "draw:fill". This matches
            // the table only when the document uses the same prefixes the table spells out.
            switch (SlideBackgroundParser.attributeNames.indexOf(xmlReader.getName())) {
                default: {
                    handled = false;
                    break;
                }
                case 1: {
                    this.fillType = FillType2.parseValue(xmlReader.getValue());
                    break;
                }
                case 2: {
                    this.fillColor = xmlReader.getValue();
                    break;
                }
                case 3: {
                    this.secondaryFillColor = xmlReader.getValue();
                    break;
                }
                case 4: {
                    this.fillGradientName = xmlReader.getValue();
                    break;
                }
                case 5: {
                    // The masking turns the 32-bit result into its unsigned long value. For
                    // example, "10" gives 10, while "4294967295" comes back as int -1 and masks to
                    // 4294967295L, which equals the unset marker, so writeXml would then omit it.
                    this.gradientStepCount = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                case 6: {
                    this.fillHatchName = xmlReader.getValue();
                    break;
                }
                case 7: {
                    this.fillHatchSolid = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 8: {
                    this.fillImageName = xmlReader.getValue();
                    break;
                }
                case 9: {
                    this.repeatStyle = BackgroundRepeat.parse(xmlReader.getValue());
                    break;
                }
                case 10: {
                    this.fillImageWidth = xmlReader.getValue();
                    break;
                }
                case 11: {
                    this.fillImageHeight = xmlReader.getValue();
                    break;
                }
                case 12: {
                    this.fillImageRefPointX = xmlReader.getValue();
                    break;
                }
                case 13: {
                    this.fillImageRefPointY = xmlReader.getValue();
                    break;
                }
                case 14: {
                    this.fillImageRefPoint = RefPointConverter.parse(xmlReader.getValue());
                    break;
                }
                case 15: {
                    this.tileRepeatOffset = xmlReader.getValue();
                    break;
                }
                case 16: {
                    this.opacity = xmlReader.getValue();
                    break;
                }
                case 17: {
                    this.opacityName = xmlReader.getValue();
                    break;
                }
                case 18: {
                    this.fillRule = FillRule.parse(xmlReader.getValue());
                    break;
                }
                case 19: {
                    this.transitionType = AdvanceMode.parse(xmlReader.getValue());
                    break;
                }
                case 20: {
                    this.transitionStyle = TransitionStyle.parse(xmlReader.getValue());
                    break;
                }
                case 21: {
                    this.transitionSpeed = SpeedCodec.parse(xmlReader.getValue());
                    break;
                }
                case 22: {
                    this.smilType = xmlReader.getValue();
                    break;
                }
                case 23: {
                    this.smilSubtype = xmlReader.getValue();
                    break;
                }
                case 24: {
                    this.smilDirection = DirectionConverter.parse(xmlReader.getValue());
                    break;
                }
                case 25: {
                    this.fadeColor = xmlReader.getValue();
                    break;
                }
                case 26: {
                    // The parsed duration is copied into the existing instance rather than
                    // assigned, which keeps the field object allocated by the constructor.
                    SlideBackgroundParser.parseDuration(xmlReader.getValue()).copyTo(this.duration);
                    break;
                }
                case 27: {
                    this.visibility = VisibilityState2.parse(xmlReader.getValue());
                    break;
                }
                case 28: {
                    this.backgroundSize = BorderStyle.parse(xmlReader.getValue());
                    break;
                }
                case 29: {
                    this.backgroundObjectsVisible = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 30: {
                    this.backgroundVisible = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 31: {
                    this.displayHeader = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 32: {
                    this.displayFooter = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 33: {
                    this.displayPageNumber = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 34: {
                    this.displayDateTime = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
            }
            // Attributes that matched in the first switch are done; only unmatched ones fall
            // through to the qualified-name retry.
            if (handled) {
                continue;
            }
            // Unknown raw name: retry with the namespace-resolved qualified name
            switch (SlideBackgroundParser.attributeNames.indexOf(this.resolveQualifiedName(xmlReader))) {
                // Same assignments as the first switch. Index 0 and -1 match no case here, so an
                // attribute named sound, or any unknown name, is dropped quietly.
                case 1: {
                    this.fillType = FillType2.parseValue(xmlReader.getValue());
                    break;
                }
                case 2: {
                    this.fillColor = xmlReader.getValue();
                    break;
                }
                case 3: {
                    this.secondaryFillColor = xmlReader.getValue();
                    break;
                }
                case 4: {
                    this.fillGradientName = xmlReader.getValue();
                    break;
                }
                case 5: {
                    this.gradientStepCount = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                case 6: {
                    this.fillHatchName = xmlReader.getValue();
                    break;
                }
                case 7: {
                    this.fillHatchSolid = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 8: {
                    this.fillImageName = xmlReader.getValue();
                    break;
                }
                case 9: {
                    this.repeatStyle = BackgroundRepeat.parse(xmlReader.getValue());
                    break;
                }
                case 10: {
                    this.fillImageWidth = xmlReader.getValue();
                    break;
                }
                case 11: {
                    this.fillImageHeight = xmlReader.getValue();
                    break;
                }
                case 12: {
                    this.fillImageRefPointX = xmlReader.getValue();
                    break;
                }
                case 13: {
                    this.fillImageRefPointY = xmlReader.getValue();
                    break;
                }
                case 14: {
                    this.fillImageRefPoint = RefPointConverter.parse(xmlReader.getValue());
                    break;
                }
                case 15: {
                    this.tileRepeatOffset = xmlReader.getValue();
                    break;
                }
                case 16: {
                    this.opacity = xmlReader.getValue();
                    break;
                }
                case 17: {
                    this.opacityName = xmlReader.getValue();
                    break;
                }
                case 18: {
                    this.fillRule = FillRule.parse(xmlReader.getValue());
                    break;
                }
                case 19: {
                    this.transitionType = AdvanceMode.parse(xmlReader.getValue());
                    break;
                }
                case 20: {
                    this.transitionStyle = TransitionStyle.parse(xmlReader.getValue());
                    break;
                }
                case 21: {
                    this.transitionSpeed = SpeedCodec.parse(xmlReader.getValue());
                    break;
                }
                case 22: {
                    this.smilType = xmlReader.getValue();
                    break;
                }
                case 23: {
                    this.smilSubtype = xmlReader.getValue();
                    break;
                }
                case 24: {
                    this.smilDirection = DirectionConverter.parse(xmlReader.getValue());
                    break;
                }
                case 25: {
                    this.fadeColor = xmlReader.getValue();
                    break;
                }
                case 26: {
                    SlideBackgroundParser.parseDuration(xmlReader.getValue()).copyTo(this.duration);
                    break;
                }
                case 27: {
                    this.visibility = VisibilityState2.parse(xmlReader.getValue());
                    break;
                }
                case 28: {
                    this.backgroundSize = BorderStyle.parse(xmlReader.getValue());
                    break;
                }
                case 29: {
                    this.backgroundObjectsVisible = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 30: {
                    this.backgroundVisible = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 31: {
                    this.displayHeader = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 32: {
                    this.displayFooter = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 33: {
                    this.displayPageNumber = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 34: {
                    this.displayDateTime = SlideBackgroundParser.parseBooleanValue(xmlReader.getValue());
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node. readXml depends on this
        // for the isEmptyElement check and for the child loop.
        xmlReader.moveToElement();
    }
    
    /**
     * duration is allocated before readFrom so that any copyTo into it during setup or parsing has
     * a target.
     */
    public SlideBackgroundParser(final XmlReader reader) {
        this.duration = new TimeSpan();
        this.readFrom(reader);
    }
    
    /**
     * Builds an instance with no input. duration is allocated first for the same reason as in the
     * reading constructor.
     */
    public SlideBackgroundParser() {
        this.duration = new TimeSpan();
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        // -1 marks an unset boolean attribute, 4294967295L an unset step count
        this.fillType = 0;
        // For example, writeXml tests (gradientStepCount & 0xFFFFFFFFL) != 0xFFFFFFFFL, so this
        // value produces no draw:gradient-step-count attribute.
        this.gradientStepCount = 4294967295L;
        this.fillHatchSolid = -1;
        this.repeatStyle = 0;
        this.fillImageRefPoint = 0;
        this.fillRule = 0;
        this.transitionType = 0;
        this.transitionStyle = 0;
        this.transitionSpeed = 0;
        // Starts from the static default rather than 0, which is why writeXml compares
        // smil:direction against defaultDirection instead of testing for zero.
        this.smilDirection = SlideBackgroundParser.defaultDirection;
        // Copied into the existing object rather than assigned, so the shared static default is
        // not held by this instance.
        SlideBackgroundParser.defaultDuration.copyTo(this.duration);
        this.visibility = 0;
        this.backgroundSize = 0;
        this.backgroundObjectsVisible = -1;
        this.backgroundVisible = -1;
        this.displayHeader = -1;
        this.displayFooter = -1;
        this.displayPageNumber = -1;
        this.displayDateTime = -1;
        // A new list per reset, so items gathered before a reset are not kept.
        this.items = new GenericList<ShapeStyle2>();
    }
    
    /**
     * Creates the four delegate objects. None of them carries state; each anonymous class only
     * returns its identifier string.
     */
    @Override
    protected void initDelegates() {
        this.addSoundDelegate = new PresentationPlayAttributes.PlayAttributesBaseA() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleDrawingPagePropertiesContentElementData.AddSoundInternal()";
            }
        };
        this.setSoundDelegate = new PresentationPlayAttributes.PlayAttributesBaseB() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleDrawingPagePropertiesContentElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };
        this.addAnyElementDelegate = new RootNamespaces.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleDrawingPagePropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        this.appendAnyElementDelegate = new ShapeStyle2.Options() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleDrawingPagePropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }
    
    @Override
    protected void afterInit() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        // The namespace argument is null, so only the prefix and local name given by the caller
        // shape the element name.
        xmlWriter.writeStartElement(prefix, localName, null);
        // Attributes are written in table order, and each is skipped while it holds its unset
        // marker. All of them must come before the sound child, because XmlWriter accepts
        // attributes only until element content starts.
        if (this.fillType != 0) {
            xmlWriter.writeAttributeString("draw:fill", FillType2.formatValue(this.fillType));
        }
        if (this.fillColor != null) {
            xmlWriter.writeAttributeString("draw:fill-color", this.fillColor);
        }
        if (this.secondaryFillColor != null) {
            xmlWriter.writeAttributeString("draw:secondary-fill-color", this.secondaryFillColor);
        }
        if (this.fillGradientName != null) {
            xmlWriter.writeAttributeString("draw:fill-gradient-name", this.fillGradientName);
        }
        // Masks before comparing so the test looks only at the low 32 bits. 4294967295L is
        // skipped, while 0 or 12 is written.
        if ((this.gradientStepCount & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            xmlWriter.writeAttributeString("draw:gradient-step-count", XmlConvert.toString(this.gradientStepCount));
        }
        if (this.fillHatchName != null) {
            xmlWriter.writeAttributeString("draw:fill-hatch-name", this.fillHatchName);
        }
        // Tri-state write: -1 writes nothing, 1 writes "true", and 0 or any other value writes
        // "false".
        if (this.fillHatchSolid != -1) {
            xmlWriter.writeAttributeString("draw:fill-hatch-solid", (this.fillHatchSolid == 1) ? "true" : "false");
        }
        if (this.fillImageName != null) {
            xmlWriter.writeAttributeString("draw:fill-image-name", this.fillImageName);
        }
        if (this.repeatStyle != 0) {
            xmlWriter.writeAttributeString("style:repeat", BackgroundRepeat.format(this.repeatStyle));
        }
        if (this.fillImageWidth != null) {
            xmlWriter.writeAttributeString("draw:fill-image-width", this.fillImageWidth);
        }
        if (this.fillImageHeight != null) {
            xmlWriter.writeAttributeString("draw:fill-image-height", this.fillImageHeight);
        }
        if (this.fillImageRefPointX != null) {
            xmlWriter.writeAttributeString("draw:fill-image-ref-point-x", this.fillImageRefPointX);
        }
        if (this.fillImageRefPointY != null) {
            xmlWriter.writeAttributeString("draw:fill-image-ref-point-y", this.fillImageRefPointY);
        }
        if (this.fillImageRefPoint != 0) {
            xmlWriter.writeAttributeString("draw:fill-image-ref-point", RefPointConverter.format(this.fillImageRefPoint));
        }
        if (this.tileRepeatOffset != null) {
            xmlWriter.writeAttributeString("draw:tile-repeat-offset", this.tileRepeatOffset);
        }
        if (this.opacity != null) {
            xmlWriter.writeAttributeString("draw:opacity", this.opacity);
        }
        if (this.opacityName != null) {
            xmlWriter.writeAttributeString("draw:opacity-name", this.opacityName);
        }
        if (this.fillRule != 0) {
            xmlWriter.writeAttributeString("svg:fill-rule", FillRule.format(this.fillRule));
        }
        if (this.transitionType != 0) {
            xmlWriter.writeAttributeString("presentation:transition-type", AdvanceMode.format(this.transitionType));
        }
        if (this.transitionStyle != 0) {
            xmlWriter.writeAttributeString("presentation:transition-style", TransitionStyle.format(this.transitionStyle));
        }
        if (this.transitionSpeed != 0) {
            xmlWriter.writeAttributeString("presentation:transition-speed", SpeedCodec.format(this.transitionSpeed));
        }
        if (this.smilType != null) {
            xmlWriter.writeAttributeString("smil:type", this.smilType);
        }
        if (this.smilSubtype != null) {
            xmlWriter.writeAttributeString("smil:subtype", this.smilSubtype);
        }
        // A direction that parses to the same value as "forward" is not written, so reading and
        // writing back such an element drops the attribute.
        if (this.smilDirection != SlideBackgroundParser.defaultDirection) {
            xmlWriter.writeAttributeString("smil:direction", DirectionConverter.format(this.smilDirection));
        }
        if (this.fadeColor != null) {
            xmlWriter.writeAttributeString("smil:fadeColor", this.fadeColor);
        }
        // Compared by value against the static default; the zero-length duration set by
        // initDefaults produces no attribute.
        if (TimeSpan.notEquals(this.duration, SlideBackgroundParser.defaultDuration)) {
            xmlWriter.writeAttributeString("presentation:duration", SlideBackgroundParser.formatDuration(this.duration.copy()));
        }
        if (this.visibility != 0) {
            xmlWriter.writeAttributeString("presentation:visibility", VisibilityState2.format(this.visibility));
        }
        if (this.backgroundSize != 0) {
            // Formatted with BorderStyle.nameOf, the counterpart of the BorderStyle.parse call
            // that readAttributes uses for this same field.
            xmlWriter.writeAttributeString("draw:background-size", BorderStyle.nameOf(this.backgroundSize));
        }
        if (this.backgroundObjectsVisible != -1) {
            xmlWriter.writeAttributeString("presentation:background-objects-visible", (this.backgroundObjectsVisible == 1) ? "true" : "false");
        }
        if (this.backgroundVisible != -1) {
            xmlWriter.writeAttributeString("presentation:background-visible", (this.backgroundVisible == 1) ? "true" : "false");
        }
        if (this.displayHeader != -1) {
            xmlWriter.writeAttributeString("presentation:display-header", (this.displayHeader == 1) ? "true" : "false");
        }
        if (this.displayFooter != -1) {
            xmlWriter.writeAttributeString("presentation:display-footer", (this.displayFooter == 1) ? "true" : "false");
        }
        if (this.displayPageNumber != -1) {
            xmlWriter.writeAttributeString("presentation:display-page-number", (this.displayPageNumber == 1) ? "true" : "false");
        }
        if (this.displayDateTime != -1) {
            xmlWriter.writeAttributeString("presentation:display-date-time", (this.displayDateTime == 1) ? "true" : "false");
        }
        // The sound child is always written as presentation:sound, whatever prefix it had on
        // input.
        if (this.sound != null) {
            this.sound.writeXml("presentation", xmlWriter, "sound");
        }
        // Each stored child element is written after the sound child, in list order. The empty
        // prefix and local name are passed on unchanged to each ShapeStyle2.
        final Iterator<ShapeStyle2> iterator = this.items.getEnumerator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeXml("", xmlWriter, "");
            }
        }
        finally {
            // The iterator is disposed in finally, and only when it implements Disposable, so a
            // failure in a child's writeXml still releases it.
            if (TypeHelper.isInstanceOf((Object)iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        // Closes the element opened at the start; every path through the body above reaches this
        // call unless an exception escapes.
        xmlWriter.writeEndElement();
    }
    
    /**
     * Returns the raw FillType2 code, with 0 meaning draw:fill was absent.
     */
    public final int getFillType() {
        return this.fillType;
    }
    
    /**
     * Setting 0 makes writeXml leave out draw:fill.
     */
    public final void setFillType(final int fillType) {
        this.fillType = fillType;
    }
    
    public final String getFillColor() {
        return this.fillColor;
    }
    
    /**
     * Passing null removes draw:fill-color from the written output.
     */
    public final void setFillColor(final String fillColor) {
        this.fillColor = fillColor;
    }
    
    public final void setFillGradientName(final String fillGradientName) {
        this.fillGradientName = fillGradientName;
    }
    
    public final String getFillImageName() {
        return this.fillImageName;
    }
    
    /**
     * Passing null removes draw:fill-image-name from the written output.
     */
    public final void setFillImageName(final String fillImageName) {
        this.fillImageName = fillImageName;
    }
    
    public final int getRepeatStyle() {
        return this.repeatStyle;
    }
    
    /**
     * Setting 0 makes writeXml leave out style:repeat.
     */
    public final void setRepeatStyle(final int repeatStyle) {
        this.repeatStyle = repeatStyle;
    }
    
    public final String getFillImageWidth() {
        return this.fillImageWidth;
    }
    
    public final void setFillImageWidth(final String fillImageWidth) {
        this.fillImageWidth = fillImageWidth;
    }
    
    public final String getFillImageHeight() {
        return this.fillImageHeight;
    }
    
    public final void setFillImageHeight(final String fillImageHeight) {
        this.fillImageHeight = fillImageHeight;
    }
    
    public final String getFillImageRefPointX() {
        return this.fillImageRefPointX;
    }
    
    public final void setFillImageRefPointX(final String fillImageRefPointX) {
        this.fillImageRefPointX = fillImageRefPointX;
    }
    
    public final String getFillImageRefPointY() {
        return this.fillImageRefPointY;
    }
    
    public final void setFillImageRefPointY(final String fillImageRefPointY) {
        this.fillImageRefPointY = fillImageRefPointY;
    }
    
    public final int getFillImageRefPoint() {
        return this.fillImageRefPoint;
    }
    
    /**
     * Setting 0 makes writeXml leave out draw:fill-image-ref-point.
     */
    public final void setFillImageRefPoint(final int fillImageRefPoint) {
        this.fillImageRefPoint = fillImageRefPoint;
    }
    
    public final String getOpacity() {
        return this.opacity;
    }
    
    /**
     * The opacity string is written exactly as given; null suppresses draw:opacity.
     */
    public final void setOpacity(final String opacity) {
        this.opacity = opacity;
    }
    
    public final int getVisibility() {
        return this.visibility;
    }
    
    /**
     * Setting 0 makes writeXml leave out presentation:visibility.
     */
    public final void setVisibility(final int visibility) {
        this.visibility = visibility;
    }
    
    public final byte getBackgroundObjectsVisible() {
        return this.backgroundObjectsVisible;
    }
    
    /**
     * Use -1 to drop the attribute, 1 for "true", and any other value for "false".
     */
    public final void setBackgroundObjectsVisible(final byte backgroundObjectsVisible) {
        this.backgroundObjectsVisible = backgroundObjectsVisible;
    }
    
    /**
     * The four display setters take the same tri-state byte: -1 omits the attribute, and 1 writes
     * "true".
     */
    public final void setDisplayHeader(final byte displayHeader) {
        this.displayHeader = displayHeader;
    }
    
    public final void setDisplayFooter(final byte displayFooter) {
        this.displayFooter = displayFooter;
    }
    
    public final void setDisplayPageNumber(final byte displayPageNumber) {
        this.displayPageNumber = displayPageNumber;
    }
    
    public final void setDisplayDateTime(final byte displayDateTime) {
        this.displayDateTime = displayDateTime;
    }
}
