/*
 * Reads a scene3d element, or an element carrying 3D shape settings, from the XML reader held by
 * an AbstractDocumentReader, filling a SeriesFormat or a ShapeLineFormat2. Each static entry point
 * builds a private instance only so small helpers for bevels, rotations and 3D points can share
 * the XML reader and compatibility options. Element and attribute names are turned into numbers
 * through one name table and dispatched by switch. Unknown child elements are skipped, while
 * unexpected attributes are reported. For elements with both attributes and children, the
 * attributes are read first, then the reader moves to the children and loops while still inside
 * the named parent.
 */
package com.belvovio.signature.internal.fields;

final class Scene3DReader extends ShapeTagMapper
{
    /**
     * All three fields are set once in the constructor and then read by the helpers, and by the
     * static methods through the instance.
     */
    private AbstractDocumentReader reader;
    private WmlElementReader xmlReader;
    private CompatibilityOptions context;

    private Scene3DReader( AbstractDocumentReader reader, CompatibilityOptions ctx)
    {
        this.reader = reader;
        xmlReader = reader.getSettings();
        context = ctx;
    }

    /**
     * Reads w, h and prst from the current element, with defaults of 0.0 and an empty preset name.
     * Both the top and the bottom bevel use this helper.
     */
    private ShapeSize readBevel() {
        ShapeSize bevel = new ShapeSize();
        bevel.setWidth( xmlReader.getDoubleAttribute("w", 0.0));
        bevel.setHeight( xmlReader.getDoubleAttribute("h", 0.0));
        bevel.setScale( ShapeTypeMap.parseShapePreset( xmlReader.getStringAttribute( "prst", "")));
        return bevel;
    }

    /**
     * Reads lat, lon and rev as angles into the first, second and third styles, each defaulting to
     * 0.0. Both the camera's and the light rig's rot elements use this helper.
     */
    private LineStyleSet readCameraRotation() {
        LineStyleSet rotation = new LineStyleSet();
        rotation.setFirstLineStyle( new Angle( xmlReader.getDoubleAttribute( "lat", 0.0)));
        rotation.setSecondLineStyle( new Angle( xmlReader.getDoubleAttribute( "lon", 0.0)));
        rotation.setThirdLineStyle( new Angle( xmlReader.getDoubleAttribute( "rev", 0.0)));
        return rotation;
    }

    /**
     * Reads dx, dy and dz through readDoubleValue with the compatibility options. The backdrop's
     * norm and up use this helper, while anchor reads x, y and z inline instead.
     */
    private Point3D readPoint3D()
    {
        Point3D point = new Point3D();
        point.setX( xmlReader.readDoubleValue( "dx", 0.0, context ));
        point.setY( xmlReader.readDoubleValue( "dy", 0.0, context ));
        point.setZ( xmlReader.readDoubleValue( "dz", 0.0, context ));
        return point;
    }

    //region Constants
    private static final ElementNameTable elementNames = new ElementNameTable(
        "backdrop",
        "camera",
        "lightRig",
        "extLst",
        "z",
        "extrusionH",
        "contourW",
        "prstMaterial",
        "bevelT",
        "bevelB",
        "extrusionClr",
        "contourClr",
        "dir",
        "rig",
        "rot",
        "fov",
        "prst",
        "zoom",
        "anchor",
        "norm",
        "up" );

    /**
     * Each constant must equal the position of its name in elementNames, because indexOf results
     * are compared against these values; a new name has to be added to both in the same order. The
     * table mixes element and attribute names, so one lookup serves both kinds of switch.
     */
    private static final class ElementName
    {
        public static final int BACKDROP = 0;
        public static final int CAMERA = 1;
        public static final int LIGHT_RIG = 2;
        public static final int EXT_LST = 3;
        public static final int Z = 4;
        public static final int EXTRUSION_H = 5;
        public static final int CONTOUR_W = 6;
        public static final int PRST_MATERIAL = 7;
        public static final int BEVEL_T = 8;
        public static final int BEVEL_B = 9;
        public static final int EXTRUSION_CLR = 10;
        public static final int CONTOUR_CLR = 11;
        public static final int DIR = 12;
        public static final int RIG = 13;
        public static final int ROT = 14;
        public static final int FOV = 15;
        public static final int PRST = 16;
        public static final int ZOOM = 17;
        public static final int ANCHOR = 18;
        public static final int NORM = 19;
        public static final int UP = 20;
    }
    //endregion

