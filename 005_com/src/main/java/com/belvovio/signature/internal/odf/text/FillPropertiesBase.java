package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

/**
 * Base of elements exposing overridable properties.
 * Accessors that a subclass does not override return {@code null} or throw.
 */
public abstract class FillPropertiesBase extends ElementBase {
    public abstract NonVisualPropsBase getFill();

    public abstract ShapeProperties2 getPattern();

    public abstract StyleReferences getGradient();

    public abstract StyleReferences.Creator getGradientStopsBuilder();

    public abstract TextBody.Creator getBlipBuilder();

    public abstract TextBody getBlip();

    /**
     * Gets the effect list.
     *
     * @return The effect list.
     */
    public ExtensionListBase getEffectList() {
        // Returns null unless overridden, so callers must treat null as absent rather than as an
        // error.
        return null;
    }

    public ExtensionListBase.Setter getEffectListBuilder() {
        return null;
    }

    /**
     * Gets or sets a value indicating whether object is filled.
     */
    public boolean isFilled() {
        // There is no null to fall back on for scalar properties, so the base throws
        // BaseException. Call these accessors and their setters only on subclasses that override
        // them.
        throw new BaseException("Access to only overriden property.");
    }

    public void setFilled(boolean value) {
        throw new BaseException("Access to only overriden property.");
    }

    /**
     * Gets or sets name.
     *
     * @return The name.
     */
    public String getName() {
        // Same rule: the name, description, visibility, hidden flag and type all throw here unless
        // overridden.
        throw new BaseException("Access to only overriden property.");
    }

    public void setName(String value) {
        throw new BaseException("Access to only overriden property.");
    }

    /**
     * Gets or sets shape description.
     *
     * @return The description.
     */
    public String getDescription() {
        throw new BaseException("Access to only overriden property.");
    }

    public void setDescription(String value) {
        throw new BaseException("Access to only overriden property.");
    }

    /**
     * Gets or sets shape visibility.
     */
    public boolean isVisible() {
        throw new BaseException("Access to only overriden property.");
    }

    public void setVisible(boolean value) {
        throw new BaseException("Access to only overriden property.");
    }

    /**
     * Gets or sets whether the shape is hidden.
     */
    public boolean isHidden() {
        throw new BaseException("Access to only overriden property.");
    }

    public void setHidden(boolean value) {
        throw new BaseException("Access to only overriden property.");
    }

    /**
     * Gets or sets the type.
     *
     * @return The type.
     */
    public String getType() {
        throw new BaseException("Access to only overriden property.");
    }

    public void setType(String value) {
        throw new BaseException("Access to only overriden property.");
    }

    /**
     * Like the effect list, the line and its builder are null unless overridden.
     */
    public TextProperties getLine() {
        return null;
    }

    public TextProperties.SetTransformHandler getLineBuilder() {
        return null;
    }
}
