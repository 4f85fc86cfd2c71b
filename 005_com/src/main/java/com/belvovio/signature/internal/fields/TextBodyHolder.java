package com.belvovio.signature.internal.fields;

/// <summary>
/// Holds all options and properties used to format the text
/// rendered in attached shape.
/// </summary>
final class TextBodyHolder {
    /**
     * Both stay null unless set; a txPr element with neither sp3d nor flatTx leaves the holder
     * empty.
     */
    private ScalarValue2 bodyProps;
    private ShapeLineFormat2 textProps;

    /// <summary>
    /// Gets or sets the options and formatting for text rendered within shape element.
    /// </summary>
    final ScalarValue2 getBodyProps() { return bodyProps; }
    final void setBodyProps(ScalarValue2 value) { bodyProps = value; }

    /// <summary>
    /// Gets or sets the properties of the text body.
    /// </summary>
    final ShapeLineFormat2 getTextProps() { return textProps; }
    final void setTextProps(ShapeLineFormat2 value) { textProps = value; }
}
