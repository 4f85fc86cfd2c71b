/*
 * Maps shadow settings between a shape's binary property table and shadow effect objects by
 * matching fixed record patterns. For reading, applyShadow gathers eight records into ShadowParams
 * and tests them with each matchesPresetN method. On a match it enables the effect and sets the
 * preset, a distance and direction from records 517 and 518, and a color from 513 and 516.
 * applyShadowFromSource and applyShadowSettings write the other way: they store distance,
 * direction and color, then the record pattern for the effect's preset. The write switches and the
 * matchers share the same literal values, so a change on one side needs the same change on the
 * other.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathFlagsRecord;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.chart.layout.shapes.impl.utils.TypeHelper;

class ShadowPresets {

    /**
     * Gathers the records the preset matchers inspect, read once from one property table. Each
     * field holds whatever TypeHelper.castTo returns for its id, and every matcher treats a null
     * field as no match.
     */
    static class ShadowParams {
        public FlaggedLongRecord type;
        public FlaggedLongRecord weightA;
        public FlaggedLongRecord weightB;
        public FlaggedLongRecord offsetX;
        public FlaggedLongRecord offsetY;
        public FlaggedLongRecord blur;
        public FlaggedLongRecord distanceRef;
        public FlaggedLongRecord angleRef;

        /**
         * Takes records by numeric id: 512 into type, 522 and 524 into the weights, 526 and 528
         * into the offsets, 529 into blur, and 517 and 518 into the two references.
         */
        ShadowParams(OfficeArtPropertyTable table) {
            PathRecordCollection entries = table.getEntries();
            this.type = (FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(512), FlaggedLongRecord.class);
            this.weightA = (FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(522), FlaggedLongRecord.class);
            this.weightB = (FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(524), FlaggedLongRecord.class);
            this.offsetX = (FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(526), FlaggedLongRecord.class);
            this.offsetY = (FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(528), FlaggedLongRecord.class);
            this.blur = (FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(529), FlaggedLongRecord.class);
            this.distanceRef = (FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(517), FlaggedLongRecord.class);
            this.angleRef = (FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(518), FlaggedLongRecord.class);
        }
    }

    /**
     * Reads a preset shadow from the container's anchor table into effects. When no matcher
     * succeeds nothing is enabled or set, so a table with other shadow records leaves effects
     * untouched.
     */
    static void applyShadow(ShapeEffects effects, ShapeGroupContainer2 shapeContainer) {
        OfficeArtPropertyTable anchor = shapeContainer.getAnchor();
        ShadowParams shadowParams = new ShadowParams(anchor);
        if (hasAnyShadowPreset(shadowParams)) {
            // These are the same records that ShadowParams holds as distanceRef and angleRef,
            // fetched here for the polar conversion below.
            FlaggedLongRecord flaggedLongRecord = (FlaggedLongRecord) TypeHelper.castTo(anchor.getEntries().getRecord(517), FlaggedLongRecord.class);
            FlaggedLongRecord flaggedLongRecord2 = (FlaggedLongRecord) TypeHelper.castTo(anchor.getEntries().getRecord(518), FlaggedLongRecord.class);
            // getReflection is called after the preset shadow is enabled, and every setting below
            // goes to the object it returns.
            effects.enablePresetShadowEffect();
            ShadowEffect4 reflection = effects.getReflection();
            // The tests run in a fixed order and each match overwrites the preset, so the last
            // matching test wins. A table that satisfies preset 6 also satisfies preset 2, because
            // 6 only adds a weightB check, so running 6 after 2 leaves 6. In the same way 7
            // overrides 3. Type 1 can only reach 4, and type 5 only 8 or 9, which exclude each
            // other.
            if (matchesPreset2(shadowParams)) {
                reflection.setPreset(2);
            }
            if (matchesPreset3(shadowParams)) {
                reflection.setPreset(3);
            }
            if (matchesPreset4(shadowParams)) {
                reflection.setPreset(4);
            }
            if (matchesPreset6(shadowParams)) {
                reflection.setPreset(6);
            }
            if (matchesPreset7(shadowParams)) {
                reflection.setPreset(7);
            }
            if (matchesPreset8(shadowParams)) {
                reflection.setPreset(8);
            }
            if (matchesPreset9(shadowParams)) {
                reflection.setPreset(9);
            }
            // Converts the raw 517 and 518 records into a radius and an angle, used as the
            // shadow's distance and direction.
            PolarVector copy = PolarConverter.toPolar(flaggedLongRecord, flaggedLongRecord2).copy();
            reflection.setDistance(copy.radius);
            reflection.setDirection(copy.angle);
            // The color comes from records 513 and 516, with 8421504 in the argument slot that the
            // writers below fill with the root model's default color.
            ColorEffectWriter.applyEffect(reflection.getShadowColor(), shapeContainer, 513, 516, 8421504L);
        }
    }

    /**
     * Lets callers test a property table for a recognised pattern without touching any effect,
     * using the same check that decides whether applyShadow does anything.
     */
    static boolean hasShadowPreset(OfficeArtPropertyTable property) {
        return hasAnyShadowPreset(new ShadowParams(property));
    }

    private static boolean hasAnyShadowPreset(ShadowParams shadowParams) {
        // True when any of the seven patterns matches. Preset numbers without a matcher, such as 1
        // or 5, are never reported.
        return matchesPreset2(shadowParams) || matchesPreset3(shadowParams) || matchesPreset4(shadowParams) || matchesPreset6(shadowParams) || matchesPreset7(shadowParams) || matchesPreset8(shadowParams) || matchesPreset9(shadowParams);
    }

    private static boolean matchesPreset2(ShadowParams shadowParams) {
        // Preset 2 needs type 2, weightA 92680, blur 32768 and both offsets at their literal
        // values. Type, weightA and blur are masked to the low 32 bits before comparing, while the
        // offsets are compared to getValue() with no mask. weightB is not checked, so a table
        // written as preset 6 also passes here.
        return shadowParams.type != null && (shadowParams.type.getValue() & 4294967295L) == 2 && shadowParams.weightA != null && (shadowParams.weightA.getValue() & 4294967295L) == 92680 && shadowParams.offsetX != null && shadowParams.offsetX.getValue() == 4294967280L && shadowParams.offsetY != null && shadowParams.offsetY.getValue() == 4294934528L && shadowParams.blur != null && (shadowParams.blur.getValue() & 4294967295L) == 32768;
    }

    private static boolean matchesPreset3(ShadowParams shadowParams) {
        // Preset 3 differs from preset 2 in two places: weightA is compared unmasked against
        // 4294874616, and offsetY must equal 32768 after masking. Like preset 2, it ignores
        // weightB.
        return shadowParams.type != null && (shadowParams.type.getValue() & 4294967295L) == 2 && shadowParams.weightA != null && shadowParams.weightA.getValue() == 4294874616L && shadowParams.offsetX != null && shadowParams.offsetX.getValue() == 4294967280L && shadowParams.offsetY != null && (shadowParams.offsetY.getValue() & 4294967295L) == 32768 && shadowParams.blur != null && (shadowParams.blur.getValue() & 4294967295L) == 32768;
    }

    private static boolean matchesPreset4(ShadowParams shadowParams) {
        // Preset 4 is decided by type alone: any table whose masked type is 1 matches, whatever
        // the other records hold.
        return shadowParams.type != null && (shadowParams.type.getValue() & 4294967295L) == 1;
    }

    private static boolean matchesPreset6(ShadowParams shadowParams) {
        // Preset 6 is the preset 2 pattern plus weightB equal to 4294901760, compared unmasked.
        return shadowParams.type != null && (shadowParams.type.getValue() & 4294967295L) == 2 && shadowParams.weightA != null && (shadowParams.weightA.getValue() & 4294967295L) == 92680 && shadowParams.weightB != null && shadowParams.weightB.getValue() == 4294901760L && shadowParams.offsetX != null && shadowParams.offsetX.getValue() == 4294967280L && shadowParams.offsetY != null && shadowParams.offsetY.getValue() == 4294934528L && shadowParams.blur != null && (shadowParams.blur.getValue() & 4294967295L) == 32768;
    }

    private static boolean matchesPreset7(ShadowParams shadowParams) {
        // Preset 7 is the preset 3 pattern plus the same weightB check as preset 6.
        return shadowParams.type != null && (shadowParams.type.getValue() & 4294967295L) == 2 && shadowParams.weightA != null && shadowParams.weightA.getValue() == 4294874616L && shadowParams.weightB != null && shadowParams.weightB.getValue() == 4294901760L && shadowParams.offsetX != null && shadowParams.offsetX.getValue() == 4294967280L && shadowParams.offsetY != null && (shadowParams.offsetY.getValue() & 4294967295L) == 32768 && shadowParams.blur != null && (shadowParams.blur.getValue() & 4294967295L) == 32768;
    }

    private static boolean matchesPreset8(ShadowParams shadowParams) {
        // Preset 8 takes every type-5 table that fails preset 9, so exactly one of the two holds
        // for any type 5. For example, a type-5 table missing record 518 reads as preset 8.
        return shadowParams.type != null && (shadowParams.type.getValue() & 4294967295L) == 5 && !matchesPreset9(shadowParams);
    }

    private static boolean matchesPreset9(ShadowParams shadowParams) {
        // Preset 9 needs type 5 and both records 517 and 518 equal to 4294954596, compared without
        // a mask. The writers emit the same records for 8 and 9, so which one reads back depends
        // only on these two values.
        return shadowParams.type != null && (shadowParams.type.getValue() & 4294967295L) == 5 && shadowParams.distanceRef != null && shadowParams.distanceRef.getValue() == 4294954596L && shadowParams.angleRef != null && shadowParams.angleRef.getValue() == 4294954596L;
    }

    /**
     * Writes an outer shadow effect back into a shape node's anchor table, and a null effect
     * leaves the table untouched. Distance, direction and color are written for every preset, then
     * the switch adds that preset's record pattern. Preset numbers with no case get no pattern.
     */
    static void applyShadowFromSource(ShadowReadOnly shadowImpl, PptShapeNode nodeImpl) {
        if (shadowImpl == null) {
            return;
        }
        OuterShadowEffect4 outerShadowEffect4 = (OuterShadowEffect4) TypeHelper.castTo(shadowImpl, OuterShadowEffect4.class);
        OfficeArtPropertyTable anchor = nodeImpl.getShapeRecord().getAnchor();
        PathRecordCollection entries = anchor.getEntries();
        nodeImpl.getShapeRecord().getUdefProps().getEntries();
        // Distance and direction go in before the switch, so case 4 and cases 8 and 9 read records
        // 517 and 518 as they stand after this call.
        PolarConverter.writeToShape(new PolarVector(outerShadowEffect4.getDistance(), outerShadowEffect4.getDirection()), anchor);
        // The color goes to records 513 and 516, with the root model's default color in the slot
        // where applyShadow passes 8421504.
        ColorEffectWriter.applyEffect(outerShadowEffect4.shadowColor.getColor(), entries, 513, 516, nodeImpl.getContainer().getRootModel().getDefaultColor());
        // Cases 8 and 9 share one body. Every other case returns after writing its own records.
        switch (outerShadowEffect4.getPreset()) {
            case 2:
                // Writes exactly the five values that matchesPreset2 tests, with the same ids and
                // literals.
                entries.addOrReplace(new FlaggedLongRecord(512, 2L));
                entries.addOrReplace(new FlaggedLongRecord(522, 92680L));
                entries.addOrReplace(new FlaggedLongRecord(526, 4294967280L));
                entries.addOrReplace(new FlaggedLongRecord(528, 4294934528L));
                entries.addOrReplace(new FlaggedLongRecord(529, 32768L));
                return;
            case 3:
                // Mirrors matchesPreset3, including the unmasked weightA literal and an offsetY of
                // 32768.
                entries.addOrReplace(new FlaggedLongRecord(512, 2L));
                entries.addOrReplace(new FlaggedLongRecord(522, 4294874616L));
                entries.addOrReplace(new FlaggedLongRecord(526, 4294967280L));
                entries.addOrReplace(new FlaggedLongRecord(528, 32768L));
                entries.addOrReplace(new FlaggedLongRecord(529, 32768L));
                return;
            case 4:
                // Type 1 is all that matchesPreset4 needs. Records 514, 519 and 520 are written as
                // well, where 519 and 520 are twice 517 and 518, kept to 32 bits.
                entries.addOrReplace(new FlaggedLongRecord(512, 1L));
                entries.addOrReplace(new FlaggedLongRecord(514, 275121139L));
                // Worked example: a 517 value of 100 gives 200, while 2147483649 doubles to
                // 4294967298 and is masked back to 2.
                entries.addOrReplace(new FlaggedLongRecord(519, (((FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(517), FlaggedLongRecord.class)).getValue() & 4294967295L) * 2 & 4294967295L));
                entries.addOrReplace(new FlaggedLongRecord(520, (((FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(518), FlaggedLongRecord.class)).getValue() & 4294967295L) * 2 & 4294967295L));
                return;
            case 6:
                // Same as case 2 plus weightB (524), matching matchesPreset6.
                entries.addOrReplace(new FlaggedLongRecord(512, 2L));
                entries.addOrReplace(new FlaggedLongRecord(522, 92680L));
                entries.addOrReplace(new FlaggedLongRecord(524, 4294901760L));
                entries.addOrReplace(new FlaggedLongRecord(526, 4294967280L));
                entries.addOrReplace(new FlaggedLongRecord(528, 4294934528L));
                entries.addOrReplace(new FlaggedLongRecord(529, 32768L));
                return;
            case 7:
                // Same as case 3 plus weightB (524), matching matchesPreset7.
                entries.addOrReplace(new FlaggedLongRecord(512, 2L));
                entries.addOrReplace(new FlaggedLongRecord(522, 4294874616L));
                entries.addOrReplace(new FlaggedLongRecord(524, 4294901760L));
                entries.addOrReplace(new FlaggedLongRecord(526, 4294967280L));
                entries.addOrReplace(new FlaggedLongRecord(528, 32768L));
                entries.addOrReplace(new FlaggedLongRecord(529, 32768L));
                return;
            case 8:
            case 9:
                // Presets 8 and 9 write one shared pattern: type 5, records 514 and 268, the
                // smooth flag in record 703, and 519 and 520 as negated copies of 517 and 518.
                entries.addOrReplace(new FlaggedLongRecord(512, 5L));
                entries.addOrReplace(new FlaggedLongRecord(514, 275121139L));
                // Negation is kept to 32 bits: a 517 value of 100 gives 4294967196, and 0 stays 0.
                // When 517 is absent, any existing 519 stays as it was.
                if (entries.getRecord(517) != null) {
                    entries.addOrReplace(new FlaggedLongRecord(519, (-(((FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(517), FlaggedLongRecord.class)).getValue() & 4294967295L)) & 4294967295L));
                }
                if (entries.getRecord(518) != null) {
                    entries.addOrReplace(new FlaggedLongRecord(520, (-(((FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(518), FlaggedLongRecord.class)).getValue() & 4294967295L)) & 4294967295L));
                }
                entries.addOrReplace(new FlaggedLongRecord(268, 271778803L));
                // Reuses the record with id 703 when castTo yields a PathFlagsRecord, and
                // otherwise adds a new one. smooth is then set on whichever instance that is.
                PathFlagsRecord pathFlagsRecord = (PathFlagsRecord) TypeHelper.castTo(entries.getRecord(703), PathFlagsRecord.class);
                if (pathFlagsRecord == null) {
                    pathFlagsRecord = new PathFlagsRecord();
                    entries.addOrReplace(pathFlagsRecord);
                }
                pathFlagsRecord.setSmooth(true);
                return;
            default:
                return;
        }
    }

    /**
     * Writes the same records as applyShadowFromSource, but for a ShadowEffect4 used as is, with
     * its color read through getShadowColor. The two switches hold identical values and need to
     * change together, and together with the matchers above.
     */
    static void applyShadowSettings(ShadowEffect4 shadowEffect, PptShapeNode nodeImpl) {
        if (shadowEffect == null) {
            return;
        }
        OfficeArtPropertyTable anchor = nodeImpl.getShapeRecord().getAnchor();
        PathRecordCollection entries = anchor.getEntries();
        // Distance and direction are stored before the switch, so the arithmetic in case 4 and
        // cases 8 and 9 sees records 517 and 518 as this call leaves them.
        PolarConverter.writeToShape(new PolarVector(shadowEffect.getDistance(), shadowEffect.getDirection()), anchor);
        ColorEffectWriter.applyEffect(shadowEffect.getShadowColor(), entries, 513, 516, nodeImpl.getContainer().getRootModel().getDefaultColor());
        // A preset number with no case falls to default, and nothing is written after distance,
        // direction and color.
        switch (shadowEffect.getPreset()) {
            case 2:
                entries.addOrReplace(new FlaggedLongRecord(512, 2L));
                entries.addOrReplace(new FlaggedLongRecord(522, 92680L));
                entries.addOrReplace(new FlaggedLongRecord(526, 4294967280L));
                entries.addOrReplace(new FlaggedLongRecord(528, 4294934528L));
                entries.addOrReplace(new FlaggedLongRecord(529, 32768L));
                return;
            case 3:
                entries.addOrReplace(new FlaggedLongRecord(512, 2L));
                entries.addOrReplace(new FlaggedLongRecord(522, 4294874616L));
                entries.addOrReplace(new FlaggedLongRecord(526, 4294967280L));
                entries.addOrReplace(new FlaggedLongRecord(528, 32768L));
                entries.addOrReplace(new FlaggedLongRecord(529, 32768L));
                return;
            case 4:
                // Same doubling as in applyShadowFromSource: a 518 value of 300 puts 600 in record
                // 520.
                entries.addOrReplace(new FlaggedLongRecord(512, 1L));
                entries.addOrReplace(new FlaggedLongRecord(514, 275121139L));
                entries.addOrReplace(new FlaggedLongRecord(519, (((FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(517), FlaggedLongRecord.class)).getValue() & 4294967295L) * 2 & 4294967295L));
                entries.addOrReplace(new FlaggedLongRecord(520, (((FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(518), FlaggedLongRecord.class)).getValue() & 4294967295L) * 2 & 4294967295L));
                return;
            case 6:
                entries.addOrReplace(new FlaggedLongRecord(512, 2L));
                entries.addOrReplace(new FlaggedLongRecord(522, 92680L));
                entries.addOrReplace(new FlaggedLongRecord(524, 4294901760L));
                entries.addOrReplace(new FlaggedLongRecord(526, 4294967280L));
                entries.addOrReplace(new FlaggedLongRecord(528, 4294934528L));
                entries.addOrReplace(new FlaggedLongRecord(529, 32768L));
                return;
            case 7:
                entries.addOrReplace(new FlaggedLongRecord(512, 2L));
                entries.addOrReplace(new FlaggedLongRecord(522, 4294874616L));
                entries.addOrReplace(new FlaggedLongRecord(524, 4294901760L));
                entries.addOrReplace(new FlaggedLongRecord(526, 4294967280L));
                entries.addOrReplace(new FlaggedLongRecord(528, 32768L));
                entries.addOrReplace(new FlaggedLongRecord(529, 32768L));
                return;
            case 8:
            case 9:
                // Same shared pattern for 8 and 9. On reading back, matchesPreset9 tells them
                // apart only by records 517 and 518.
                entries.addOrReplace(new FlaggedLongRecord(512, 5L));
                entries.addOrReplace(new FlaggedLongRecord(514, 275121139L));
                if (entries.getRecord(517) != null) {
                    entries.addOrReplace(new FlaggedLongRecord(519, (-(((FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(517), FlaggedLongRecord.class)).getValue() & 4294967295L)) & 4294967295L));
                }
                // Only a present 518 is negated. When it is absent, record 520 keeps any earlier
                // value.
                if (entries.getRecord(518) != null) {
                    entries.addOrReplace(new FlaggedLongRecord(520, (-(((FlaggedLongRecord) TypeHelper.castTo(entries.getRecord(518), FlaggedLongRecord.class)).getValue() & 4294967295L)) & 4294967295L));
                }
                entries.addOrReplace(new FlaggedLongRecord(268, 271778803L));
                // An existing flags record is reused. Otherwise a new one is added first, and
                // smooth is set on that same instance.
                PathFlagsRecord pathFlagsRecord = (PathFlagsRecord) TypeHelper.castTo(entries.getRecord(703), PathFlagsRecord.class);
                if (pathFlagsRecord == null) {
                    pathFlagsRecord = new PathFlagsRecord();
                    entries.addOrReplace(pathFlagsRecord);
                }
                pathFlagsRecord.setSmooth(true);
                return;
            default:
                return;
        }
    }
}
