/*
 * Builds a viewport table record whose constructor creates one parameter object per group code
 * through TagFactory.createAndAddTag, passing this record and the name "AcDbViewportTableRecord"
 * each time, and keeps most of the returned objects in typed fields. Two- and three-axis points
 * are made with Point2D2.create or Point3D.create from their per-axis codes, stored through a
 * setter, then read back through the getter and passed to writeTo with the same name and owner.
 * Every getter and setter afterwards only reads or assigns a field, and none of them calls
 * TagFactory or writeTo, so all registration with the record happens during construction.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.blocks;

import com.belvovio.signature.internal.vendor.core.cad.common.collections.generic.CadList;
import com.belvovio.signature.internal.cad.fileformats.objects.Point2D2;
import com.belvovio.signature.internal.cad.fileformats.objects.Point3D;
import com.belvovio.signature.internal.cad.fileformats.objects.TableRecord;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.BooleanParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.DoubleParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.IntParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.ShortParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.StringParameter;
import com.belvovio.signature.internal.bundled.engine.cad.internal.factories.TagFactory;

/**
 * Passes itself as the owner argument to each TagFactory and writeTo call, so the parameters it
 * creates are tied to this TableRecord instance.
 */
public class ViewportTableRecord extends TableRecord
{
    /**
     * Each field holds a reference to a parameter or point object created in the constructor; the
     * casts used to fill them throw ClassCastException if TagFactory returns another type for a
     * code.
     */
    private StringParameter name;
    private ShortParameter flags6;
    private Point2D2 lowerLeftCorner;
    private Point2D2 upperRightCorner;
    private Point2D2 viewCenter;
    private Point2D2 snapBase;
    private Point2D2 snapSpacing;
    private Point2D2 gridSpacing;
    private Point3D viewDirection;
    private Point3D targetPoint;
    private DoubleParameter lensLength;
    private DoubleParameter frontClip;
    private DoubleParameter backClip;
    private DoubleParameter viewHeight;
    private DoubleParameter aspectRatio;
    private DoubleParameter snapAngle;
    private DoubleParameter viewTwist;
    private ShortParameter renderFlags;
    private StringParameter description;
    private ShortParameter renderMode;
    private ShortParameter ucsPerViewport;
    private ShortParameter ucsIconDisplay;
    private Point3D ucsOrigin;
    private Point3D ucsXAxis;
    private Point3D ucsYAxis;
    private StringParameter backgroundHandle;
    private StringParameter visualStyleHandle;
    private ShortParameter orthographicType;
    private DoubleParameter elevation;
    private ShortParameter shadePlotMode;
    private ShortParameter gridMajorFrequency;
    private StringParameter sunHandle;
    private StringParameter shadePlotHandle;
    private StringParameter materialHandle;
    private BooleanParameter ucsBase;
    private ShortParameter defaultLightingType;
    private DoubleParameter ucsXOffset;
    private DoubleParameter ucsYOffset;
    private ShortParameter ambientColorIndex;
    private IntParameter sunColor;
    private StringParameter backgroundObjectHandle;
    private DoubleParameter viewSize;
    /**
     * Layer-name lists, held as CadList of StringParameter and created empty in the constructor.
     */
    private CadList<StringParameter> frozenLayers;
    private CadList<StringParameter> lockedLayers;
    /**
     * visibilityFlags and viewportStatus have no getter or setter, so only the constructor assigns
     * them.
     */
    private ShortParameter visibilityFlags;
    private ShortParameter viewportStatus;

    /**
     * Filled from code 361, kept apart from visualStyleHandle, which comes from code 346.
     */
    private StringParameter defaultVisualStyleHandle;

