/*
 * Property holder for a light's direction, type and rotation angles. It is filled from a
 * ThreeDLightRig or another LightSettings and compared field by field, with rotation compared by
 * array content. The two readChild hooks have nothing to resolve against a slide.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;

class LightSettings extends PropertyBase {
    int direction;
    int lightType;
    float[] rotation;

    void copyFrom(LightSettings src) {
        this.direction = src.direction;
        this.lightType = src.lightType;
        // The rotation array is shared with the source, not copied, so later writes to one array
        // show in the other.
        this.rotation = src.rotation;
    }

    void loadFrom(ThreeDLightRig threeDLightRig) {
        super.apply(threeDLightRig);
        // When direction and type are both -1 and some rotation angle is NaN, the rig is not
        // applied; the check reads rotation, so rotation must already be non-null here.
        if (this.direction == -1 && this.lightType == -1 && (DoubleUtils.isNaN(this.rotation[0]) || DoubleUtils.isNaN(this.rotation[1]) || DoubleUtils.isNaN(this.rotation[2]))) {
            return;
        }
        this.direction = threeDLightRig.getDirection();
        this.lightType = threeDLightRig.getLightType();
        this.rotation = threeDLightRig.getRotationData();
    }

    @Override
    void readChildWith(ISlide slide, RenderOptions2 renderOptions2) {
    }

    @Override
    void readChild(ISlide slide) {
    }

    boolean equalsLight(LightSettings other) {
        if (other == null) {
            return false;
        }
        return this.direction == other.direction && this.lightType == other.lightType && ArrayHelper.floatArrayEquals(this.rotation, other.rotation);
    }

    @Override
    boolean isEqualTo(PropertyBase propertyBase) {
        return equalsLight((LightSettings) propertyBase);
    }

    @Override
    void apply(Object loadingSource) {
        loadFrom((ThreeDLightRig) loadingSource);
    }

    @Override
    void applyTo(PropertyBase destination) {
        copyFrom((LightSettings) destination);
    }
}
