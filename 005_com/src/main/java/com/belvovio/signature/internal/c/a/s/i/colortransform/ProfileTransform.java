/*
 * Builds a chain of color transforms from ICC profiles and pushes pixels through it. Each added
 * profile flips the direction flag, so the first maps its color space to its connection space, the
 * next maps back out, and so on; each new source must match the previous target. addProfile also
 * sizes the input, output and work buffers, and both pixel methods reuse these fields, so
 * concurrent calls on one instance share them.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Transforms colors of pixels between two or many profiles.
 */
public class ProfileTransform {
    /**
     * Direction used for the next added profile; toggled after each one.
     */
    private boolean forward;
    /**
     * Starts as the not-set marker unless given, and is settled by the first addProfile call.
     */
    private int renderingIntent;
    private ObjectList transforms;
    /**
     * Holds the pixel while it moves through the chain; it only grows, so it is at least as long
     * as the input and every target channel count seen so far.
     */
    private float[] workBuffer;
    /**
     * Sized to the first profile's source channels; transformDoubles also uses it as scratch
     * space.
     */
    private float[] inputBuffer;
    private float[] outputBuffer;

    /**
     * Creates instance of the transformation in forward linearized direction.
     * Rendering intent is taken from first input profile by method addProfile().
     */
    public ProfileTransform() {
        // 1061109567 (0x3F3F3F3F): rendering intent not set
        this(true, 1061109567);
    }

    /**
     * Creates instance of the transformation in specified linearized direction.
     * Rendering intent is taken from first input profile by method addProfile()
     * when it is not set.
     *
     * @param forward         Direction of transformation.
     * @param renderingIntent Rendering intent.
     */
    public ProfileTransform(boolean forward, int renderingIntent) {
        this.forward = forward;
        this.renderingIntent = renderingIntent;
        transforms = new ObjectList();
        workBuffer = new float[3];
        inputBuffer = new float[3];
        outputBuffer = new float[3];
    }

    /**
     * Creates instance of the forward linearized transformation and adds two ICC profiles to the
     * transformation chain.
     *
     * @param raInput    First profile from input stream.
     * @param raOutput   Second profile from input stream.
     */
    public ProfileTransform(RandomAccessStream raInput, RandomAccessStream raOutput) {
        this(true, 1061109567);

        addProfileStream(raInput);
        addProfileStream(raOutput);
    }

    /**
     * Reads and adds ICC profile from stream to transformation chain.
     *
     * @param raProfile Stream with ICC profile.
     */
    public void addProfileStream(RandomAccessStream raProfile) {
        if (raProfile == null) throw new ArgumentNullException2("stream");

        ProfileParser profile = new ProfileParser();
        profile.load(raProfile);
        addProfile(profile);
        // reset runs only after addProfile has built and prepared the transform from this parser.
        profile.reset();
    }

    /**
     * Adds ICC profile to transformation chain.
     *
     * @param profile ICC profile.
     */
    public void addProfile(ProfileParser profile) {
        if (profile == null) throw new ArgumentNullException2("profile");

        int profileClass = profile.getHeader().profileClass;
        if (profileClass != 0x73636e72/*'scnr'*/
                && profileClass != 0x6d6e7472/*'mntr'*/
                && profileClass != 0x70727472/*'prtr'*/)
            throw new NotSupportedException(StringUtils.format(
                    "Type of profile {0} is not supported", ColorUtils.profileClassName(profileClass)));

        // Forward reads color space to connection space and reverse swaps them; e.g. the second of
        // two profiles maps connection space to its color space.
        int source = forward ? profile.getHeader().colorSpace : profile.getHeader().connectionSpace;
        int target = forward ? profile.getHeader().connectionSpace : profile.getHeader().colorSpace;

        // A not-set intent is taken from the first profile when it is read forward; if that is
        // also the marker, or the first profile is reversed, intent 0 is used. After this the
        // intent never changes for later profiles.
        if (renderingIntent == 1061109567) {
            if (forward)
                renderingIntent = profile.getHeader().renderingIntent;

            if (renderingIntent == 1061109567)
                renderingIntent = 0;
        }

        // Only the first profile sets inputBuffer; each later profile must start in the space the
        // previous one ends in.
        if (transforms.size() > 0 && !ColorUtils.sameColorSpace(((ColorTransform) transforms.get_Item(transforms.size() - 1)).targetSpace(), source))
            throw new ProfileTagReader();

        if (transforms.size() == 0 && inputBuffer.length != TypeHelper.toInt(Byte.valueOf(ColorUtils.channelCount(source)), 6))
            inputBuffer = new float[ColorUtils.channelCount(source)];

        // outputBuffer follows the newest target, so after the last profile it fits the final
        // space.
        if (outputBuffer.length != TypeHelper.toInt(Byte.valueOf(ColorUtils.channelCount(target)), 6))
            outputBuffer = new float[ColorUtils.channelCount(target)];

        if (workBuffer.length < MathUtils.maxInt(inputBuffer.length, outputBuffer.length))
            workBuffer = new float[MathUtils.maxInt(inputBuffer.length, outputBuffer.length)];

        ColorTransform t = ColorTransform.create(profile, forward, renderingIntent);
        t.prepare();
        transforms.addItem(t);
        forward = !forward;
    }

