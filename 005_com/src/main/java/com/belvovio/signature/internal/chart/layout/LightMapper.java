/*
 * Copies lighting between a LightingSettings object and a LightRigElement in both directions.
 * applyLight reads the direction, rig type and optional rotation from the element. storeLight
 * writes them back and creates a rotation child only when some angle is non-zero.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.LightRigElement;
import com.belvovio.signature.internal.odf.text.SphereCoords;

class LightMapper {
    public static void applyLight(LightingSettings lightSettings, LightRigElement lightRig) {
        // A missing element leaves the settings untouched.
        if (lightRig == null) {
            return;
        }
        lightSettings.setDirection(lightRig.getDirection());
        lightSettings.setLightType(lightRig.getRigType());
        if (lightRig.getRotation() != null) {
            lightSettings.setRotation(lightRig.getRotation().getLatitude(), lightRig.getRotation().getLongitude(), lightRig.getRotation().getRevolution());
        }
    }

    public static void storeLight(LightingSettings lightSettings, LightRigElement lightRig) {
        // Settings with no light type (-1) write nothing, not even the direction.
        if (lightSettings.getLightType() == -1) {
            return;
        }
        // An unset direction of -1 is written out as 1.
        lightRig.setDirection(lightSettings.getDirection() == -1 ? 1 : lightSettings.getDirection());
        lightRig.setRigType(lightSettings.getLightType() == -1 ? 26 : lightSettings.getLightType());
        float[] rotation = lightSettings.getRotation();
        // A zero rotation is not written out
        if (rotation[0] == 0.0f && rotation[1] == 0.0f && rotation[2] == 0.0f) {
            return;
        }
        SphereCoords coords = lightRig.getRotAdder().createRotation();
        coords.setLatitude(rotation[0]);
        coords.setLongitude(rotation[1]);
        coords.setRevolution(rotation[2]);
    }
}
