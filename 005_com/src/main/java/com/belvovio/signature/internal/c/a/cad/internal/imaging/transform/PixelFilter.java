/*
 * Runs a float colour vector through a tag-driven pipeline of per-channel curves, an optional
 * matrix stage and an optional lookup table, clamping each channel after every curve. The
 * constructor stores the settings tag and, when a second tag is given, builds a ProcessorChain
 * that gamut-clips the values before the pipeline. prepare must run before transform: it rejects a
 * missing settings tag, resets the three curve sets and has the lookup table compute its offsets.
 * transform picks the stage order from the direction flag, the tag type and which stages are
 * present, and works on the caller's array between preTransform and postTransform.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.transform;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.CurveSegment;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.LutAToBTag;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.LutBToATag;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.MultiCurveTagBase;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.TagBase;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.ValueTagBase;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.color.util.MathUtil;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.color.math.ClampUtil;
import com.belvovio.signature.internal.cad.internal.imaging.colorlookup.Clut;
import com.belvovio.signature.internal.cad.internal.imaging.colorlookup.ColorMatrix;

class PixelFilter extends ColorTransform {
    /**
     * Supplies the curve sets, matrix, lookup table and channel counts; prepare throws if it is
     * null.
     */
    private MultiCurveTagBase settings;
    /**
     * Stays null unless the constructor got a processor tag, in which case it runs before any
     * curve stage.
     */
    private ProcessorChain processor = null;
    /**
     * Set by prepare; used last (input count) when the direction flag is set, first (output count)
     * otherwise.
     */
    private CurveSegment[] leftCurves;
    /**
     * Set by prepare; the only stage that still runs when no matrix or table is present.
     */
    private CurveSegment[] topCurves;
    /**
     * Set by prepare; only used together with the matrix stage.
     */
    private CurveSegment[] rightCurves;
    private ColorMatrix extraStage;

    /**
     * Only processorTag's nullness is checked, its contents are not read; the curve fields stay
     * null until prepare fills them.
     */
    public PixelFilter(TagBase tag, TagBase processorTag) {
        this.settings = MathUtil.<MultiCurveTagBase>cast(tag, MultiCurveTagBase.class);

        this.leftCurves = null;
        this.topCurves = null;
        this.rightCurves = null;
        this.extraStage = null;

        if (processorTag != null) {
            this.processor = new ProcessorChain();
        }
    }

    /**
     * Throws ValueTagBase before touching any curve when the constructor's cast left settings
     * null.
     */
    @Override
    public void prepare() {
        super.prepare();

        if (this.settings == null) {
            throw new ValueTagBase();
        }

        this.leftCurves = initCurves(this.settings.peekInputCurves());
        this.topCurves = initCurves(this.settings.peekSecondCurves());
        this.rightCurves = initCurves(this.settings.peekOutputCurves());

        // The table is optional; its offsets are computed here so it is ready before transform
        // calls interpolate.
        if (this.settings.peekClut() != null) {
            this.settings.peekClut().computeOffsets();
        }
    }

    @Override
    public void transform(float[] values) {
        // The gamut clip, when present, sees the values after preTransform and before any curve or
        // table stage.
        preTransform(values);

        if (this.processor != null) {
            this.processor.process(values);
        }

        // The two directions run the same stages in opposite order.
        if (this.settings.isSecondCountSelected()) {
            // For the two LUT tag types the matrix runs first, then topCurves over the output
            // count, the table, and leftCurves over the input count; a missing matrix, table or
            // curve set is skipped by its helper.
            if (MathUtil.isOfType(this.settings, LutBToATag.class) ||
                    MathUtil.isOfType(this.settings, LutAToBTag.class)) {
                applyStage(values, this.settings.peekMatrix());

                applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                applyTransform(values, this.settings.peekClut());

                applyCurves(values, this.leftCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
            } else if (MathUtil.bits(this.settings.getInputChannels(), 6) > 3) {
                if (this.topCurves != null && this.settings.peekMatrix() != null && this.rightCurves != null && this.settings.peekClut() != null && this.leftCurves != null) {
                    applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                    // Input count is already above 3 here, so the matrix runs only when
                    // rightCurves has exactly three entries: five input channels with three
                    // rightCurves run it, with four they skip it.
                    if (MathUtil.bits(this.settings.getInputChannels(), 6) == 3 ||
                            rightCurves.length == 3) {
                        applyStage(values, this.settings.peekMatrix());
                    }

                    applyCurves(values, this.rightCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                    applyTransform(values, this.settings.peekClut());

                    applyCurves(values, this.leftCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
                } else if (this.topCurves != null && this.settings.peekClut() != null && this.leftCurves != null) {
                    applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                    applyTransform(values, this.settings.peekClut());

                    applyCurves(values, this.leftCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
                }
            } else if (this.topCurves != null && this.settings.peekMatrix() != null && this.rightCurves != null && this.settings.peekClut() != null && this.leftCurves != null) {
                applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                if (MathUtil.bits(this.settings.getInputChannels(), 6) == 3 ||
                        rightCurves.length == 3) {
                    applyStage(values, this.settings.peekMatrix());
                }

                applyCurves(values, this.rightCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                applyTransform(values, this.settings.peekClut());

                applyCurves(values, this.leftCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
            } else if (this.topCurves != null && this.settings.peekClut() != null && this.leftCurves != null) {
                applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                applyTransform(values, this.settings.peekClut());

                applyCurves(values, this.leftCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
            } else if (this.topCurves != null && this.settings.peekMatrix() != null && this.rightCurves != null) {
                applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                if (MathUtil.bits(this.settings.getInputChannels(), 6) == 3 ||
                        this.rightCurves.length == 3) {
                    applyStage(values, this.settings.peekMatrix());
                }

                applyCurves(values, this.rightCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
            } else if (this.topCurves != null) {
                applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
            }
        } else {
            // In this direction the LUT tags still run the matrix first, then leftCurves over the
            // output count, the table, and topCurves over the input count.
            if (MathUtil.isOfType(this.settings, LutBToATag.class) ||
                    MathUtil.isOfType(this.settings, LutAToBTag.class)) {
                applyStage(values, this.settings.peekMatrix());

                applyCurves(values, this.leftCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                applyTransform(values, this.settings.peekClut());

                applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
            } else if (MathUtil.bits(this.settings.getOutputChannels(), 6) > 3) {
                if (this.topCurves != null && this.settings.peekMatrix() != null && this.rightCurves != null && this.settings.peekClut() != null && this.leftCurves != null) {
                    applyCurves(values, this.leftCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                    applyTransform(values, this.settings.peekClut());

                    applyCurves(values, this.rightCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                    // The input count can be 3 here, so 3 input channels with four rightCurves
                    // still run the matrix.
                    if (MathUtil.bits(this.settings.getInputChannels(), 6) == 3 ||
                            this.rightCurves.length == 3) {
                        applyStage(values, this.settings.peekMatrix());
                    }

                    applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
                } else if (this.topCurves != null && this.settings.peekClut() != null && this.leftCurves != null) {
                    applyCurves(values, this.leftCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                    applyTransform(values, this.settings.peekClut());

                    applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
                }
            } else if (this.topCurves != null && this.settings.peekMatrix() != null && this.rightCurves != null && this.settings.peekClut() != null && this.leftCurves != null) {
                applyCurves(values, this.leftCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                applyTransform(values, this.settings.peekClut());

                applyCurves(values, this.rightCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                if (MathUtil.bits(this.settings.getInputChannels(), 6) == 3 ||
                        rightCurves.length == 3) {
                    applyStage(values, this.settings.peekMatrix());
                }

                applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
            } else if (this.topCurves != null && this.settings.peekClut() != null && this.leftCurves != null) {
                applyCurves(values, this.leftCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                applyTransform(values, this.settings.peekClut());

                applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
            } else if (this.topCurves != null && this.settings.peekMatrix() != null && this.rightCurves != null) {
                applyCurves(values, this.rightCurves, MathUtil.bits(this.settings.getOutputChannels(), 6));

                if (MathUtil.bits(this.settings.getInputChannels(), 6) == 3 ||
                        rightCurves.length == 3) {
                    applyStage(values, this.settings.peekMatrix());
                }

                applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
            } else if (this.topCurves != null) {
                applyCurves(values, this.topCurves, MathUtil.bits(this.settings.getInputChannels(), 6));
            }
        }

        // Runs whichever stages were chosen above, including none.
        postTransform(values);
    }

    // Resets each curve in place and hands back the same array.
    private static CurveSegment[] initCurves(CurveSegment[] curves) {
        CurveSegment[] result = curves;

        if (curves != null) {
            for (int i = 0; i < curves.length; i++) {
                // Every element must be non-null; since the same reference is returned, the field
                // and the array passed in share these curves.
                result[i].reset();
            }
        }

        return result;
    }

    /**
     * Sets channel k to the clamped result of curves[k] for k from 0 to count-1; count must not
     * exceed the length of either array, channels at or above count are untouched, and a null
     * curve set leaves all values as they were.
     */
    private static void applyCurves(float[] values, CurveSegment[] curves, int count) {
        if (curves != null) {
            for (int k = 0; k < count; k++) {
                values[k] = ClampUtil.clamp(curves[k].evaluateSegment(values[k]));
            }
        }
    }

    /**
     * A null matrix means the tag has no matrix stage, so the values pass on unchanged.
     */
    private static void applyStage(float[] values, ColorMatrix matrix) {
        if (matrix != null) {
            matrix.transform(values);
        }
    }

    /**
     * A null table likewise skips interpolation.
     */
    private static void applyTransform(float[] values, Clut clut) {
        if (clut != null) {
            clut.interpolate(values);
        }
    }

    /**
     * Reports the settings tag's isEmpty result, so settings must not be null.
     */
    @Override
    public boolean isAdaptive() {
        return this.settings.isEmpty();
    }
}
