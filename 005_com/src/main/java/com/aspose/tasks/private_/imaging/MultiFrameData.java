/*
 * Keeps up to five per-frame records plus an Argb value and a frame count. Frames are created on
 * demand by getFrame, each new one copied from frame 0 or from defaults, and initialize records
 * the count, stores the pixel data and sets frame 0's proxy flag. deepClone copies frames and
 * pixel data into a new instance.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.decimal.DisposableIterator;
import com.aspose.tasks.private_.decimal.ICloneable;
import com.aspose.tasks.private_.drawing2.Argb;

public final class MultiFrameData implements ICloneable, DisposableIterator
{
    /**
     * Starts at 4 and is overwritten by initialize; getFrame does not read it and accepts indices
     * 0 to 4.
     */
    public int frameCount = 4;
    private FrameData frame0;
    private FrameData frame1;
    private FrameData frame2;
    private FrameData frame3;
    private FrameData frame4;
    private boolean initialized = false;
    public Argb pixelData;

    @Override
    public void dispose()
    {
    }

    @Override
    public Object deepClone()
    {
        // initialized is not carried over, so the clone reports isInitialized false until
        // initialize is called on it.
        MultiFrameData copy = new MultiFrameData();
        copy.frame0 = (frame0 != null) ? frame0.copy() : null;
        copy.frame1 = (frame1 != null) ? frame1.copy() : null;
        copy.frame2 = (frame2 != null) ? frame2.copy() : null;
        copy.frame3 = (frame3 != null) ? frame3.copy() : null;
        copy.frame4 = (frame4 != null) ? frame4.copy() : null;
        copy.pixelData = (pixelData != null) ? pixelData.copy() : null;
        copy.frameCount = frameCount;
        return copy;
    }

    public FrameData getFrame(int frameNum)
    {
        // The template is frame 0 if it exists, otherwise a default FrameData that is not stored;
        // for example getFrame(3) on a fresh object creates frame3 from defaults and leaves frame0
        // null.
        FrameData temp = (frame0 != null) ? frame0 : new FrameData();
        switch (frameNum)
        {
            case 0:
                // Each call replaces frame0 with a copy of its current state, so a reference
                // returned by an earlier getFrame(0) is no longer the stored frame.
                frame0 = temp.copy();
                return frame0;
            case 1:
                // Frames 1 to 4 are created once and returned unchanged on later calls; any other
                // index gives null.
                if (frame1 == null)
                {
                    frame1 = temp.copy();
                }
                return frame1;
            case 2:
                if (frame2 == null)
                {
                    frame2 = temp.copy();
                }
                return frame2;
            case 3:
                if (frame3 == null)
                {
                    frame3 = temp.copy();
                }
                return frame3;
            case 4:
                if (frame4 == null)
                {
                    frame4 = temp.copy();
                }
                return frame4;
        }
        return null;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public void initialize(int frameCount, Argb pixelData, boolean proxy)
    {
        initialized = true;
        this.frameCount = frameCount;
        // The first call stores a copy of the argument; later calls write into the existing value
        // with copyTo. A null argument throws NullPointerException on either path.
        if (this.pixelData == null)
        {
            this.pixelData = pixelData.copy();
        }
        else
        {
            pixelData.copyTo(this.pixelData);
        }
        // getFrame(0) returns the new frame0, so the flag lands on the stored frame.
        getFrame(0).proxy = proxy;
    }

    public final class FrameData
    {
        public int delay;
        public float xOffset;
        public boolean hasTransparency;
        public boolean proxy;
        public int disposal;
        public boolean interlaced;
        public float alpha;
        public FloatMatrix expressions;
        public FloatMatrix clip;
        public String localImage;
        public Argb graphic;
        public Argb disclaim;
        public DimensionHolder[] extensions;
        public ColorPalette colors;
        public boolean propertyIndex;

        public FrameData()
        {
            // graphic and disclaim start as new Argb objects so copy can write into them with
            // copyTo.
            hasTransparency = false;
            interlaced = false;
            graphic = new Argb();
            disclaim = new Argb();
        }

        public FrameData copy()
        {
            // graphic and disclaim are copied into the new frame's own objects; expressions, clip,
            // extensions, colors and localImage are shared references.
            FrameData copy = new FrameData();
            copy.expressions = expressions;
            copy.delay = delay;
            copy.clip = clip;
            copy.xOffset = xOffset;
            copy.hasTransparency = hasTransparency;
            copy.alpha = alpha;
            copy.disposal = disposal;
            copy.interlaced = interlaced;
            copy.localImage = localImage;
            graphic.copyTo(copy.graphic);
            disclaim.copyTo(copy.disclaim);
            copy.extensions = extensions;
            copy.proxy = proxy;
            copy.colors = colors;
            copy.propertyIndex = propertyIndex;
            return copy;
        }
    }
}
