/*
 * Holds one gradient definition's attributes and moves them between XML and fields. readXml first
 * calls parseAttributes, which maps each attribute through the static attributeIndex onto a field.
 * The style is converted with GradientStyleKind.parse and the angle with XmlConvert.toInt, while
 * the rest stay as raw text. readXml then steps over any child content to the element's end.
 * writeXml always writes name and style, but writes the others only when non-null or, for the
 * angle, non-zero; the getters and setters work on the same fields.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

/**
 * Represents gradient fill.
 */
public class GradientFill extends ElementBase {
    /**
     * Name.
     */
    private String name;
    /**
     * Display name.
     */
    private String displayName;
    /**
     * Style.
     */
    private int style;
    /**
     * Center X value in percentage.
     */
    private String centerX;
    /**
     * Center Y value in percentage.
     */
    private String centerY;
    /**
     * Angle value.
     */
    private int angle;
    /**
     * Border size.
     */
    private String border;
    /**
     * Color value of start value.
     */
    private String startColor;
    /**
     * Color value of end value.
     */
    private String endColor;
    /**
     * Start color intensity value.
     */
    private String startIntensity;
    /**
     * End color intensity value.
     */
    private String endIntensity;
    /**
     * Attributes index.
     */
    private static final NameTable attributeIndex;

