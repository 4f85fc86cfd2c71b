/*
 * Converts color values between an ICC profile's own color space and its profile connection space
 * (PCS), in either direction. create picks a concrete subclass from the profile header and tags,
 * and init stores the profile, direction, intent and black point setting. begin then computes
 * per-channel scale and offset factors. Subclass apply methods reach those factors through
 * checkSrcAbs and checkDstAbs, so the factors act on the PCS side of the conversion only after
 * factorsSet becomes true.
 */
package com.belvovio.signature.internal.icc.xform;

import com.belvovio.signature.internal.core.lib.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.lib.imaging.internal.icc.ColorUtils;
import com.belvovio.signature.internal.core.lib.imaging.internal.icc.IccConversions;
import com.belvovio.signature.internal.icc.icctag.CurveTag;
import com.belvovio.signature.internal.icc.icctag.TagBase;
import com.belvovio.signature.internal.icc.icctag.ToneCurve;
import com.belvovio.signature.internal.icc.icctag.XyzTag;
import com.belvovio.signature.internal.icc.iccexception.IccInvalidTagException;
import com.belvovio.signature.internal.icc.iccexception.IccSizeException;
import com.belvovio.signature.internal.icc.iccexception.IccUnsupportedException;
import com.belvovio.signature.internal.icc.profile.CieXyz;
import com.belvovio.signature.internal.icc.profile.IccProfileReader;
import com.belvovio.signature.internal.core.lib.imaging.internal.icc.xform.blackpointcompensation.BlackPointCompensation;
import com.belvovio.signature.internal.core.lib.imaging.internal.icc.xform.blackpointcompensation.BlackPointCompensator;
import com.belvovio.signature.internal.core.lib.imaging.internal.types.TypeHelper;

/**
 * Transformation between the color space of an icc profile
 * and its profile connection space.
 * <p>
 * Instances are created with {@link #create}.
 */
public abstract class ColorTransform {
    private IccProfileReader profile;
    private boolean input;
    private int renderingIntent;
    /**
     * Set by begin for intent 3, for the pre-version-4 intent 0 case, or after black point
     * compensation; while false, scale and offset are never applied.
     */
    private boolean factorsSet = false;
    protected boolean useBpc = true;
    private float[] whitePointXyz = null;

    /**
     * Created by init when useBpc is set and used once by begin, which then clears it.
     */
    private BlackPointCompensation blackPointCompensation;
    private final float[] scale = new float[3];
    private final float[] offset = new float[3];
    protected float[] blackPoint = new float[3];

    /**
     * Creates color transformation for source icc profile.
     *
     * @param profile          Reader for source icc profile
     * @param input            True to convert from the profile color space to the connection space
     * @param renderingIntent  Rendering intent for conversion
     * @param useBpc           Set if ColorTransform should use Black Point Compensation
     * @param useBlackPointTag Set to read the 'rig0' tag and pass it to the created transform
     */
    public static ColorTransform create(IccProfileReader profile, boolean input,
                                        int renderingIntent, boolean useBpc, boolean useBlackPointTag) {
        // Only the tag lookup uses the remapped intent. init still receives the caller's
        // renderingIntent, so begin handles intent 3 as its own case.
        int intent = renderingIntent;
        /* intent 3 uses the tables of intent 1 */
        if (intent == 3) {
            intent = 1;
        }
        TagBase blackpoint = useBlackPointTag ? profile.getTag(1919510320 /* 'rig0' */) : null;
        ColorTransform matrixTransform = null;
        // The intent-specific signature is built through TypeHelper from the base 'A2B0' or 'B2A0'
        // signature plus the intent. If that tag is missing, the base tag is tried next.
        TagBase a2b = input ? profile.getTag(TypeHelper.fromRadix(Long.valueOf(TypeHelper.toRadix(Long.valueOf(1093812784L /* 'A2B0' */), 10) + TypeHelper.toRadix(Long.valueOf(intent), 10)), 10))
                : profile.getTag(TypeHelper.fromRadix(Long.valueOf(TypeHelper.toRadix(Long.valueOf(1110589744L /* 'B2A0' */), 10) + TypeHelper.toRadix(Long.valueOf(intent), 10)), 10));
        if (a2b == null) {
            a2b = input ? profile.getTag(1093812784) : profile.getTag(1110589744);
        }

        // With a table present, input accepts the listed device spaces and output accepts a Lab or
        // XYZ PCS; any other space throws NotSupportedDetail. Types 1 and 2 both yield a pipeline
        // transform on the table.
        if (input) {
            if (a2b != null) {
                switch ((int) profile.getHeader().ColorSpace) {
                    case 860048466:  /* '3CLR' */
                    case 1129142560: /* 'CMY ' */
                    case 1212961568: /* 'HLS ' */
                    case 1213421088: /* 'HSV ' */
                    case 1281450528: /* 'Lab ' */
                    case 1282766368: /* 'Luv ' */
                    case 1380401696: /* 'RGB ' */
                    case 1482250784: /* 'XYZ ' */
                    case 1497588338: /* 'YCbr' */
                    case 1501067552: /* 'Yxy ' */
                        matrixTransform = TransformFactory.create(1, a2b, blackpoint);
                        break;
                    case 876825682:  /* '4CLR' */
                    case 1129142603: /* 'CMYK' */
                        matrixTransform = TransformFactory.create(2, a2b, blackpoint);
                        break;
                    default:
                        throw new NotSupportedDetail(StringHelper.format("Not supported ColorSpace: {0}",
                                new Object[]{TypeHelper.describe(Long.valueOf(profile.getHeader().ColorSpace))}));
                }
            }
        } else {
            if (a2b != null) {
                switch ((int) profile.getHeader().Pcs) {
                    case 1281450528: /* 'Lab ' */
                    case 1482250784: /* 'XYZ ' */
                        matrixTransform = TransformFactory.create(1, a2b, blackpoint);
                        break;
                    default:
                        throw new NotSupportedDetail(StringHelper.format("Wrong ColorSpace: {0}",
                                new Object[]{TypeHelper.describe(Long.valueOf(profile.getHeader().Pcs))}));
                }
            }
        }

        // Without any table the device color space must be gray or RGB, in both directions;
        // anything else throws IccInvalidTagException.
        if (a2b == null) {
            switch ((int) profile.getHeader().ColorSpace) {
                case 1196573017: /* 'GRAY' */
                    matrixTransform = TransformFactory.create(6, null, blackpoint);
                    break;
                case 1380401696: /* 'RGB ' */
                    matrixTransform = TransformFactory.create(0, null, blackpoint);
                    break;
                default:
                    throw new IccInvalidTagException();
            }
        }

        if (matrixTransform == null) {
            throw new IccSizeException();
        }

        matrixTransform.init(profile, input, renderingIntent, useBpc);

        return matrixTransform;
    }

