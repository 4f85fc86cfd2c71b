package com.belvovio.signature.internal.fields;

/// 
/// Specifies the width or height of a merge field image.
/// 
/// 
/// This class is immutable.
/// 
public class ImageDimension implements Cloneable
{
    /**
     * A negative value means unspecified. isSpecified requires value >= 0, so the default instance
     * falls back to the image's own size.
     */
    private double value = -1;
    private int unit = 0;
    private static com.belvovio.signature.internal.pdf.StringIntMap unitMap;

    static {
        // "pt" maps to 0 and "%" maps to 1. These codes are the two cases handled in
        // resolveDimension.
        unitMap = new com.belvovio.signature.internal.pdf.StringIntMap(false);
        unitMap.add("pt", 0);
        unitMap.add("%", 1);
    }

    /// 
    /// Initializes a new instance of the ImageDimension class.
    /// 
    ImageDimension()
    {
    }

    /// 
    /// Converts the string to instance of the ImageDimension class.
    /// 
    /// The string representation of the value.
    /// The string representation of the unit.
    /// Returns the instance of the ImageDimension class if corresponded value is detected; otherwise, returns null.
    static ImageDimension parse(String value, String unit)
    {
        // An unparsable value yields NaN, and the whole parse then fails with null.
        double value2 = com.belvovio.signature.internal.pdf.NumberFormatter.parseDouble(value);
        if (Double.isNaN(value2))
        {
            return null;
        }

        int unit2 = 0;

        // A null or empty unit defaults to points. An unrecognised unit returns null rather than
        // falling back.
        if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(unit))
        {
            int uv = unitMap.get(unit);
            if (com.belvovio.signature.internal.pdf.StringIntMap.isMissing(uv))
                return null;
            
            unit2 = uv;
        }

        ImageDimension imageDimension = new ImageDimension();
        imageDimension.value = value2;
        imageDimension.unit = unit2;

        return imageDimension;
    }

    /**
     * A shallow clone is enough here because both instance fields are primitives.
     */
    final ImageDimension copy()
    {
        return (ImageDimension)this.memberwiseClone();
    }

    static double resolveDimension(ImageDimension imageDimension, double defaultSizeInPoint)
    {
        if (!isSpecified(imageDimension))
        {
            // Use the size of the image from its file.
            return defaultSizeInPoint;
        }

        switch (imageDimension.unit)
        {
            case 0:
                return imageDimension.value;
            case 1:
                // Percent scales the file size. For example, 50 with a 200 pt default gives 100
                // pt.
                return defaultSizeInPoint * imageDimension.value / 100.0;
            default:
                throw new IllegalStateException("Undefined MergeFieldImageDimensionUnit has been encountered.");
        }
    }

    static boolean isSpecified(ImageDimension imagedimension)
    {
        return (imagedimension != null) && (imagedimension.value >= 0);
    }

    protected Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
