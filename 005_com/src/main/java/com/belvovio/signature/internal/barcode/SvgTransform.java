package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generator.runtime.exceptions.DetectionException;
import com.belvovio.signature.internal.arrays.StringUtils;

/**
 * Represents SVG transform
 * 
 */
class SvgTransform
{
    /** The type: 0 identity, 1 translation, 2 rotation */
    private final int type;

    /** The angle */
    private final float angle;

    /** The x offset */
    private final float x;

    /** The y offset */
    private final float y;

    /**
     * Initializes a new instance of the {@link SvgTransform} class.
     * 
     * @param type The type
     * @param angle The angle
     * @param x The x dimension
     * @param y The y dimension
     */
    private SvgTransform(int type, float angle, float x, float y)
    {
        // The constructor is private, so instances come only from identity, rotation and
        // translation.
        this.type = type;
        this.angle = angle;
        this.x = x;
        this.y = y;
    }

    /**
     * Creates an identity transform.
     * 
     * @return Identity transform
     */
    public static SvgTransform identity()
    {
        return new SvgTransform(0, 0f, 0f, 0f);
    }

    /**
     * Construct a rotate transform
     * 
     * @param angle angle of rotation
     * @param x x rotate point
     * @param y y rotate point
     * @return A new {@link SvgTransform} instance, representing specified transform.
     */
    public static SvgTransform rotation(float angle, float x, float y)
    {
        // Java's % keeps the sign, so -90 becomes 270 after the correction, and 720 becomes 0,
        // which yields identity.
        float sanitizedAngle = angle % 360;
        if (sanitizedAngle < 0)
            sanitizedAngle += 360;

        if (sanitizedAngle == 0)
            return SvgTransform.identity();

        return new SvgTransform(2, sanitizedAngle, x, y);
    }

    /**
     * Creates the translation transform
     */
    public static SvgTransform translation(float x, float y)
    {
        // A zero offset yields identity, so a type 1 transform always has a nonzero x or y.
        if (x == 0 && y == 0)
            return SvgTransform.identity();

        return new SvgTransform(1, 0f, x, y);
    }

    /**
     * Formats the transformations as SVG string.
     * 
     * @return Formatted SVG string.
     */
    public String toSvgString()
    {
        // Callers must check isIdentity first, because identity throws rather than returning an
        // empty string.
        if (isIdentity())
        {
            throw new DetectionException("Can't create SVG text. Tranform is identity");
        }

        switch (type)
        {
            case 0:
                return null;
            case 2:
                // A zero centre is omitted: (90, 0, 0) gives "rotate(90)" and (90, 5, 0) gives
                // "rotate(90, 5, 0)".
                if (y == 0 && x == 0)
                    return StringUtils.format("rotate({0})", new Object[] {
                        NumberFormatter.formatNumber(angle)});
                else
                    return StringUtils.format("rotate({0}, {1}, {2})", new Object[] {
                            NumberFormatter.formatNumber(angle), NumberFormatter.formatNumber(x),
                            NumberFormatter.formatNumber(y)});

            case 1:
                return StringUtils.format("translate({0}, {1})", new Object[] {
                        NumberFormatter.formatNumber(x), NumberFormatter.formatNumber(y)});
        }

        return null;
    }


    /**
     * Gets the value indicating that the transform is identity.
     * 
     * @return <c>true</c> if the transform is identity; otherwise, <c>false</c>.
     */
    public boolean isIdentity()
    {
        // Through the factories, this is true only for type 0.
        return type == 0 || (angle == 0f && x == 0f && y == 0f);
    }

}
