package com.belvovio.signature.internal.colorspace;

import java.awt.color.ColorSpace;

/**
 * Uncalibrated CMYK using plain formulas and the sRGB transfer curve, with no ICC profile.
 */
public final class DeviceCmykColorSpace extends ColorSpace {

	private static ColorSpace instance = null;

	/**
	 * Returns the instance of DeviceCmykColorSpace.
	 *
	 * @return the shared instance of DeviceCmykColorSpace.
	 */
	public static final synchronized ColorSpace getInstance() {
		// Created lazily. The method is synchronized, so concurrent first calls get one shared
		// instance.
		if (instance == null) {
			instance = new DeviceCmykColorSpace();
		}
		return instance;
	}

	/**
	 * Creates a DeviceCmykColorSpace.
	 */
	private DeviceCmykColorSpace() {
		super(TYPE_CMYK, 4);
	}
	

    /**
     * Returns whether some other object is the same as this one.
     * @param o  the object to be compared with this object
     * @return <code>true</code> if the specified <CODE>Object</CODE>
     *              is the same as this object;
     *	  <code>false</code> otherwise
     *
     */
    public boolean equals( Object o ) {
		// Holds no state, so any two instances are equal.
		if (o == null || !(o instanceof DeviceCmykColorSpace)) {
			return false;
		}
		return true;
    }

	/**
	 * Returns the hash code for the <CODE>DeviceCmykColorSpace</CODE>.
	 *
	 * @return a hash code value for this object.
	 */
	public int hashCode() {
		// Based on the class, which matches equals treating all instances as one.
		return DeviceCmykColorSpace.class.hashCode();
	}

		
	/**
	 * Converts a color value (assumed to be CMYK) to a value in RGB color space.
	 * The input color value should not have alpha values. 
	 * The range of tint and alpha components depends on specific color space.
	 *
	 * @param values the input color value with CMYK components
	 * @return an output color value in RGB color model 
	 */
    public float[] toRGB(float[] values){
		float C = values[0];
		float M = values[1];
		float Y = values[2];
		// K holds 1 - black. For example, C=0.2 with black 0.5 gives R = 0.5 * 0.8 = 0.4 before
		// encoding.
		float K = 1 - values[3];

		float[] rgb = new float[3];
		rgb[0] = K*(1-C);
		rgb[1] = K*(1-M);
		rgb[2] = K*(1-Y);
	
        for( int i = 0; i < 3; i++ ){
            
            float Clinear = rgb[i];

            // Negatives are clamped before the threshold test. Values above 1 are clamped only in
            // the power branch, the only branch they can reach.
            if (Clinear<0.0){
                Clinear = 0.0f;
			}

            if( Clinear < 0.0031308f ){
                // linear segment near black instead of a pure gamma function
                rgb[i] = 12.92f * Clinear;
            }else{
                if (Clinear>1.0){
                    Clinear = 1.0f;
				}
                // sRGB encoding with exponent 1/2.4. For example, 0.5 gives 1.055 * 0.5^(1/2.4) -
                // 0.055 ≈ 0.735.
                rgb[i] = (float)(1.055*Math.pow(Clinear, 0.41666666666666666)-0.055);
            }
            
        }
        
        return rgb;
    } 
	
	/**
	 * Converts a color value (assumed to be in RGB color space) to a value 
	 * in this color space.
	 * The input color value should not have alpha values.
	 * The range of tint and alpha components depends on specific color space.
	 *
	 * @param values the input color value in RGB color model.
	 * @return an output color value with CMYK components.
	 */
    public float[] fromRGB(float[] values){

        for( int i = 0; i < 3; i++ ){
            // Undoes the sRGB encoding. 0.040449936 is the encoded value of the 0.0031308 linear
            // threshold (0.0031308 * 12.92).
            if (values[i]<0.040449936f) {
				values[i] = values[i]/12.92f;
			} else {
				values[i] = (float)Math.pow(((double)values[i] + 0.055)/1.055 , 2.4);
			}
        }
        
		float c = 1-values[0];
		float m = 1-values[1];
		float y = 1-values[2];

		float k = Math.min(c, Math.min(m,y));
		// Pure black would make 1-k zero, so the colored inks are set to 0 instead of dividing.
		if (k==1) {
			c = m = y = 0;
		} else {
			// Moves the common gray into K. Linear (0.5, 0.25, 0) gives c=0.5, m=0.75, y=1 and
			// k=0.5, then (0, 0.5, 1, 0.5).
			c = (c-k) / (1-k);
			m = (m-k) / (1-k);
			y = (y-k) / (1-k);
		}

		return new float[] {c, m, y, k};
    } 
    
	/**
	 * Converts a CMYK color value to the color value in CIEXYZ space.
	 * The range of tint and alpha components depends on specific color space.
	 *
	 * @param values the input color value with CMYK components.
	 * @return an output color value in CIEXYZ space.
	 */
    public float[] toCIEXYZ(float[] values){
        /* convert through RGB */
        return ColorSpace.getInstance(ColorSpace.CS_sRGB).toCIEXYZ(toRGB(values));
    }

	/**
	 * Converts a color value from the CIEXYZ space to a CMYK value. 
	 * The range of tint and alpha components depends on specific color space.
	 *
	 * @param values the input color value in CIEXYZ space.
	 * @return an output color value with CMYK components.
	 */
    public float[] fromCIEXYZ(float[] values){
        /* convert through RGB */
        return fromRGB(ColorSpace.getInstance(ColorSpace.CS_sRGB).fromCIEXYZ(values));
    }
}
