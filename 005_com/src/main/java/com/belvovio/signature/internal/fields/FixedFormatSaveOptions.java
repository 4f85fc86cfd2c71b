package com.belvovio.signature.internal.fields;

/**
 Encapsulates options that allow you to specify advanced save options for the fixed page save formats.
 */
public class FixedFormatSaveOptions extends SaveOptionsBase {
    /**
     Gets a value indicating the saving format for the document.
     */
    @Override
    public int getSaveFormat() {
        // Fixed value; this type has no setter, so the format cannot change.
        return 31;
    }
}