    /**
     * Transforms a pixel through the chain of added profiles.
     * Without profiles the source pixel is copied unchanged.
     *
     * @param srcPixel Source pixel.
     * @param dstPixel Destination pixel.
     */
    public void transformPixels(float[] srcPixel, float[] dstPixel) {
        if (srcPixel == null) throw new ArgumentNullException2("srcPixel");
        if (dstPixel == null) throw new ArgumentNullException2("dstPixel");

        // With no profiles, srcPixel.length values are copied, so dstPixel must be at least that
        // long.
        if (transforms.size() == 0) {
            for (int i = 0; i < srcPixel.length; i++)
                dstPixel[i] = srcPixel[i];

            return;
        }

        // With profiles, lengths must equal the first source and the last target channel counts.
        if (srcPixel.length != inputBuffer.length) throw new ProfileException();
        if (dstPixel.length != outputBuffer.length) throw new ProfileException();

        // Copying into workBuffer first is what allows srcPixel and dstPixel to be the same array.
        for (int i = 0; i < srcPixel.length; i++)
            workBuffer[i] = srcPixel[i];

        ColorTransform before = null;
        for (int i = 0; i < transforms.size(); i++) {
            ColorTransform after = (ColorTransform) transforms.get_Item(i);
            // Before each step the value is converted from the previous transform's form to this
            // one's; the first step gets null as its predecessor.
            ColorConverter.convertColor(workBuffer, before, after);
            after.apply(workBuffer);
            before = after;
        }

        ColorConverter.convertLinear(workBuffer, before);

        for (int i = 0; i < dstPixel.length; i++)
            dstPixel[i] = workBuffer[i];
    }

    /**
     * Transforms a pixel given as doubles through the chain of added profiles.
     * Without profiles the source pixel is copied unchanged.
     *
     * @param srcPixel Source pixel.
     * @param dstPixel Destination pixel.
     */
    public void transformDoubles(double[] srcPixel, double[] dstPixel) {
        if (srcPixel == null) throw new ArgumentNullException2("srcPixel");
        if (dstPixel == null) throw new ArgumentNullException2("dstPixel");

        if (transforms.size() == 0) {
            for (int i = 0; i < srcPixel.length; i++)
                dstPixel[i] = srcPixel[i];

            return;
        }

        if (srcPixel.length != inputBuffer.length) throw new ProfileException();
        if (dstPixel.length != outputBuffer.length) throw new ProfileException();

        // Values are narrowed to float, and inputBuffer and outputBuffer have exactly the sizes
        // transformPixels checks, so those checks always pass here.
        for (int i = 0; i < srcPixel.length; i++)
            inputBuffer[i] = (float) srcPixel[i];

        transformPixels(inputBuffer, outputBuffer);

        for (int i = 0; i < dstPixel.length; i++)
            dstPixel[i] = outputBuffer[i];
    }

    /**
     * Returns number of output channels of transformation. Use same float array for input
     * and output pixels in transformPixels(...) for in-place transformation.
     *
     * @return Number of channels.
     */
    public int getOutputChannelCount() {
        // Three before any profile is added, otherwise the last profile's target channel count.
        return outputBuffer.length;
    }
}