    /**
     * Parses gradient fill element.
     *
     * @param reader XML reader
     */
    @Override
    protected void readXml(final XmlReader reader) {
        // Read before parseAttributes moves onto the attributes, so the loop can find this
        // element's own end.
        final String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        // A gradient element with no content has nothing after its attributes, so parsing stops
        // here.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set only after reader.skip(), so the next loop test reuses the node skip() left the
        // reader on rather than calling read() and stepping past it.
        boolean flag = false;
        while ((flag && !reader.isEof()) || reader.read()) {
            // Node type 15 carrying this element's local name ends parsing for the gradient.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                break;
            }
            flag = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // With only a default branch, every child element is skipped whole and no child
            // content is stored.
            switch (GradientFill.attributeIndex.indexOf(reader.getLocalName())) {
                default: {
                    reader.skip();
                    flag = true;
                    continue;
                }
            }
        }
    }

    /**
     * Parses gradient fill element attributes.
     *
     * @param reader XML reader
     */
    private void parseAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            // Indexes follow attributeIndex: 0 is name, 1 is display name, 2 is style, 3 and 4 are
            // the centre, 5 is angle, 6 is border, 7 and 8 are the colours, and 9 and 10 are the
            // intensities. This first lookup uses the attribute name exactly as written, prefix
            // included.
            switch (GradientFill.attributeIndex.indexOf(reader.getName())) {
                case 0: {
                    this.name = reader.getValue();
                    break;
                }
                case 1: {
                    this.displayName = reader.getValue();
                    break;
                }
                case 2: {
                    // The style text becomes an int code through GradientStyleKind, and writeXml
                    // turns it back into text with GradientStyleKind.format.
                    this.style = GradientStyleKind.parse(reader.getValue());
                    break;
                }
                case 3: {
                    this.centerX = reader.getValue();
                    break;
                }
                case 4: {
                    this.centerY = reader.getValue();
                    break;
                }
                case 5: {
                    // The angle is kept as an int. For example, "300" becomes 300 and is written
                    // back as draw:angle, while a value of 0 is treated by writeXml as unset.
                    this.angle = XmlConvert.toInt(reader.getValue());
                    break;
                }
                case 6: {
                    this.border = reader.getValue();
                    break;
                }
                case 7: {
                    this.startColor = reader.getValue();
                    break;
                }
                case 8: {
                    this.endColor = reader.getValue();
                    break;
                }
                case 9: {
                    this.startIntensity = reader.getValue();
                    break;
                }
                case 10: {
                    this.endIntensity = reader.getValue();
                    break;
                }
                default: {
                    // Marks the attribute for the retry below rather than discarding it.
                    flag = false;
                    break;
                }
            }
            if (!flag) {
                // Second lookup with the name from resolveQualifiedName. The case mapping repeats
                // the first switch, so adding an attribute means editing both switches and the
                // name table. A name missing from both lookups leaves every field unchanged.
                switch (GradientFill.attributeIndex.indexOf(this.resolveQualifiedName(reader))) {
                    case 0: {
                        this.name = reader.getValue();
                        break;
                    }
                    case 1: {
                        this.displayName = reader.getValue();
                        break;
                    }
                    case 2: {
                        this.style = GradientStyleKind.parse(reader.getValue());
                        break;
                    }
                    case 3: {
                        this.centerX = reader.getValue();
                        break;
                    }
                    case 4: {
                        this.centerY = reader.getValue();
                        break;
                    }
                    case 5: {
                        this.angle = XmlConvert.toInt(reader.getValue());
                        break;
                    }
                    case 6: {
                        this.border = reader.getValue();
                        break;
                    }
                    case 7: {
                        this.startColor = reader.getValue();
                        break;
                    }
                    case 8: {
                        this.endColor = reader.getValue();
                        break;
                    }
                    case 9: {
                        this.startIntensity = reader.getValue();
                        break;
                    }
                    case 10: {
                        this.endIntensity = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element so readXml's isEmptyElement check applies to the
        // gradient and not to its last attribute.
        reader.moveToElement();
    }

    /**
     * Gradient fill.
     *
     * @param reader XML reader
     */
    public GradientFill(final XmlReader reader) {
        this.readFrom(reader);
    }

    public GradientFill() {
        this.resetState();
    }

    /**
     * Reset.
     */
    @Override
    protected void initDefaults() {
        // Both int fields go back to 0, which for the angle is the value writeXml leaves out. The
        // string fields are not touched here.
        this.style = 0;
        this.angle = 0;
    }

    /**
     * Initializes delegates.
     */
    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initEmpty() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // draw:name is written on every call with no null check.
        xmlWriter.writeAttributeString("draw:name", this.name);
        if (null != this.displayName) {
            xmlWriter.writeAttributeString("draw:display-name", this.displayName);
        }
        // Style has no skip test, so it is written even while it still holds 0.
        xmlWriter.writeAttributeString("draw:style", GradientStyleKind.format(this.style));
        if (null != this.centerX) {
            xmlWriter.writeAttributeString("draw:cx", this.centerX);
        }
        if (null != this.centerY) {
            xmlWriter.writeAttributeString("draw:cy", this.centerY);
        }
        // An angle read as "0" cannot be told apart from no angle at all, so it is dropped on
        // output.
        if (0 != this.angle) {
            xmlWriter.writeAttributeString("draw:angle", XmlConvert.formatInt(this.angle));
        }
        // The null-checked fields mirror the input: an attribute absent when read stays absent
        // when written.
        if (null != this.border) {
            xmlWriter.writeAttributeString("draw:border", this.border);
        }
        if (null != this.startColor) {
            xmlWriter.writeAttributeString("draw:start-color", this.startColor);
        }
        if (null != this.endColor) {
            xmlWriter.writeAttributeString("draw:end-color", this.endColor);
        }
        if (null != this.startIntensity) {
            xmlWriter.writeAttributeString("draw:start-intensity", this.startIntensity);
        }
        if (null != this.endIntensity) {
            xmlWriter.writeAttributeString("draw:end-intensity", this.endIntensity);
        }
        // Closes the element; no child content is written.
        xmlWriter.writeEndElement();
    }

    /**
     * Gets name.
     *
     * @return Name.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Sets name.
     *
     * @param name Name.
     */
    public final void setName(final String name) {
        // Any string, null included, replaces the name, and writeXml then writes it without a null
        // check.
        this.name = name;
    }

    /**
     * Sets display name.
     *
     * @param displayName Display name.
     */
    public final void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    /**
     * Gets gradient style.
     *
     * @return Gradient style.
     */
    public final int getStyle() {
        return this.style;
    }

    /**
     * Sets gradient style.
     *
     * @param style Gradient style.
     */
    public final void setStyle(final int style) {
        // The int is stored as given and is only interpreted when writeXml passes it to
        // GradientStyleKind.format.
        this.style = style;
    }

    /**
     * Gets center X.
     *
     * @return Center X value in percentage.
     */
    public final String getCenterX() {
        return this.centerX;
    }

    /**
     * Sets center X.
     *
     * @param centerX Center X value in percentage.
     */
    public final void setCenterX(final String centerX) {
        // The value is kept as text; nothing here checks that it is a percentage.
        this.centerX = centerX;
    }

    /**
     * Gets center y axis.
     *
     * @return The centerY axis.
     */
    public final String getCenterY() {
        return this.centerY;
    }

    /**
     * Sets center y axis.
     *
     * @param centerY The centerY axis.
     */
    public final void setCenterY(final String centerY) {
        this.centerY = centerY;
    }

    /**
     * Gets angle.
     *
     * @return Angle value.
     */
    public final int getAngle() {
        return this.angle;
    }

    /**
     * Sets angle.
     *
     * @param angle Angle value.
     */
    public final void setAngle(final int angle) {
        // Setting 0 removes draw:angle from the next writeXml output.
        this.angle = angle;
    }

    /**
     * Gets border.
     *
     * @return Border size.
     */
    public final String getBorder() {
        return this.border;
    }

    /**
     * Sets border.
     *
     * @param border Border size.
     */
    public final void setBorder(final String border) {
        this.border = border;
    }

    /**
     * Gets start color.
     *
     * @return Color value at the beginning of the gradient.
     */
    public final String getStartColor() {
        return this.startColor;
    }

    /**
     * Sets start color.
     *
     * @param startColor Color value at the beginning of the gradient.
     */
    public final void setStartColor(final String startColor) {
        this.startColor = startColor;
    }

    /**
     * Gets end color.
     *
     * @return Color value at the end of the gradient.
     */
    public final String getEndColor() {
        return this.endColor;
    }

    /**
     * Sets end color.
     *
     * @param endColor Color value at the end of the gradient.
     */
    public final void setEndColor(final String endColor) {
        this.endColor = endColor;
    }

    static {
        // Each name's position in this list is the case number parseAttributes uses for it, so the
        // order must match both switches.
        attributeIndex = new NameTable(
                new String[]{"draw:name", "draw:display-name", "draw:style", "draw:cx", "draw:cy", "draw:angle",
                        "draw:border", "draw:start-color", "draw:end-color", "draw:start-intensity",
                        "draw:end-intensity"});
    }
}
