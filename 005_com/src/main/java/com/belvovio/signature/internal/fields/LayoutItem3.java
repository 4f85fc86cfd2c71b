package com.belvovio.signature.internal.fields;

/// <summary>
/// Base class for the layout tree.
/// </summary>
abstract class LayoutItem3 extends BaseElement {
    /// <summary>
    /// Gets node kind.
    /// </summary>
    /// <returns>Node kind.</returns>
    abstract int getKind();
}
