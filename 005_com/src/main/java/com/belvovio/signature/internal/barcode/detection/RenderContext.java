package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.detection.TextRunList;
import com.belvovio.signature.internal.barcode.core.engine.imaging.bitmaps.ImageFrame;
import com.belvovio.signature.internal.barcode.core.engine.imaging.drawing.Rect;
import com.belvovio.signature.internal.arrays.Releasable;

/** 
 Base rendering context.
 
 */
public abstract class RenderContext implements Releasable {
    /** 
 The decoded image frame.
 
 */
    private ImageFrame frame;

    /** 
 Gets the decoded image frame.
 
 @return The image frame.
 
 */
    public ImageFrame getFrame() {
        // Null until a processor stores a frame. PixelFormatConverter.process sets it after
        // converting the locked bits to one byte per pixel.
        return frame;
    }

    /** 
 Sets the decoded image frame.
 
 @param value The image frame.
 
 */
    public void setFrame(ImageFrame value) {
        // The reference is stored as given, and null is accepted.
        frame = value;
    }

    /** 
 Reflects the additional information received from the decoding status.
 
 */
    private boolean flag;

    /** 
 Reflects the additional information received from the decoding status.
 
 @return Flagged status.
 
 */
    public boolean isFlag() {
        // False until setFlag is called with true.
        return flag;
    }

    /** 
 Set the flag status to true or false.
 
 */
    public void setFlag(boolean value) {
        // Plain assignment with no side effects. Nothing in this class reads the flag.
        flag = value;
    }

    /** 
 An image surface.
 
 @return Image surface.
 
 */
    public abstract Surface getImage();

    /** 
 The combination contextual media conversion method to be applied.
 
 @return The operation.
 
 */
    public abstract int getOperation();

    /** 
 Gets context source stride.
 
 @param source The source rectangle.
 @return Stride.
 
 */
    public abstract int getStride(Rect source);

    /** 
 Gets the bit depth of a pixel.
 
 @return Bit depth.
 
 */
    public abstract int getBitsPerPixel();

    /** 
 Gets the state of the context.
 
 @return The state.
 
 */
    public abstract ContextState getState();

    /** 
 Gets the context palette.
 
 @return The palette.
 
 */
    public abstract TextRunList getPalette();

    /** 
 Get enumerated pixel colors.
 
 @param histogram The histogram to fill.
 
 */
    public abstract void fillHistogram(long[] histogram);

    /** 
 Gets the pixel from the coordinates.
 
 @param x Pixel x coordinate.
 @param y Pixel y coordinate.
 @return The sampled pixel.
 
 */
    public abstract byte getSample(int x, int y);

    /** 
 Gets the pixel from the coordinates according to the lookup mode.
 
 @param mode The mode to use.
 @return The channel value.
 
 */
    public abstract int getChannelValue(PixelLookup mode);

    /** 
 Indicates if the source image is clipped.
 
 @return true, if clipped.
 
 */
    public abstract boolean isClipped();

    /** 
 Indicates if the context origin is top-down.
 
 @return TopDown information.
 
 */
    public abstract boolean isTop();

    /** 
 Indicates if the decoding is reversed.
 
 @return true, if is reversed.
 
 */
    public abstract boolean isReversed();

    /** 
 Indicates that the decoding process has been cancelled.
 
 @return true, if cancelled.
 
 */
    public abstract boolean isCancelled();

    /** 
 Return the bounds of the context.
 
 @return The boundaries.
 
 */
    public abstract Rect getBounds();

    /** 
 Get the X coordinate of the context.
 
 @return The X coordinate.
 
 */
    public abstract int getX();

    /** 
 Get the Y coordinate of the context.
 
 @return The Y coordinate.
 
 */
    public abstract int getY();

    /** 
 Get the left bounds of the context.
 
 @return The left bound value.
 
 */
    public abstract int getLeft();

    /** 
 Get the right bounds of the context.
 
 @return The right bound value.
 
 */
    public abstract int getRight();

    /** 
 Get the mode of the context to be used.
 
 @return The current mode.
 
 */
    public abstract int getMode();

    /** 
 Interpolates a value.
 
 @param x The x coordinate.
 @param y The y coordinate.
 @return The interpolated value.
 
 */
    public abstract float interpolate(float x, float y);
}
