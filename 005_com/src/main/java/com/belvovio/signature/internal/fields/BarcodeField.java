/*
 * Exposes a barcode field's parsed state as typed values and produces its image result. The value
 * to encode and the barcode type come from positions 0 and 1 of the field state. Text settings
 * come from the arguments that follow their switches, and boolean options are on when their switch
 * is present. Both image creation and switch classification are handed to BarcodeFields, which
 * receives the field itself.
 */
package com.belvovio.signature.internal.fields;

public class BarcodeField extends Field2 implements SwitchTypeProvider
{
    public BarcodeField()
    {
    }

    @Override
    final BarcodeResult getResultRange() throws Exception
    {
        return BarcodeFields.createBarcodeImage(this);
    }

    public String getBarcodeValue()
    {
        // Position 0 holds the value to encode, and position 1 holds the type name read by
        // getBarcodeType.
        return this.getState().getNameAt(0);
    }

    public String getBarcodeType()
    {
        return this.getState().getNameAt(1);
    }

    public String getSymbolHeight()
    {
        // Each text option returns the argument that follows its switch, here \h. What an absent
        // switch yields depends on getSwitchArgument.
        return this.getState().getSwitchArgument("\\h");
    }

    public String getSymbolRotation()
    {
        return this.getState().getSwitchArgument("\\r");
    }

    public String getScalingFactor()
    {
        return this.getState().getSwitchArgument("\\s");
    }

    public String getForegroundColor()
    {
        return this.getState().getSwitchArgument("\\f");
    }

    public String getBackgroundColor()
    {
        return this.getState().getSwitchArgument("\\b");
    }

    public String getPosCodeStyle()
    {
        return this.getState().getSwitchArgument("\\p");
    }

    public String getCaseCodeStyle()
    {
        return this.getState().getSwitchArgument("\\c");
    }

    public String getErrorCorrectionLevel()
    {
        return this.getState().getSwitchArgument("\\q");
    }

    public boolean getDisplayText()
    {
        // Flag switches take no argument, so their presence alone turns them on.
        return this.getState().containsName("\\t");
    }

    public boolean getAddStartStopChar()
    {
        return this.getState().containsName("\\d");
    }

    public boolean getFixCheckDigit()
    {
        return this.getState().containsName("\\x");
    }

    @Override
    @Deprecated
    public int getSwitchType(String name)
    {
        // The classification lives in BarcodeFields, not in a local switch table as in the other
        // field types.
        return BarcodeFields.getSwitchType(name);
    }
}
