package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

/**
 * Represents the VCardFullName type.
 */
public final class VCardFullName extends VCardHeaderInfo {
    private String familyName;
    private String givenName;
    private String middleName;
    private String honorificPrefixes;
    private String honorificPostfixes;

    /**
     * Represents the VCardFullName type.
     */
    public VCardFullName() {
        super();
    }

    VCardFullName(VCardProperty property) {
        if (property == null) {
            return;
        }

        String[] parts = VCardProperty.splitSemicolons(property.getDecodedValue());
        getParameterList().addRange(property.getParams());
        setValueLocation(property.getValueLocation());

        if (parts.length > 0) {
            setFamilyName(parts[0]);

            if (parts.length > 1) {
                setGivenName(parts[1]);

                if (parts.length > 2) {
                    setMiddleName(parts[2]);

                    if (parts.length > 3) {
                        setHonorificPrefixes(parts[3]);

                        if (parts.length > 4) {
                            setHonorificPostfixes(parts[4]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Gets the family name or surname.
     * @return The family name or surname.
     */
    public final String getFamilyName() {
        return this.familyName;
    }

    /**
     * Sets the family name or surname.
     * @param value The family name or surname.
     */
    public final void setFamilyName(String value) {
        this.familyName = value;
    }

    /**
     * Gets the given or the first name.
     * @return The given or the first name.
     */
    public final String getGivenName() {
        return this.givenName;
    }

    /**
     * Sets the given or the first name.
     * @param value The given or the first name.
     */
    public final void setGivenName(String value) {
        this.givenName = value;
    }

    /**
     * Gets the additional name or middle name.
     * @return The additional name or middle name.
     */
    public final String getMiddleName() {
        return this.middleName;
    }

    /**
     * Sets the additional name or middle name.
     * @param value The additional name or middle name.
     */
    public final void setMiddleName(String value) {
        this.middleName = value;
    }

    /**
     * Gets the honorific prefixes.
     * @return The honorific prefixes.
     */
    public final String getHonorificPrefixes() {
        return this.honorificPrefixes;
    }

    /**
     * Sets the honorific prefixes.
     * @param value The honorific prefixes.
     */
    public final void setHonorificPrefixes(String value) {
        this.honorificPrefixes = value;
    }

    /**
     * Gets the honorific postfixes.
     * @return The honorific postfixes.
     */
    public final String getHonorificPostfixes() {
        return this.honorificPostfixes;
    }

    /**
     * Sets the honorific postfixes.
     * @param value The honorific postfixes.
     */
    public final void setHonorificPostfixes(String value) {
        this.honorificPostfixes = value;
    }

    final boolean isEmpty() {
        return StringHelper.isNullOrEmpty(this.familyName) && StringHelper.isNullOrEmpty(this.givenName)
               && StringHelper.isNullOrEmpty(this.middleName) &&
               StringHelper.isNullOrEmpty(this.honorificPrefixes) && StringHelper.isNullOrEmpty(this.honorificPostfixes);
    }

    final VCardProperty toProperty() {
        VCardProperty result = new VCardProperty();
        result.setValue("");
        result.getParams().addRange(getParameterList());
        result.setValueLocation(getValueLocation());
        result.setDecodedValue(VCardProperty.joinSemicolons(
                new String[] {
                    this.getFamilyName(), this.getGivenName(), this.getMiddleName(),
                    this.getHonorificPrefixes(), this.getHonorificPostfixes()
                }));
        return result;
    }

    /**
     * Gets the full name in string.
     * @return The full name in string.
     */
    @Override
    public String toString() {
        return this.isEmpty() ? null : StringHelper.format(StringDecoder.decode(
                    new byte[] {}), new Object[] { this.givenName, this.middleName, this.familyName });
    }
}
