/*
 * Holds the settings read when a document is loaded: format, password, base URI, crypto info and
 * provider, an error handler, several flags, a field update count, compatibility rules and a
 * version number. Only the format, password and trust settings have setters here, so the other
 * values keep their defaults or whatever the copy constructor brings over.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.CryptoInfo;

public class LoadOptions2
{
    private int loadFormat;
    private String password;
    private String baseUri;
    private CryptoInfo cryptoInfo;
    private CryptoProvider cryptoProvider;
    private ErrorHandler trustSettings;
    private boolean preserveIncludePictureField;
    private boolean allowTrailingWhitespaceForListItems;
    private com.belvovio.signature.internal.fields.FontManager encryption;
    private int fieldUpdateCount;
    private LayoutMarker compatRules;
    private boolean updateDirtyFields;
    private int mswVersion;

    /**
     * Defaults: format 0, trailing whitespace allowed for list items, no field updates, version 3.
     */
    public LoadOptions2()
    {
        this.loadFormat = 0;
        this.allowTrailingWhitespaceForListItems = true;
        this.fieldUpdateCount = 0;
        this.mswVersion = 3;
    }

    /**
     * Applies the defaults and then copies each field by reference; mswVersion is not among the
     * copied fields, so a copy always has 3.
     */
    LoadOptions2(LoadOptions2 value)
    {
        this.loadFormat = 0;
        this.allowTrailingWhitespaceForListItems = true;
        this.fieldUpdateCount = 0;
        this.mswVersion = 3;
        this.loadFormat = value.loadFormat;
        this.password = value.password;
        this.baseUri = value.baseUri;
        this.cryptoInfo = value.cryptoInfo;
        this.cryptoProvider = value.cryptoProvider;
        this.trustSettings = value.trustSettings;
        this.preserveIncludePictureField = value.preserveIncludePictureField;
        this.allowTrailingWhitespaceForListItems =
            value.allowTrailingWhitespaceForListItems;
        this.encryption = value.encryption;
        this.fieldUpdateCount = value.fieldUpdateCount;
        this.compatRules = value.compatRules;
        this.updateDirtyFields = value.updateDirtyFields;
    }

    LoadOptions2 copy()
    {
        return new LoadOptions2(this);
    }

    public int getLoadFormat()
    {
        return loadFormat;
    }

    public void setLoadFormat(int value)
    {
        this.loadFormat = value;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String value)
    {
        this.password = value;
    }

    public String getBaseUri()
    {
        return baseUri;
    }

    final CryptoInfo getCryptoInfo()
    {
        return cryptoInfo;
    }

    public CryptoProvider getCryptoProvider()
    {
        return cryptoProvider;
    }

    public ErrorHandler getTrustSettings()
    {
        return trustSettings;
    }

    public void setTrustSettings(ErrorHandler value)
    {
        this.trustSettings = value;
    }

    public boolean getPreserveIncludePictureField()
    {
        return preserveIncludePictureField;
    }

    public boolean getAllowTrailingWhitespaceForListItems()
    {
        return allowTrailingWhitespaceForListItems;
    }

    public com.belvovio.signature.internal.fields.FontManager getEncryption()
    {
        return encryption;
    }

    final int getFieldUpdateCount()
    {
        return fieldUpdateCount;
    }

    /**
     * True only for a positive count, so zero or a negative count means no updates.
     */
    final boolean hasFieldUpdates()
    {
        return fieldUpdateCount > 0;
    }

    final LayoutMarker getCompatRules()
    {
        return compatRules;
    }

    public int getMswVersion()
    {
        return mswVersion;
    }

    public boolean getUpdateDirtyFields()
    {
        return updateDirtyFields;
    }
}
