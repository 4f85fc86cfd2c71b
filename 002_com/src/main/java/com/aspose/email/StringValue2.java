package com.aspose.email;

/// <summary>
/// A header field of type string. 
/// </summary>
class StringValue2 extends HeaderField2
{
    /// <summary>
    /// The string value of the <strong>StringValue</strong>.
    /// </summary>
    private String value;

    /// <summary>
    /// Initializes a new instance of the <strong>StringValue2</strong> class.
    /// </summary>
    public StringValue2()
    {
        super(HeaderField2.STRING_TYPE);
    }

    /// <summary>
    /// Initializes a new instance of the <strong>StringValue2</strong> class.
    /// </summary>
    /// <param name="value">A string value assigned to the field.</param>
    public StringValue2(String value)
    {
        super(HeaderField2.STRING_TYPE);
        this.value = value;
    }

    /// <summary>
    /// <para>Assigns the string value to Value property of the <strong>StringValue</strong>.</para>
    /// </summary>
    /// <param name="value">A string value which should be assigned to field.</param>
    @Override
    protected void setValue(String value)
    {
        this.value = value;
    }

    /// <summary>
    /// <para>Obtains the string value of the <strong>StringValue</strong>.</para>
    /// </summary>
    /// <returns>A string value of the field.</returns>
    @Override
    protected String getValue()
    {
        return value;
    }
}
