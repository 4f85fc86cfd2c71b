/*
 * Character formatting for a run, stored as values keyed by integer ids, with typed getters and
 * setters over them: size is at 190 and the four font names at 230, 235, 240 and 270. One static
 * table, built at class load, holds a value for each key the typed getters read, and
 * getDefaultAttrs returns it for every instance. Revision bits 8 and 0x10 are mapped by toFlag for
 * resolveItem, and resolveRunLevel uses them to pick a property set.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper2;

class RunProperties2 extends RevisionAwareNode implements Node2, Element2
{

    RunProperties2()
    {
    }

    @Override
    final void clearRevisions()
    {
        applyNumbering(false);
    }

    /**
     * Passes one of two key arrays to setIfNotDefault; the extended array adds 230 and 240, the
     * ASCII and other font names, to the base four. clearRevisions uses the base array.
     */
    final void applyNumbering(boolean allowNumbering)
    {
        setIfNotDefault(50, allowNumbering ? extendedNumberingKeys : baseNumberingKeys);
    }

    @Override
    final Object getItemOrDefault(int itemId, int revisionState)
    {
        // Differs from getItem only in the last argument it passes to resolveItem.
        return resolveItem(itemId, toFlag(revisionState), true);
    }

    @Override
    final Object getItem(int itemId, int revisionState)
    {
        return resolveItem(itemId, toFlag(revisionState), false);
    }

    // Maps the revision flags to the revision slot: 2 for 0x10, 1 for 8, otherwise 0.
    private static int toFlag(int revisionState)
    {
        // 0x10 is tested first, so a state with both bits set, 0x18, maps to 2.
        if((revisionState & 0x10) != 0)
            return 2;
        return (revisionState & 8) == 0 ? 0 : 1;
    }

    @Override
    protected final PropertySet getDefaultAttrs()
    {
        // Every instance shares this one table, so any change to it shows in all of them.
        return defaults;
    }
    @Override
    public final boolean hasFixedAttrs()
    {
        return false;
    }
    /**
     * These getters cast getEffectiveValue; each key they read has an entry in the defaults table,
     * such as 20 for size and 100 for scaling.
     */
    final Brush2 getCharStyle()
    {
        return (Brush2)getEffectiveValue(20);
    }
    final int getKerning()
    {
        return ((Integer)getEffectiveValue(40)).intValue();
    }
    final int getCharSpacing()
    {
        return ((Integer)getEffectiveValue(45)).intValue();
    }
    final int getNumberingLevel()
    {
        return ((Integer)getEffectiveValue(50)).intValue();
    }
    final void setNumberingLevel(int level)
    {
        setValue(50, Integer.valueOf(level));
    }

    @Override
    public Object getDirectRunAttr(int attributeId)
    {
        return getLocalValue(attributeId);
    }
    @Override
    public Object fetchInheritedRunAttr(int attributeId)
    {
        return getDefaultValue(attributeId);
    }
    @Override
    public void setRunAttr(int attributeId, Object value)
    {
        setValue(attributeId, value);
    }
    @Override
    public void removeRunAttr(int attributeId)
    {
        remove(attributeId);
    }
    @Override
    public void clearRunAttrs()
    {
        clear();
    }

    final BoolExpr getFontHint()
    {
        return (BoolExpr)getEffectiveValue(60);
    }
    final BoolExpr getFontHintBi()
    {
        return (BoolExpr)getEffectiveValue(70);
    }
    final BoolExpr getEmphasisMark()
    {
        return (BoolExpr)getEffectiveValue(130);
    }
    final void setEmphasisMark(BoolExpr value)
    {
        setValue(130, value);
    }
    final int getUnderline()
    {
        return ((Integer)getEffectiveValue(140)).intValue();
    }
    final void setUnderline(int value)
    {
        setValue(140, Integer.valueOf(value));
    }
    final Brush2 getShadingColor()
    {
        return (Brush2)getEffectiveValue(160);
    }
    final void setShadingColor(Brush2 value)
    {
        setValue(160, value);
    }
    final int getSize()
    {
        return ((Integer)getEffectiveValue(190)).intValue();
    }
    final void setSize(int value)
    {
        setValue(190, Integer.valueOf(value));
    }
    /**
     * Sets all four font slots, 230, 270, 235 and 240, to the same name.
     */
    final void setName(String name)
    {
        setNameAscii(name);
        setNameBi(name);
        setNameFarEast(name);
        setNameOther(name);
    }
    final String getNameAscii()
    {
        return ((NamedObject)getEffectiveValue(230)).getName();
    }
    final void setNameAscii(String s)
    {
        setValue(230, NamedObject.fromName(s));
    }
    final String getNameFarEast()
    {
        return ((NamedObject)getEffectiveValue(235)).getName();
    }
    final void setNameFarEast(String s)
    {
        setValue(235, NamedObject.fromName(s));
    }
    final String getNameOther()
    {
        return ((NamedObject)getEffectiveValue(240)).getName();
    }
    final void setNameOther(String s)
    {
        setValue(240, NamedObject.fromName(s));
    }
    final void setNameBi(String s)
    {
        setValue(270, NamedObject.fromName(s));
    }
    final NamedObject getAsciiFontObj()
    {
        return (NamedObject)getEffectiveValue(230);
    }
    final void setAsciiFontObj(NamedObject obj)
    {
        setValue(230, obj);
    }
    final NamedObject getFarEastFontObj()
    {
        return (NamedObject)getEffectiveValue(235);
    }
    final void setFarEastFontObj(NamedObject obj)
    {
        setValue(235, obj);
    }
    final NamedObject getOtherFontObj()
    {
        return (NamedObject)getEffectiveValue(240);
    }
    final void setOtherFontObj(NamedObject obj)
    {
        setValue(240, obj);
    }
    final NamedObject getBiFontObj()
    {
        return (NamedObject)getEffectiveValue(270);
    }
    final void setBiFontObj(NamedObject obj)
    {
        setValue(270, obj);
    }
    final BoolExpr getFarEastFontHint()
    {
        return (BoolExpr)getEffectiveValue(250);
    }
    final void setFarEastFontHint(BoolExpr value)
    {
        setValue(250, value);
    }
    final BoolExpr getOtherFontHint()
    {
        return (BoolExpr)getEffectiveValue(260);
    }
    final void setOtherFontHint(BoolExpr value)
    {
        setValue(260, value);
    }

    final BoolExpr getAsciiHintMode()
    {
        return (BoolExpr)getEffectiveValue(265);
    }

    final BoolExpr getBiHintMode()
    {
        return (BoolExpr)getEffectiveValue(268);
    }
    final int getScaling()
    {
        return ((Integer)getEffectiveValue(290)).intValue();
    }
    final void setEmphasisFontHint(BoolExpr value)
    {
        setValue(300, value);
    }
    final int getLocaleIdBi()
    {
        return ((Integer)getEffectiveValue(340)).intValue();
    }
    final void setLocaleIdBi(int value)
    {
        setValue(340, Integer.valueOf(value));
    }
    final int getPositionOffset()
    {
        return ((Integer)getEffectiveValue(350)).intValue();
    }
    final void setPositionOffset(int value)
    {
        setValue(350, Integer.valueOf(value));
    }
    final int getLocaleId()
    {
        return ((Integer)getEffectiveValue(380)).intValue();
    }
    final int getLocaleIdFarEast()
    {
        return ((Integer)getEffectiveValue(390)).intValue();
    }
    final int getLocaleIdOther()
    {
        return ((Integer)getEffectiveValue(400)).intValue();
    }
    final void setCharLanguage(Brush2 value)
    {
        setValue(450, value);
    }
    /**
     * Here the third argument of setOrRemove is true exactly when the value differs from its
     * defaults entry: false for 700, 710, 750 and 760, 0 for 720, 2 for 730. Key 740 has no
     * defaults entry and uses non-null instead.
     */
    final void setBoldCs(boolean value)
    {
        setOrRemove(700, Boolean.valueOf(value), value);
    }
    final boolean isItalicCs()
    {
        return ((Boolean)getEffectiveValue(710)).booleanValue();
    }
    final void setItalicCs(boolean value)
    {
        setOrRemove(710, Boolean.valueOf(value), value);
    }

    final int getCaps()
    {
        return ((Integer)getEffectiveValue(720)).intValue();
    }

    final void setCaps(int value)
    {
        setOrRemove(720, Integer.valueOf(value), value != 0);
    }

    final int getRevisionType()
    {
        return ((Integer)getEffectiveValue(730)).intValue();
    }

    final void setRevisionType(int value)
    {
        setOrRemove(730, Integer.valueOf(value), value != 2);
    }

    final StyleTarget getTabStops()
    {
        return (StyleTarget)getLocalValue(740);
    }

    final void setTabStops(StyleTarget value)
    {
        setOrRemove(740, value, value != null);
    }

    final void setHidden(boolean value)
    {
        setOrRemove(750, Boolean.valueOf(value), value);
    }
    final boolean hasEmbeddedObject()
    {
        // True when any of the six keys in objectKeys holds a value read through getLocalValue.
        for(int i = 0; i < objectKeys.length; i++)
            if(getLocalValue(objectKeys[i]) != null)
                return true;

        return false;
    }
    final void setSpecVanish(boolean value)
    {
        setOrRemove(760, Boolean.valueOf(value), value);
    }
    final void setAttachment(RunAttachment attachment)
    {
        setValue(780, attachment);
    }
    final CloneableValueHolder getFieldData()
    {
        return (CloneableValueHolder)getLocalValue(790);
    }
    final void setFieldData(CloneableValueHolder cv)
    {
        setValue(790, cv);
    }
    final void setFontNameIfValid(String value)
    {
        // Only the other and ASCII names change; the far east name and slot 270 keep their values,
        // and a value that StringHelper2.hasValue rejects changes nothing.
        if(StringHelper2.hasValue(value))
        {
            setNameOther(value);
            setNameAscii(value);
        }
    }

    final RunProperties2 resolveRunLevel(int revisionState)
    {
        // Without a revision set this object itself is returned. Bit 8 gives a deep copy with the
        // base numbering keys applied, leaving this object unchanged; bit 0x10 gives the revision
        // set's original attributes. Bit 8 is tested first here, whereas toFlag tests 0x10 first,
        // so state 0x18 yields the copy.
        RunProperties2 result = this;
        if(((RunProperties2)this).getRevisionSet() != null)
        {
            if((revisionState & 8) != 0)
            {
                result = (RunProperties2)((RunProperties2)this).deepCopy();
                result.applyNumbering(false);
            } else
            if((revisionState & 0x10) != 0)
                result = (RunProperties2)((RunProperties2)this).getRevisionSet().getOriginalAttrs();
        }
        return result;
    }

    static boolean mergeToggleFlag(RunProperties2 dst, RunProperties2 src)
    {
        // The ASCII hint mode at 265, false by default, picks which TextRun8 array goes to
        // mergeExcept; the result is whatever mergeExcept returns.
        return src.mergeExcept(dst, src.getAsciiHintMode().toBool() ? TextRun8.blockSaveFormats : TextRun8.inlineSaveFormats);
    }

    final void copyCharFlags(PropertySet dst)
    {
        // The condition reads as (no 500 here and 160 here) or dst's 500 at its default; either
        // case removes 500 from dst.
        boolean hasIcon = ((PropertySet) (this)).contains(500);
        if(!hasIcon && ((PropertySet) (this)).contains(160) || dst.isDefaultValue(500))
            dst.remove(500);
        // If this set has no 500, nothing more happens; otherwise 510 and 520 that dst has and
        // this set lacks are reset to "", their defaults value. Example: this set has only 500 and
        // dst has 510 = "a", so dst's 510 becomes "".
        if(!hasIcon)
            return;
        if(dst.contains(510) && !((PropertySet) (this)).contains(510))
            dst.setValue(510, "");
        if(dst.contains(520) && !((PropertySet) (this)).contains(520))
            dst.setValue(520, "");
    }

    /**
     * Both static readers use the defaults table: this one through getEffectiveValue,
     * getDefaultDirectAttr through getLocalValue.
     */
    static Object getDefaultAttr(int itemId)
    {
        return defaults.getEffectiveValue(itemId);
    }

    static Object getDefaultDirectAttr(int itemId)
    {
        return defaults.getLocalValue(itemId);
    }

    /**
     * Reads the defaults table, where all four font slots hold the same name.
     */
    static String getDefaultAsciiFontName()
    {
        return ((NamedObject)defaults.getEffectiveValue(230)).getName();
    }
    static String getDefaultBiFontName()
    {
        return ((NamedObject)defaults.getEffectiveValue(270)).getName();
    }

    /**
     * Shared by all instances through getDefaultAttrs and filled once in the static block below.
     */
    private static RunProperties2 defaults;

    static 
    {
        // Notable values: size 190 and position offset 350 are 20, scaling 290 is 100, locales
        // 380, 340 and 390 are 1024 while 400 is 0, and revision type 730 is 2. Shading keys 810
        // to 840 share one instance.
        defaults = new RunProperties2();
        defaults.add(230, NamedObject.fromName("Times New Roman"));
        defaults.add(270, NamedObject.fromName("Times New Roman"));
        defaults.add(235, NamedObject.fromName("Times New Roman"));
        defaults.add(240, NamedObject.fromName("Times New Roman"));
        defaults.add(45, Integer.valueOf(0));
        defaults.add(190, Integer.valueOf(20));
        defaults.add(350, Integer.valueOf(20));
        defaults.add(60, BoolExpr.FALSE);
        defaults.add(250, BoolExpr.FALSE);
        defaults.add(70, BoolExpr.FALSE);
        defaults.add(260, BoolExpr.FALSE);
        defaults.add(160, Brush2.EMPTY);
        defaults.add(50, Integer.valueOf(10));
        defaults.add(360, new BorderAttribute());
        defaults.add(370, new RunAttributes());
        defaults.add(80, BoolExpr.FALSE);
        defaults.add(300, BoolExpr.FALSE);
        defaults.add(100, BoolExpr.FALSE);
        defaults.add(90, BoolExpr.FALSE);
        defaults.add(170, BoolExpr.FALSE);
        defaults.add(180, BoolExpr.FALSE);
        defaults.add(210, Integer.valueOf(0));
        defaults.add(110, BoolExpr.FALSE);
        defaults.add(120, BoolExpr.FALSE);
        defaults.add(130, BoolExpr.FALSE);
        defaults.add(132, BoolExpr.FALSE);
        defaults.add(10, BoolExpr.FALSE);
        defaults.add(140, Integer.valueOf(0));
        defaults.add(450, Brush2.EMPTY);
        defaults.add(290, Integer.valueOf(100));
        defaults.add(150, Integer.valueOf(0));
        defaults.add(200, Integer.valueOf(0));
        defaults.add(220, Integer.valueOf(0));
        defaults.add(20, Brush2.EMPTY);
        defaults.add(310, Integer.valueOf(0));
        defaults.add(440, BoolExpr.FALSE);
        defaults.add(265, BoolExpr.FALSE);
        defaults.add(268, BoolExpr.FALSE);
        defaults.add(330, BoolExpr.TRUE);
        defaults.add(380, Integer.valueOf(1024));
        defaults.add(340, Integer.valueOf(1024));
        defaults.add(390, Integer.valueOf(1024));
        defaults.add(400, Integer.valueOf(0));
        defaults.add(460, Integer.valueOf(1));
        defaults.add(470, Integer.valueOf(0));
        defaults.add(500, "");
        defaults.add(510, "");
        defaults.add(520, "");
        defaults.add(521, "");
        defaults.add(522, "");
        defaults.add(523, "");
        defaults.add(700, Boolean.valueOf(false));
        defaults.add(710, Boolean.valueOf(false));
        defaults.add(720, Integer.valueOf(0));
        defaults.add(730, Integer.valueOf(2));
        defaults.add(750, Boolean.valueOf(false));
        defaults.add(760, Boolean.valueOf(false));
        defaults.add(770, Integer.valueOf(0));
        defaults.add(810, getEmptyShading());
        defaults.add(815, getEmptyShading());
        defaults.add(820, getEmptyShading());
        defaults.add(825, getEmptyShading());
        defaults.add(830, getEmptyShading());
        defaults.add(835, getEmptyShading());
        defaults.add(840, getEmptyShading());
        defaults.add(850, Integer.valueOf(0));
        defaults.add(855, Integer.valueOf(0));
        defaults.add(860, Integer.valueOf(0));
        defaults.add(865, "");
        defaults.add(870, Boolean.valueOf(false));
        defaults.add(30, Integer.valueOf(0));
        defaults.add(40, Integer.valueOf(0));
    }

    private static final int baseNumberingKeys[] = {
        13, 15, 14, 12
    };
    private static final int extendedNumberingKeys[] = {
        13, 15, 14, 12, 230, 240
    };
    /**
     * Every key written through setOrRemove except 760.
     */
    private static final int objectKeys[] = {
        700, 710, 740, 720, 730, 750
    };
    static int lineBreakKeys[] = {
        131073, 131076, 131075, 131074, 65537, 65540, 65539, 65538
    };
    /**
     * Has no initializer, so the instance that getEmptyShading creates during the static block is
     * not overwritten when this declaration is reached.
     */
    private static Shading emptyShading;

    // One shared instance is used as the default for all shading keys.
    static private Shading getEmptyShading()
    {
        // Created on first use, which is the first shading entry in the static block.
        if(emptyShading == null)
            emptyShading = new Shading();
        return emptyShading;
    }
}
