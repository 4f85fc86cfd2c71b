/*
 * Converts between a CameraSettings camera and the numbered records of an office-art property
 * table. deserialize matches four records against nine fixed value patterns to pick a camera type.
 * It chooses one of two numbers per pattern by a bit of the 767 flags record, then turns the 16.16
 * fixed-point records 704 and 705 into degrees. serialize writes each type's record pattern and
 * bit back and re-encodes the rotation. Both methods cast the settings to Camera to reach its
 * CameraFlags, whose retained and marked bits steer which records serialize clears or rewrites.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.FormatFlags;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class CameraPresetCodec {
    static void deserialize(CameraSettings cameraSettings, OfficeArtPropertyTable propertyTable, Slide slide) {
        // A null table is read as an empty collection, so every lookup below falls back to its
        // default.
        final PathRecordCollection list = propertyTable != null
                ? propertyTable.getEntries() : new PathRecordCollection();
        // Fetched first so the fallback branch further down can set it to marked.
        CameraFlags cameraState = ((Camera) cameraSettings).getCameraDataForWrite();

        FlaggedLongRecord rotationY = TypeHelper.tryCast(list.getRecord(704), FlaggedLongRecord.class);
        FlaggedLongRecord rotationX = TypeHelper.tryCast(list.getRecord(705), FlaggedLongRecord.class);

        FlaggedLongRecord c3dRotationRevolution = TypeHelper.tryCast(list.getRecord(715), FlaggedLongRecord.class);
        FlaggedLongRecord c3dRotationAxisY = TypeHelper.tryCast(list.getRecord(716), FlaggedLongRecord.class);
        // Note the pairing below: the 719 record fills distance and the 718 record fills
        // perspective.
        FlaggedLongRecord c3dRotationAxisX = TypeHelper.tryCast(list.getRecord(719), FlaggedLongRecord.class);
        FlaggedLongRecord c3dRotationCenterZ = TypeHelper.tryCast(list.getRecord(718), FlaggedLongRecord.class);
        FormatFlags flags = TypeHelper.tryCast(list.getRecord(767), FormatFlags.class);
        if (flags == null)
            flags = new FormatFlags();

        // Values used when a record is absent; serialize uses the same four constants under the
        // def45_ names.
        final long def4x4_x = 1250000L;
        final long def4x4_y = 4293717296L;
        final long def4x4_persp = 32768L;
        final long def4x4_dist = 4294934528L;

        long revolution = c3dRotationRevolution != null ? c3dRotationRevolution.getValue() : def4x4_x;
        long axisY = c3dRotationAxisY != null ? c3dRotationAxisY.getValue() : def4x4_y;
        long perspective = c3dRotationCenterZ != null ? c3dRotationCenterZ.getValue() : def4x4_persp;
        long distance = c3dRotationAxisX != null ? c3dRotationAxisX.getValue() : def4x4_dist;

        // Each branch tests the four values against a fixed pattern of these constants, or against
        // zero in the low 32 bits, and the first match wins. With no records at all, the defaults
        // (x, y, persp, dist) fail the first two patterns, match the third and give 37 or 28.
        if (revolution == def4x4_y && axisY == def4x4_y && perspective == def4x4_dist && distance == def4x4_dist) {
            // When isBit18ClearOrBit2 is false the higher number of the pair (29 to 37) is chosen,
            // otherwise the one nine lower (20 to 28). serialize writes the bit back with
            // setBit18AndBit2, passing true for the lower number.
            cameraSettings.setCameraType(!flags.isBit18ClearOrBit2() ? 36 : 27);
        } else if ((revolution & 0xFFFFFFFFL) == 0L && axisY == def4x4_y && (perspective & 0xFFFFFFFFL) == 0L && distance == def4x4_dist) {
            cameraSettings.setCameraType(!flags.isBit18ClearOrBit2() ? 35 : 26);
        } else if (revolution == def4x4_x && axisY == def4x4_y && perspective == def4x4_persp && distance == def4x4_dist) {
            cameraSettings.setCameraType(!flags.isBit18ClearOrBit2() ? 37 : 28);
        } else if (revolution == def4x4_y && (axisY & 0xFFFFFFFFL) == 0L && perspective == def4x4_dist && (distance & 0xFFFFFFFFL) == 0L) {
            cameraSettings.setCameraType(!flags.isBit18ClearOrBit2() ? 33 : 24);
        } else if ((revolution & 0xFFFFFFFFL) == 0L && (axisY & 0xFFFFFFFFL) == 0L && (perspective & 0xFFFFFFFFL) == 0L && (distance & 0xFFFFFFFFL) == 0L) {
            cameraSettings.setCameraType(!flags.isBit18ClearOrBit2() ? 32 : 23);
        } else if (revolution == def4x4_x && (axisY & 0xFFFFFFFFL) == 0L && perspective == def4x4_persp && (distance & 0xFFFFFFFFL) == 0L) {
            cameraSettings.setCameraType(!flags.isBit18ClearOrBit2() ? 34 : 25);
        } else if (revolution == def4x4_y && (axisY & 0xFFFFFFFFL) == def4x4_x && perspective == def4x4_dist && (distance & 0xFFFFFFFFL) == def4x4_persp) {
            cameraSettings.setCameraType(!flags.isBit18ClearOrBit2() ? 30 : 21);
        } else if ((revolution & 0xFFFFFFFFL) == 0L && (axisY & 0xFFFFFFFFL) == def4x4_x && (perspective & 0xFFFFFFFFL) == 0L && (distance & 0xFFFFFFFFL) == def4x4_persp) {
            cameraSettings.setCameraType(!flags.isBit18ClearOrBit2() ? 29 : 20);
        } else if (revolution == def4x4_x && (axisY & 0xFFFFFFFFL) == def4x4_x && perspective == def4x4_persp && (distance & 0xFFFFFFFFL) == def4x4_persp) {
            cameraSettings.setCameraType(!flags.isBit18ClearOrBit2() ? 31 : 22);
        } else {
            // No pattern matched, so the 36/27 pair is used and the state is marked. This makes
            // serialize leave the records as read for that type unless the state is retained.
            cameraSettings.setCameraType(!flags.isBit18ClearOrBit2() ? 36 : 27);
            cameraState.setMarked(true);
        }

        // Rotation is decoded only when this flag test passes; otherwise a message goes to the
        // slide's deserialization log and the rotation is left unchanged.
        if (flags.isBit20ClearOrBit4()) {
            final int rotDef = 0;
            // Narrowing to int keeps the low 32 bits, so a stored 4294311936 becomes -655360.
            int rotX = rotationX != null ? (int) rotationX.getValue() : rotDef;
            int rotY = rotationY != null ? (int) rotationY.getValue() : rotDef;
            int rotZ = rotDef;
            // values are 16.16 fixed point
            float rotXf = ((float) -rotX) / (1 << 16);
            if (rotXf < 0)
                rotXf += 360;
            float rotYf = ((float) rotY) / (1 << 16);
            if (rotYf < 0)
                rotYf += 360;
            // Z has no source record and is always 0.
            float rotZf = ((float) rotZ) / (1 << 16);
            cameraSettings.setRotation(rotXf, rotYf, rotZf);
        } else
            slide.getDeserializationContext().getLog().getWriter().write(StringUtils.concatAll("Deserialization of the ", "Style3Dc3DRotationAxisX, ..AxisY, ..AxisZ, ..Angle Camera data is not imlemented yet."), 2);
    }

    /**
     * popStyleMetroBlob is a one-element out flag: set true for a preset type or a nonzero
     * rotation, and false for an unrecognised type. Unlike deserialize, this method reads
     * shapeProperties without a null fallback.
     */
    static void serialize(CameraSettings cameraSettings, OfficeArtPropertyTable shapeProperties, boolean[] popStyleMetroBlob, SlideRenderContext renderContext) {
        final PathRecordCollection list = shapeProperties.getEntries();
        CameraFlags cameraState = ((Camera) cameraSettings).getCameraDataForWrite();

        // With retained state, records 717, 720 and 721 are cleared first, so only the type branch
        // below can put 720 back.
        if (cameraState.isRetained()) {
            list.removeRecord(717);
            list.removeRecord(720);
            list.removeRecord(721);
        }

        // Both rotation records are always cleared and re-added at the end only when nonzero, so a
        // zero angle leaves no record.
        list.removeRecord(704);
        list.removeRecord(705);

        // Type -1 (the DEFAULT camera's type) writes nothing more and leaves popStyleMetroBlob
        // untouched.
        if (cameraSettings.getCameraType() == -1) return;

        final long def45_x = 1250000L;
        final long def45_y = 4293717296L;
        final long def45_persp = 32768L;
        final long def45_dist = 4294934528L;

        // Each case pairs a type from 20 to 28 with the one nine higher and writes the same
        // 715/716/718/719 pattern that deserialize matches for that pair. setBit18AndBit2 receives
        // true for the lower number, so reading back selects the same member.
        FormatFlags flags = TypeHelper.tryCast(list.getRecord(767), FormatFlags.class);
        popStyleMetroBlob[0] = true;
        switch (cameraSettings.getCameraType()) {
            case -1:
                popStyleMetroBlob[0] = false;
                break;
            case 20:
            case 29:
                // The pattern 0, def_x, 0, persp for 715, 716, 718, 719 is exactly what the
                // deserialize branch yielding 29/20 tests for.
                list.addOrReplace(new FlaggedLongRecord(715, 0L));
                list.addOrReplace(new FlaggedLongRecord(716, def45_x));
                list.addOrReplace(new FlaggedLongRecord(718, 0L));
                list.addOrReplace(new FlaggedLongRecord(719, def45_persp));
                // Record 720 is written only when retained, matching the removal of 720 at the
                // top.
                if (cameraState.isRetained())
                    list.addOrReplace(new FlaggedLongRecord(720, 5898240L));
                flags.setBit18AndBit2(cameraSettings.getCameraType() == 20);
                break;
            case 21:
            case 30:
                list.addOrReplace(new FlaggedLongRecord(715, def45_y));
                list.addOrReplace(new FlaggedLongRecord(716, def45_x));
                list.addOrReplace(new FlaggedLongRecord(718, def45_dist));
                list.addOrReplace(new FlaggedLongRecord(719, def45_persp));
                if (cameraState.isRetained())
                    list.addOrReplace(new FlaggedLongRecord(720, 2949120L));
                flags.setBit18AndBit2(cameraSettings.getCameraType() == 21);
                break;
            case 22:
            case 31:
                // Removing 715 and 718 relies on the deserialize defaults: revolution reads back
                // as def_x and perspective as def_persp. With 716 = def_x and 719 = def_persp,
                // this matches the 31/22 branch.
                list.removeRecord(715);
                list.addOrReplace(new FlaggedLongRecord(716, def45_x));
                list.removeRecord(718);
                list.addOrReplace(new FlaggedLongRecord(719, def45_persp));
                if (cameraState.isRetained())
                    list.addOrReplace(new FlaggedLongRecord(720, 8847360L));
                flags.setBit18AndBit2(cameraSettings.getCameraType() == 22);
                break;
            case 23:
            case 32:
                list.addOrReplace(new FlaggedLongRecord(715, 0L));
                list.addOrReplace(new FlaggedLongRecord(716, 0L));
                list.addOrReplace(new FlaggedLongRecord(718, 0L));
                list.addOrReplace(new FlaggedLongRecord(719, 0L));
                if (cameraState.isRetained())
                    list.addOrReplace(new FlaggedLongRecord(720, 0L));
                flags.setBit18AndBit2(cameraSettings.getCameraType() == 23);
                break;
            case 24:
            case 33:
                list.addOrReplace(new FlaggedLongRecord(715, def45_y));
                list.addOrReplace(new FlaggedLongRecord(716, 0L));
                list.addOrReplace(new FlaggedLongRecord(718, def45_dist));
                list.addOrReplace(new FlaggedLongRecord(719, 0L));
                if (cameraState.isRetained())
                    list.addOrReplace(new FlaggedLongRecord(720, 4271374336L));
                flags.setBit18AndBit2(cameraSettings.getCameraType() == 24);
                break;
            case 25:
            case 34:
                list.removeRecord(715);
                list.addOrReplace(new FlaggedLongRecord(716, 0L));
                list.removeRecord(718);
                list.addOrReplace(new FlaggedLongRecord(719, 0L));
                if (cameraState.isRetained())
                    list.addOrReplace(new FlaggedLongRecord(720, 11796480L));
                flags.setBit18AndBit2(cameraSettings.getCameraType() == 25);
                break;
            case 26:
            case 35:
                list.addOrReplace(new FlaggedLongRecord(715, 0L));
                list.removeRecord(716);
                list.addOrReplace(new FlaggedLongRecord(718, 0L));
                list.removeRecord(719);
                if (cameraState.isRetained())
                    list.addOrReplace(new FlaggedLongRecord(720, 4289069056L));
                flags.setBit18AndBit2(cameraSettings.getCameraType() == 26);
                break;
            case 27:
            case 36:
                // A marked state comes from an unmatched pattern in deserialize; unless retained,
                // the records are left exactly as read and the flags are not touched.
                if (cameraState.isMarked() && !cameraState.isRetained())
                    break;
                list.addOrReplace(new FlaggedLongRecord(715, def45_y));
                list.removeRecord(716);
                list.addOrReplace(new FlaggedLongRecord(718, def45_dist));
                list.removeRecord(719);
                // Unlike the other cases, 720 is written here without a retained check.
                list.addOrReplace(new FlaggedLongRecord(720, 4292018176L));
                flags.setBit18AndBit2(cameraSettings.getCameraType() == 27);
                break;
            case 28:
            case 37:
                // Removing all four records lets deserialize read its defaults, which match the
                // 37/28 branch.
                list.removeRecord(715);
                list.removeRecord(716);
                list.removeRecord(718);
                list.removeRecord(719);
                flags.setBit18AndBit2(cameraSettings.getCameraType() == 28);
                break;
            default:
                // Other types are only reported through the render context and clear the out flag;
                // a nonzero rotation below can still set it true again.
                renderContext.addTextRun("Serialization of the non-Legacy CameraPreset types into metroBlob is not imlemented yet.", 2);
                popStyleMetroBlob[0] = false;
                break;
        }

        // getRotation returns a copy. Index 0 is negated and goes to 705, index 1 goes to 704, and
        // both are scaled by 65536 into 16.16 fixed point, mirroring deserialize. Index 2 is not
        // written.
        float[] rotArray = cameraSettings.getRotation();
        if (rotArray != null) {
            int orx = TypeHelper.roundToFixed(-rotArray[0] * 65536.0, 14);
            if (orx != 0) {
                // Masking to 32 bits stores a negative int as its unsigned long value, which
                // deserialize narrows back. add is used because both rotation records were removed
                // earlier.
                list.add(new FlaggedLongRecord(705, (long) (orx & 0xFFFFFFFFL)));
                popStyleMetroBlob[0] = true;
            }
            int state = TypeHelper.roundToFixed(rotArray[1] * 65536.0, 14);
            if (state != 0) {
                list.add(new FlaggedLongRecord(704, (long) (state & 0xFFFFFFFFL)));
                popStyleMetroBlob[0] = true;
            }
        }
    }

}
