package com.belvovio.signature.internal.barcode;

/**
 * Represents default Itf-14 symbology
 * 
 */
class Itf14DefaultBorder extends Itf14Border
{

    /**
     * Initializes a new instance of the {@link Itf14DefaultBorder} class.
     * 
     * @param builder The {@link BarCodeBuilder} instance
     */
    public Itf14DefaultBorder(BarCodeBuilder builder)
    {
        // This class adds nothing to Itf14Border; the border type and thickness still come from
        // the settings.
        super(builder);
    }
    
}
