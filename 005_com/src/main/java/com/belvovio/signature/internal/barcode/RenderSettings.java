package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.StringFormat;

/**
 * 
 * The settings used by the renderer.
 */
public class RenderSettings
{
    /**
     * Modes 1 and 2 map directly to alignments 1 and 2; any other value gives 0.
     */
    private int xMode;
    private int yMode;

    /**
     * Initializes a new instance of the {@link RenderSettings} class.
     * 
     * @param xMode
     * @param yMode
     */
    public RenderSettings(int xMode, int yMode)
    {
        this.xMode = xMode;
        this.yMode = yMode;
    }

    /**
     * Initializes a new instance of the {@link RenderSettings} class.
     */
    public RenderSettings()
    {
        this(0, 0);
    }

    /**
     * Gets the rendering hints.
     * 
     * @return The string format built from the settings.
     */
    public StringFormat getRenderHints()
    {
        // A new StringFormat is built on every call from the current modes.
        StringFormat hints = StringFormat.getGenericTypographic();

        switch (this.xMode)
        {
            case 1:
                hints.setAlignment(1);
                break;

            case 2:
                hints.setAlignment(2);
                break;

            default:
                hints.setAlignment(0);
                break;
        }

        switch (this.yMode)
        {
            case 1:
                hints.setLineAlignment(1);
                break;

            case 2:
                hints.setLineAlignment(2);
                break;

            default:
                hints.setLineAlignment(0);
                break;
        }

        // This is the same 0x4000 flag that TextMeasurer2 adds, so drawn and measured text use
        // matching format flags.
        hints.setFormatFlags(hints.getFormatFlags() | 0x00004000);
        return hints;
    }
}
