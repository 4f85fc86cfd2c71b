/*
 * A format provider whose getFormat returns the presentation format from OleDocumentFormat.
 */
package com.aspose.email;

class PowerPointFormatProvider extends FormatProviderBase
{
    @Override
    public OleDocumentFormat getFormat()
    {
        return OleDocumentFormat.getMicrosoftPowerPointPresentation();
    }
}
