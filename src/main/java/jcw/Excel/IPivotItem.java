/*
 * Declares a single pivot item. Its typed getters lead up to the owning PivotField and parent
 * PivotItem and out to label and data Ranges. Getter/setter pairs cover name, value, caption,
 * formula, position, visibility and detail flags, and delete removes the item. Child items come
 * back as a Variant, with or without an Index. Each call may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface IPivotItem extends IDispatch {
    public final static Guid IID = new Guid(0x20876, (short) 0x1, (short) 0x0,
            new char[] {});

    public Application getApplication() throws com.inzoom.comjni.ComJniException;

    public int getCreator() throws com.inzoom.comjni.ComJniException;

    /**
     * The parent is typed as PivotField, so no cast is needed to reach the owning field.
     */
    public PivotField getParent() throws com.inzoom.comjni.ComJniException;

    public Variant getChildItems() throws com.inzoom.comjni.ComJniException;

    public Variant getChildItems(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    public Range getDataRange() throws com.inzoom.comjni.ComJniException;

    public String get_Default() throws com.inzoom.comjni.ComJniException;

    public void set_Default(String pparam0)
            throws com.inzoom.comjni.ComJniException;

    public Range getLabelRange() throws com.inzoom.comjni.ComJniException;

    public String getName() throws com.inzoom.comjni.ComJniException;

    public void setName(String pName) throws com.inzoom.comjni.ComJniException;

    public PivotItem getParentItem() throws com.inzoom.comjni.ComJniException;

    /**
     * Read-only, unlike ShowDetail just below, which has both a getter and a setter.
     */
    public boolean getParentShowDetail()
            throws com.inzoom.comjni.ComJniException;

    /**
     * Position is an int here, while IPivotField declares its position as a Variant.
     */
    public int getPosition() throws com.inzoom.comjni.ComJniException;

    public void setPosition(int rhs) throws com.inzoom.comjni.ComJniException;

    public boolean getShowDetail() throws com.inzoom.comjni.ComJniException;

    public void setShowDetail(boolean pShowDetail)
            throws com.inzoom.comjni.ComJniException;

    /**
     * The source name is a Variant, while getSourceNameStandard at the end returns a String.
     */
    public Variant getSourceName() throws com.inzoom.comjni.ComJniException;

    public String getValue() throws com.inzoom.comjni.ComJniException;

    public void setValue(String pValue) throws com.inzoom.comjni.ComJniException;

    /**
     * The setter's parameter is named pparam0, but it carries the same boolean that getVisible
     * returns.
     */
    public boolean getVisible() throws com.inzoom.comjni.ComJniException;

    public void setVisible(boolean pparam0)
            throws com.inzoom.comjni.ComJniException;

    public void delete() throws com.inzoom.comjni.ComJniException;

    public boolean getIsCalculated() throws com.inzoom.comjni.ComJniException;

    /**
     * Read-only count; no setter exists.
     */
    public int getRecordCount() throws com.inzoom.comjni.ComJniException;

    public String getFormula() throws com.inzoom.comjni.ComJniException;

    public void setFormula(String pFormula)
            throws com.inzoom.comjni.ComJniException;

    public String getCaption() throws com.inzoom.comjni.ComJniException;

    public void setCaption(String pCaption)
            throws com.inzoom.comjni.ComJniException;

    public boolean getDrilledDown() throws com.inzoom.comjni.ComJniException;

    public void setDrilledDown(boolean pDrilledDown)
            throws com.inzoom.comjni.ComJniException;

    public String getStandardFormula() throws com.inzoom.comjni.ComJniException;

    public void setStandardFormula(String StandardFormula)
            throws com.inzoom.comjni.ComJniException;

    public String getSourceNameStandard()
            throws com.inzoom.comjni.ComJniException;
}
