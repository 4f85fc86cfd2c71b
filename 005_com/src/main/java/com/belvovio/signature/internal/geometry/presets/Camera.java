/*
 * Holds a camera setting made of a field of view, a scale and a rotation vector, initialised from
 * a numbered preset. Both constructors go through applyPreset, which resets field of view and
 * scale, then picks the rotation and, for some presets, a field of view; an index with no case
 * throws NotImplementedException, so no object is produced. The setters then let callers override
 * the values, with checks only on scale and rotation, and copy replays the preset before writing
 * the current values over it.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.core.drawing.shapes.Copyable;
import com.belvovio.signature.internal.core.drawing.shapes.geometry.names.NameTable;

public final class Camera implements Copyable {
    /**
     * fieldOfView is 0, 45 or 65 right after a preset and any value after setFieldOfView; scale is
     * 100 after a preset and never negative, since setScale is the only other writer and rejects
     * values below 0.
     */
    private double fieldOfView, scale;
    /**
     * Non-null once construction succeeds, because every switch case that does not throw assigns
     * it.
     */
    private Vector3 rotation;
    /**
     * Read only by applyPreset and by copy, which rebuilds the same preset from it; no setter
     * changes it.
     */
    private int presetIndex;

    /**
     * No range check: any value, negative or very large, is stored as given.
     */
    public void setFieldOfView(double value) {
        fieldOfView = value;
    }

    /**
     * Zero is allowed; only values strictly below zero throw ArgumentOutOfRangeException2, and the
     * old scale stays in place when that happens.
     */
    public void setScale(double value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException2("value");
        }
        scale = value;
    }

    /**
     * The comparison is by reference: passing the object already stored does nothing, so it is
     * neither transposed again nor null-checked. Any other value is stored as its transpose, and
     * since rotation is never null after construction, a null argument always reaches the throw.
     */
    public void setRotation(Vector3 value) {
        if (rotation != value) {
            if (value == null)
                throw new ArgumentNullException2("value");
            rotation = value.transpose();
        }
    }

    /**
     * Preset -1 gives a zero rotation, field of view 0 and scale 100.
     */
    public Camera() {
        applyPreset(-1);
    }

    /**
     * Accepted indexes are -1, 0 to 15, 17 to 19, 29 to 37 and 46 to 61; any other index, such as
     * 16 or 20, makes applyPreset throw NotImplementedException.
     */
    public Camera(int preset) {
        applyPreset(preset);
    }

    private void applyPreset(int preset) {
        // presetIndex is stored and field of view and scale are reset before the switch, so each
        // preset starts from 0 and 100 and only the cases that assign fieldOfView move it away
        // from 0.
        presetIndex = preset;
        fieldOfView = 0;
        scale = 100;
        switch (presetIndex) {
            case -1:
                rotation = new Vector3(0, 0, 0);
                break;
            case 0:
                rotation = new Vector3(1.8882E07, 2.124E06, 1.7988E07);
                break;
            case 1:
                rotation = new Vector3(2.718E06, 2.124E06, 3.612E06);
                break;
            // Presets 2 and 3 assign the same rotation, so the two cameras differ only in
            // presetIndex.
            case 2:
                rotation = new Vector3(2.7E06, 2.1E06, 0);
                break;
            case 3:
                rotation = new Vector3(2.7E06, 2.1E06, 0);
                break;
            case 4:
                rotation = new Vector3(3.84E06, 1.08E06, 0);
                break;
            case 5:
                rotation = new Vector3(2.004E07, 1.08E06, 0);
                break;
            case 6:
                rotation = new Vector3(1.839E07, 1.8078E07, 3.456E06);
                break;
            case 7:
                rotation = new Vector3(1.56E06, 1.08E06, 0);
                break;
            case 8:
                rotation = new Vector3(1.776E07, 1.08E06, 0);
                break;
            case 9:
                rotation = new Vector3(3.21E06, 1.8078E07, 1.8144E07);
                break;
            case 10:
                rotation = new Vector3(1.839E07, 3.522E06, 1.8144E07);
                break;
            case 11:
                rotation = new Vector3(3.84E06, 2.052E07, 0);
                break;
            case 12:
                rotation = new Vector3(2.004E07, 2.052E07, 0);
                break;
            case 13:
                rotation = new Vector3(3.21E06, 3.522E06, 3.456E06);
                break;
            case 14:
                rotation = new Vector3(1.56E06, 2.052E07, 0);
                break;
            case 15:
                rotation = new Vector3(1.89E07, 1.95E07, 0);
                break;
            case 17:
                rotation = new Vector3(1.89E07, 2.1E06, 0);
                break;
            case 18:
                rotation = new Vector3(2.718E06, 1.9476E07, 1.7988E07);
                break;
            case 19:
                rotation = new Vector3(1.8882E07, 1.9476E07, 3.612E06);
                break;
            // Presets 29 to 37 all set field of view 65 with a zero rotation, so they produce
            // identical cameras apart from presetIndex.
            case 29:
                fieldOfView = 65;
                rotation = new Vector3(0, 0, 0);
                break;
            case 30:
                fieldOfView = 65;
                rotation = new Vector3(0, 0, 0);
                break;
            case 31:
                fieldOfView = 65;
                rotation = new Vector3(0, 0, 0);
                break;
            case 32:
                fieldOfView = 65;
                rotation = new Vector3(0, 0, 0);
                break;
            case 33:
                fieldOfView = 65;
                rotation = new Vector3(0, 0, 0);
                break;
            case 34:
                fieldOfView = 65;
                rotation = new Vector3(0, 0, 0);
                break;
            case 35:
                fieldOfView = 65;
                rotation = new Vector3(0, 0, 0);
                break;
            case 36:
                fieldOfView = 65;
                rotation = new Vector3(0, 0, 0);
                break;
            case 37:
                fieldOfView = 65;
                rotation = new Vector3(0, 0, 0);
                break;
            // Preset 46 gives the same values as -1: zero rotation and field of view left at 0.
            case 46:
                rotation = new Vector3(0, 0, 0);
                break;
            // Every preset from 47 to 61 sets field of view 45; among them, 53 pairs it with a
            // zero rotation.
            case 47:
                fieldOfView = 45;
                rotation = new Vector3(0, 2.04E07, 0);
                break;
            case 48:
                fieldOfView = 45;
                rotation = new Vector3(858000.0, 2.358E06, 2.0466E07);
                break;
            case 49:
                fieldOfView = 45;
                rotation = new Vector3(2.0742E07, 2.358E06, 1.134E06);
                break;
            case 50:
                fieldOfView = 45;
                rotation = new Vector3(0, 1.2E06, 0);
                break;
            case 51:
                fieldOfView = 45;
                rotation = new Vector3(2.634E06, 624000.0, 2.1384E07);
                break;
            case 52:
                fieldOfView = 45;
                rotation = new Vector3(1.8966E07, 624000.0, 216000.0);
                break;
            case 53:
                fieldOfView = 45;
                rotation = new Vector3(0, 0, 0);
                break;
            case 54:
                fieldOfView = 45;
                rotation = new Vector3(2.07E06, 486000.0, 2.1426E07);
                break;
            case 55:
                fieldOfView = 45;
                rotation = new Vector3(1.953E07, 486000.0, 174000.0);
                break;
            case 56:
                fieldOfView = 45;
                rotation = new Vector3(858000.0, 2.094E07, 156000.0);
                break;
            case 57:
                fieldOfView = 45;
                rotation = new Vector3(2.0742E07, 2.094E07, 2.1444E07);
                break;
            case 58:
                fieldOfView = 45;
                rotation = new Vector3(1.2E06, 0, 0);
                break;
            case 59:
                fieldOfView = 45;
                rotation = new Vector3(0, 1.8576E07, 0);
                break;
            case 60:
                fieldOfView = 45;
                rotation = new Vector3(0, 1.9488E07, 0);
                break;
            case 61:
                fieldOfView = 45;
                rotation = new Vector3(2.04E07, 0, 0);
                break;
            default:
                // presets without a defined rotation are not supported
                throw new NotImplementedException();
        }
    }

    /**
     * new Camera(presetIndex) cannot throw here, since this object's index already passed
     * applyPreset; the setter calls then overwrite the preset values with the current field of
     * view, rotation and scale. The new Vector3 is always a different reference from the preset
     * rotation, so setRotation always stores its transpose, and setScale cannot throw because the
     * stored scale is never negative.
     */
    public Camera copy() {
        Camera copy = new Camera(presetIndex);
        copy.setFieldOfView(fieldOfView);
        copy.setRotation(new Vector3(rotation.getWidth(), rotation.getHeight(), rotation.getDepth()));
        copy.setScale(scale);
        return copy;
    }

    /**
     * Returns the camera built by copy, typed as Object.
     */
    @Override
    public Object cloneT() {
        return copy();
    }

    /**
     * Static table built once when the class loads and shared by every instance.
     */
    private static final NameTable cameraPresetNames = new NameTable("isometricBottomDown", "isometricBottomUp",
            "isometricLeftDown", "isometricLeftUp", "isometricOffAxis1Left", "isometricOffAxis1Right",
            "isometricOffAxis1Top", "isometricOffAxis2Left", "isometricOffAxis2Right",
            "isometricOffAxis2Top", "isometricOffAxis3Bottom", "isometricOffAxis3Left",
            "isometricOffAxis3Right", "isometricOffAxis4Bottom", "isometricOffAxis4Left",
            "isometricOffAxis4Right", "isometricRightDown", "isometricRightUp",
            "isometricTopDown", "isometricTopUp", "legacyObliqueBottom", "legacyObliqueBottomLeft",
            "legacyObliqueBottomRight", "legacyObliqueFront", "legacyObliqueLeft", "legacyObliqueRight",
            "legacyObliqueTop", "legacyObliqueTopLeft", "legacyObliqueTopRight", "legacyPerspectiveBottom",
            "legacyPerspectiveBottomLeft", "legacyPerspectiveBottomRight", "legacyPerspectiveFront",
            "legacyPerspectiveLeft", "legacyPerspectiveRight", "legacyPerspectiveTop", "legacyPerspectiveTopLeft",
            "legacyPerspectiveTopRight", "obliqueBottom", "obliqueBottomLeft", "obliqueBottomRight", "obliqueLeft",
            "obliqueRight", "obliqueTop", "obliqueTopLeft", "obliqueTopRight", "orthographicFront", "perspectiveAbove",
            "perspectiveAboveLeftFacing", "perspectiveAboveRightFacing", "perspectiveBelow",
            "perspectiveContrastingLeftFacing", "perspectiveContrastingRightFacing", "perspectiveFront",
            "perspectiveHeroicExtremeLeftFacing", "perspectiveHeroicExtremeRightFacing", "perspectiveHeroicLeftFacing",
            "perspectiveHeroicRightFacing", "perspectiveLeft", "perspectiveRelaxed", "perspectiveRelaxedModerately",
            "perspectiveRight");
}
