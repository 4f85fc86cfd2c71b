package com.belvovio.signature.internal.fields;

/**
 * Save options for word-processing formats.
 */
public class WordSaveOptions extends SaveOptionsBase
{
    /**
     * Defaults: the four flags below are set true by the constructor, maxDepth is 0, flattenLayers
     * is false and password is null.
     */
    private String password;
    private boolean compress;
    private boolean embedFonts;
    private boolean keepLinks;
    private boolean includeHidden;
    private int maxDepth = 0;
    private int saveFormat;
    private boolean flattenLayers;
    
    /**
     * Initializes default instance of {@link WordSaveOptions} class
     */
    public WordSaveOptions()
    {
        // Uses 20 as the default save format.
        this(20); 
    }

    /**
     * Initializes an instance of {@link WordSaveOptions} class with the given save format
     * @param format the save format value
     */
    public WordSaveOptions(int format)
    {
        this.includeHidden = true;
        this.keepLinks = true;
        this.embedFonts = true;
        this.compress = true;
        // Runs after the flags are set, so an invalid format throws only once the object is partly
        // initialised.
        checkSaveFormat(format);
    }

    @Override
    public int getSaveFormat()
    {
        return this.saveFormat;
    }
    /**
     * An invalid value throws and leaves the previous format in place.
     */
    public void setSaveFormat(int value)
    {
        checkSaveFormat(value);
    }

    /**
     * Validates the save format for WordSaveOptions and stores it
     * @param value - Save format value
     */
    private void checkSaveFormat(int value)
    {
        switch (value)
        {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                this.saveFormat = value;
                break;
            default:
                throw new IllegalArgumentException("An invalid SaveFormat for this options type was chosen.");
        }
    }

    public String getPassword()
    {
        return this.password;
    }
    public void setPassword(String value)
    {
        this.password = value;
    }

    final int getMaxDepth()
    {
        return this.maxDepth;
    }

    final boolean isIncludeHidden()
    {
        return this.includeHidden;
    }

    final boolean isKeepLinks()
    {
        return this.keepLinks;
    }

    final boolean isEmbedFonts()
    {
        return this.embedFonts;
    }

    final boolean isCompress()
    {
        return this.compress;
    }

    /**
     * @return true if layers are flattened.
     */
    final boolean isFlattenLayers()
    {
        return this.flattenLayers;
    }
}