    /**
     * The same recordName string is passed to every registration call, so changing it here changes
     * it for every tag and point in the record.
     */
    public ViewportTableRecord()
    {
        String recordName = "AcDbViewportTableRecord";
        // Code 2 is the first tag created; its object goes through setName into the name field.
        this.setName((StringParameter)TagFactory.createAndAddTag(2, this, recordName));

        // tags registered without a backing field
        TagFactory.createAndAddTag(73, this, recordName);
        TagFactory.createAndAddTag(75, this, recordName);
        TagFactory.createAndAddTag(76, this, recordName);
        TagFactory.createAndAddTag(77, this, recordName);
        TagFactory.createAndAddTag(78, this, recordName);

        // Assigned directly because the class declares no setter for these two fields.
        viewportStatus = (ShortParameter)TagFactory.createAndAddTag(65, this, recordName);
        visibilityFlags = (ShortParameter)TagFactory.createAndAddTag(60, this, recordName);

        // Codes 1001 and 1070, like the five calls above, are created for the record but their
        // return values are dropped, so this class keeps no reference with which to read or change
        // them.
        TagFactory.createAndAddTag(1001, this, recordName);
        TagFactory.createAndAddTag(1070, this, recordName);
        // setFlags stores the code-70 parameter in the field flags6.
        this.setFlags((ShortParameter)TagFactory.createAndAddTag(70, this, recordName));

        // Each point is stored before writeTo is called because writeTo is reached through the
        // getter; swapping the two lines would read a null field and throw NullPointerException.
        // The lower-left corner, for example, uses codes 10 and 20, one per axis.
        this.setLowerLeftCorner(Point2D2.create(10, 20));
        this.getLowerLeftCorner().writeTo(recordName, this);
        this.setUpperRightCorner(Point2D2.create(11, 21));
        this.getUpperRightCorner().writeTo(recordName, this);
        this.setViewCenter(Point2D2.create(12, 22));
        this.getViewCenter().writeTo(recordName, this);
        this.setSnapBase(Point2D2.create(13, 23));
        this.getSnapBase().writeTo(recordName, this);
        this.setSnapSpacing(Point2D2.create(14, 24));
        this.getSnapSpacing().writeTo(recordName, this);
        this.setGridSpacing(Point2D2.create(15, 25));
        this.getGridSpacing().writeTo(recordName, this);
        // Three-axis points take one code per axis, here 16, 26 and 36, and follow the same
        // set-then-write order.
        this.setViewDirection(Point3D.create(16, 26, 36));
        this.getViewDirection().writeTo(recordName, this);
        this.setTargetPoint(Point3D.create(17, 27, 37));
        this.getTargetPoint().writeTo(recordName, this);

        // viewSize and aspectRatio are assigned directly, since neither has a setter in this
        // class.
        this.viewSize = (DoubleParameter)TagFactory.createAndAddTag(45, this, recordName);
        this.setLensLength((DoubleParameter)TagFactory.createAndAddTag(42, this, recordName));
        this.setFrontClip((DoubleParameter)TagFactory.createAndAddTag(43, this, recordName));
        this.setBackClip((DoubleParameter)TagFactory.createAndAddTag(44, this, recordName));
        this.setViewHeight((DoubleParameter)TagFactory.createAndAddTag(40, this, recordName));
        this.aspectRatio = (DoubleParameter)TagFactory.createAndAddTag(41, this, recordName);
        this.setSnapAngle((DoubleParameter)TagFactory.createAndAddTag(50, this, recordName));
        this.setViewTwist((DoubleParameter)TagFactory.createAndAddTag(51, this, recordName));
        this.setRenderFlags((ShortParameter)TagFactory.createAndAddTag(72, this, recordName));

        //layer names
        this.frozenLayers = new CadList<>();
        // Neither list is passed to TagFactory or writeTo, so creating the record registers no
        // layer-name tags and both lists start empty.
        this.lockedLayers = new CadList<>();

        this.setDescription((StringParameter)TagFactory.createAndAddTag(1, this, recordName));
        this.setRenderMode((ShortParameter)TagFactory.createAndAddTag(281, this, recordName));
        this.setUcsPerViewport((ShortParameter)TagFactory.createAndAddTag(71, this, recordName));
        this.setUcsIconDisplay((ShortParameter)TagFactory.createAndAddTag(74, this, recordName));

        // The three UCS points use codes from 110 to 132, one per axis, and each is written right
        // after being stored, like the view points above.
        this.setUcsOrigin(Point3D.create(110, 120, 130));
        this.getUcsOrigin().writeTo(recordName, this);
        this.setUcsXAxis(Point3D.create(111, 121, 131));
        this.getUcsXAxis().writeTo(recordName, this);
        this.setUcsYAxis(Point3D.create(112, 122, 132));
        this.getUcsYAxis().writeTo(recordName, this);

        this.setBackgroundHandle((StringParameter)TagFactory.createAndAddTag(345, this, recordName));
        this.setVisualStyleHandle((StringParameter)TagFactory.createAndAddTag(346, this, recordName));

        this.setOrthographicType((ShortParameter)TagFactory.createAndAddTag(79, this, recordName));
        this.setElevation((DoubleParameter)TagFactory.createAndAddTag(146, this, recordName));
        this.setShadePlotMode((ShortParameter)TagFactory.createAndAddTag(170, this, recordName));
        this.setGridMajorFrequency((ShortParameter)TagFactory.createAndAddTag(61, this, recordName));

        this.setSunHandle((StringParameter)TagFactory.createAndAddTag(332, this, recordName));
        this.setShadePlotHandle((StringParameter)TagFactory.createAndAddTag(333, this, recordName));
        this.setMaterialHandle((StringParameter)TagFactory.createAndAddTag(348, this, recordName));
        this.setUcsBase((BooleanParameter)TagFactory.createAndAddTag(292, this, recordName));
        this.setDefaultLightingType((ShortParameter)TagFactory.createAndAddTag(282, this, recordName));

        // Code 141 is stored through setUcsYOffset and code 142 through setUcsXOffset, so each
        // setter receives the object created for that exact code.
        this.setUcsYOffset((DoubleParameter)TagFactory.createAndAddTag(141, this, recordName));
        this.setUcsXOffset((DoubleParameter)TagFactory.createAndAddTag(142, this, recordName));

        this.setAmbientColorIndex((ShortParameter)TagFactory.createAndAddTag(63, this, recordName));
        // Code 421 is the only tag cast to IntParameter; if TagFactory returned another type for
        // it, this cast would fail.
        this.setSunColor((IntParameter)TagFactory.createAndAddTag(421, this, recordName));
        this.setBackgroundObjectHandle((StringParameter)TagFactory.createAndAddTag(431, this, recordName));

        // Last registration in the constructor; assigned directly because no setter exists for
        // this field.
        this.defaultVisualStyleHandle = (StringParameter)TagFactory.createAndAddTag(361, this, recordName);
    }

