/*
 * Translates a lighting setup between a shape's binary property table and a LightingSettings
 * object, in both directions. loadLightRig reads a fixed set of numbered FlaggedLongRecord values
 * and one FormatFlags record, fills in defaults for any that are absent, and matches the resulting
 * values against a table of known combinations to pick a light type and a direction. saveLightRig
 * runs the same table backwards. For each supported type and direction pair it adds, replaces or
 * removes the same numbered records and sets two flags, so that a later load lands on the same
 * pair. Pairs neither side supports are reported as warnings, through the slide's deserialization
 * log on load and through the render context on save, instead of failing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.FormatFlags;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.chart.layout.shapes.binary.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

/**
 * Holds only static helpers and no state, so the two methods share nothing but the record numbers
 * and values they both use. Any change to a preset on one side must be mirrored on the other to
 * keep round trips stable.
 */
class LightRigSerializer
{
    /**
     * Sets lightRig's light type and direction from shapeRecords, and may mark it visible; slide
     * is used only to log a warning. A null shapeRecords is handled like an empty table, so every
     * value takes its default and the result is the preset the default values select.
     */
    static void loadLightRig(LightingSettings lightRig, OfficeArtPropertyTable shapeRecords, Slide slide)
    {
        // A fresh empty collection replaces a null table, so the getRecord lookups below run the
        // same way and simply find nothing.
        PathRecordCollection drawingRecords = shapeRecords != null
                                                  ? shapeRecords.getEntries()
                                                  : new PathRecordCollection();
        // Load the lightRig description from the shape property records.
        // Records that are not present fall back to default values.
        FlaggedLongRecord rotationXRecord = TypeHelper.castRecord(drawingRecords.getRecord(722), FlaggedLongRecord.class);
        // Records are looked up by fixed number, and a null result from castRecord is handled
        // below exactly like an absent record: it leaves the default in place.
        FlaggedLongRecord rotationYRecord = TypeHelper.castRecord(drawingRecords.getRecord(723), FlaggedLongRecord.class);
        FlaggedLongRecord rotationZRecord = TypeHelper.castRecord(drawingRecords.getRecord(724), FlaggedLongRecord.class);

        // This record is read only to decide whether to log a warning at the end; its value never
        // affects the chosen preset.
        FlaggedLongRecord shapeKeyZNegRecord = TypeHelper.castRecord(drawingRecords.getRecord(725), FlaggedLongRecord.class);

        FlaggedLongRecord shapeSkewXRecord = TypeHelper.castRecord(drawingRecords.getRecord(726), FlaggedLongRecord.class);
        FlaggedLongRecord shapeScaleZRecord = TypeHelper.castRecord(drawingRecords.getRecord(730), FlaggedLongRecord.class);

        // A fresh FormatFlags replaces an absent flags record, so the two flag tests below run
        // without a null check; what a fresh instance reports for them is up to FormatFlags.
        FormatFlags drawingFlags = TypeHelper.castRecord(drawingRecords.getRecord(767), FormatFlags.class);
        if (drawingFlags == null)
        {
            drawingFlags = new FormatFlags();
        }

        // Defaults used when a record is absent. With all of them, rotationY is 50000 and
        // rotationZ is 0, which selects the branch yielding type 15 - 4 = 11 with direction 5,
        // provided the flags also pass.
        long rotationX = 20000;
        long rotationY = 50000;
        long rotationZ = 0;
        long shapeScaleZ = 38000;
        long shapeSkewX = 38000;

        // Each present record overrides its own default independently, so a table holding only
        // some of the records mixes stored and default values in the match below.
        if (rotationXRecord != null)
        {
            rotationX = rotationXRecord.getValue();
        }
        if (rotationYRecord != null)
        {
            rotationY = rotationYRecord.getValue();
        }
        if (rotationZRecord != null)
        {
            rotationZ = rotationZRecord.getValue();
        }

        if (shapeScaleZRecord != null)
        {
            shapeScaleZ = shapeScaleZRecord.getValue();
        }

        if (shapeSkewXRecord != null)
        {
            shapeSkewX = shapeSkewXRecord.getValue();
        }

        // Both flags take part in every match. The first two value sets need lightFacesNegZ true
        // and lightSkewRight false; the third needs both true.
        boolean lightFacesNegZ = drawingFlags.isBit17ClearOrBit1();
        boolean lightSkewRight = drawingFlags.isBit16AndBit0();
        // Try to find the suitable Light Rig name: check for some typical combinations first.
        lightRig.setLightType(-1);
        // Starting both at -1 lets the check after the table tell whether any branch matched;
        // every matching branch sets both together.
        lightRig.setDirection(-1);

        // Some values are compared as unsigned 32-bit numbers (4294917296 is -50000).
        if (rotationY == 4294917296L && rotationZ == 4294917296L)
        {
            // First value set: 20000, 38000 and 38000, which are also the defaults, so a table
            // with none of those three records matches here.
            if (rotationX == 20000 && shapeSkewX == 38000 && shapeScaleZ == 38000 &&
                lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(14 - 4);
                lightRig.setDirection(1);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 10000 && (shapeSkewX & 0xFFFFFFFFL) == 44000 && (shapeScaleZ & 0xFFFFFFFFL) == 24000 &&
                     lightFacesNegZ && !lightSkewRight)
            {
                // Reached for rotationX 10000, shapeSkewX 44000 and shapeScaleZ 24000, compared on
                // their low 32 bits only. In every outer branch this set yields the first set's
                // type plus 8, here 10 + 8 = 18.
                lightRig.setLightType(22 - 4);
                lightRig.setDirection(1);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 4000 && (shapeSkewX & 0xFFFFFFFFL) == 52000 && (shapeScaleZ & 0xFFFFFFFFL) == 14000 &&
                     lightFacesNegZ && lightSkewRight)
            {
                // Reached for 4000, 52000 and 14000 with lightSkewRight also true. In every outer
                // branch this set yields the first set's type plus 4, here 10 + 4 = 14.
                lightRig.setLightType(18 - 4);
                lightRig.setDirection(1);
            }
        }
        else if (rotationY == 4294917296L && rotationZ == 0)
        {
            // Pair (-50000, 0): types 11, 19 and 15, all with direction 1.
            if (rotationX == 20000 && shapeSkewX == 38000 && shapeScaleZ == 38000 &&
                lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(15 - 4);
                lightRig.setDirection(1);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 10000 && (shapeSkewX & 0xFFFFFFFFL) == 44000 && (shapeScaleZ & 0xFFFFFFFFL) == 24000 &&
                     lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(23 - 4);
                lightRig.setDirection(1);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 4000 && (shapeSkewX & 0xFFFFFFFFL) == 52000 && (shapeScaleZ & 0xFFFFFFFFL) == 14000 &&
                     lightFacesNegZ && lightSkewRight)
            {
                lightRig.setLightType(19 - 4);
                lightRig.setDirection(1);
            }
        }
        else if (rotationY == 4294917296L && (rotationZ & 0xFFFFFFFFL) == 50000)
        {
            // Pair (-50000, 50000): types 12, 20 and 16, all with direction 1.
            if (rotationX == 20000 && shapeSkewX == 38000 && shapeScaleZ == 38000 &&
                lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(16 - 4);
                lightRig.setDirection(1);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 10000 && (shapeSkewX & 0xFFFFFFFFL) == 44000 && (shapeScaleZ & 0xFFFFFFFFL) == 24000 &&
                     lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(24 - 4);
                lightRig.setDirection(1);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 4000 && (shapeSkewX & 0xFFFFFFFFL) == 52000 && (shapeScaleZ & 0xFFFFFFFFL) == 14000 &&
                     lightFacesNegZ && lightSkewRight)
            {
                lightRig.setLightType(20 - 4);
                lightRig.setDirection(1);
            }
        }
        else if ((rotationY & 0xFFFFFFFFL) == 0 && rotationZ == 4294917296L)
        {
            // Pair (0, -50000): the same types as (-50000, 0) but with direction 3. The masked
            // test on rotationY matches any long whose low 32 bits are zero.
            if (rotationX == 20000 && shapeSkewX == 38000 && shapeScaleZ == 38000 &&
                lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(15 - 4);
                lightRig.setDirection(3);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 10000 && (shapeSkewX & 0xFFFFFFFFL) == 44000 && (shapeScaleZ & 0xFFFFFFFFL) == 24000 &&
                     lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(23 - 4);
                lightRig.setDirection(3);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 4000 && (shapeSkewX & 0xFFFFFFFFL) == 52000 && (shapeScaleZ & 0xFFFFFFFFL) == 14000 &&
                     lightFacesNegZ && lightSkewRight)
            {
                lightRig.setLightType(19 - 4);
                lightRig.setDirection(3);
            }
        }
        else if ((rotationY & 0xFFFFFFFFL) == 0 && (rotationZ & 0xFFFFFFFFL) == 50000)
        {
            // Pair (0, 50000): types 11, 19 and 15 again, now with direction 7.
            if (rotationX == 20000 && shapeSkewX == 38000 && shapeScaleZ == 38000 &&
                lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(15 - 4);
                lightRig.setDirection(7);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 10000 && (shapeSkewX & 0xFFFFFFFFL) == 44000 && (shapeScaleZ & 0xFFFFFFFFL) == 24000 &&
                     lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(23 - 4);
                lightRig.setDirection(7);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 4000 && (shapeSkewX & 0xFFFFFFFFL) == 52000 && (shapeScaleZ & 0xFFFFFFFFL) == 14000 &&
                     lightFacesNegZ && lightSkewRight)
            {
                lightRig.setLightType(19 - 4);
                lightRig.setDirection(7);
            }
        }
        else if (rotationY == 50000 && rotationZ == 4294917296L)
        {
            // Pair (50000, -50000): types 12, 20 and 16 with direction 5, the same types as
            // (-50000, 50000) but a different direction.
            if (rotationX == 20000 && shapeSkewX == 38000 && shapeScaleZ == 38000 &&
                lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(16 - 4);
                lightRig.setDirection(5);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 10000 && (shapeSkewX & 0xFFFFFFFFL) == 44000 && (shapeScaleZ & 0xFFFFFFFFL) == 24000 &&
                     lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(24 - 4);
                lightRig.setDirection(5);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 4000 && (shapeSkewX & 0xFFFFFFFFL) == 52000 && (shapeScaleZ & 0xFFFFFFFFL) == 14000 &&
                     lightFacesNegZ && lightSkewRight)
            {
                lightRig.setLightType(20 - 4);
                lightRig.setDirection(5);
            }
        }
        else if (rotationY == 50000 && rotationZ == 0)
        {
            // Pair (50000, 0), which the defaults produce when neither rotation record is present:
            // types 11, 19 and 15 with direction 5.
            if (rotationX == 20000 && shapeSkewX == 38000 && shapeScaleZ == 38000 &&
                lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(15 - 4);
                lightRig.setDirection(5);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 10000 && (shapeSkewX & 0xFFFFFFFFL) == 44000 && (shapeScaleZ & 0xFFFFFFFFL) == 24000 &&
                     lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(23 - 4);
                lightRig.setDirection(5);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 4000 && (shapeSkewX & 0xFFFFFFFFL) == 52000 && (shapeScaleZ & 0xFFFFFFFFL) == 14000 &&
                     lightFacesNegZ && lightSkewRight)
            {
                lightRig.setLightType(19 - 4);
                lightRig.setDirection(5);
            }
        }
        else if (rotationY == 50000 && (rotationZ & 0xFFFFFFFFL) == 50000)
        {
            // Pair (50000, 50000): types 10, 18 and 14 with direction 5.
            if (rotationX == 20000 && shapeSkewX == 38000 && shapeScaleZ == 38000 &&
                lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(14 - 4);
                lightRig.setDirection(5);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 10000 && (shapeSkewX & 0xFFFFFFFFL) == 44000 && (shapeScaleZ & 0xFFFFFFFFL) == 24000 &&
                     lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(22 - 4);
                lightRig.setDirection(5);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 4000 && (shapeSkewX & 0xFFFFFFFFL) == 52000 && (shapeScaleZ & 0xFFFFFFFFL) == 14000 &&
                     lightFacesNegZ && lightSkewRight)
            {
                lightRig.setLightType(18 - 4);
                lightRig.setDirection(5);
            }
        }
        else if ((rotationY & 0xFFFFFFFFL) == 0 && rotationZ == 0)
        {
            // Pair (0, 0), tested last: types 9, 17 and 13 with direction 1. Because (0, -50000)
            // and (0, 50000) are tested earlier, only a rotationZ of exactly 0 reaches this
            // branch.
            if (rotationX == 20000 && shapeSkewX == 38000 && shapeScaleZ == 38000 &&
                lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(13 - 4);
                lightRig.setDirection(1);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 10000 && (shapeSkewX & 0xFFFFFFFFL) == 44000 && (shapeScaleZ & 0xFFFFFFFFL) == 24000 &&
                     lightFacesNegZ && !lightSkewRight)
            {
                lightRig.setLightType(21 - 4);
                lightRig.setDirection(1);
            }
            else if ((rotationX & 0xFFFFFFFFL) == 4000 && (shapeSkewX & 0xFFFFFFFFL) == 52000 && (shapeScaleZ & 0xFFFFFFFFL) == 14000 &&
                     lightFacesNegZ && lightSkewRight)
            {
                lightRig.setLightType(17 - 4);
                lightRig.setDirection(1);
            }
        }

        // If no suitable combination was found, use the default legacy preset and mark it visible.
        if (lightRig.getLightType() == -1 || lightRig.getDirection() == -1)
        {
            // Any combination the table does not list ends here with type 9 and direction 3,
            // including a listed pair whose inner values or flags fail. When visible is set,
            // saveLightRig writes no records for this pair, so saving such a shape leaves its
            // table as it is. This path casts lightRig, so lightRig must be a ThreeDLightRig here.
            lightRig.setLightType(13 - 4);
            lightRig.setDirection(3);
            ((ThreeDLightRig)lightRig).setVisible(true);
        }

        // Only the presence of this record is checked: a warning with level argument 3 goes to the
        // slide's log, and loading continues normally.
        if (shapeKeyZNegRecord != null)
        {
            slide.getDeserializationContext().getWarnings().getLog().add(
                "Deserialization of the Style3Dc3DKeyZ is not imlemented yet.", 3);
        }

        FlaggedLongRecord rotationXDegreesRecord =
            TypeHelper.castRecord(drawingRecords.getRecord(727), FlaggedLongRecord.class);
        FlaggedLongRecord rotationYDegreesRecord =
            TypeHelper.castRecord(drawingRecords.getRecord(728), FlaggedLongRecord.class);
        FlaggedLongRecord rotationZDegreesRecord =
            TypeHelper.castRecord(drawingRecords.getRecord(729), FlaggedLongRecord.class);
    }

