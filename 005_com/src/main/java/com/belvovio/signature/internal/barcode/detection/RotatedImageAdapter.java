/*
 * Wraps a RasterImage as a Surface. setBitDepth treats its argument as a rotation angle: 0 leaves
 * the image as it is, 90, 180 and 270 replace it with a rotated image, and any other value throws.
 * release disposes the image and clears the field.
 */
package com.belvovio.signature.internal.barcode.detection;

public class RotatedImageAdapter implements Surface
{
    public com.belvovio.signature.internal.barcode.drawing.RasterImage image;

    public RotatedImageAdapter(com.belvovio.signature.internal.barcode.drawing.RasterImage image)
    {
        this.image = image;
    }

    @Override
    public int getWidth()
    {
        return this.image.getWidth();
    }

    @Override
    public int getHeight()
    {
        return this.image.getHeight();
    }

    public com.belvovio.signature.internal.barcode.drawing.RasterImage getImage()
    {
        return this.image;
    }
    @Override
    public void setBitDepth(int rotationAngle)
    {
        switch (rotationAngle)
        {
            case 0:
            {
                return;
            }
            case 90:
            case 180:
            case 270:
            {
                // Each call rotates the image that is current at that moment, so two calls with 90
                // turn it by 180 in total.
                image = (com.belvovio.signature.internal.barcode.drawing.RasterImage) com.belvovio.signature.internal.barcode.transforms.ImageRotator.rotate(rotationAngle, image);
                return;
            }
            default:
            {
                throw new com.belvovio.signature.internal.barcode.exceptions.InvalidOperationException2("The rotation angle must be one of 0, 90, 180 or 270", "rotationAngle");
            }
        }
    }

    @Override
    public void release()
    {
        // A second release finds null and does nothing. Size getters called after release throw
        // NullPointerException.
        if (this.image != null)
        {
            this.image.dispose();
            this.image = null;
        }
    }
}
