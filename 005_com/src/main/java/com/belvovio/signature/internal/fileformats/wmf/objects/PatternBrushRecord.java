package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.drawing.fileformats.emf.emf.objects.BrushPatternObject;

/**
 * This record defines a logical brush pattern.
 */
public class PatternBrushRecord extends Base
{
    /**
	 An object that defines the pattern for the brush, used to create the
    bitmap for the brush.
	 */
    private BrushPatternObject logPalette;

    /**
     * Initializes a new instance of the PatternBrushRecord class.
     */
    public PatternBrushRecord()
    {
        // Starts with a fresh pattern object, so getLogPalette returns non-null until a setter
        // replaces it.
        setLogPalette(new BrushPatternObject());
    }

    /**
	 An object that defines the pattern for the brush, used to create the
    bitmap for the brush.
	 */
    public BrushPatternObject getLogPalette()
    {
        return this.logPalette;
    }

    /**
     An object that defines the pattern for the brush, used to create the
     bitmap for the brush.
     */
    public void setLogPalette(BrushPatternObject value)
    {
        // Stores the given object itself, so caller and record share it. Null is accepted.
        this.logPalette = value;
    }
}
