/*
 * Reads and writes a light rig element: a preset rig type and a direction, each held as an integer
 * code, plus an optional rotation child. parseAttributes turns the rig and dir strings into codes
 * through LightRigPresets and CompassPosition, and writeXml turns the codes back into names with
 * the same helpers. readXml builds the SphereCoords rotation from the reader and skips any other
 * child. LIGHT_RIG_KEYS puts "rot" at index 0 and the two attribute names at 1 and 2, and the
 * switches depend on that order. addRot, reached through the adder delegate, creates an empty
 * rotation only when none exists.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class LightRigElement extends ElementBase
{
    /**
     * Set to -1 by initAttributes and kept there until a rig attribute is read or setRigType is
     * called.
     */
    private int _rigType;
    private int _direction;
    private SphereCoords _rot;
    private SphereCoords.SphereCoordsGetterBase _rotAdder;
    private SphereCoords.SphereCoordsSetterBase _rotSetter;
    private static final NameTable LIGHT_RIG_KEYS;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String startElementName = reader.getLocalName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipElement = false;
        // after skip() the reader already stands on the next node, so read() is not called then
        while ((skipElement && !reader.isEof()) || reader.read()) {
            skipElement = false;
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startElementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            // A second rot child replaces the first, since each one is simply assigned.
            switch (LightRigElement.LIGHT_RIG_KEYS.indexOf(reader.getLocalName())) {
                case 0: {
                    this._rot = new SphereCoords(reader);
                    continue;
                }
                default: {
                    reader.skip();
                    skipElement = true;
                    continue;
                }
            }
        }
    }
    
    private void parseAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isValid = true;
            switch (LightRigElement.LIGHT_RIG_KEYS.indexOf(reader.getName())) {
                case 1: {
                    // Stores whatever code getPresetIndex returns for the string; its handling of
                    // unknown names is left to that helper.
                    this._rigType = LightRigPresets.getPresetIndex(reader.getValue());
                    continue;
                }
                case 2: {
                    this._direction = CompassPosition.parseName(reader.getValue());
                    continue;
                }
                default: {
                    isValid = false;
                }
            }
            if (isValid) {
                continue;
            }
            // Retried with the name from resolveQualifiedName when the written name is neither rig
            // nor dir; other attributes are ignored.
            switch (LightRigElement.LIGHT_RIG_KEYS.indexOf(this.resolveQualifiedName(reader))) {
                case 1: {
                    this._rigType = LightRigPresets.getPresetIndex(reader.getValue());
                    continue;
                }
                case 2: {
                    this._direction = CompassPosition.parseName(reader.getValue());
                    continue;
                }
            }
        }
        // Moves back from the attributes to the element so readXml's empty check and read() work
        // on the element.
        reader.moveToElement();
    }
    
    public LightRigElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public LightRigElement() {
        this.resetState();
    }
    
    @Override
    protected void initAttributes() {
        // Both codes start at -1, and writeXml still passes them to the name helpers, so the
        // attributes are written even when never set.
        this._rigType = -1;
        this._direction = -1;
    }
    
    @Override
    protected void initDelegates() {
        this._rotAdder = new SphereCoords.SphereCoordsGetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LightRigElementData.AddRotInternal()";
            }
            
            @Override
            public SphereCoords createCoords() {
                return LightRigElement.this.addRot();
            }
        };
        this._rotSetter = new SphereCoords.SphereCoordsSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LightRigElementData.SetRotInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SphereCoordsElementData)";
            }
        };
    }
    
    @Override
    protected void initElements() {
    }
    
    @Override
    public void writeXml(final String ns, final XmlWriter writer, final String localName) {
        writer.writeStartElement(ns, localName, null);
        // Unlike the optional rot child, rig and dir are written every time.
        writer.writeAttributeString("rig", LightRigPresets.getPresetName(this._rigType));
        writer.writeAttributeString("dir", CompassPosition.formatName(this._direction));
        if (this._rot != null) {
            this._rot.writeXml("a", writer, "rot");
        }
        writer.writeEndElement();
    }
    
    public final SphereCoords.SphereCoordsGetterBase getRotAdder() {
        return this._rotAdder;
    }
    
    /**
     * Allows a single rotation: the first call creates and returns an empty SphereCoords, and a
     * later call throws instead of replacing it.
     */
    private SphereCoords addRot() {
        if (this._rot != null) {
            throw new BaseException("Only one <rot> element can be added.");
        }
        this._rot = new SphereCoords();
        return this._rot;
    }
    
    public final int getRigType() {
        return this._rigType;
    }
    
    public final void setRigType(final int value) {
        this._rigType = value;
    }
    
    public final int getDirection() {
        return this._direction;
    }
    
    public final void setDirection(final int value) {
        this._direction = value;
    }
    
    /**
     * Returns the held object itself, or null when no rot child was read or added.
     */
    public final SphereCoords getRotation() {
        return this._rot;
    }
    
    static {
        LIGHT_RIG_KEYS = new NameTable("rot", "rig", "dir");
    }
}
