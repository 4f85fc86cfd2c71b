/*
 * Bundles an image with a quad warp and a homography, all set once by the constructor and only
 * read back through getters.
 */
package com.belvovio.signature.internal.detection.regions;

import com.belvovio.signature.internal.ext.engine.core.imaging.image.ImageFrame;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;

public class RegionContext
{
    private ImageFrame image;
    private WarpOps.QuadWarp horizontalProfile;
    private WarpOps.Homography verticalProfile;

    public ImageFrame getImage()
    {
        return image;
    }

    public WarpOps.QuadWarp getHorizontalProfile()
    {
        return horizontalProfile;
    }

    public WarpOps.Homography getVerticalProfile()
    {
        return verticalProfile;
    }

    /**
     * rotationData is returned by getHorizontalProfile and perspectiveData by getVerticalProfile.
     */
    public RegionContext(ImageFrame image, WarpOps.QuadWarp rotationData, WarpOps.Homography perspectiveData)
    {
        this.image = image;
        horizontalProfile = rotationData;
        verticalProfile = perspectiveData;
    }
}
