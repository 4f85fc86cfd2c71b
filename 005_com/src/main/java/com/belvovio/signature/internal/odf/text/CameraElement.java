/*
 * Holds a camera element's prst, fov and zoom attributes and its optional rot child, reads them
 * from an XmlReader and writes them back with an XmlWriter. readXml first hands the attributes to
 * readAttributes. It then walks the child nodes, building a SphereCoords for rot and skipping any
 * other element. writeXml always emits prst, but emits fov and zoom only when they differ from the
 * defaults set in initializeAttributes, then writes rot if present. The rot child can also be
 * created once, empty, through the adder delegate that wraps addRotation.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.MathUtils;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.presentation.serialization.utils.NameTable;
import com.belvovio.signature.internal.vendor.office.presentation.serialization.utils.TypeHelper;

// The class represents <camera> element.
public class CameraElement extends ShapeElementBase {
    public CameraElement(XmlReader reader) {
        readFrom(reader);
    }

    public CameraElement() {
        resetState();
    }

    @Override
    protected void initializeDelegates() {
        // The adder delegate forwards createCoords to addRotation, so code holding only the
        // delegate can create the rot child; getDelegateId returns a fixed identifier string.
        _rotationAdder = new SphereCoords.SphereCoordsGetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CameraElementData.AddRotInternal()";
            }

            @Override
            public SphereCoords createCoords() {
                return CameraElement.this.addRotation();
            }
        };
        // The setter delegate overrides only getDelegateId.
        _rotationSetter = new SphereCoords.SphereCoordsSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CameraElementData.SetRotInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SphereCoordsElementData)";
            }
        };
    }

    @Override
    protected void initializeElements() {
    }

    @Override
    protected void initializeAttributes() {
        // Defaults are prst -1, fov 45 and zoom 100; writeXml compares against the same 45 and 100
        // to decide whether to omit fov and zoom, so a change here must be matched there.
        _rot = -1;
        _fov = 45f;
        _zoom = 100f;
    }

    //prst
    private int _rot;
    //fov
    private float _fov;
    //zoom
    private float _zoom;
    //rot
    private SphereCoords _rotation;
    private SphereCoords.SphereCoordsGetterBase _rotationAdder;
    private SphereCoords.SphereCoordsSetterBase _rotationSetter;

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        //Write prst
        writer.writeAttributeString("prst", ShapePresetMapper.format(_rot));
        //Write fov
        if (_fov != 45f) {
            // fov is written as the value times 60000 turned into an integer: 30f gives 1800000,
            // and readAttributes divides by 60000 to get 30 back.
            writer.writeAttributeString("fov", XmlConvert.toString(TypeHelper.toInt(MathUtils.roundToEven(_fov * 60000), 14)));
        }
        //Write zoom
        if (_zoom != 100f) {
            // zoom is written as the value times 1000, so 150f gives 150000; it is never written
            // in percent form, although readAttributes also accepts a trailing percent sign.
            writer.writeAttributeString("zoom", XmlConvert.toString(TypeHelper.toInt(MathUtils.roundToEven(_zoom * 1000), 14)));
        }

        // rot comes after the attributes and is written with prefix a, whatever prefix this
        // element itself was given.
        if (_rotation != null) {
            _rotation.writeXml("a", writer, "rot");
        }
        writer.writeEndElement();
    }

    @Override
    protected void readXml(XmlReader reader) {
        // The name is captured before readAttributes moves the reader across attributes, so the
        // end-tag test below compares against this element's own name.
        String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag and no children, so returning here keeps the loop from
        // reading past it; the attributes are already stored.
        if (reader.isEmptyElement()) {
            return;
        }
        // After skipElement the loop treats the reader as already advanced. It examines the
        // current node without another readNext, unless the input has ended.
        for (boolean isNextRead = false; (isNextRead && !reader.isEof()) || reader.readNext(); ) {
            isNextRead = false;
            //If current node is end of current element, break.
            if ((reader.getNodeType() == 15) && (StringExtensions.equals(reader.getName(), elementName))) {
                break;
            }
            //Process only Element nodes.
            if (reader.getNodeType() != 1) {
                continue;
            }

            switch (cameraNames.indexOf(reader.getName())) {
                case 0:
                    // A later rot child replaces an earlier one, whereas addRotation throws on a
                    // second rot. isNextRead stays false, so the loop calls readNext to move on
                    // from where the SphereCoords constructor leaves the reader.
                    _rotation = new SphereCoords(reader);
                    break;
                default:
                    reader.skipElement();
                    isNextRead = true;
                    break;
            }
        }
    }

    //Reads attributes of current element.
    private void readAttributes(XmlReader reader) {
        //Read attributes
        while (reader.moveToNextAttribute()) {
            //Skip namespace attributes.
            if ("xmlns".equals(reader.getAttributeName())) {
                // Only an attribute named exactly xmlns is skipped here; prefixed declarations go
                // through the lookups below and are ignored when no name matches.
                continue;
            }

            // The local name is tried first; if it matches no case, the name from
            // resolveQualifiedName is looked up with the same three cases. Index 0, rot, is an
            // element name and is never taken as an attribute.
            switch (cameraNames.indexOf(reader.getAttributeLocalName())) {
                case 1:
                    _rot = ShapePresetMapper.parse(reader.getAttributeValue());
                    break;
                case 2:
                    // fov is parsed as a 64-bit integer and divided by 60000, so 2700000 gives 45.
                    _fov = (float) XmlConvert.toInt64(reader.getAttributeValue()) / 60000f;
                    break;
                case 3:
                    // zoom accepts two forms: with a trailing percent sign the rest is parsed as a
                    // decimal, so 150% gives 150; otherwise it is an integer divided by 1000, so
                    // 150000 gives 150. An empty value makes charAt throw
                    // StringIndexOutOfBoundsException.
                    _zoom = ((reader.getAttributeValue()).charAt(reader.getAttributeValue().length() - 1) == '%') ? (float) XmlConvert.toDouble(StringExtensions.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1)) : (float) XmlConvert.toInt64(reader.getAttributeValue()) / 1000f;
                    break;
                default:
                    switch (cameraNames.indexOf(resolveQualifiedName(reader))) {
                        case 1:
                            _rot = ShapePresetMapper.parse(reader.getAttributeValue());
                            break;
                        case 2:
                            _fov = (float) XmlConvert.toInt64(reader.getAttributeValue()) / 60000f;
                            break;
                        case 3:
                            _zoom = ((reader.getAttributeValue()).charAt(reader.getAttributeValue().length() - 1) == '%') ? (float) XmlConvert.toDouble(StringExtensions.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1)) : (float) XmlConvert.toInt64(reader.getAttributeValue()) / 1000f;
                            break;
                    }
                    break;
            }
        }
        // Moving back to the element lets readXml check isEmptyElement and call readNext from the
        // element node rather than from its last attribute.
        reader.moveToElement();
    }

    public final SphereCoords.SphereCoordsGetterBase getRotationAdder() {
        return _rotationAdder;
    }

    /**
     * Builds an empty rot child for the adder delegate. Only one may exist, whether it came from
     * here or from readXml, so a second call throws BaseException.
     */
    private SphereCoords addRotation() {
        //Can be only one <rot> element
        if (_rotation != null) {
            throw new BaseException("Only one <rot> element can be added.");
        }

        //Create an object of the element
        _rotation = new SphereCoords();

        //Return object of the element
        return _rotation;
    }

    //Returns 'prst' attribute.
    public final int getRot() {
        return _rot;
    }

    //Sets 'prst' attribute
    public final void setRot(int value) {
        _rot = value;
    }

    //Returns 'fov' attribute.
    public final float getFov() {
        return _fov;
    }

    //Sets 'fov' attribute
    public final void setFov(float value) {
        // There is no range check; any value other than 45 is written as fov.
        _fov = value;
    }

    //Returns 'zoom' attribute.
    public final float getZoom() {
        return _zoom;
    }

    //Sets 'zoom' attribute
    public final void setZoom(float value) {
        // There is no range check; any value other than 100 is written as zoom.
        _zoom = value;
    }

    //Returns 'rot' element.
    public final SphereCoords getRotation() {
        return _rotation;
    }

    //NameTable for fast string lookups in element or enum names table.
    private static final NameTable cameraNames = new NameTable("rot", "prst", "fov", "zoom");
}