    //region Methods
    static SeriesFormat readScene3D( AbstractDocumentReader reader, CompatibilityOptions ctx)
        throws Exception
    {
        // The two-argument overload passes complexSpec as false.
        return readScene3D( reader, false, ctx);
    }

    static SeriesFormat readScene3D( AbstractDocumentReader reader, boolean complexSpec, CompatibilityOptions ctx)
        throws Exception
    {
        WmlElementReader xmlReader = reader.getSettings();
        // The instance exists only so the nested loops can use its private helpers with the reader
        // and options passed in.
        Scene3DReader scene3DReader = new Scene3DReader( reader, ctx);

        SeriesFormat scene3D = new SeriesFormat(complexSpec);
        // Runs while the reader is still inside scene3d, dispatching each child by name. Names
        // with no matching case are skipped.
        while (xmlReader.isElement("scene3d"))
        {
            switch (elementNames.indexOf(xmlReader.getLocalName()))
            {
                case ElementName.BACKDROP:
                    StyleTriple backdrop = new StyleTriple();
                    // Backdrop children fill a StyleTriple: anchor goes first, norm second and up
                    // third, plus any extension list. The triple is set on the scene even if no
                    // child was read.
                    while (scene3DReader.xmlReader.isElement("backdrop"))
                    {
                        switch (elementNames.indexOf(scene3DReader.xmlReader.getLocalName()))
                        {
                            case ElementName.ANCHOR:
                                Point3D anchor = new Point3D();
                                anchor.setX( scene3DReader.xmlReader.readDoubleValue("x", 0.0, scene3DReader.context ));
                                anchor.setY( scene3DReader.xmlReader.readDoubleValue("y", 0.0, scene3DReader.context ));
                                anchor.setZ( scene3DReader.xmlReader.readDoubleValue("z", 0.0, scene3DReader.context ));
                                backdrop.setFirst(anchor);
                                break;
                            case ElementName.NORM:
                                backdrop.setSecond( scene3DReader.readPoint3D());
                                break;
                            case ElementName.UP:
                                backdrop.setThird(scene3DReader.readPoint3D());
                                break;
                            case ElementName.EXT_LST:
                                backdrop.setExtensions(ExtLstReader.readExtLst(scene3DReader.reader));
                                break;
                            default:
                                skipUnknownTag(scene3DReader.xmlReader);
                                break;
                        }
                    }

                    scene3D.setEffectFormat(backdrop);
                    break;
                case ElementName.CAMERA:
                    // The camera settings object comes from the scene and is changed in place, so
                    // nothing needs to be set back at the end.
                    View3DSettings camera = scene3D.getFillFormat();
                    // Camera attributes are read first: prst gives the perspective, fov the
                    // rotation angle and zoom the scale. Any other attribute is reported rather
                    // than skipped.
                    while (scene3DReader.xmlReader.hasNextAttribute())
                    {
                        switch (elementNames.indexOf(scene3DReader.xmlReader.getLocalName()))
                        {
                            case ElementName.PRST:
                                camera.setPerspective( ShapeTypeMap.parsePreset( scene3DReader.xmlReader.getValue()));
                                break;
                            case ElementName.FOV:
                                camera.setRotation( new Angle( scene3DReader.xmlReader.readDouble()));
                                break;
                            case ElementName.ZOOM:
                                camera.setScale( UnitConverter2.parseOrZero( scene3DReader.xmlReader.getValue(), scene3DReader.context ));
                                break;
                            default:
                                reportUnexpectedTag(scene3DReader.xmlReader);
                                break;
                        }
                    }

                    // Only after every attribute is read does the reader move to the child
                    // elements. Of these, only rot is used, read as a lat/lon/rev rotation.
                    scene3DReader.xmlReader.moveToChildren();
                    while (scene3DReader.xmlReader.isElement("camera"))
                    {
                        switch (elementNames.indexOf(scene3DReader.xmlReader.getLocalName()))
                        {
                            case ElementName.ROT:
                                camera.setLightRig( scene3DReader.readCameraRotation());
                                break;
                            default:
                                skipUnknownTag(scene3DReader.xmlReader);
                                break;

                        }
                    }
                    break;
                case ElementName.LIGHT_RIG:
                    // Light rig settings are likewise taken from the scene and filled in place:
                    // rig gives the scale and dir gives the direction.
                    GradientFillSettings lightRig = scene3D.getLineFormat();
                    while (scene3DReader.xmlReader.hasNextAttribute())
                    {
                        switch (elementNames.indexOf(scene3DReader.xmlReader.getLocalName()))
                        {
                            case ElementName.RIG:
                                lightRig.setScale( ShapeTypeMap.parseRig( scene3DReader.xmlReader.getValue()));
                                break;
                            case ElementName.DIR:
                                lightRig.setDirection( ShapeTypeMap.parseDirection( scene3DReader.xmlReader.getValue()));
                                break;
                            default:
                                reportUnexpectedTag(scene3DReader.xmlReader);
                                break;
                        }
                    }

                    scene3DReader.xmlReader.moveToChildren();
                    while (scene3DReader.xmlReader.isElement("lightRig"))
                    {
                        switch (elementNames.indexOf(scene3DReader.xmlReader.getLocalName()))
                        {
                            case ElementName.ROT:
                                // The light rig's rot goes to setStops, whereas the camera's rot
                                // goes to setLightRig.
                                lightRig.setStops( scene3DReader.readCameraRotation());
                                break;
                            default:
                                skipUnknownTag(scene3DReader.xmlReader);
                                break;
                        }
                    }
                    break;
                case ElementName.EXT_LST:
                    scene3D.setExtensions(ExtLstReader.readExtLst(reader));
                    break;
                default:
                    skipUnknownTag(xmlReader);
                    break;
            }
        }

        return scene3D;
    }

