/*
 * Exposes a paragraph's formatting as typed properties over the ParagraphElement's attribute
 * store, with each property tied to one integer key. Getters read through fetchParaAttr and cast
 * to the expected type, and setters write through setParaAttr, so those keys are the state this
 * class shares with its ParagraphElement. Lengths are stored as integer twips and returned as
 * points. Compound values such as line spacing are first made direct by getOrCreateDirectAttr and
 * then edited in place. Styles are looked up in the StyleCollection given at construction, and the
 * AttributeOwner methods let a BorderCollection work on the same store.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.AttributeMap;
import com.belvovio.signature.internal.pdf.Adapters;

public class GlyphReader implements BorderAttributes, AttributeOwner
{
    /**
     * Store that every property reads and writes; it is assigned only in the constructor.
     */
    private ParagraphElement paraAttrs;
    /**
     * May be null, and getStyle then returns null instead of looking up a style.
     */
    private StyleCollection styleSheet;
    /**
     * Created on the first call to getFrameProperties and reused afterwards.
     */
    private BorderCollection frameProperties;

    GlyphReader(ParagraphElement paraAttrs, StyleCollection styleSheet)
    {
        this.paraAttrs = paraAttrs;
        this.styleSheet = styleSheet;
    }

    public void clearFormatting()
    {
        paraAttrs.clearParaAttrs();
    }

    public int getAlignment()
    {
        return (int)this.paraAttrs.fetchParaAttr(1020);
    }

    public void setAlignment(int value)
    {
        this.paraAttrs.setParaAttr(1020, value);
    }

    public boolean getNoSpaceBetweenParagraphsOfSameStyle()
    {
        return (boolean)this.paraAttrs.fetchParaAttr(1022);
    }

    public boolean getKeepTogether()
    {
        return (boolean)this.paraAttrs.fetchParaAttr(1040);
    }

    public void setKeepTogether(boolean value)
    {
        this.paraAttrs.setParaAttr(1040, value);
    }

    public boolean getKeepWithNext()
    {
        return (boolean)this.paraAttrs.fetchParaAttr(1050);
    }

    public void setKeepWithNext(boolean value)
    {
        this.paraAttrs.setParaAttr(1050, value);
    }

    public boolean getPageBreakBefore()
    {
        return (boolean)this.paraAttrs.fetchParaAttr(1060);
    }

    public void setPageBreakBefore(boolean value)
    {
        this.paraAttrs.setParaAttr(1060, value);
    }

    public boolean getWidowControl()
    {
        return (boolean)this.paraAttrs.fetchParaAttr(1470);
    }

    public void setWidowControl(boolean value)
    {
        this.paraAttrs.setParaAttr(1470, value);
    }

    public boolean getBidi() {
		return (boolean)this.paraAttrs.fetchParaAttr(1560);
	}
	public void setBidi(boolean value) {
		this.paraAttrs.setParaAttr(1560, value);
	}

    public double getLeftIndent()
    {
        { int val = (int)this.paraAttrs.fetchParaAttr(1160); return val/20.0d; }
    }

    public void setLeftIndent(double value)
    {
        // Calls removeParaAttr on key 1165 before writing the converted value to 1160. The other
        // indent and spacing setters pair their keys the same way: 1155/1150, 1175/1170, 1205/1200
        // and 1225/1220.
        paraAttrs.removeParaAttr(1165);
        paraAttrs.setParaAttr(1160, Adapters.toTwips(value));
    }

    public double getRightIndent()
    {
        { int val = (int)this.paraAttrs.fetchParaAttr(1150); return val/20.0d; }
    }

    public void setRightIndent(double value)
    {
        paraAttrs.removeParaAttr(1155);
        paraAttrs.setParaAttr(1150, Adapters.toTwips(value));
    }

    public double getFirstLineIndent()
    {
        { int val = (int)this.paraAttrs.fetchParaAttr(1170); return val/20.0d; }
    }

    public void setFirstLineIndent(double value)
    {
        paraAttrs.removeParaAttr(1175);
        paraAttrs.setParaAttr(1170, Adapters.toTwips(value));
    }

    public boolean getSpaceBeforeAuto()
    {
        return (boolean)this.paraAttrs.fetchParaAttr(1210);
    }

    public void setSpaceBeforeAuto(boolean value)
    {
        this.paraAttrs.setParaAttr(1210, value);
    }

    public boolean getSpaceAfterAuto() {
		return (boolean)this.paraAttrs.fetchParaAttr(1230);
	}
	public void setSpaceAfterAuto(boolean value) {
		this.paraAttrs.setParaAttr(1230, value);
	}

    public double getSpaceBefore()
    {
        { int val = (int)this.paraAttrs.fetchParaAttr(1200); return val/20.0d; }
    }

    public void setSpaceBefore(double value)
    {
        paraAttrs.removeParaAttr(1205);
        paraAttrs.setParaAttr(1200, Adapters.toTwips(value));
    }

    public double getSpaceAfter()
    {
        { int val = (int)this.paraAttrs.fetchParaAttr(1220); return val/20.0d; }
    }

    public void setSpaceAfter(double value)
    {
        paraAttrs.removeParaAttr(1225);
        paraAttrs.setParaAttr(1220, Adapters.toTwips(value));
    }

    public int getLineSpacingRule()
    {
        { NumberingKey val = (NumberingKey)this.paraAttrs.fetchParaAttr(1650); return val.getRule(); }
    }

    public void setLineSpacingRule(int value)
    {
        // Makes the key-1650 object direct on this paragraph before changing it, so setting the
        // rule leaves the stored amount as it was, and the reverse.
        NumberingKey lineSpacing = (NumberingKey)getOrCreateDirectAttr(1650);
        lineSpacing.setRule(value);
    }

    public double getLineSpacing()
    {
        { NumberingKey val = (NumberingKey)this.paraAttrs.fetchParaAttr(1650); return val.getValue()/20.0d; }
    }

    public void setLineSpacing(double value)
    {
        NumberingKey lineSpacing = (NumberingKey)getOrCreateDirectAttr(1650);
        lineSpacing.setValue(Adapters.toTwips(value));
    }

    public boolean isHeading()
    {
        // Relies on getStyle returning a style, which needs a non-null style sheet.
        return (getStyle().isHeading());
    }

    public boolean isListItem()
    {
        // A paragraph counts as a list item whenever its list id under key 1120 is non-zero; the
        // list level plays no part.
        return !(this.getListId() == 0);
    }

    final void setListLevel(int value) {
		this.paraAttrs.setParaAttr(1110, value);
	}
	final int getListId() {
		return (int)this.paraAttrs.fetchParaAttr(1120);
	}
	final void setListId(int value) {
		this.paraAttrs.setParaAttr(1120, value);
	}

    public int getOutlineLevel()
    {
        return (int)this.paraAttrs.fetchParaAttr(1280);
    }

    final void setDefaultSpacing(double value)
    {
        this.paraAttrs.setParaAttr(1310, Adapters.toTwips(value));
    }

    final int getAutoSpacingRule()
    {
        { RuleValuePair val = (RuleValuePair)this.paraAttrs.fetchParaAttr(1430); return val.getRule(); }
    }

    final void setAutoSpacingValue(double value)
    {
        // Follows the same pattern as line spacing: the key-1430 RuleValuePair is made direct and
        // then its value is edited in place.
        RuleValuePair autoSpacing = (RuleValuePair)getOrCreateDirectAttr(1430);
        autoSpacing.setValue(Adapters.toTwips(value));
    }

    final int getOverflowPunctuation()
    {
        return (int)this.paraAttrs.fetchParaAttr(1480);
    }

    final void setOverflowPunctuation(int value)
    {
        this.paraAttrs.setParaAttr(1480, value);
    }

    public RunAttributes getTabStops()
    {
        // Uses getDirectParaAttr rather than fetchParaAttr, so only a collection owned by this
        // paragraph is returned. When there is none, a new one keyed 1460 is created and stored,
        // and later edits land on this paragraph.
        RunAttributes tabStops = (RunAttributes)this.paraAttrs.getDirectParaAttr(1460);

        if (tabStops == null)
        {
            tabStops = new RunAttributes(this, 1460);
            paraAttrs.setParaAttr(1460, tabStops);
        }

        return tabStops;
    }

    public BorderCollection getFrameProperties()
    {
        if (frameProperties == null)
            frameProperties = new BorderCollection(this);
        return frameProperties;
    }

    public Style getStyle()
    {
        // Looks up the effective style id, passing 0 as the second argument to getStyleByIstds.
        return styleSheet != null
                   ? styleSheet.getStyleByIstds(getStyleId(), 0)
                   : null;
    }

    public void setStyle(Style value) {
        // Checks in this order: null, then an owner different from the style sheet's owner, then a
        // type other than 1. Only after all three pass is the style's id stored under key 1000.
        if (value == null)
            throw new NullPointerException("value");
        if (value.getOwner() != styleSheet.getOwner())
            throw new IllegalArgumentException("This style belongs to a different document.");
        if (value.getType() != 1)
            throw new IllegalArgumentException("This style is not a paragraph style.");

        this.paraAttrs.setParaAttr(1000, value.getStyleId());
    }

    public int getStyleIdentifier()
    {
        return getStyle().getStyleIdentifier();
    }

    public void setStyleIdentifier(int value)
    {
        // Resolves the style by identifier and routes it through setStyle, so the same ownership
        // and type checks apply.
        setStyle(styleSheet.getStyleByIdentifierOrThrow(value));
    }

    final int getStyleId()
    {
        // When the paragraph has no direct style id, falls back to the ParagraphFormat default for
        // key 1000.
        Object styleId = this.paraAttrs.getDirectParaAttr(1000);
        return styleId != null
                   ? (int)styleId
                   : (int)ParagraphFormat.getDefaultParaAttr(1000);
    }

    public TabStopCollection getBorders()
    {
        // Same lazy creation as getTabStops, but it stores a TabStopCollection under key 1140.
        TabStopCollection tabStops = (TabStopCollection)this.paraAttrs.getDirectParaAttr(1140);

        if (tabStops == null)
        {
            tabStops = new TabStopCollection();
            paraAttrs.setParaAttr(1140, tabStops);
        }

        return tabStops;
    }

    // AttributeOwner implementation.
    //
    @Override
    @Deprecated
    public Object getDirectBorderAttr(int key)
    {
        // The AttributeOwner methods forward to the same paragraph store, so border properties
        // read and write this paragraph's own attributes.
        return this.paraAttrs.getDirectParaAttr(key);
    }

    @Override
    @Deprecated
    public Object fetchInheritedBorderAttr(int key)
    {
        return this.paraAttrs.fetchInheritedParaAttr(key);
    }

    @Override
    @Deprecated
    public void setBorderAttr(int key, Object attr)
    {
        this.paraAttrs.setParaAttr(key, attr);
    }

    // Expose defaults to border properties only.
    @Override
    @Deprecated
    public AttributeMap getDefaultBorderAttrs()
    {
        // Border defaults come from the static ParagraphFormat table, not from this paragraph.
        return ParagraphFormat.defaultAttrs;
    }

    @Override
    @Deprecated
    public Object fetchInheritedShadingAttr(int key)
    {
        return this.paraAttrs.fetchInheritedParaAttr(key);
    }

    private Object getOrCreateDirectAttr(int key)
    {
        // Returns a direct value unchanged when one exists. Otherwise it takes the ParagraphFormat
        // default for the key, stores the result of that default's getParent as the direct value,
        // and returns that object so the caller can change it in place.
        Object directAttr = this.paraAttrs.getDirectParaAttr(key);

        if (directAttr != null)
            return directAttr;

        InheritableAttribute defaultAttr = (InheritableAttribute)ParagraphFormat.getDefaultParaAttr(key);

        InheritableAttribute copyAttr = defaultAttr.getParent();

        this.paraAttrs.setParaAttr(key, copyAttr);
        return copyAttr;
    }
}