    /**
     * Must run after create and before apply, and subclasses call it first from their own begin.
     * Intents other than 0 and 3 set no fixed factors.
     */
    public void begin() {
        switch (renderingIntent) {
            case 3: {
                // A missing 'wtpt' tag, or one that is not an XyzTag, throws
                // IccUnsupportedException.
                TagBase tag = profile.getTag(2004119668 /* 'wtpt' */);

                if (tag == null || !TypeHelper.isInstance(tag, XyzTag.class)) {
                    throw new IccUnsupportedException();
                }
                XyzTag xyz = (XyzTag) tag;
                // Each scale is the tag-to-header ratio per channel. For example, a tag X of 0.95
                // against a header X of 0.9642 gives 0.98527, and output uses the reciprocal
                // 1.01495, so the two directions cancel.
                if (CieXyz.notEqualValues(xyz.getXyz(), profile.getHeader().whitePoint)
                        && ColorUtils.isSpacePcs(profile.getHeader().Pcs)) {
                    factorsSet = true;
                    scale[0] = xyz.getXyz().X / profile.getHeader().whitePoint.X;
                    scale[1] = xyz.getXyz().Y / profile.getHeader().whitePoint.Y;
                    scale[2] = xyz.getXyz().Z / profile.getHeader().whitePoint.Z;
                    if (!input) {
                        scale[0] = 1.0f / scale[0];
                        scale[1] = 1.0f / scale[1];
                        scale[2] = 1.0f / scale[2];
                    }

                    offset[0] = 0.0f;
                    offset[1] = 0.0f;
                    offset[2] = 0.0f;
                }
            }
            break;

            case 0:
                /* fixed scaling for profiles older than version 4, except abstract ('abst') profiles */
                if (TypeHelper.toRadix(Long.valueOf(profile.getHeader().Version), 10) < 0x04000000   //          Major4
                        && ColorUtils.isSpacePcs(profile.getHeader().Pcs)
                        && profile.getHeader().DeviceClass != 1633842036L) {
                    factorsSet = true;
                    scale[0] = 0.9965153f;
                    scale[1] = 0.9965269f;
                    scale[2] = 0.9965208f;

                    offset[0] = 0.0016800256f;
                    offset[1] = 0.0017365766f;
                    offset[2] = 0.0014350219f;

                    // For output, y = s*x + o is inverted to x = (1/s)*y - o/s. The scales are
                    // inverted first because the offset lines read them; for example, channel 0
                    // gives about 1.003497 and -0.0016859.
                    if (!input) {
                        scale[0] = 1.0f / scale[0];
                        scale[1] = 1.0f / scale[1];
                        scale[2] = 1.0f / scale[2];
                        offset[0] = -offset[0] * scale[0];
                        offset[1] = -offset[1] * scale[1];
                        offset[2] = -offset[2] * scale[2];
                    }
                }
                break;

            default:
                break;
        }

        // The scale and offset arrays go to calculateFactors. Clearing the compensator keeps a
        // repeated begin from running it again.
        if (blackPointCompensation != null) {
            blackPointCompensation.calculateFactors(scale, offset);
            blackPointCompensation = null;
            factorsSet = true;
        }
    }

