/*
 * Sets up the properties every entity shares. The constructor creates one parameter object per
 * field, gives several of them defaults, and registers most of them with addProperty under the
 * "AcDbEntity" subclass name, so they sit in propertiesByName apart from the handles stored under
 * "". setEntityType stores the numeric type and also writes its ObjectType name into the
 * rootHandle inherited from CadObject.
 */
package com.belvovio.signature.internal.cad.fileformats.objects;

import com.belvovio.signature.internal.bundled.lib.cad.system.collections.generic.CadList;
import com.belvovio.signature.internal.bundled.lib.cad.system.CadEnumUtils;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.BinaryParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.DoubleParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.IntParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.ShortParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.StringParameter;
import com.belvovio.signature.internal.bundled.lib.cad.fileformats.tags.constants.CadSpecialValues;
import com.belvovio.signature.internal.bundled.lib.cad.fileformats.tags.constants.ObjectType;
import com.belvovio.signature.internal.bundled.lib.cad.internal.conversion.NumberConverter;

/**
 * Base entity class.
 */
public abstract class Entity extends OwnedObject {

    private ShortParameter space;
    private StringParameter layer;
    private ShortParameter colorNumber;
    private DoubleParameter lineTypeScale;
    private ShortParameter lineWeight;
    private StringParameter lineType;
    private StringParameter materialObject;
    private IntParameter proxyDataSize;
    private BinaryParameter proxyData;
    private StringParameter layoutName;
    private IntParameter trueColor;
    private StringParameter colorName;
    private IntParameter transparency;
    private StringParameter plotStyleHandle;
    private ShortParameter visibility;
    private ShortParameter shadowMode;
    /**
     * Numeric type, kept in step with the text in rootHandle by setEntityType.
     */
    private int entityType;
    private IntParameter extentDataSize;
    private CadList<Entity> children2;
    private StringParameter visualStyleHandle;

    /**
     * Initializes a new instance of the Entity class.
     */
    public Entity() {
        String subClassName = "AcDbEntity";

        space = new ShortParameter(67, 1, NumberConverter.convert(Integer.valueOf(0)));
        layer = new StringParameter(8, 0);
        // lineType and materialObject both default to the value from
        // CadSpecialValues.getByLayer().
        lineType = new StringParameter(6, 1, CadSpecialValues.getByLayer());
        materialObject = new StringParameter(347, 1, CadSpecialValues.getByLayer());
        colorNumber = new ShortParameter(62, 1, NumberConverter.convert(Integer.valueOf(256)));
        lineWeight = new ShortParameter(370);
        lineTypeScale = new DoubleParameter(48, 1, NumberConverter.convert(Double.valueOf(1.0)));
        visibility = new ShortParameter(60, 1, NumberConverter.convert(Integer.valueOf(0)));
        proxyDataSize = new IntParameter(92, 1);
        proxyData = new BinaryParameter(310, 1);
        // Starts the proxy data as an empty array rather than leaving its data unset.
        proxyData.setData(new byte[0]);
        layoutName = new StringParameter(410, 1);
        trueColor = new IntParameter(420, 1);
        colorName = new StringParameter(430, 1);
        transparency = new IntParameter(440, 1);
        plotStyleHandle = new StringParameter(390, 1);

        shadowMode = new ShortParameter(284, 1);
        extentDataSize = new IntParameter(160, 1);
        visualStyleHandle = new StringParameter(348, 1);
        // Every addProperty call below uses the same subclass key, so CadObject creates the
        // "AcDbEntity" dictionary on the first call and reuses it for the rest.
        addProperty(subClassName, visualStyleHandle);
        addProperty(subClassName, extentDataSize);
        addProperty(subClassName, space);
        addProperty(subClassName, layer);
        addProperty(subClassName, lineType);
        addProperty(subClassName, materialObject);
        addProperty(subClassName, colorNumber);
        addProperty(subClassName, lineWeight);
        addProperty(subClassName, lineTypeScale);
        addProperty(subClassName, visibility);

        // proxyData is not registered here, so it is held only in this field, not in
        // propertiesByName.
        addProperty(subClassName, proxyDataSize);
        addProperty(subClassName, layoutName);
        addProperty(subClassName, trueColor);
        addProperty(subClassName, colorName);
        addProperty(subClassName, transparency);
        addProperty(subClassName, plotStyleHandle);
        addProperty(subClassName, shadowMode);

        children2 = new CadList<>();
        // CadObject's constructor runs before this body and has already created rootHandle, so
        // setEntityType can write to it; type 0 is the starting value until it is called again.
        setEntityType(0);
    }

    /**
     * Sets the type of the entity.
     *
     * @param entityType the object type value, also written to the root handle
     */
    public void setEntityType(int entityType) {
        // Converts the int to its ObjectType name with CadEnumUtils before storing it, so the root
        // handle holds text while entityType keeps the number.
        this.rootHandle.setValue(CadEnumUtils.toString(ObjectType.class, entityType));
        this.entityType = entityType;
    }
}
