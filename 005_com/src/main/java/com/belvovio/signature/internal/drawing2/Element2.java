/*
 * Base for drawable elements. It holds a parent link, visible and enabled flags, a text label and
 * a child collection owned by the element. Subclasses must implement accept, through which a
 * PointCollection visitor walks the element.
 */
package com.belvovio.signature.internal.drawing2;

import com.belvovio.signature.internal.environment.StringHelper;

public abstract class Element2
{
	private Element2 parent;
	private boolean visible = true;
	private boolean enabled; 
	
	/**
	 * Sets both flags to true. Visible already starts true from its initializer, but enabled would
	 * stay false without this assignment.
	 */
	protected Element2()
    {
        this.visible = true;
        this.enabled = true;
       
    }
	
	public boolean isVisible()
    {
        return this.visible;
    }
	public void setVisible(boolean value)
    {
        this.visible = value;
    }
	
	public boolean isEnabled()
    {
        return this.enabled;
    }
    public void setEnabled(boolean value)
    {
        this.enabled = value;
    }
  
    private String label = StringHelper.EMPTY;

    public String getLabel()
    {
        return this.label;
    }
    public void setLabel(String value)
    {
        this.label =  value;
    }

    /**
     * Abstract method that should be implemented in subclasses
     * 
     * @param visitor visitor to be used for visiting element
     */
    public abstract void accept(PointCollection visitor);

    public Element2 getParent()
    {
        return this.parent;
    }
    /**
     * Only stores the reference; it does not put this element into the parent's child collection.
     */
    public void setParent(Element2 value)
    {
        this.parent = value;
    }

    /**
     * Created during construction with this element as owner, so each element gets its own
     * collection.
     */
    private ChildCollection children = new ChildCollection(this);
}
