/*
 * Abstract header field that renders itself as one line of text. The line holds the name, the
 * parent's text when a parent is set, a colon, the value from the subclass and a terminator.
 * Subclasses supply getValue. When the concrete object is also a FillFormatImpl that asks for it,
 * the value goes through StringUtil.normalize first. The class also carries a set of
 * package-visible string constants, each decrypted once when the class is initialized.
 */
package com.aspose.email;

import com.aspose.email.internal.encoding.TextBuilder;

/// <summary>
/// Represents Header Field 
/// </summary>
abstract class HeaderField2
{
    /**
     * Written first into toString's output, ahead of the parent text and the colon.
     */
    private String name;
    /**
     * Optional; when non-null, its text is appended straight after the name with appendObject,
     * with no separator between them.
     */
    private SettingsHolder parent;

    /// <summary>
    /// Gets the field name.
    /// </summary>
    public String getName()
    {
        return name;
    }

    /// <summary>
    /// Gets the field value.
    /// </summary>
    abstract protected String getValue();

    /**
     * Returns this field as a string with normalization if needed
     */
    @Override
    public String toString()
    {
        TextBuilder builder = new TextBuilder();
        builder.append(getName());

        if (getParent() != null)
            builder.appendObject(getParent());

        builder.appendChar(':');

        // The value is normalized only when this cast helper returns a non-null FillFormatImpl
        // whose shouldNormalize is true; otherwise the raw value is written.
        FillFormatImpl settings = com.aspose.email.internal.runtime.Operators.as(this, FillFormatImpl.class);

        // Both branches go through toStringOrEmpty, so a null value reaches neither normalize nor
        // the builder as null.
        if (settings != null && settings.shouldNormalize())
            builder.append(StringUtil.normalize(StringUtil.toStringOrEmpty(getValue())));
        else
            builder.append(StringUtil.toStringOrEmpty(getValue()));

        // Every field ends with the shared terminator, so HeaderFieldList can join fields by plain
        // concatenation.
        builder.append(StringUtil.terminator);
        return builder.toString();
    }

    public SettingsHolder getParent()
    {
        return parent;
    }

    /**
     * Each constant is computed once at class initialization, in declaration order. Being static
     * final and package-private, they are shared by classes in this package instead of being
     * rebuilt on each use.
     */
    static final String textF = StringDecryptor.decrypt(new byte[]{});
    static final String textG = StringDecryptor.decrypt(new byte[]{});
    static final String textH = StringDecryptor.decrypt(new byte[]{});
    static final String textI = StringDecryptor.decrypt(new byte[]{});
    static final String textJ = StringDecryptor.decrypt(new byte[]{});
    static final String textK = StringDecryptor.decrypt(new byte[]{});
    static final String textL = StringDecryptor.decrypt(new byte[]{});
    static final String textM = StringDecryptor.decrypt(new byte[]{});
    static final String textN = StringDecryptor.decrypt(new byte[]{});
    static final String textO = StringDecryptor.decrypt(new byte[]{});
    static final String textP = StringDecryptor.decrypt(new byte[]{});
    static final String textQ = StringDecryptor.decrypt(new byte[]{});
    static final String textR = StringDecryptor.decrypt(new byte[]{});
    static final String textS = StringDecryptor.decrypt(new byte[]{});
    static final String textT = StringDecryptor.decrypt(new byte[]{});
    static final String textU = StringDecryptor.decrypt(new byte[]{});
    static final String textV = StringDecryptor.decrypt(new byte[]{});
    static final String textW = StringDecryptor.decrypt(new byte[]{});
    static final String textX = StringDecryptor.decrypt(new byte[]{});
    static final String textY = StringDecryptor.decrypt(new byte[]{});
    static final String textZ = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperA = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperB = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperC = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperD = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperE = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperF = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperG = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperH = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperI = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperJ = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperK = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperL = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperM = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperN = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperO = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperP = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperQ = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperR = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperS = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperT = StringDecryptor.decrypt(new byte[]{});
    static final String textU2 = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperV = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperW = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperX = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperY = StringDecryptor.decrypt(new byte[]{});
    static final String textUpperZ = StringDecryptor.decrypt(new byte[]{});
    static final String textAa = StringDecryptor.decrypt(new byte[]{});
    static final String textAb = StringDecryptor.decrypt(new byte[]{});
    static final String textAc = StringDecryptor.decrypt(new byte[]{});
    static final String textAd = StringDecryptor.decrypt(new byte[]{});
    static final String textAe = StringDecryptor.decrypt(new byte[]{});
    static final String textAf = StringDecryptor.decrypt(new byte[]{});
    static final String textAg = StringDecryptor.decrypt(new byte[]{});
    static final String textAh = StringDecryptor.decrypt(new byte[]{});
    static final String textAi = StringDecryptor.decrypt(new byte[]{});
    static final String textAj = StringDecryptor.decrypt(new byte[]{});
    static final String textAk = StringDecryptor.decrypt(new byte[]{});
    static final String textAl = StringDecryptor.decrypt(new byte[]{});
    static final String textAm2 = StringDecryptor.decrypt(new byte[]{});
    static final String textAn = StringDecryptor.decrypt(new byte[]{});
    static final String textAo = StringDecryptor.decrypt(new byte[]{});
    static final String textAp = StringDecryptor.decrypt(new byte[]{});
}