    /**
     * Assigns the field only and does not call TagFactory, so a parameter passed here is not
     * registered with the record the way the constructor's code-2 object was.
     */
    public void setName(StringParameter name)
    {
        this.name = name;
    }

    public void setFlags(ShortParameter flags6)
    {
        this.flags6 = flags6;
    }

    /**
     * Returns the stored reference, which is the object passed to writeTo in the constructor
     * unless setLowerLeftCorner has replaced it since.
     */
    public Point2D2 getLowerLeftCorner()
    {
        return this.lowerLeftCorner;
    }

    /**
     * Only replaces the field; a point set here is not passed to writeTo, so it is not registered
     * with the record as the constructor's point was.
     */
    public void setLowerLeftCorner(Point2D2 lowerLeftCorner)
    {
        this.lowerLeftCorner = lowerLeftCorner;
    }

    public Point2D2 getUpperRightCorner()
    {
        return this.upperRightCorner;
    }

    public void setUpperRightCorner(Point2D2 upperRightCorner)
    {
        this.upperRightCorner = upperRightCorner;
    }

    public Point2D2 getViewCenter()
    {
        return this.viewCenter;
    }

    public void setViewCenter(Point2D2 viewCenter)
    {
        this.viewCenter = viewCenter;
    }

    public Point2D2 getSnapBase()
    {
        return this.snapBase;
    }

    public void setSnapBase(Point2D2 snapBase)
    {
        this.snapBase = snapBase;
    }

    public Point2D2 getSnapSpacing()
    {
        return this.snapSpacing;
    }

    public void setSnapSpacing(Point2D2 snapSpacing)
    {
        this.snapSpacing = snapSpacing;
    }

    public Point2D2 getGridSpacing()
    {
        return this.gridSpacing;
    }

    public void setGridSpacing(Point2D2 gridSpacing)
    {
        this.gridSpacing = gridSpacing;
    }

    /**
     * Returns the three-axis direction point built from codes 16, 26 and 36, or its replacement if
     * setViewDirection was called after construction.
     */
    public Point3D getViewDirection()
    {
        return this.viewDirection;
    }

    public void setViewDirection(Point3D viewDirection)
    {
        this.viewDirection = viewDirection;
    }

    public Point3D getTargetPoint()
    {
        return this.targetPoint;
    }

    public void setTargetPoint(Point3D targetPoint)
    {
        this.targetPoint = targetPoint;
    }

