package com.belvovio.signature.internal.chart.layout;

import java.awt.geom.Dimension2D;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.core.documents.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.documents.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.documents.slides.ms.System.MathUtils;

/// <summary>
/// Presentation's slide size/orientation settings
/// </summary>
public class SlideSize implements FormatData, PageSetup
{
    /**
     * Sizes are in units of 1/12700 point, and -1 means unset. For example, 9144000 x 6858000 is
     * 720 x 540 points.
     */
    long width = -1;
    long height = -1;
    /**
     * 6 is the custom size: setSize(int) skips the table for it, its table pair is 0, 0, and
     * setting an explicit size switches to it.
     */
    int sizeType = 6;
    
    // Width/height pairs of the predefined sizes, indexed by size type
    static final long[] StandardSizes =
    {
        9144000L, 6858000L,
        9144000L, 6858000L,
        9906000L, 6858000L,
        10287000L, 6858000L,
        9144000L, 6858000L,
        7315200L, 914400L,
        0, 0,
        12179300L, 9134475L,
        12801600L, 9601200L,
        10826750L, 8120063L,
        7169150L, 5376863L,
        10972800L, 8229600L,
        7315200L, 5486400L,
        4572000L, 2971800L,
        9144000L, 5143500L,
        9144000L, 5715000L,
    };
    
    private Presentation2 owner;
    
    /// <summary>
    /// Returns the size, in points, of the Presentation slides.
    /// </summary>
    @Override
    public final Dimension2D getSize()
    {
        return SizeF._convert(getSizeValue());
    }
    
    SizeF getSizeValue()
    {
        if (width < 0)
        {
            return new SizeF(Float.NaN, Float.NaN);
        }
        else
        {
            // For example, width 9144000 / 12700 = 720 points.
            return new SizeF((float)(width / 12700.0), (float)(height / 12700.0));
        }
    }
    
    /// <summary>
    /// Returns the predefined slide size type.
    /// </summary>
    @Override
    public final int getType()
    {
        return sizeType;
    }
    
    /// <summary>
    /// Return the slide orientation: landscape or portrait
    /// </summary>
    @Override
    public final int getOrientation()
    {
        // Equal sides count as landscape (0), as does the unset -1 x -1 size.
        return (width >= height) ? 0 : 1;
    }
    
    /// <summary>
    /// Set slide orientation: landscape or portrait.
    /// The slide scaling is done if size isn't synchronized with orientation.
    /// </summary>
    @Override
    public final void setOrientation(int value)
    {
        // Swaps only when the current shape disagrees with the requested orientation, then scales
        // content with mode 1, which only ever shrinks.
        if ((width < height) != (value == 1))
        {
            //let's scale slides after changing of the orientation.
            SizeF oldSize = getSizeValue().copy();
            long tempWidth = width;
            width = height;
            height = tempWidth;
            applyScaling(oldSize.copy(), 1);
        }
    }
    
    /// <summary>
    /// Sets one of the predefined slide sizes. The function sets the proper width and height for the value.
    /// </summary>
    /// <param name="size">Type of the slide size</param>
    /// <param name="scale">Slide content scaling on change the slide size.</param>
    @Override
    public final void setSize(int size, int scale)
    {
        SizeF oldSize = getSizeValue().copy();
        sizeType = size;
        if (size != 6)
        {
            // Pairs are laid out width, height, so the pair for a size starts at index size * 2.
            // For example, size 14 reads 9144000, 5143500.
            int stdPartRelativeOffset = (size * 2);
            // The pair is swapped when needed so the current orientation is kept; an unset size
            // counts as landscape.
            if (width >= height)
            {
                width = StandardSizes[stdPartRelativeOffset];
                height = StandardSizes[stdPartRelativeOffset + 1];
            }
            else
            {
                width = StandardSizes[stdPartRelativeOffset + 1];
                height = StandardSizes[stdPartRelativeOffset];
            }
        }
        applyScaling(oldSize.copy(), scale);
    }
    
