package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.fileformats.emf.objects.PaletteObject;

/**
 * The CreatePatternBrushRecord class defines a logical brush pattern.
 *
 */
public class CreatePatternBrushRecord extends Base
{
    /**
     * An object that
     * defines the logical brush pattern for the brush.
     */
    private PaletteObject logBrush;

    /**
     * Initializes a new instance of the CreatePatternBrushRecord class.
     */
    public CreatePatternBrushRecord()
    {
        // Starts with a fresh brush object, so getLogBrush returns non-null until a setter
        // replaces it.
        setLogBrush(new PaletteObject());
    }

    /**
     * An object that
     * defines the logical brush pattern for the brush.
     */
    public PaletteObject getLogBrush()
    {
        return logBrush;
    }

    /**
     * An object that
     * defines the logical brush pattern for the brush.
     */
    public void setLogBrush(PaletteObject value)
    {
        // Stores the object itself, not a copy. Null is accepted.
        logBrush = value;
    }
}
