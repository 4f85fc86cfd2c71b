/*
 * Declares the Java view of one pivot field. It has many getter/setter pairs for field settings,
 * collection-style getters that take an optional Variant Index, typed links to related objects
 * (child, parent and property-parent PivotField, CalculatedItems, CubeField, Range), and actions
 * such as delete, autoSort, autoShow and addPageItem. Every method declares ComJniException.
 * Collections and selections mostly come back as Variant rather than typed wrappers, so callers
 * must unpack them. Several settings exist in more than one form, for example CurrentPage as a
 * Variant, CurrentPageName as a String and CurrentPageList as a Variant, and callers pick
 * whichever form suits the value they hold.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface IPivotField extends IDispatch {
    /**
     * Implicitly static final; the Guid is built once from literal arguments and an empty char
     * array.
     */
    public final static Guid IID = new Guid(0x20874, (short) 0x1, (short) 0x0,
            new char[] {});

    public Application getApplication() throws com.inzoom.comjni.ComJniException;

    public int getCreator() throws com.inzoom.comjni.ComJniException;

    public IDispatch getParent() throws com.inzoom.comjni.ComJniException;

    public int getCalculation() throws com.inzoom.comjni.ComJniException;

    public void setCalculation(int pCalculation)
            throws com.inzoom.comjni.ComJniException;

    public PivotField getChildField() throws com.inzoom.comjni.ComJniException;

    /**
     * The no-argument overload takes no Index. The one-argument overload passes an Index Variant,
     * and both return a Variant rather than a PivotItem. getHiddenItems, getParentItems,
     * pivotItems and getVisibleItems follow the same two-overload pattern.
     */
    public Variant getChildItems() throws com.inzoom.comjni.ComJniException;

    public Variant getChildItems(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    /**
     * The current page is a Variant here, while getCurrentPageName below carries the same setting
     * as a String.
     */
    public Variant getCurrentPage() throws com.inzoom.comjni.ComJniException;

    public void setCurrentPage(Variant pCurrentPage)
            throws com.inzoom.comjni.ComJniException;

    public Range getDataRange() throws com.inzoom.comjni.ComJniException;

    public int getDataType() throws com.inzoom.comjni.ComJniException;

    /**
     * get_Default and set_Default carry a String, the same type as getName, getValue and
     * getCaption.
     */
    public String get_Default() throws com.inzoom.comjni.ComJniException;

    public void set_Default(String pparam0)
            throws com.inzoom.comjni.ComJniException;

    /**
     * The function and the calculation above are int codes; no constants for them are defined in
     * this interface.
     */
    public int getFunction() throws com.inzoom.comjni.ComJniException;

    public void setFunction(int pFunction)
            throws com.inzoom.comjni.ComJniException;

    public Variant getGroupLevel() throws com.inzoom.comjni.ComJniException;

    public Variant getHiddenItems() throws com.inzoom.comjni.ComJniException;

    public Variant getHiddenItems(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    public Range getLabelRange() throws com.inzoom.comjni.ComJniException;

    public String getName() throws com.inzoom.comjni.ComJniException;

    public void setName(String pName) throws com.inzoom.comjni.ComJniException;

    public String getNumberFormat() throws com.inzoom.comjni.ComJniException;

    public void setNumberFormat(String pNumberFormat)
            throws com.inzoom.comjni.ComJniException;

    /**
     * Orientation is an int code; this interface defines no constants for its values.
     */
    public int getOrientation() throws com.inzoom.comjni.ComJniException;

    public void setOrientation(int pOrientation)
            throws com.inzoom.comjni.ComJniException;

    public boolean getShowAllItems() throws com.inzoom.comjni.ComJniException;

    public void setShowAllItems(boolean pShowAllItems)
            throws com.inzoom.comjni.ComJniException;

    public PivotField getParentField() throws com.inzoom.comjni.ComJniException;

    public Variant getParentItems() throws com.inzoom.comjni.ComJniException;

    public Variant getParentItems(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    /**
     * Despite the collection name, this returns a Variant and not a typed items wrapper, so
     * callers unwrap the result themselves.
     */
    public Variant pivotItems() throws com.inzoom.comjni.ComJniException;

    public Variant pivotItems(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    /**
     * Position is a Variant on a field, whereas IPivotItem declares its position as an int.
     */
    public Variant getPosition() throws com.inzoom.comjni.ComJniException;

    public void setPosition(Variant pPosition)
            throws com.inzoom.comjni.ComJniException;

    public String getSourceName() throws com.inzoom.comjni.ComJniException;

    /**
     * Subtotals are read with or without an Index, and setSubtotals likewise comes in a
     * one-argument form taking only Index and a two-argument form taking Index and pSubtotals.
     */
    public Variant getSubtotals() throws com.inzoom.comjni.ComJniException;

    public Variant getSubtotals(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    public void setSubtotals(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    public void setSubtotals(Variant Index, Variant pSubtotals)
            throws com.inzoom.comjni.ComJniException;

    /**
     * BaseField and BaseItem are read and written as Variant, so the signature does not say
     * whether a name or another kind of value is expected.
     */
    public Variant getBaseField() throws com.inzoom.comjni.ComJniException;

    public void setBaseField(Variant pBaseField)
            throws com.inzoom.comjni.ComJniException;

    public Variant getBaseItem() throws com.inzoom.comjni.ComJniException;

    public void setBaseItem(Variant pBaseItem)
            throws com.inzoom.comjni.ComJniException;

    /**
     * Read-only; no setter is declared for total levels.
     */
    public Variant getTotalLevels() throws com.inzoom.comjni.ComJniException;

    public String getValue() throws com.inzoom.comjni.ComJniException;

    public void setValue(String pValue) throws com.inzoom.comjni.ComJniException;

    public Variant getVisibleItems() throws com.inzoom.comjni.ComJniException;

    public Variant getVisibleItems(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    /**
     * Returns the typed CalculatedItems wrapper, unlike pivotItems, which returns a Variant.
     */
    public CalculatedItems calculatedItems()
            throws com.inzoom.comjni.ComJniException;

    public void delete() throws com.inzoom.comjni.ComJniException;

    /**
     * Five boolean getter/setter pairs follow (column, hide, page, row, data), each independent of
     * the others in this interface.
     */
    public boolean getDragToColumn() throws com.inzoom.comjni.ComJniException;

    public void setDragToColumn(boolean pDragToColumn)
            throws com.inzoom.comjni.ComJniException;

    public boolean getDragToHide() throws com.inzoom.comjni.ComJniException;

    public void setDragToHide(boolean pDragToHide)
            throws com.inzoom.comjni.ComJniException;

    public boolean getDragToPage() throws com.inzoom.comjni.ComJniException;

    public void setDragToPage(boolean pDragToPage)
            throws com.inzoom.comjni.ComJniException;

    public boolean getDragToRow() throws com.inzoom.comjni.ComJniException;

    public void setDragToRow(boolean pDragToRow)
            throws com.inzoom.comjni.ComJniException;

    public boolean getDragToData() throws com.inzoom.comjni.ComJniException;

    public void setDragToData(boolean pDragToData)
            throws com.inzoom.comjni.ComJniException;

    /**
     * Formula and StandardFormula are separate String properties, each with its own getter and
     * setter.
     */
    public String getFormula() throws com.inzoom.comjni.ComJniException;

    public void setFormula(String rhs) throws com.inzoom.comjni.ComJniException;

    public boolean getIsCalculated() throws com.inzoom.comjni.ComJniException;

    public int getMemoryUsed() throws com.inzoom.comjni.ComJniException;

    public boolean getServerBased() throws com.inzoom.comjni.ComJniException;

    public void setServerBased(boolean pServerBased)
            throws com.inzoom.comjni.ComJniException;

    /**
     * The sort order is an int code and field is a String; the values can be read back separately
     * through getAutoSortOrder and getAutoSortField.
     */
    public void autoSort(int SortOrder, String field)
            throws com.inzoom.comjni.ComJniException;

    /**
     * The four arguments line up by name with getAutoShowType, getAutoShowRange, getAutoShowCount
     * and getAutoShowField.
     */
    public void autoShow(int Type, int range, int count, String field)
            throws com.inzoom.comjni.ComJniException;

    public int getAutoSortOrder() throws com.inzoom.comjni.ComJniException;

    public String getAutoSortField() throws com.inzoom.comjni.ComJniException;

    public int getAutoShowType() throws com.inzoom.comjni.ComJniException;

    public int getAutoShowRange() throws com.inzoom.comjni.ComJniException;

    public int getAutoShowCount() throws com.inzoom.comjni.ComJniException;

    public String getAutoShowField() throws com.inzoom.comjni.ComJniException;

    /**
     * The layout settings mix types: blank line and page break are booleans, while subtotal
     * location and form are int codes.
     */
    public boolean getLayoutBlankLine()
            throws com.inzoom.comjni.ComJniException;

    public void setLayoutBlankLine(boolean pLayoutBlankLine)
            throws com.inzoom.comjni.ComJniException;

    public int getLayoutSubtotalLocation()
            throws com.inzoom.comjni.ComJniException;

    public void setLayoutSubtotalLocation(int pLayoutSubtotalLocation)
            throws com.inzoom.comjni.ComJniException;

    public boolean getLayoutPageBreak() throws com.inzoom.comjni.ComJniException;

    public void setLayoutPageBreak(boolean pLayoutPageBreak)
            throws com.inzoom.comjni.ComJniException;

    public int getLayoutForm() throws com.inzoom.comjni.ComJniException;

    public void setLayoutForm(int pLayoutForm)
            throws com.inzoom.comjni.ComJniException;

    public String getSubtotalName() throws com.inzoom.comjni.ComJniException;

    public void setSubtotalName(String pSubtotalName)
            throws com.inzoom.comjni.ComJniException;

    public String getCaption() throws com.inzoom.comjni.ComJniException;

    public void setCaption(String pCaption)
            throws com.inzoom.comjni.ComJniException;

    public boolean getDrilledDown() throws com.inzoom.comjni.ComJniException;

    public void setDrilledDown(boolean pDrilledDown)
            throws com.inzoom.comjni.ComJniException;

    /**
     * Returns the typed CubeField wrapper for this field.
     */
    public CubeField getCubeField() throws com.inzoom.comjni.ComJniException;

    public String getCurrentPageName() throws com.inzoom.comjni.ComJniException;

    public void setCurrentPageName(String pCurrentPageName)
            throws com.inzoom.comjni.ComJniException;

    public String getStandardFormula() throws com.inzoom.comjni.ComJniException;

    public void setStandardFormula(String StandardFormula)
            throws com.inzoom.comjni.ComJniException;

    /**
     * The hidden item list is exchanged as a single Variant, separate from the indexed
     * getHiddenItems overloads.
     */
    public Variant getHiddenItemsList()
            throws com.inzoom.comjni.ComJniException;

    public void setHiddenItemsList(Variant HiddenItemsList)
            throws com.inzoom.comjni.ComJniException;

    public boolean getDatabaseSort() throws com.inzoom.comjni.ComJniException;

    public void setDatabaseSort(boolean DatabaseSort)
            throws com.inzoom.comjni.ComJniException;

    /**
     * Read-only flag, paired with getPropertyParentField and the settable PropertyOrder below.
     */
    public boolean getIsMemberProperty()
            throws com.inzoom.comjni.ComJniException;

    public PivotField getPropertyParentField()
            throws com.inzoom.comjni.ComJniException;

    public int getPropertyOrder() throws com.inzoom.comjni.ComJniException;

    public void setPropertyOrder(int PropertyOrder)
            throws com.inzoom.comjni.ComJniException;

    public boolean getEnableItemSelection()
            throws com.inzoom.comjni.ComJniException;

    public void setEnableItemSelection(boolean EnableItemSelection)
            throws com.inzoom.comjni.ComJniException;

    /**
     * The current page list is a Variant, so one call can carry several values, unlike the
     * String-typed current page name.
     */
    public Variant getCurrentPageList() throws com.inzoom.comjni.ComJniException;

    public void setCurrentPageList(Variant CurrentPageList)
            throws com.inzoom.comjni.ComJniException;

    /**
     * Item is a plain String; the second overload adds InsertBefore as a trailing Variant.
     */
    public void addPageItem(String Item)
            throws com.inzoom.comjni.ComJniException;

    public void addPageItem(String Item, Variant InsertBefore)
            throws com.inzoom.comjni.ComJniException;
}
