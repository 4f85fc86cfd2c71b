package com.belvovio.signature.internal.fields;

/// <summary>
/// A style attribute that can be inherited.
/// </summary>
interface InheritableAttribute
{
    /// <summary>
    /// Gets a value indicating whether the attribute is inherited.
    /// </summary>
    /// <value><c>true</c> if the attribute is inherited; otherwise, <c>false</c>.</value>
    boolean isInheritedComplexAttr();

    /// <summary>
    /// Gets the parent value of the attribute.
    /// </summary>
    /// <value>The parent.</value>
    InheritableAttribute getParent();
}