    static ShapeLineFormat2 readShape3D( AbstractDocumentReader reader, CompatibilityOptions ctx)
        throws Exception
    {
        // The two-argument overload passes filled as false.
        return readShape3D( reader, false, ctx);
    }

    static ShapeLineFormat2 readShape3D( AbstractDocumentReader reader, boolean filled, CompatibilityOptions ctx)
        throws Exception
    {
        WmlElementReader xmlReader = reader.getSettings();
        Scene3DReader scene3DReader = new Scene3DReader( reader, ctx);

        // The parent's local name is captured before the attributes are read, because during the
        // attribute loop getLocalName returns attribute names. The captured name later bounds the
        // child loop, so the method works for whichever element it is called on.
        String parent = xmlReader.getLocalName();
        ShapeLineFormat2 shape3D = new ShapeLineFormat2( filled);
        // Attribute mapping: z is read as a measure through the options into width, extrusionH
        // into dash offset, contourW into miter limit and prstMaterial into join type. Any other
        // attribute is reported.
        while (xmlReader.hasNextAttribute())
        {
            switch (elementNames.indexOf(xmlReader.getLocalName()))
            {
                case ElementName.Z:
                    shape3D.setWidth(xmlReader.readDoubleMeasure(ctx));
                    break;
                case ElementName.EXTRUSION_H:
                    shape3D.setDashOffset( xmlReader.readDouble());
                    break;
                case ElementName.CONTOUR_W:
                    shape3D.setMiterLimit( xmlReader.readDouble());
                    break;
                case ElementName.PRST_MATERIAL:
                    shape3D.setJoinType( ShapeTypeMap.parseMaterial( xmlReader.getValue()));
                    break;
                default:
                    reportUnexpectedTag(xmlReader);
                    break;
            }
        }

        xmlReader.moveToChildren();
        while (xmlReader.isElement(parent))
        {
            ColorSpec extrusionColor;

            switch (elementNames.indexOf(xmlReader.getLocalName()))
            {
                case ElementName.BEVEL_T:
                    shape3D.setFillFormat( scene3DReader.readBevel());
                    break;
                case ElementName.BEVEL_B:
                    shape3D.setLineFormat( scene3DReader.readBevel() );
                    break;
                case ElementName.CONTOUR_CLR:
                    // Every colour choice inside contourClr is parsed, but only the first non-null
                    // one is kept, because the start arrow is set only while it is still null.
                    while (xmlReader.isElement("contourClr"))
                    {
                        extrusionColor = ColorReader.parseColorChoice( xmlReader, ctx);
                        if ((shape3D.getStartArrow() == null) && (extrusionColor != null))
                            shape3D.setStartArrow( extrusionColor );
                    }
                    break;
                case ElementName.EXTRUSION_CLR:
                    // extrusionClr follows the same first-non-null rule and fills the end arrow.
                    while (xmlReader.isElement("extrusionClr"))
                    {
                        extrusionColor = ColorReader.parseColorChoice( xmlReader, ctx);
                        if ((shape3D.getEndArrow() == null) && (extrusionColor != null))
                            shape3D.setEndArrow( extrusionColor );
                    }
                    break;
                case ElementName.EXT_LST:
                    shape3D.setExtensions(ExtLstReader.readExtLst(reader));
                    break;
                default:
                    skipUnknownTag(xmlReader);
                    break;
            }
        }

        return shape3D;
    }
    //endregion
}
