/*
 * Converts an outer shadow between binary shape property tables and the effect model, in both
 * directions. readOuterShadowEffect gathers the blur, offset, alignment, scale and skew records
 * from the shape and fills any missing ones from the parent shape's tables. It then turns the raw
 * integers into points, percentages, degrees and an alignment code. writeShadowEffect and
 * writeShadowEffectData run the reverse arithmetic and add or replace the same property ids,
 * writing blur, scale and skew only when they differ from their defaults. Alignment codes 0 to 8
 * map to the same value pairs for properties 528 and 529 in both directions, because an absent
 * record reads back as 0.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;
import com.belvovio.signature.internal.core.presentation.shapes.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.presentation.shapes.ms.System.MathUtils;

/**
 * Reads outer shadow effects from ppt shape data and writes outer shadow effects to shape property tables.
 */
class OuterShadowConverter {
    
    /**
     * Reads the outer shadow effect of a ppt shape, taking missing properties from the parent shape.
     * @param c effect set that receives the outer shadow
     * @param ns ppt shape data
     */
    static void readOuterShadowEffect(ShapeEffects c, SlideAtomProcessor ns) {
        ShapeGroupContainer2 c2 = ns.getShapeContainer();
        OfficeArtPropertyTable a = c2.getPropertyTable();
        UserDefinedProperties s = c2.getUserDefinedProperties();
        
        // Each lookup leaves its local null when the shape has no usable record; such gaps are
        // then filled from the parent or given a default further down.
        FlaggedLongRecord a2 = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(517), FlaggedLongRecord.class); 
        FlaggedLongRecord b = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(518), FlaggedLongRecord.class); 
        FlaggedLongRecord c3 = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(528), FlaggedLongRecord.class); 
        FlaggedLongRecord d = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(529), FlaggedLongRecord.class); 
        FlaggedLongRecord sx = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(521), FlaggedLongRecord.class); 
        FlaggedLongRecord sy = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(524), FlaggedLongRecord.class); 
        FlaggedLongRecord kx = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(522), FlaggedLongRecord.class); 
        FlaggedLongRecord ky = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(523), FlaggedLongRecord.class); 
        // The user-defined property set may be absent, so only the blur lookup is guarded; the
        // eight ids above come from the main property table.
        FlaggedLongRecord blurRadius = s == null ? null : (FlaggedLongRecord) TypeHelper.as(s.getProperties().findById(540), FlaggedLongRecord.class); 
        // Checking for a parent ppt shape
        PptShape nv = ns.getParentShape();
        // Only properties the shape itself lacks are taken from the parent, and values on the
        // shape win. After this block, c2, a and s refer to the parent's container, which matters
        // for the colour lookup below.
        if (nv != null) {
            // Checking for OuterShadow in parent ppt data
            c2 = (ShapeGroupContainer2) nv.getContainer();
            a = nv.getContainer().getPropertyTable();
            s = nv.getContainer().getUserDefinedProperties();
            FlaggedLongRecord aw = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(517), FlaggedLongRecord.class); 
            FlaggedLongRecord bw = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(518), FlaggedLongRecord.class); 
            FlaggedLongRecord cw = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(528), FlaggedLongRecord.class); 
            FlaggedLongRecord dw = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(529), FlaggedLongRecord.class); 
            FlaggedLongRecord sxw = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(521), FlaggedLongRecord.class); 
            FlaggedLongRecord syw = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(524), FlaggedLongRecord.class); 
            FlaggedLongRecord kxw = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(522), FlaggedLongRecord.class); 
            FlaggedLongRecord kyw = (FlaggedLongRecord) TypeHelper.as(a.getProperties().findById(523), FlaggedLongRecord.class); 
            FlaggedLongRecord blurRadiusw = s == null ? null : (FlaggedLongRecord) TypeHelper.as(s.getProperties().findById(540), FlaggedLongRecord.class);
            if (a2 == null) {
                a2 = aw; 
            }
            if (b == null) {
                b = bw; 
            }
            if (c3 == null) {
                c3 = cw; 
            }
            if (d == null) {
                d = dw; 
            }
            if (sx == null) {
                sx = sxw; 
            }
            if (sy == null) {
                sy = syw; 
            }
            if (kx == null) {
                kx = kxw; 
            }
            if (ky == null) {
                ky = kyw; 
            }
            if (blurRadius == null) {
                blurRadius = blurRadiusw; 
            }
        }

        c.enableOuterShadowEffect();
        OuterShadowEffect2 e = c.getOuterShadowEffect();
        // The raw value is cast to int before dividing, so for example a stored 25400 gives 2.0;
        // with no record the blur is 0.
        e.setBlurRadius(blurRadius != null ? (double)((int)blurRadius.getValue() / 12700.0) : 0.0); // in ppt 1 pt is 12700 in helpers 1 pt is 1 

        // Either offset record may still be null here, and both go to PolarConverter together; the
        // resulting vector supplies distance and direction.
        PolarVector v = PolarConverter.toPolar(a2, b).copy();
        e.setDistance(v.radius);
        e.setDirection(v.angle);
        // Colour records 513 to 516 are read from the shape's own container when it has property
        // 513. Otherwise they come from c2, which is the parent's container if a parent exists and
        // the shape's own container otherwise.
        ColorEffectWriter.readColor(e.getShadowColor(), ns.getShapeContainer().getPropertyTable().getProperties().findById(513) != null ? ns.getShapeContainer() : c2, 513, 516, 8421504); // grey     

        // A missing alignment record counts as 0. Each of 528 and 529 is matched as exactly
        // 4294934528, or as 0 or 32768 in its low 32 bits, and the pair selects one of nine codes.
        // For example, both records absent gives 0 and 0, which is code 4.
        long rectAlign = 0L;
        long roundRectAlign = 0L;
        if (c3 != null) {
            rectAlign = c3.getValue();
        }
        if (d != null) {
            roundRectAlign = d.getValue();
        }
        if (rectAlign == 4294934528L && roundRectAlign == 4294934528L) {
            e.setRectangleAlign((byte) 0);
        } else if ((rectAlign & 4294967295L) == 0L && roundRectAlign == 4294934528L) {
            e.setRectangleAlign((byte) 1);
        } else if ((rectAlign & 4294967295L) == 32768L && roundRectAlign == 4294934528L) {
            e.setRectangleAlign((byte) 2);
        } else if (rectAlign == 4294934528L && (roundRectAlign & 4294967295L) == 0L) {
            e.setRectangleAlign((byte) 3);
        } else if ((rectAlign & 4294967295L) == 0L && (roundRectAlign & 4294967295L) == 0L) {
            e.setRectangleAlign((byte) 4);
        } else if ((rectAlign & 4294967295L) == 32768L && (roundRectAlign & 4294967295L) == 0L) {
            e.setRectangleAlign((byte) 5);
        } else if (rectAlign == 4294934528L && (roundRectAlign & 4294967295L) == 32768L) {
            e.setRectangleAlign((byte) 6);
        } else if ((rectAlign & 4294967295L) == 0L && (roundRectAlign & 4294967295L) == 32768L) {
            e.setRectangleAlign((byte) 7);
        } else if ((rectAlign & 4294967295L) == 32768L && (roundRectAlign & 4294967295L) == 32768L) {
            e.setRectangleAlign((byte) 8);
        } else {
            // Any other combination only logs a warning and leaves the alignment unset.
            ns.getContext().getPresentation().getOptions().getWarnings().warn("Loading of non-predefined OuterShadow.RectangleAlign ppt data is not implemented yet.", 3);
        }

        // Casting to int reads the low 32 bits as a signed value, so stored values at or above
        // 2^31 become negative scales or skews.
        int sx1 = sx != null ? (int)sx.getValue() : 65536; // 100%
        int sy1 = sy != null ? (int)sy.getValue() : 65536; // 100%
        int shx = kx != null ? (int)kx.getValue() : 0;     // 0 tg
        int shy = ky != null ? (int)ky.getValue() : 0;     // 0 tg

        // Example: a stored horizontal scale of 32768 gives 50.0.
        e.setScaleHorizontal((double)sx1 * 100.0 / 65536.0); // in %
        e.setScaleVertical((double)sy1 * 100.0 / 65536.0);   // in %

        // Skew is stored as a tangent scaled by the same axis's scale, so the division undoes that
        // scaling. For example, shx 65536 with sx1 65536 gives atan(1), which is 45 degrees. A
        // stored scale of 0 divides by zero in floating point and does not throw.
        e.setSkewHorizontal(MathUtils.atan((double)shx / (double)sx1) * 180 / Math.PI); // in degrees
        e.setSkewVertical(MathUtils.atan((double)shy / (double)sy1) * 180 / Math.PI);   // in degrees
    }
    
    /**
     * Writes an outer shadow effect to the shape property tables.
     * @param e outer shadow effect
     * @param nu ppt shape node
     */
    static void writeShadowEffect(OuterShadowEffect2 e, PptShapeNode nu) {
        // A null effect writes nothing.
        if (e == null) {
            return;
        }
        // Blur goes to the user-defined properties and everything else to the main table, which
        // mirrors where the reader looks.
        OfficeArtPropertyTable a = nu.getRecordContainer().getPropertyTable();
        PathRecordCollection props = a.getProperties();
        PathRecordCollection udprops = nu.getRecordContainer().getUserDefinedProperties().getProperties();

        // A zero blur writes nothing, so any existing 540 record is left unchanged. Example: a
        // 2.0-point blur becomes 25400.5 before conversion to a long.
        if (e.getBlurRadius() != 0.0) {
            long bradius = TypeHelper.toInt64(Double.valueOf(e.getBlurRadius() * 12700.0 + 0.5), 14);
            udprops.addOrReplace(new FlaggedLongRecord(540, bradius));
        }
        // Distance and direction are written through PolarConverter, the same class the reader
        // uses with toPolar to recover them.
        PolarConverter.writeToShape(new PolarVector(e.getDistance(), e.getDirection()), a);
        // When a colour must fall back, the default shadow colour comes from the export settings
        // rather than the reader's grey.
        ColorEffectWriter.writeColor(e.getShadowColor(), props, 513, 516, nu.getExportContext().getSettings().getDefaultShadowColor()); 

        // For a table that has none of these records yet, each code writes exactly the 528/529
        // values the reader maps back to it; 0 is never written because an absent record already
        // reads as 0. Code -1 writes the same as code 7, and any other value throws BaseException.
        switch ((byte)e.getRectangleAlign()) {
        case (byte)0:
            props.addOrReplace(new FlaggedLongRecord(528, 4294934528L));
            props.addOrReplace(new FlaggedLongRecord(529, 4294934528L));
            break;
        case (byte)1:
            props.addOrReplace(new FlaggedLongRecord(529, 4294934528L));
            break;
        case (byte)2:
            props.addOrReplace(new FlaggedLongRecord(528, 32768L));
            props.addOrReplace(new FlaggedLongRecord(529, 4294934528L));
            break;
        case (byte)3:
            props.addOrReplace(new FlaggedLongRecord(528, 4294934528L));
            break;
        case (byte)4:
            break;
        case (byte)5:
            props.addOrReplace(new FlaggedLongRecord(528, 32768L));
            break;
        case (byte)6:
            props.addOrReplace(new FlaggedLongRecord(528, 4294934528L));
            props.addOrReplace(new FlaggedLongRecord(529, 32768L));
            break;
        case (byte)7:
            props.addOrReplace(new FlaggedLongRecord(529, 32768L));
            break;
        case (byte)8:
            props.addOrReplace(new FlaggedLongRecord(528, 32768L));
            props.addOrReplace(new FlaggedLongRecord(529, 32768L));
            break;
        case (byte)-1:
            props.addOrReplace(new FlaggedLongRecord(529, 32768L));
            break;
        default:
            throw new BaseException();
        }

        // sxi and syi stay 65536 at 100% scale because the skew terms below are multiplied by
        // them, matching the reader's division by the same axis's scale.
        int sxi = 65536;
        int syi = 65536;
        if (e.getScaleHorizontal() != 100.0) {
            // Example: 50% gives 32768 plus 0.5. The sign-matched 0.5 pushes the value away from
            // zero before conversion. The mask stores the int's two's-complement bits as an
            // unsigned 32-bit long, so a negative scale comes back negative through the reader's
            // int cast.
            sxi = TypeHelper.toInt32(Double.valueOf(e.getScaleHorizontal() * 65536.0 / 100.0 + MathUtils.sign(e.getScaleHorizontal()) * 0.5), 14);
            props.addOrReplace(new FlaggedLongRecord(521, (long)sxi & 0xFFFFFFFFL));
        }
        if (e.getScaleVertical() != 100.0) {
            syi = TypeHelper.toInt32(Double.valueOf(e.getScaleVertical() * 65536.0 / 100.0 + MathUtils.sign(e.getScaleVertical()) * 0.5), 14); 
            props.addOrReplace(new FlaggedLongRecord(524, (long)syi & 0xFFFFFFFFL));
        }
        if (e.getSkewHorizontal() != 0.0) {
            // Example: 45 degrees at 100% scale gives 65536 times tan(45°), about 65536, plus 0.5.
            props.addOrReplace(new FlaggedLongRecord(522, TypeHelper.toInt64(Double.valueOf((double)sxi * MathUtils.tan(e.getSkewHorizontal() * Math.PI / 180.0) + MathUtils.sign(e.getSkewHorizontal()) * 0.5), 14)));   
        }
        if (e.getSkewVertical() != 0.0) {
            props.addOrReplace(new FlaggedLongRecord(523, TypeHelper.toInt64(Double.valueOf((double)syi * MathUtils.tan(e.getSkewVertical() * Math.PI / 180.0) + MathUtils.sign(e.getSkewVertical()) * 0.5), 14)));   
        }
    }

    /**
     * Writes shadow properties, which must be an outer shadow effect, to the shape property tables.
     * @param p shadow properties
     * @param nu ppt shape node
     */
    public static void writeShadowEffectData(ShadowProperties p, PptShapeNode nu) {
        // Follows the same steps as writeShadowEffect, except the shadow properties are first
        // converted to OuterShadowEffect and the colour comes from its shadowEffect colour format.
        if (p == null) {
            return;
        }
        OuterShadowEffect e = TypeHelper.as(p, OuterShadowEffect.class);
        
        OfficeArtPropertyTable a = nu.getRecordContainer().getPropertyTable();
        PathRecordCollection props = a.getProperties();
        PathRecordCollection udprops = nu.getRecordContainer().getUserDefinedProperties().getProperties();

        if (e.getBlurRadius() != 0.0) {
            long bradius = TypeHelper.toInt64(Double.valueOf(e.getBlurRadius() * 12700.0 + 0.5), 14);
            udprops.addOrReplace(new FlaggedLongRecord(540, bradius));
        }
        PolarConverter.writeToShape(new PolarVector(e.getDistance(), e.getDirection()), a);
        ColorEffectWriter.writeColor(e.shadowEffect.getColorFormat(), props, 513, 516, nu.getExportContext().getSettings().getDefaultShadowColor()); 

        switch ((byte)e.getRectangleAlign()) {
        case (byte)0:
            props.addOrReplace(new FlaggedLongRecord(528, 4294934528L));
            props.addOrReplace(new FlaggedLongRecord(529, 4294934528L));
            break;
        case (byte)1:
            props.addOrReplace(new FlaggedLongRecord(529, 4294934528L));
            break;
        case (byte)2:
            props.addOrReplace(new FlaggedLongRecord(528, 32768L));
            props.addOrReplace(new FlaggedLongRecord(529, 4294934528L));
            break;
        case (byte)3:
            props.addOrReplace(new FlaggedLongRecord(528, 4294934528L));
            break;
        case (byte)4:
            break;
        case (byte)5:
            props.addOrReplace(new FlaggedLongRecord(528, 32768L));
            break;
        case (byte)6:
            props.addOrReplace(new FlaggedLongRecord(528, 4294934528L));
            props.addOrReplace(new FlaggedLongRecord(529, 32768L));
            break;
        case (byte)7:
            props.addOrReplace(new FlaggedLongRecord(529, 32768L));
            break;
        case (byte)8:
            props.addOrReplace(new FlaggedLongRecord(528, 32768L));
            props.addOrReplace(new FlaggedLongRecord(529, 32768L));
            break;
        case (byte)-1:
            props.addOrReplace(new FlaggedLongRecord(529, 32768L));
            break;
        default:
            throw new BaseException();
        }

        int sxi = 65536;
        int syi = 65536;
        // Comparing against the int 100 widens it to 100.0, so this test behaves the same as the
        // one in writeShadowEffect.
        if (e.getScaleHorizontal() != 100) {
            sxi = TypeHelper.toInt32(Double.valueOf(e.getScaleHorizontal() * 65536.0 / 100.0 + MathUtils.sign(e.getScaleHorizontal()) * 0.5), 14);
            props.addOrReplace(new FlaggedLongRecord(521, (long)sxi & 0xFFFFFFFFL));
        }
        if (e.getScaleVertical() != 100) {
            syi = TypeHelper.toInt32(Double.valueOf(e.getScaleVertical() * 65536.0 / 100.0 + MathUtils.sign(e.getScaleVertical()) * 0.5), 14); 
            props.addOrReplace(new FlaggedLongRecord(524, (long)syi & 0xFFFFFFFFL));
        }
        if (e.getSkewHorizontal() != 0.0) {
            props.addOrReplace(new FlaggedLongRecord(522, TypeHelper.toInt64(Double.valueOf((double)sxi * MathUtils.tan(e.getSkewHorizontal() * Math.PI / 180.0) + MathUtils.sign(e.getSkewHorizontal()) * 0.5), 14)));   
        }
        if (e.getSkewVertical() != 0.0) {
            props.addOrReplace(new FlaggedLongRecord(523, TypeHelper.toInt64(Double.valueOf((double)syi * MathUtils.tan(e.getSkewVertical() * Math.PI / 180.0) + MathUtils.sign(e.getSkewVertical()) * 0.5), 14)));   
        }
    }
}