    /// <summary>
    /// Sets width and height of the presentation slides.
    /// </summary>
    /// <param name="width">Width of slides</param>
    /// <param name="height">Height of slides</param>
    /// <param name="scale">Slide content scaling on change the slide size.</param>
    /// <exception cref="PortionInUseException"/>
    @Override
    public final void setSize(float width, float height, int scale)
    {
        // NaN fails both comparisons, so it passes this check and reaches the branch that marks
        // the size unset.
        if (width < 1 || height < 1)
        {
            throw new PortionInUseException("Slide size dimensions should be positive.");
        }
        
        SizeF oldSize = getSizeValue().copy();
        if (!DoubleUtils.isNaN(width) && !DoubleUtils.isNaN(height))
        {
            sizeType = 6;
            // Rounds half to even before the fixed-point step; for example, 720 points becomes
            // 9144000.
            this.width = TypeHelper.toFixedPoint(MathUtils.roundToEven(width * 12700.0), 14);
            this.height = TypeHelper.toFixedPoint(MathUtils.roundToEven(height * 12700.0), 14);
        }
        else
        {
            this.width = this.height = -1;
        }
        applyScaling(oldSize.copy(), scale);
    }
    
    SlideSize(Presentation2 owner)
    {
        this.owner = owner;
    }
    
    /// <summary>
    /// Gets document wide owner format data
    /// </summary>
    @Override
    public final FormatData getOwner()
    {
        return owner;
    }
    
    /**
     * Mode 2 enlarges: the smaller ratio if both sides grow, otherwise the growing one. Mode 1
     * shrinks to the smaller ratio when either side shrinks. All other cases give 1. For example,
     * 720x540 to 960x540 gives mode 2 k = 1.333 and mode 1 k = 1.
     */
    private static float computeScale(float deltaX, float deltaY, int scale)
    {
        if (scale == 2)
        {
            if (deltaX > 1 && deltaY > 1)
            {
                return MathUtils.min(deltaX, deltaY);
            }
            else if (deltaX > 1 || deltaY > 1)
            {
                return MathUtils.max(deltaX, deltaY);
            }
        }
        else if (scale == 1)
        {
            if (deltaX < 1 || deltaY < 1)
            {
                return MathUtils.min(deltaX, deltaY);
            }
        }
        return 1;
    }
    
    private void applyScaling(SizeF oldSize, int scale)
    {
        // With no owner presentation, or with scale mode 0, only the size changes and content is
        // left alone.
        if (owner == null)
        {
            return;
        }
        
        if (scale == 0)
        {
            return;
        }
        
        // Written as a negation so that a NaN old size (previously unset) also skips scaling.
        if (!(oldSize.getWidth() > 0 && oldSize.getHeight() > 0))
        {
            return;
        }
        
        SizeF newSize = getSizeValue().copy();
        float deltaX = newSize.getWidth() / oldSize.getWidth();
        float deltaY = newSize.getHeight() / oldSize.getHeight();
        // Nothing to scale when the size is unchanged or degenerate.
        if ((deltaX == 1 && deltaY == 1) || (deltaX == 0 || deltaY == 0))
        {
            return;
        }
        
        float k = computeScale(deltaX, deltaY, scale);
        
        if (scale == 2)
        {
            // k is 1 or greater here: content is scaled only when it grows, otherwise it is just
            // repositioned by the ratios.
            if (k > 1)
            {
                owner.scaleAll(deltaX, deltaY, k);
            }
            else
            {
                owner.translateAll(deltaX, deltaY);
            }
        }
        else if (scale == 1)
        {
            // k is 1 or less here: content is scaled only when it shrinks, otherwise it is just
            // repositioned.
            if (k < 1)
            {
                owner.scaleAll(deltaX, deltaY, k);
            }
            else
            {
                owner.translateAll(deltaX, deltaY);
            }
        }
    }
}