    public void setLensLength(DoubleParameter lensLength)
    {
        this.lensLength = lensLength;
    }

    public void setFrontClip(DoubleParameter frontClip)
    {
        this.frontClip = frontClip;
    }

    public void setBackClip(DoubleParameter backClip)
    {
        this.backClip = backClip;
    }

    public void setViewHeight(DoubleParameter viewHeight)
    {
        this.viewHeight = viewHeight;
    }

    public void setSnapAngle(DoubleParameter snapAngle)
    {
        this.snapAngle = snapAngle;
    }

    public void setViewTwist(DoubleParameter viewTwist)
    {
        this.viewTwist = viewTwist;
    }

    public void setRenderFlags(ShortParameter renderFlags)
    {
        this.renderFlags = renderFlags;
    }

    public void setDescription(StringParameter description)
    {
        this.description = description;
    }

    public void setRenderMode(ShortParameter renderMode)
    {
        this.renderMode = renderMode;
    }

    public void setUcsPerViewport(ShortParameter ucsPerViewport)
    {
        this.ucsPerViewport = ucsPerViewport;
    }

    public void setUcsIconDisplay(ShortParameter ucsIconDisplay)
    {
        this.ucsIconDisplay = ucsIconDisplay;
    }

    /**
     * Returns the UCS origin point built from codes 110, 120 and 130 unless a later setter call
     * replaced the reference.
     */
    public Point3D getUcsOrigin()
    {
        return this.ucsOrigin;
    }

    public void setUcsOrigin(Point3D ucsOrigin)
    {
        this.ucsOrigin = ucsOrigin;
    }

    public Point3D getUcsXAxis()
    {
        return this.ucsXAxis;
    }

    public void setUcsXAxis(Point3D ucsXAxis)
    {
        this.ucsXAxis = ucsXAxis;
    }

    public Point3D getUcsYAxis()
    {
        return this.ucsYAxis;
    }

    public void setUcsYAxis(Point3D ucsYAxis)
    {
        this.ucsYAxis = ucsYAxis;
    }

    public void setBackgroundHandle(StringParameter backgroundHandle)
    {
        this.backgroundHandle = backgroundHandle;
    }

    public void setVisualStyleHandle(StringParameter visualStyleHandle)
    {
        this.visualStyleHandle = visualStyleHandle;
    }

    public void setOrthographicType(ShortParameter orthographicType)
    {
        this.orthographicType = orthographicType;
    }

    public void setElevation(DoubleParameter elevation)
    {
        this.elevation = elevation;
    }

    public void setShadePlotMode(ShortParameter shadePlotMode)
    {
        this.shadePlotMode = shadePlotMode;
    }

    public void setGridMajorFrequency(ShortParameter gridMajorFrequency)
    {
        this.gridMajorFrequency = gridMajorFrequency;
    }

    public void setSunHandle(StringParameter sunHandle)
    {
        this.sunHandle = sunHandle;
    }

    public void setShadePlotHandle(StringParameter shadePlotHandle)
    {
        this.shadePlotHandle = shadePlotHandle;
    }

    public void setMaterialHandle(StringParameter materialHandle)
    {
        this.materialHandle = materialHandle;
    }

    /**
     * Stores the code-292 parameter, the only BooleanParameter field in the class.
     */
    public void setUcsBase(BooleanParameter ucsBase)
    {
        this.ucsBase = ucsBase;
    }

    public void setDefaultLightingType(ShortParameter defaultLightingType)
    {
        this.defaultLightingType = defaultLightingType;
    }

    public void setUcsXOffset(DoubleParameter ucsXOffset)
    {
        this.ucsXOffset = ucsXOffset;
    }

    public void setUcsYOffset(DoubleParameter ucsYOffset)
    {
        this.ucsYOffset = ucsYOffset;
    }

    public void setAmbientColorIndex(ShortParameter ambientColorIndex)
    {
        this.ambientColorIndex = ambientColorIndex;
    }

    /**
     * Stores the code-421 IntParameter; like every other setter here it performs no registration
     * with the record.
     */
    public void setSunColor(IntParameter sunColor)
    {
        this.sunColor = sunColor;
    }

    /**
     * Receives the code-431 handle parameter during construction and otherwise only assigns the
     * field.
     */
    public void setBackgroundObjectHandle(StringParameter backgroundObjectHandle)
    {
        this.backgroundObjectHandle = backgroundObjectHandle;
    }
}