    public abstract void apply(float[] values);

    public long getSrcSpace() {
        return input ? profile.getHeader().ColorSpace : profile.getHeader().Pcs;
    }

    public long getDstSpace() {
        return input ? profile.getHeader().Pcs : profile.getHeader().ColorSpace;
    }

    /**
     * Never returns null: an absent tag, or one that is not a ToneCurve, throws
     * IccUnsupportedException.
     */
    public ToneCurve getTag(int tagSignature) {
        TagBase tag = profile.getTag(tagSignature);
        if (tag != null) {
            if (TypeHelper.isInstance(tag, ToneCurve.class)) {
                return (ToneCurve) tag;
            }
        }
        throw new IccUnsupportedException();
    }

    /**
     * Prepares the curve, then stores find at 2048 evenly spaced positions i/2047; for example,
     * entry 1023 uses about 0.49976. The subclasses use this table for the output direction.
     */
    public ToneCurve sampleCurve(int tagSignature) {
        ToneCurve tag = getTag(tagSignature);
        tag.begin();

        CurveTag samples = new CurveTag();
        samples.setData(new float[2048]);

        for (int i = 0; i < 2048; i++) {
            samples.getData()[i] = tag.find(i / 2047.0f);
        }
        return samples;
    }

    /**
     * Called only from create. The compensator receives this transform, so it is built after the
     * fields are set.
     */
    private void init(IccProfileReader profile, boolean input, int renderingIntent, boolean useBpc) {
        this.profile = profile;
        this.input = input;
        this.renderingIntent = renderingIntent;
        this.useBpc = useBpc;

        this.whitePointXyz = defaultWhitePoint(profile);

        if (useBpc) {
            this.blackPointCompensation = new BlackPointCompensator(this.profile, this);
        }
    }

    /**
     * A Lab PCS is converted to XYZ with the stored white point and back afterwards, so the
     * factors always act on XYZ. getLegacyPcs returns false here, so the lab2 variants run only if
     * a subclass overrides it.
     */
    private void convertAbsolute(float[] values) {
        if (profile.getHeader().Pcs == 1281450528L /* 'Lab ' */) {
            boolean abs = true;
            if (getLegacyPcs()) {
                IccConversions.lab2ToXyz(values, abs, getWhitePointXyz());
            } else {
                IccConversions.labToXyz(values, abs, getWhitePointXyz());
            }
        }

        /* apply the scale and offset factors in XYZ */
        values[0] = ColorUtils.negClip(values[0] * scale[0] + offset[0]);
        values[1] = ColorUtils.negClip(values[1] * scale[1] + offset[1]);
        values[2] = ColorUtils.negClip(values[2] * scale[2] + offset[2]);

        if (profile.getHeader().Pcs == 1281450528L /* 'Lab ' */) {
            boolean abs = true;
            if (getLegacyPcs()) {
                IccConversions.xyzToLab2(values, abs, getWhitePointXyz());
            } else {
                IccConversions.xyzToLab(values, abs, getWhitePointXyz());
            }
        }
    }

    /**
     * Ignores its argument and returns a new array on each call.
     */
    private float[] defaultWhitePoint(IccProfileReader profile) {
        float[] xyz = new float[3];
        xyz[0] = 0.9642f;            /* D50 */
        xyz[1] = 1.0f;
        xyz[2] = 0.8249f;
        return xyz;
    }

    /**
     * Output transforms receive PCS values, so they apply the factors before converting;
     * checkDstAbs does the same for input transforms after converting.
     */
    protected void checkSrcAbs(float[] values) {
        if (factorsSet && !input) {
            convertAbsolute(values);
        }
    }

    protected void checkDstAbs(float[] values) {
        if (factorsSet && input) {
            convertAbsolute(values);
        }
    }

    public IccProfileReader getProfile() {
        return profile;
    }

    public boolean getInput() {
        return input;
    }

    public int getRenderingIntent() {
        return renderingIntent;
    }

    /**
     * Returns the stored array itself, so a caller's changes affect later conversions.
     */
    public float[] getWhitePointXyz() {
        return whitePointXyz;
    }

    public boolean getLegacyPcs() {
        return false;
    }
}
