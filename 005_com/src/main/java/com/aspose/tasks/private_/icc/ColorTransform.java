package com.aspose.tasks.private_.icc;

import com.aspose.tasks.private_.collections.ObjectList;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.exceptions.ArgumentNullException;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.runtime.ArrayConverter;

/**
 * This class performs color space transformations
 */
public class ColorTransform {

    /** The transformation direction */
    private boolean forward;

    /** The rendering intent */
    private int renderingIntent;

    /**
     * The list of color transform stages
     */
    private ObjectList stages;

    /**
     * The buffer for big data transformations.
     * Allocated once to avoid allocating for every color.
     */
    private float[] tempBuffer;

    /**
     * The transformation input buffer.
     * Used for simpler double->float conversions
     */
    private float[] inputBuffer;

    /**
     * The color transformation result
     */
    private float[] outputBuffer;

    /**
     * Default constructor. Uses the forward direction and takes the
     * rendering intent from the first profile.
     */
    public ColorTransform() {
        // 0x3f3f3f3f marks the rendering intent as unset; it is resolved when the first profile is
        // added.
        this(true, 0x3f3f3f3f);
    }

    /**
     * Color transform constructor
     * @param forward - The direction of transformation
     * @param renderingIntent - The rendering intent of the transformation.
     *  Depends on input and output profile.
     */
    public ColorTransform(boolean forward, int renderingIntent) {
        this.forward = forward;
        this.renderingIntent = renderingIntent;
        this.stages = new ObjectList();
        // Buffers start with three channels and are resized as profiles are added.
        this.tempBuffer = new float[3];
        this.inputBuffer = new float[3];
        this.outputBuffer = new float[3];
    }

    /**
     * Constructor from two streams.
     * @param inputProfileStream - The stream of data for input profile
     * @param outputProfileStream - The stream of data for output profile
     */
    public ColorTransform(Stream inputProfileStream, Stream outputProfileStream) {
        // The first profile runs forward (color space to PCS) and the second backward (PCS to
        // color space), because addProfile flips the direction after each one.
        this(true, 0x3f3f3f3f);
        readProfile(inputProfileStream);
        readProfile(outputProfileStream);
    }

    /**
     * Reads the profile from stream and adds it to the processing chain.
     * @param profileStream The stream of data
     */
    public void readProfile(Stream profileStream) {
        if (profileStream == null) {
            throw new ArgumentNullException("stream");
        }

        PdfWriter pdfIt = new PdfWriter();
        pdfIt.readFrom(profileStream);
        // Add
        addProfile(pdfIt);
        // Closing comes after addProfile, which builds the stage from this profile.
        pdfIt.close();
    }

    /**
     * Add a new profile to transformation chain
     * @param profile - New profile
     */
    public void addProfile(PdfWriter profile) {
        if (profile == null) {
            throw new ArgumentNullException("profile");
        }
        // Check the basic type ('scnr', 'mntr' or 'prtr')
        final int profileClass = profile.getHeader().deviceClass;
        // Other profile classes are rejected before any stage or buffer is changed.
        if (profileClass != 1935896178
                && profileClass != 1835955314
                && profileClass != 1886549106) {
            throw new NotSupportedException(StringHelper.format("Type of profile {0} is not supported",
                    new Object[]{Assignment.signatureToString(profileClass)}));
        }
        // Forward, the stage maps the profile's color space to its PCS; backward, it maps the PCS
        // to the color space.
        int srcColorSpace;
        int dstColorSpace;
        if (forward) {
            srcColorSpace = profile.getHeader().colorSpace;
            dstColorSpace = profile.getHeader().pcs;
        } else {
            srcColorSpace = profile.getHeader().pcs;
            dstColorSpace = profile.getHeader().colorSpace;
        }
        // The marker takes the header's intent only for a profile read forward. Otherwise, or if
        // the header holds the marker too, intent 0 is used. Once resolved, later profiles keep
        // the same intent.
        if (renderingIntent == 0x3f3f3f3f) {
            if (forward) {
                renderingIntent = profile.getHeader().renderingIntent;
            }
            if (renderingIntent == 0x3f3f3f3f) {
                renderingIntent = 0;
            }
        }
        // Check the color space matching
        if (stages.size() > 0 && !Assignment.isCompatible(((AssignmentList) stages.get(stages.size() - 1)).getOutputColorSpace(), srcColorSpace)) {
            // The mismatch is thrown before any buffer is resized, so a rejected profile leaves
            // the transform unchanged.
            throw new ProfileMismatchException();
        }
        // Check if the incoming stage demands more channels than we can provide
        if (stages.size() == 0 && this.inputBuffer.length != ArrayConverter.toInt32(Byte.valueOf(Assignment.getChannelCount(srcColorSpace)), 6)) {
            // Only the first stage sets the input channel count; later stages take input from the
            // previous stage.
            this.inputBuffer = new float[Assignment.getChannelCount(srcColorSpace)];
        }

        // The output channels are filled with transformation result
        if (this.outputBuffer.length != ArrayConverter.toInt32(Byte.valueOf(Assignment.getChannelCount(dstColorSpace)), 6)) {
            // The output size always follows the latest stage, since its result is what transform
            // returns.
            this.outputBuffer = new float[Assignment.getChannelCount(dstColorSpace)];
        }

        // The temporary buffer must hold both input and output channels
        if (tempBuffer.length < MathHelper.maxInt(this.inputBuffer.length, this.outputBuffer.length)) {
            // This buffer only grows, and it must fit both the source pixel and the final result.
            tempBuffer = new float[MathHelper.maxInt(this.inputBuffer.length, this.outputBuffer.length)];
        }

        // Create new stage and add it
        AssignmentList stage = AssignmentList.create(profile, forward, renderingIntent);
        stage.initialize();
        stages.add(stage);
        // Reverse the direction
        forward = !forward;
    }

