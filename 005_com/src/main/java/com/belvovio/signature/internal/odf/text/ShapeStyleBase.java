package com.belvovio.signature.internal.odf.text;

/**
 * Common base class for style/graphic.
 */
public abstract class ShapeStyleBase extends ElementBase
{
    /**
     * Gets the type of sub styles.
     * @return The type of sub styles.
     */
    public abstract NamedChoice.CreatorDelegate getSubStyleType();

    /**
     * Gets the sub styles.
     * @return The sub styles.
     */
    public abstract NamedChoice[] getSubStyles();

    /**
     * Gets the graphic properties.
     * @return The graphic properties.
     */
    public abstract ShapeContainer2 getGraphicProperties();

    /**
     * Gets the paragraph properties.
     * @return The paragraph properties.
     */
    public abstract Range getParagraphProperties();

    /**
     * Get style include in.
     * @return Style include in.
     */
    public CameraStateBase getOwnerStyle()
    {
        // The base class has no owner style and returns null, so callers must handle null.
        return null;
    }

    /**
     * Get owner style type.
     * @return Owner style type.
     */
    public CameraStateBase.Setter getOwnerStyleType()
    {
        // Null by default, in step with getOwnerStyle.
        return null;
    }
}
