package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.NumericConverter.ComponentBase;
import com.aspose.tasks.private_.decimal.ObjectHelper;

/*
 * Options holding an enabled flag and a label.
 */
public class ImageOptions extends ComponentBase
{

    public boolean enabled;

    public String label;

    /*
     * Copies values of Options to another one.
     * 
     * @param other This Options attributes are copied to other object.
     */
    public void copyTo(ImageOptions other)
    {
        // other must not be null. The label reference is shared, which is harmless for an
        // immutable String.
        other.enabled = this.enabled;
        other.label = this.label;
    }

    /*
     * Makes a copy of Options.
     * 
     * @return Copy of Options.
     */
    public ImageOptions duplicate()
    {
        ImageOptions i23 = new ImageOptions();
        copyTo(i23);
        return i23;
    }

    /**
     * clone() and Clone() both build a plain ImageOptions, so a subclass loses its own fields when
     * copied.
     */
    @Override
    public Object clone()
    {
        return duplicate();
    }

    /*
     * Compares attributes of Options. Returns true if all Options
     * properties are equal.
     * 
     * @param other Object to compare with this.
     * 
     * @return true/false.
     */
    private boolean equalsFields(ImageOptions other)
    {
        // Keep this in step with hashCode: both use only enabled and label.
        return other.enabled == this.enabled && ObjectHelper.equalsValue(other.label, this.label);
    }

    /*
     * Returns true if obj is an ImageOptions with equal fields.
     * 
     * @param obj Object to compare with this.
     * 
     * @return true/false.
     */
    @SuppressWarnings("null")
    @Override
    public boolean equals(Object obj)
    {
        Object obj1 = obj;
        assert obj1 != null;

        if (ObjectHelper.referenceEquals(null, obj1))
        {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj1))
        {
            return true;
        }

        if (!(obj1 instanceof ImageOptions))
        {
            return false;
        }

        return equalsFields((ImageOptions) obj1);
    }

    /*
     * Calculates hash code from the enabled flag and the label.
     * 
     * @return Integer hash code.
     */
    @SuppressWarnings("null")
    @Override
    public int hashCode()
    {
        // enabled adds 1 or 0 and a null label adds 0. For example, enabled true with a null label
        // hashes to 31.
        int num = 31 * 0 + (this.enabled ? 1 : 0);
        return 31 * num + (this.label != null ? this.label.hashCode() : 0);
    }

    @Override
    public Object Clone()
    {
        return duplicate();
    }

}
