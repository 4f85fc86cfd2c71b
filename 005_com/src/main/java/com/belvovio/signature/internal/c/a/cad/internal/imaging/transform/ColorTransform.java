/*
 * Converts colour values between a profile's data colour space and its profile connection space
 * (PCS). create picks a table tag by direction and intent, gets a subclass from TransformFactory
 * and calls init. prepare must run before transform, because it fills the scale and offset arrays
 * and the prepared flag that preTransform and postTransform read. Subclasses call preTransform
 * before their own work and postTransform after it. So the per-channel scale step acts on the
 * input in forward mode and on the output in inverse mode, which is the PCS side in both cases.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.transform;

import com.belvovio.signature.internal.external.lib.cad.internal.imaging.core.adaptation.FillFormat;
import com.belvovio.signature.internal.external.lib.cad.internal.imaging.core.adaptation.FillFormatAdapter;
import com.belvovio.signature.internal.external.lib.cad.internal.imaging.core.lang.MathUtil;
import com.belvovio.signature.internal.external.lib.cad.internal.imaging.core.conversion.ClampUtil;
import com.belvovio.signature.internal.external.lib.cad.internal.imaging.core.conversion.ColorSpaceConverter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.IccProfile;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.XyzColor;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.CurveSegment;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.CurveTag;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.TagBase;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.XyzTag;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.RecordTagBase;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.SimpleTagBase;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

public abstract class ColorTransform {
    /**
     * Profile set by init; all header and tag reads go through it, so it stays null until create
     * has called init.
     */
    private IccProfile colorSpaceResource;
    /**
     * True when input is the data colour space and output is the PCS. It decides which table tag
     * is read, on which side the scale step runs, and whether prepare inverts the scale.
     */
    private boolean inverse;
    /**
     * Holds the caller's intent unchanged, so 3 stays 3 here even though create looked up the
     * tables for intent 1; prepare relies on this to reach its intent-3 branch.
     */
    private int renderingIntent;
    /**
     * Set by prepare only when a scale and offset were computed; while false, preTransform and
     * postTransform leave values untouched.
     */
    private boolean prepared = false;
    protected boolean adapted = true;
    private float[] whitePoint = null;
    /**
     * Created by init only when adaptation is requested; prepare runs it once and then clears it.
     */
    private FillFormat adaptationStep;
    /**
     * Per-channel factor and addend applied as value * scale + offset; both start as zeros until
     * prepare fills them.
     */
    private final float[] scale = new float[3];
    private final float[] offset = new float[3];
    protected float[] componentValues = new float[3];

    /**
     * Tag numbers are the base table tag plus the table intent, with a fallback to the bare base
     * tag. For example, inverse with intent 2 tries 1093812784 + 2 = 1093812786, while intent 3
     * tries base + 1. Any data or PCS colour space outside the listed cases throws.
     */
    public static ColorTransform create(IccProfile profile, boolean inverse, int renderingIntent, boolean adapted, boolean a2b) {
        TagBase tagData;
        ColorTransform result = null;
        int i = renderingIntent;
        // Intent 3 uses the tables of intent 1
        if (i == 3) {
            i = 1;
        }
        // The secondary tag is only fetched when a2b is set; otherwise the factory receives null.
        TagBase secondaryTag = a2b ? profile.getTagData(1919510320) : null;
        if (inverse) {
            tagData = profile.getTagData(MathUtil.toInt(Long.valueOf(MathUtil.toLong(1093812784L, 10) + MathUtil.toLong(Long.valueOf(i), 10)), 10));
            // The base tag is also the intent-0 slot, so a profile without per-intent tables still
            // gets a table.
            if (tagData == null) {
                tagData = profile.getTagData(1093812784);
            }
            if (tagData != null) {
                // Inverse mode is keyed on the data colour space: the first group gets factory
                // type 1, two values get type 2, and anything else is rejected even though a table
                // exists.
                switch ((int) profile.getHeader().dataColorSpace) {
                    case 860048466:
                    case 1129142560:
                    case 1212961568:
                    case 1213421088:
                    case 1281450528:
                    case 1282766368:
                    case 1380401696:
                    case 1482250784:
                    case 1497588338:
                    case 1501067552:
                        result = TransformFactory.create(1, tagData, secondaryTag);
                        break;
                    case 876825682:
                    case 1129142603:
                        result = TransformFactory.create(2, tagData, secondaryTag);
                        break;
                    default:
                        throw new NotSupportedException(StringUtil.format("Not supported ColorSpace: {0}", new Object[]{MathUtil.box(Long.valueOf(profile.getHeader().dataColorSpace))}));
                }
            }
        } else {
            tagData = profile.getTagData(MathUtil.toInt(Long.valueOf(MathUtil.toLong(1110589744L, 10) + MathUtil.toLong(Long.valueOf(i), 10)), 10));
            if (tagData == null) {
                tagData = profile.getTagData(1110589744);
            }
            if (tagData != null) {
                // Forward mode only accepts these two PCS values; any other PCS throws.
                switch ((int) profile.getHeader().pcsColorSpace) {
                    case 1281450528:
                    case 1482250784:
                        result = TransformFactory.create(1, tagData, secondaryTag);
                        break;
                    default:
                        throw new NotSupportedException(StringUtil.format("Wrong ColorSpace: {0}", new Object[]{MathUtil.box(Long.valueOf(profile.getHeader().pcsColorSpace))}));

                }
            }
        }
        // Without lookup tables fall back to gray or matrix transforms
        if (tagData == null) {
            // With no table tag, one data colour space value gives the curve transform (type 6)
            // and another gives the matrix transform (type 0). Neither receives a primary tag, so
            // they read their own tags in prepare.
            switch ((int) profile.getHeader().dataColorSpace) {
                case 1196573017:
                    result = TransformFactory.create(6, null, secondaryTag);
                    break;
                case 1380401696:
                    result = TransformFactory.create(0, null, secondaryTag);
                    break;
                default:
                    throw new TagFormatException();
            }
        }
        if (result == null) {
            throw new SimpleTagBase();
        }
        // Receives the original intent rather than the remapped table intent.
        result.init(profile, inverse, renderingIntent, adapted);
        return result;
    }


    /**
     * Fills the scale and offset per intent, then applies adaptation once. Intent 0 gets fixed
     * constants when the header passes all three checks. Intent 3 gets the ratio of one XYZ tag to
     * the header illuminant. Intents 1 and 2 set nothing in the switch.
     */
    public void prepare() {
        TagBase tagData;
        switch (this.renderingIntent) {
            case 0:
                // All three checks must hold; otherwise nothing is set and prepared stays false
                // unless adaptation runs below.
                if (MathUtil.toLong(Long.valueOf(this.colorSpaceResource.getHeader().size), 10) < 67108864 && ClampUtil.isSupportedPcs(this.colorSpaceResource.getHeader().pcsColorSpace) && this.colorSpaceResource.getHeader().deviceClass != 1633842036) {
                    this.prepared = true;
                    // These values serve inverse mode as they stand.
                    this.scale[0] = 0.9965153f;
                    this.scale[1] = 0.9965269f;
                    this.scale[2] = 0.9965208f;
                    this.offset[0] = 0.0016800256f;
                    this.offset[1] = 0.0017365766f;
                    this.offset[2] = 0.0014350219f;
                    // Forward mode inverts y = x * s + o into x = y * (1 / s) - o / s. For
                    // example, 0.9965153 becomes about 1.003497 and offset 0.0016800256 becomes
                    // about -0.0016859.
                    if (!this.inverse) {
                        this.scale[0] = 1.0f / this.scale[0];
                        this.scale[1] = 1.0f / this.scale[1];
                        this.scale[2] = 1.0f / this.scale[2];
                        this.offset[0] = -this.offset[0] * this.scale[0];
                        this.offset[1] = -this.offset[1] * this.scale[1];
                        this.offset[2] = -this.offset[2] * this.scale[2];
                        // Leaves the switch just as the break below does.
                        break;
                    }
                }
                break;
            case 3:
                // Unlike intent 0, intent 3 fails hard: a missing tag or one that is not an XyzTag
                // throws RecordTagBase.
                tagData = this.colorSpaceResource.getTagData(2004119668);
                if (tagData != null && MathUtil.isInstance(tagData, XyzTag.class)) {
                    XyzTag xyzTag = (XyzTag) tagData;
                    // Scale is only set when the tag differs from the header illuminant. For
                    // example, tag x 0.9 over illuminant x 0.9642 gives about 0.9334 in inverse
                    // mode and about 1.0713 in forward mode; offsets are zero.
                    if (XyzColor.valuesNotEqual(xyzTag.getXyz(), this.colorSpaceResource.getHeader().illuminant) && ClampUtil.isSupportedPcs(this.colorSpaceResource.getHeader().pcsColorSpace)) {
                        this.prepared = true;
                        this.scale[0] = xyzTag.getXyz().x / this.colorSpaceResource.getHeader().illuminant.x;
                        this.scale[1] = xyzTag.getXyz().y / this.colorSpaceResource.getHeader().illuminant.y;
                        this.scale[2] = xyzTag.getXyz().z / this.colorSpaceResource.getHeader().illuminant.z;
                        if (!this.inverse) {
                            this.scale[0] = 1.0f / this.scale[0];
                            this.scale[1] = 1.0f / this.scale[1];
                            this.scale[2] = 1.0f / this.scale[2];
                        }
                        this.offset[0] = 0.0f;
                        this.offset[1] = 0.0f;
                        this.offset[2] = 0.0f;
                    }
                    break;
                }
                throw new RecordTagBase();
        }
        // Adaptation works on whatever scale and offset the switch left. Clearing the step stops a
        // second prepare call from repeating it, and prepared is forced true so the result is
        // applied.
        if (this.adaptationStep != null) {
            this.adaptationStep.computeAdaptation(this.scale, this.offset);
            this.adaptationStep = null;
            this.prepared = true;
        }
    }


    public abstract void transform(float[] array);


    /**
     * Forward mode reads PCS and writes data values; inverse mode is the mirror image, as the next
     * method shows.
     */
    public long getInputColorSpace() {
        return this.inverse ? this.colorSpaceResource.getHeader().dataColorSpace : this.colorSpaceResource.getHeader().pcsColorSpace;
    }

    public long getOutputColorSpace() {
        return this.inverse ? this.colorSpaceResource.getHeader().pcsColorSpace : this.colorSpaceResource.getHeader().dataColorSpace;
    }

    /**
     * Throws RecordTagBase for a missing tag or one that is not a curve, so callers never receive
     * null.
     */
    public CurveSegment getCurve(int tag) {
        TagBase tagData = this.colorSpaceResource.getTagData(tag);
        if (tagData == null || !MathUtil.isInstance(tagData, CurveSegment.class)) {
            throw new RecordTagBase();
        }
        return (CurveSegment) tagData;
    }

    /**
     * Samples the profile curve at 2048 evenly spaced points i / 2047. Index 0 maps to 0.0, 2047
     * to 1.0 and 1024 to about 0.50024. The curve is reset before sampling, and the result is a
     * new CurveTag.
     */
    public CurveSegment buildLookupTable(int tag) {
        CurveSegment curve = getCurve(tag);
        curve.reset();
        CurveTag curveTag = new CurveTag();
        curveTag.setCoefficients(new float[2048]);
        for (int i = 0; i < 2048; i++) {
            curveTag.getCoefficients()[i] = curve.evaluate(i / 2047.0f);
        }
        return curveTag;
    }


    private void init(IccProfile profile, boolean inverse, int renderingIntent, boolean adapted) {
        this.colorSpaceResource = profile;
        this.inverse = inverse;
        this.renderingIntent = renderingIntent;
        this.adapted = adapted;
        // The white point is later used by the Lab conversions in applyWhitePoint and by
        // subclasses.
        this.whitePoint = computeWhitePoint(profile);
        // The adapter receives the profile and this transform; prepare runs it later.
        if (adapted) {
            this.adaptationStep = new FillFormatAdapter(this.colorSpaceResource, this);
        }
    }


    /**
     * For a Lab PCS, values are turned into XYZ before scaling and back into Lab afterwards, so
     * the scale always acts on XYZ. clampPcs bounds each scaled channel.
     */
    private void applyWhitePoint(float[] values) {
        if (this.colorSpaceResource.getHeader().pcsColorSpace == 1281450528) {
            // The base class reports non-adaptive, so the plain converters run unless a subclass
            // overrides isAdaptive.
            if (isAdaptive()) {
                ColorSpaceConverter.labToXyzAdaptive(values, true, getWhitePoint());
            } else {
                ColorSpaceConverter.labToXyz(values, true, getWhitePoint());
            }
        }
        values[0] = ClampUtil.clampPcs((values[0] * this.scale[0]) + this.offset[0]);
        values[1] = ClampUtil.clampPcs((values[1] * this.scale[1]) + this.offset[1]);
        values[2] = ClampUtil.clampPcs((values[2] * this.scale[2]) + this.offset[2]);
        if (this.colorSpaceResource.getHeader().pcsColorSpace == 1281450528) {
            if (isAdaptive()) {
                ColorSpaceConverter.xyzToLabAdaptive(values, true, getWhitePoint());
            } else {
                ColorSpaceConverter.xyzToLab(values, true, getWhitePoint());
            }
        }
    }

    /**
     * Returns the same fixed triple for every profile without reading it, as a new array on each
     * call.
     */
    private float[] computeWhitePoint(IccProfile profile) {
        return (new float[]{0.9642f, 1.0f, 0.8249f});
    }

    protected void preTransform(float[] values) {
        // Forward input is PCS, so scaling happens before the subclass's own work.
        if (this.prepared && !this.inverse) {
            applyWhitePoint(values);
        }
    }

    protected void postTransform(float[] values) {
        // Inverse output is PCS, so scaling happens after the subclass's own work.
        if (this.prepared && this.inverse) {
            applyWhitePoint(values);
        }
    }

    public IccProfile getColorSpace() {
        return this.colorSpaceResource;
    }

    public boolean isInverse() {
        return this.inverse;
    }

    public int getRenderingIntent() {
        return this.renderingIntent;
    }

    /**
     * Returns the stored array itself, so a caller that changes it changes the white point for
     * later conversions.
     */
    public float[] getWhitePoint() {
        return this.whitePoint;
    }

    public boolean isAdaptive() {
        return false;
    }
}
