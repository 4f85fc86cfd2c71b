package com.belvovio.signature.internal.barcode;

/**
 * This uses the Container2 data encoding unchanged. Only the start and stop patterns below differ.
 */
class SymbolPatternGenerator extends Container2 {
    /**
     * Initializes a new instance of the <see cref="SymbolPatternGenerator"/> class.
     * @param barCodeBuilder The bar code builder.
     */
    public SymbolPatternGenerator(BarCodeBuilder barCodeBuilder) {
        super(barCodeBuilder);
    }
    /**
     * Gets the start pattern.
     * @return The start pattern.
     */
    @Override
    public String getStartPattern() {
        return "1010";
    }
    /**
     * Gets the stop pattern.
     * @return The stop pattern.
     */
    @Override
    public String getStopPattern() {
        return "11010";
    }
}
