/*
 * Chains colour conversions built from profiles and runs pixels through them. Each addProfile
 * turns a profile into a TransformStage in the current direction and then flips the direction, so
 * the first profile maps its colour space to its connection space and the next maps the other way.
 * srcBuffer and dstBuffer track the channel counts at the two ends of the chain. apply checks
 * pixel lengths against them, then passes one scratch array through every stage, calling
 * StageLinker between stages and once more after the last.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

import com.belvovio.signature.internal.engine.common.ms.convert.ArgumentNullException;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.c.a.ms.convert.NotSupportedException;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.engine.common.ms.convert.collections.StageList;
import com.belvovio.signature.internal.engine.common.ms.convert.io.DataStream;

public class ColorTransform
{
    /**
     * Direction for the next added profile: true maps ColorSpace to Pcs, false maps Pcs to
     * ColorSpace.
     */
    private boolean forward;
    private int renderingIntent;

    private StageList stages;

    /**
     * Working array passed to each stage in turn; it is kept at least as long as both srcBuffer
     * and dstBuffer.
     */
    private float[] scratch;
    private float[] srcBuffer;
    private float[] dstBuffer;

    // 1061109567 marks an unset rendering intent; it is resolved when the first profile is added.
    public ColorTransform()
    {
        this(true, 1061109567);
    }

    public ColorTransform(boolean forward, int renderingIntent)
    {
        this.forward = forward;
        this.renderingIntent = renderingIntent;

        stages = new StageList();

        scratch = new float[3];
        srcBuffer = new float[3];
        dstBuffer = new float[3];
    }

    public void load(DataStream stream)
    {
        if (stream == null)
            throw new ArgumentNullException("stream");

        // addProfile builds the stage from the profile, and only after that is detach called.
        IccProfile profile = new IccProfile();
        profile.read(stream);
        this.addProfile(profile);
        profile.detach();
    }

    public void addProfile(IccProfile profile)
    {
        if (profile == null)
            throw new ArgumentNullException("profile");

        // Only input ('scnr'), display ('mntr') and output ('prtr') device classes are accepted.
        int profileType = profile.getHeader().DeviceClass;
        if ((profileType != 1935896178) && (profileType != 1835955314) && (profileType != 1886549106))
        {
            throw new NotSupportedException(Strings.format("Type of profile {0} is not supported", ColorProfileUtils.convert(profileType)));
        }

        int srcSpace;
        int dstSpace;
        if (this.forward)
        {
            srcSpace = profile.getHeader().ColorSpace;
            dstSpace = profile.getHeader().Pcs;
        }
        else
        {
            srcSpace = profile.getHeader().Pcs;
            dstSpace = profile.getHeader().ColorSpace;
        }

        // The first profile alone settles the intent. A forward profile supplies its header
        // intent; if that is still the unset marker, or the profile is added in reverse, 0 is
        // used. Later profiles reuse the intent.
        if (this.renderingIntent == 1061109567)
        {
            if (this.forward)
                this.renderingIntent = profile.getHeader().RenderingIntent;

            if (this.renderingIntent == 1061109567) this.renderingIntent = 0;
        }

        // Checking colour spaces compatibility
        if (stages.size() > 0)
        {
            int reqSpace = ((TransformStage)stages.get_Item(stages.size() - 1)).getDstSpace();
            if (!ColorProfileUtils.isCompatSpace(reqSpace, srcSpace))
                throw new ColorSpaceMismatchException();
        }

        // Adjusting buffers according to colour spaces
        if ((stages.size() == 0) && (srcBuffer.length != (ColorProfileUtils.getDimension(srcSpace) & 0xFF)))
            srcBuffer = new float[ColorProfileUtils.getDimension(srcSpace) & 0xFF];

        // srcBuffer follows only the first stage's source, but dstBuffer is resized on every call
        // to match the newest stage's destination channel count.
        if (dstBuffer.length != (ColorProfileUtils.getDimension(dstSpace) & 0xFF))
            dstBuffer = new float[ColorProfileUtils.getDimension(dstSpace) & 0xFF];

        if (scratch.length < MathHelper.max(srcBuffer.length, dstBuffer.length))
            scratch = new float[MathHelper.max(srcBuffer.length, dstBuffer.length)];

        // begin runs on each stage before it is stored, so apply can use the stage at once.
        TransformStage stage = TransformStage.create(profile, this.forward, this.renderingIntent);
        stage.begin();
        stages.addItem(stage);
        this.forward = !this.forward;
    }

    public void apply(float[] srcPixel, float[] dstPixel)
    {
        if (srcPixel == null)
            throw new ArgumentNullException("srcPixel");

        if (dstPixel == null)
            throw new ArgumentNullException("dstPixel");

        // With no stages the pixel is copied by srcPixel's length, so dstPixel must be at least
        // that long; no buffer length checks happen on this path.
        if (stages.size() == 0)
        {
            for (int i = 0; i < srcPixel.length; i++)
                dstPixel[i] = srcPixel[i];

            return;
        }

        if (srcPixel.length != this.srcBuffer.length)
            throw new LengthMismatchException();

        if (dstPixel.length != this.dstBuffer.length)
            throw new LengthMismatchException();

        for (int i = 0; i < srcPixel.length; i++)
            this.scratch[i] = srcPixel[i];

        // Before each stage runs on the scratch array, StageLinker.link receives the previous
        // stage, which is null for the first. The two-argument call after the loop handles the
        // last stage before dstPixel.length values are copied out.
        TransformStage prevStage = null;
        for (TransformStage stage : (Iterable<TransformStage>)stages)
        {
            StageLinker.link(this.scratch, prevStage, stage);
            stage.apply(this.scratch);
            prevStage = stage;
        }

        StageLinker.link(this.scratch, prevStage);
        for (int i = 0; i < dstPixel.length; i++)
            dstPixel[i] = this.scratch[i];
    }

    public void apply(double[] srcPixel, double[] dstPixel)
    {
        if (srcPixel == null)
            throw new ArgumentNullException("srcPixel");

        if (dstPixel == null)
            throw new ArgumentNullException("dstPixel");

        if (this.stages.size() == 0)
        {
            for (int i = 0; i < srcPixel.length; i++)
                dstPixel[i] = srcPixel[i];

            return;
        }

        if (srcPixel.length != this.srcBuffer.length)
            throw new LengthMismatchException();

        if (dstPixel.length != this.dstBuffer.length)
            throw new LengthMismatchException();

        // The doubles are narrowed into srcBuffer and handed to the float overload, which repeats
        // the length checks and fills dstBuffer for copying back.
        for (int i = 0; i < srcPixel.length; i++)
            this.srcBuffer[i] = (float)srcPixel[i];

        this.apply(this.srcBuffer, this.dstBuffer);
        for (int i = 0; i < dstPixel.length; i++)
            dstPixel[i] = this.dstBuffer[i];
    }
}
