package com.belvovio.signature.internal.fields;

/**
 * Holds no state of its own. Every getter and setter reads or writes the section's attributes
 * directly, so changes show up in the section at once.
 */
public class SectionNumbering implements ListFormat
{
    private SectionAttributes section;

    SectionNumbering(SectionAttributes section)
    {
        this.section = section;
    }


    /**
     * Gets the numbering position; same as {@link #getPosition()}.
     */
    @Override
    @Deprecated
    public int getLocation()
    {
        return getPosition();
    }

    /**
     * Sets the numbering position; same as {@link #setPosition(int)}.
     */
    @Override
    @Deprecated
    public void setLocation(int value)
    {
        setPosition(value);
    }


    /**
     * Gets the numbering position.
     */
    public int getPosition()
    {
        // The attribute is unboxed, so a missing (null) value throws NullPointerException and a
        // non-Integer throws ClassCastException.
        return (int)fetchAttr(2500);
    }

    /**
     * Sets the numbering position.
     */
    public void setPosition(int value)
    {
        setAttr(2500, value);
    }


    /**
     * Gets the number style.
     */
    @Override
    public int getNumberStyle()
    {
        return (int)fetchAttr(2530);
    }

    /**
     * Sets the number style.
     */
    @Override
    public void setNumberStyle(int value)
    {
        setAttr(2530, value);
    }


    /**
     * Gets the start number.
     */
    @Override
    public int getStartNumber()
    {
        return (int)fetchAttr(2520);
    }

    /**
     * Sets the start number.
     */
    @Override
    public void setStartNumber(int value)
    {
        setAttr(2520, value);
    }


    /**
     * Gets the restart rule.
     */
    @Override
    public int getRestartRule()
    {
        return (int)fetchAttr(2510);
    }

    /**
     * Sets the restart rule.
     */
    @Override
    public void setRestartRule(int value)
    {
        setAttr(2510, value);
    }

    /**
     * Each property has one key, and its getter and setter must use the same one.
     */
    private Object fetchAttr(int key)
    {
        return section.fetchSectionAttr(key);
    }

    private void setAttr(int key, Object value)
    {
        section.setSectionAttr(key, value);
    }
}