    /**
     * Writes lightRig back into shapeRecords by applying the record edits for its type and
     * direction, and reports through valuesWereReplaced[0] whether a supported pair was written.
     * The array is an out parameter that needs at least one element. It is left untouched when the
     * type is -1, set true for every listed pair and for the visible default, and set false for
     * anything else. renderContext receives warnings for unsupported pairs and for a non-zero
     * rotation.
     */
    static void saveLightRig(LightingSettings lightRig, OfficeArtPropertyTable shapeRecords, boolean[] valuesWereReplaced,
                                                                    SlideRenderContext renderContext)
    {
        PathRecordCollection drawingRecords = shapeRecords.getEntries();
        // A type of -1 means no preset is set, so nothing changes: not the records, not the out
        // flag, and no rotation warning is issued.
        if (lightRig.getLightType() == -1)
        {
            return;
        }

        // Store the light description as a combination of shape property records.
        FormatFlags drawingFlags = TypeHelper.castRecord(drawingRecords.getRecord(767), FormatFlags.class);
        // Set before matching so that every listed branch, including the empty default one,
        // reports true; only the final else resets it.
        valuesWereReplaced[0] = true;

        // Each branch inverts one load-side case. For 14 - 4 = 10 with direction 1, records 723
        // and 724 get 4294917296 and 722, 726 and 730 are removed. A later load then sees the pair
        // (-50000, -50000) and falls back to 20000, 38000 and 38000. If the flags read back as
        // lightFacesNegZ true and lightSkewRight false, it picks type 10, direction 1 again.
        if (lightRig.getLightType() == 14 - 4 && lightRig.getDirection() == 1)
        {
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 4294917296L));
            // Removing a record, rather than writing its value, lets the load side take its
            // default. Records 722, 726 and 730 are removed exactly when the first value set is
            // wanted, because its values equal those defaults.
            drawingRecords.removeRecord(722);
            drawingRecords.removeRecord(726);
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 50000));
            drawingRecords.removeRecord(728);
            drawingRecords.removeRecord(730);
            // Branches for the first and second value sets clear the second flag and third-set
            // branches set it, mirroring the lightSkewRight tests on load; the first flag is set
            // in every branch.
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 22 - 4 && lightRig.getDirection() == 1)
        {
            // Second value set: 722, 726 and 730 are written explicitly as 10000, 44000 and 24000,
            // because these differ from the load-side defaults.
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 10000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 44000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 50000));
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 24000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 18 - 4 && lightRig.getDirection() == 1)
        {
            // Third value set: 4000, 52000 and 14000 are written and the second flag is set,
            // matching the load-side need for lightSkewRight to be true.
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 4000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 52000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 50000));
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 14000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(true);
        }
        else if (lightRig.getLightType() == 15 - 4 && lightRig.getDirection() == 1)
        {
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 4294917296L));
            // Removing 724 makes load default rotationZ to 0, giving the pair (-50000, 0) that
            // maps back to type 11, direction 1.
            drawingRecords.removeRecord(724);
            drawingRecords.removeRecord(722);
            drawingRecords.removeRecord(726);
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 50000));
            drawingRecords.removeRecord(728);
            drawingRecords.removeRecord(730);
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 23 - 4 && lightRig.getDirection() == 1)
        {
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 4294917296L));
            drawingRecords.removeRecord(724);
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 10000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 44000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 50000));
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 24000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 19 - 4 && lightRig.getDirection() == 1)
        {
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 4294917296L));
            drawingRecords.removeRecord(724);
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 4000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 52000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 50000));
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 14000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(true);
        }
        else if (lightRig.getLightType() == 16 - 4 && lightRig.getDirection() == 1)
        {
            // Writing 50000 into 724 gives the pair (-50000, 50000), which load maps to type 12.
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 50000));
            drawingRecords.removeRecord(722);
            drawingRecords.removeRecord(726);
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 50000));
            drawingRecords.removeRecord(728);
            drawingRecords.removeRecord(730);
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 24 - 4 && lightRig.getDirection() == 1)
        {
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 50000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 10000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 44000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 50000));
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 24000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 20 - 4 && lightRig.getDirection() == 1)
        {
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 50000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 4000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 52000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 50000));
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 14000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(true);
        }
        else if (lightRig.getLightType() == 15 - 4 && lightRig.getDirection() == 3)
        {
            // Direction 3 uses the pair (0, -50000). Record 723 is written as 0 instead of
            // removed, because removing it would let load default rotationY to 50000 and select a
            // different branch.
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 0));
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 4294917296L));
            drawingRecords.removeRecord(722);
            drawingRecords.removeRecord(726);
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 0));
            drawingRecords.addOrReplace(new FlaggedLongRecord(728, 50000));
            drawingRecords.removeRecord(730);
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 23 - 4 && lightRig.getDirection() == 3)
        {
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 0));
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 10000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 44000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 0));
            drawingRecords.addOrReplace(new FlaggedLongRecord(728, 50000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 24000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 19 - 4 && lightRig.getDirection() == 3)
        {
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 0));
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 4000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 52000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 0));
            drawingRecords.addOrReplace(new FlaggedLongRecord(728, 50000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 14000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(true);
        }
        else if (lightRig.getLightType() == 15 - 4 && lightRig.getDirection() == 7)
        {
            // Direction 7 uses the pair (0, 50000), with 724 written as 50000 and 723 as 0.
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 0));
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 50000));
            drawingRecords.removeRecord(722);
            drawingRecords.removeRecord(726);
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 0));
            drawingRecords.addOrReplace(new FlaggedLongRecord(728, 4294917296L));
            drawingRecords.removeRecord(730);
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 23 - 4 && lightRig.getDirection() == 7)
        {
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 0));
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 50000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 10000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 44000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 0));
            drawingRecords.addOrReplace(new FlaggedLongRecord(728, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 24000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 19 - 4 && lightRig.getDirection() == 7)
        {
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 0));
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 50000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 4000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 52000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 0));
            drawingRecords.addOrReplace(new FlaggedLongRecord(728, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 14000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(true);
        }
        else if (lightRig.getLightType() == 16 - 4 && lightRig.getDirection() == 5)
        {
            // Direction 5 branches remove 723 so that load defaults rotationY to 50000, giving the
            // pairs that start with 50000; here 724 as 4294917296 yields (50000, -50000) and type
            // 12.
            drawingRecords.removeRecord(723);
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 4294917296L));
            drawingRecords.removeRecord(722);
            drawingRecords.removeRecord(726);
            drawingRecords.removeRecord(727);
            drawingRecords.removeRecord(728);
            drawingRecords.removeRecord(730);
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 24 - 4 && lightRig.getDirection() == 5)
        {
            // Second value set under the pair (50000, -50000), which load maps to 24 - 4 = 20 with
            // direction 5.
            drawingRecords.removeRecord(723);
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 10000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 44000));
            drawingRecords.removeRecord(727);
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 24000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 20 - 4 && lightRig.getDirection() == 5)
        {
            drawingRecords.removeRecord(723);
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 4294917296L));
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 4000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 52000));
            drawingRecords.removeRecord(727);
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 14000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(true);
        }
        else if (lightRig.getLightType() == 15 - 4 && lightRig.getDirection() == 5)
        {
            // Type 11 with direction 5 removes every record. That is the all-default case, which
            // load maps back to this same pair.
            drawingRecords.removeRecord(723);
            drawingRecords.removeRecord(724);
            drawingRecords.removeRecord(722);
            drawingRecords.removeRecord(726);
            drawingRecords.removeRecord(727);
            drawingRecords.removeRecord(728);
            drawingRecords.removeRecord(730);
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 23 - 4 && lightRig.getDirection() == 5)
        {
            // Removing both 723 and 724 gives the default pair (50000, 0) while the second value
            // set is written, which load maps back to type 19, direction 5.
            drawingRecords.removeRecord(723);
            drawingRecords.removeRecord(724);
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 10000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 44000));
            drawingRecords.removeRecord(727);
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 24000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 19 - 4 && lightRig.getDirection() == 5)
        {
            drawingRecords.removeRecord(723);
            drawingRecords.removeRecord(724);
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 4000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 52000));
            drawingRecords.removeRecord(727);
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 14000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(true);
        }
        else if (lightRig.getLightType() == 14 - 4 && lightRig.getDirection() == 5)
        {
            // Writing 50000 into 724 with 723 removed gives the pair (50000, 50000), which load
            // maps to type 10, direction 5.
            drawingRecords.removeRecord(723);
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 50000));
            drawingRecords.removeRecord(722);
            drawingRecords.removeRecord(726);
            drawingRecords.removeRecord(727);
            drawingRecords.removeRecord(728);
            drawingRecords.removeRecord(730);
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 22 - 4 && lightRig.getDirection() == 5)
        {
            drawingRecords.removeRecord(723);
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 50000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 10000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 44000));
            drawingRecords.removeRecord(727);
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 24000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 18 - 4 && lightRig.getDirection() == 5)
        {
            drawingRecords.removeRecord(723);
            drawingRecords.addOrReplace(new FlaggedLongRecord(724, 50000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 4000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 52000));
            drawingRecords.removeRecord(727);
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 14000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(true);
        }
        else if (lightRig.getLightType() == 9 && lightRig.getDirection() == 1)
        {
            // The literals 9, 17 and 13 equal the load side's 13 - 4, 21 - 4 and 17 - 4. These
            // branches write the pair (0, 0), with 724 removed so that rotationZ defaults to 0.
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 0));
            drawingRecords.removeRecord(724);
            drawingRecords.removeRecord(722);
            drawingRecords.removeRecord(726);
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 0));
            drawingRecords.removeRecord(728);
            drawingRecords.removeRecord(730);
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 17 && lightRig.getDirection() == 1)
        {
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 0));
            drawingRecords.removeRecord(724);
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 10000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 44000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 0));
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 24000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(false);
        }
        else if (lightRig.getLightType() == 13 && lightRig.getDirection() == 1)
        {
            drawingRecords.addOrReplace(new FlaggedLongRecord(723, 0));
            drawingRecords.removeRecord(724);
            drawingRecords.addOrReplace(new FlaggedLongRecord(722, 4000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(726, 52000));
            drawingRecords.addOrReplace(new FlaggedLongRecord(727, 0));
            drawingRecords.removeRecord(728);
            drawingRecords.addOrReplace(new FlaggedLongRecord(730, 14000));
            drawingFlags.setBit17AndBit1(true);
            drawingFlags.setBit16AndBit0(true);
        }
        else if (lightRig.getLightType() == 9 && lightRig.getDirection() == 3 &&
                 ((ThreeDLightRig)lightRig).isVisible())
        {
            // The visible default legacy preset needs no records.
        }
        else
        {
            // Any other pair, including type 9 with direction 3 when visible is not set, gets a
            // warning and no record edits, and valuesWereReplaced[0] is reset to false.
            renderContext.addTextRun(
                StringUtils.concat("Serialization of the non-Legacy combinations of lightRig.LightType and ",
                                   "lightRig.Direction into metroBlob is not imlemented yet."), 3);
            valuesWereReplaced[0] = false;
        }

        // Rotation is checked after the preset and independently of it, so a supported preset with
        // a non-zero rotation still reports true and also logs a warning. The array must hold at
        // least three entries.
        float[] rotation = lightRig.getRotation();
        if (rotation[0] != 0 || rotation[1] != 0 || rotation[2] != 0)
        {
            renderContext.addTextRun("Serialization of the lightRig Rotation is not imlemented yet.", 3);
        }
    }
}
