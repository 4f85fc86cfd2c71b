/*
 * Singleton default line values: cap type 2, join type 255, zero width and miter limit, compound
 * style 0, alignment false, a DashStyleFormat, a disabled fill and default arrow ends.
 */
package com.belvovio.signature.internal.fields;

final class LinePropertyDefaults  extends PropertyMap2  {    
    
    static LinePropertyDefaults getInstance() 
    {
        return instance;
    }
    
    private LinePropertyDefaults()
    {
        setValue(3, 2);
        setValue(6, 255);
        setValue(0, 0.0d);
        setValue(2, 0);
        setValue(4, false);
        setValue(5, new DashStyleFormat());
        setValue(1, 0.0d);
        setValue(9, new DisabledOption());
        setValue(7, new ShapeStyle2());
        setValue(8, new ShapeCopy());

    }
    
    private static LinePropertyDefaults instance = new LinePropertyDefaults();
}
