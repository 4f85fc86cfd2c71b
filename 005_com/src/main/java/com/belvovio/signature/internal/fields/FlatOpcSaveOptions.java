package com.belvovio.signature.internal.fields;

/**
 * Save options that accept only the save formats 60 and 61.
 */
public class FlatOpcSaveOptions extends SaveOptionsBase
{
    /**
     * password is never assigned here, so getPassword returns null. strictSchema11 stays false.
     */
    private int measureUnit;
    private String password;
    private int saveFormat;
    private boolean strictSchema11;

    public FlatOpcSaveOptions()
    {
        // Defaults to format 60.
        this(60);
    }

    public FlatOpcSaveOptions(int saveFormat)
    {
        this.measureUnit = 0;
        // The format goes through the validating setter, so an unsupported format fails during
        // construction. The setter is private, so the format cannot change afterwards.
        setSaveFormat(saveFormat);
    }

    /**
     * @return the save format.
     */
    @Override
    public int getSaveFormat()
    {
        return saveFormat;
    }

    /**
     * @throws IllegalArgumentException if the format is not 60 or 61.
     * @param value The new value.
     */
    private void setSaveFormat(int value)
    {
        switch (value)
        {
            case 60:
            case 61:
                saveFormat = value;
                break;
            default:
                throw new IllegalArgumentException("An invalid SaveFormat for this options type was chosen.");
        }
    }

    /**
     * Gets whether the output should strictly follow schema 1.1.
     */
    public boolean isStrictSchema11()
    {
        return strictSchema11;
    }

    /**
     * Gets the unit of measure.
     */
    public int getMeasureUnit()
    {
        return measureUnit;
    }

    /**
     * Gets the document password.
     */
    public String getPassword()
    {
        return password;
    }
}