    /**
     * Make transformation for a single value
     * @param srcPixel - Input color
     * @param dstPixel - Output color
     */
    public void transform(float[] srcPixel, float[] dstPixel) {
        if (srcPixel == null) {
            throw new ArgumentNullException("srcPixel");
        }
        if (dstPixel == null) {
            throw new ArgumentNullException("dstPixel");
        }
        // Check for a special case
        if (stages.size() == 0) {
            // With no stages the pixel is copied unchanged. dstPixel must be at least as long as
            // srcPixel, and no buffer length check is made.
            for (int i = 0; i < srcPixel.length; i++) {
                dstPixel[i] = srcPixel[i];
            }
            return;
        }
        // Check arrays
        if (srcPixel.length != inputBuffer.length) {
            // Once stages exist, lengths must match the first stage's input and the last stage's
            // output exactly.
            throw new ArrayLengthException();
        }
        if (dstPixel.length != outputBuffer.length) {
            throw new ArrayLengthException();
        }

        // Set up the temporary storage
        for (int i = 0; i < srcPixel.length; i++) {
            // All stages work in place in tempBuffer.
            tempBuffer[i] = srcPixel[i];
        }
        // Go through each color transform stage associated with profile in forward
        // direction and convert pixel values
        AssignmentList last = null;
        // For the first stage fixConnection receives null as the previous stage.
        for (AssignmentList curr : (Iterable<AssignmentList>) stages) {
            // If the profile connection is not consistent, fix
            QuadCurveElement.fixConnection(tempBuffer, last, curr);
            // Convert the pixel from one color space to another
            curr.transform(tempBuffer);
            // Next stage
            last = curr;
        }
        // If the final profile connection is not consistent, fix
        QuadCurveElement.fixOutput(tempBuffer, last);
        // Put the result to the output array
        for (int i = 0; i < dstPixel.length; i++) {
            dstPixel[i] = tempBuffer[i];
        }
    }

    /**
     * Make transformation for a single value
     * @param srcPixel - Input color
     * @param dstPixel - Output color
     */
    public void transform(double[] srcPixel, double[] dstPixel) {
        if (srcPixel == null) {
            throw new ArgumentNullException("srcPixel");
        }
        if (dstPixel == null) {
            throw new ArgumentNullException("dstPixel");
        }
        // Check for a special case
        if (stages.size() == 0) {
            for (int i = 0; i < srcPixel.length; i++) {
                dstPixel[i] = srcPixel[i];
            }
            return;
        }
        // Check arrays
        if (srcPixel.length != inputBuffer.length) {
            throw new ArrayLengthException();
        }
        if (dstPixel.length != outputBuffer.length) {
            throw new ArrayLengthException();
        }
        // Copy input array to the temporary storage
        for (int i = 0; i < srcPixel.length; i++) {
            // inputBuffer and outputBuffer are instance fields, so overlapping calls on one
            // instance overwrite each other's data.
            inputBuffer[i] = (float) srcPixel[i];
        }
        // Make internal transformation
        transform(inputBuffer, outputBuffer);
        // Put the result to the output array
        for (int i = 0; i < dstPixel.length; i++) {
            dstPixel[i] = outputBuffer[i];
        }
    }

    /**
     * Returns the amount of channels returned as the result of transformation
     */
    public int getOutputChannels() {
        // Before any profile is added this is 3.
        return this.outputBuffer.length;
    }

}
