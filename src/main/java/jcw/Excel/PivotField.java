/*
 * Declares the COM dispatch interface for one field of a pivot table. Most members are property
 * get/set pairs forwarded through the IDispatch base, with failures raised as ComJniException, and
 * optional arguments appear as extra overloads. The field links upward through getParentField and
 * getCubeField, sideways through getChildField, and down to its items through pivotItems and
 * calculatedItems. Sorting and automatic display are changed only through the autoSort and
 * autoShow actions.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface PivotField  extends IDispatch {
   /**
    * DIID is a static final Guid built once and shared by every user of PivotField.
    */
   public static final Guid DIID = new Guid(0x00020874,(short)0x0000,(short)0x0000,new char[] { });
   
   public Application getApplication() throws ComJniException;
   
   public int getCreator() throws ComJniException;
   
   public IDispatch getParent() throws ComJniException;
   
   public int getCalculation() throws ComJniException;

   public void setCalculation(int parm) throws ComJniException;
   
   public PivotField getChildField() throws ComJniException;
   
   /**
    * The getChildItems pair shows the indexed-property pattern also used by getHiddenItems,
    * getParentItems, pivotItems, getSubtotals and getVisibleItems. The bare form omits the index
    * and the other passes it as a Variant; both return a Variant the caller must unwrap.
    */
   public Variant getChildItems() throws ComJniException;
   
   public Variant getChildItems(Variant index) throws ComJniException;
   
   public Variant getCurrentPage() throws ComJniException;

   public void setCurrentPage(Variant parm) throws ComJniException;
   
   public Range getDataRange() throws ComJniException;
   
   public int getDataType() throws ComJniException;
   
   public String get_Default() throws ComJniException;

   public void set_Default(String parm) throws ComJniException;
   
   public int getFunction() throws ComJniException;

   public void setFunction(int parm) throws ComJniException;
   
   public Variant getGroupLevel() throws ComJniException;
   
   public Variant getHiddenItems() throws ComJniException;
   
   public Variant getHiddenItems(Variant index) throws ComJniException;
   
   public Range getLabelRange() throws ComJniException;
   
   public String getName() throws ComJniException;

   public void setName(String parm) throws ComJniException;
   
   public String getNumberFormat() throws ComJniException;

   public void setNumberFormat(String parm) throws ComJniException;
   
   public int getOrientation() throws ComJniException;

   public void setOrientation(int parm) throws ComJniException;
   
   public boolean getShowAllItems() throws ComJniException;

   public void setShowAllItems(boolean parm) throws ComJniException;
   
   public PivotField getParentField() throws ComJniException;
   
   public Variant getParentItems() throws ComJniException;
   
   public Variant getParentItems(Variant index) throws ComJniException;
   
   /**
    * pivotItems is a method, not a property pair, and returns a Variant rather than a PivotItems
    * collection, so a caller must convert the result before using collection members.
    */
   public Variant pivotItems() throws ComJniException;
   
   public Variant pivotItems(Variant index) throws ComJniException;
   
   /**
    * Position uses a Variant for both read and write here, while PivotItem's getPosition and
    * setPosition use int.
    */
   public Variant getPosition() throws ComJniException;

   public void setPosition(Variant parm) throws ComJniException;
   
   public String getSourceName() throws ComJniException;
   
   public Variant getSubtotals() throws ComJniException;
   
   public Variant getSubtotals(Variant index) throws ComJniException;

   /**
    * Unlike the other indexed properties, subtotals can also be written. The one-argument setter
    * passes only the value, and the two-argument one passes the index first and the value second.
    */
   public void setSubtotals(Variant parm) throws ComJniException;

   public void setSubtotals(Variant index, Variant parm) throws ComJniException;
   
   public Variant getBaseField() throws ComJniException;

   public void setBaseField(Variant parm) throws ComJniException;
   
   public Variant getBaseItem() throws ComJniException;

   public void setBaseItem(Variant parm) throws ComJniException;
   
   public Variant getTotalLevels() throws ComJniException;
   
   public String getValue() throws ComJniException;

   public void setValue(String parm) throws ComJniException;
   
   public Variant getVisibleItems() throws ComJniException;
   
   public Variant getVisibleItems(Variant index) throws ComJniException;
   
   /**
    * calculatedItems returns a typed CalculatedItems collection, unlike pivotItems above.
    */
   public CalculatedItems calculatedItems() throws ComJniException;
   
   public void delete() throws ComJniException;
   
   public boolean getDragToColumn() throws ComJniException;

   public void setDragToColumn(boolean parm) throws ComJniException;
   
   public boolean getDragToHide() throws ComJniException;

   public void setDragToHide(boolean parm) throws ComJniException;
   
   public boolean getDragToPage() throws ComJniException;

   public void setDragToPage(boolean parm) throws ComJniException;
   
   public boolean getDragToRow() throws ComJniException;

   public void setDragToRow(boolean parm) throws ComJniException;
   
   public boolean getDragToData() throws ComJniException;

   public void setDragToData(boolean parm) throws ComJniException;
   
   public String getFormula() throws ComJniException;

   public void setFormula(String parm) throws ComJniException;
   
   /**
    * getIsCalculated, getMemoryUsed and getIsMemberProperty have no setters.
    */
   public boolean getIsCalculated() throws ComJniException;
   
   public int getMemoryUsed() throws ComJniException;
   
   public boolean getServerBased() throws ComJniException;

   public void setServerBased(boolean parm) throws ComJniException;
   
   /**
    * getAutoSortOrder and getAutoSortField have no matching setters. autoSort, whose parameters
    * match them in name and type, is the only method here that takes such values.
    */
   public void autoSort(int order, String field) throws ComJniException;
   
   /**
    * autoShow likewise takes type, range, count and field in that order, matching the types of the
    * read-only getAutoShowType, getAutoShowRange, getAutoShowCount and getAutoShowField. All four
    * arguments are required, since there is no shorter overload.
    */
   public void autoShow(int type, int range, int count, String field) throws ComJniException;
   
   public int getAutoSortOrder() throws ComJniException;
   
   public String getAutoSortField() throws ComJniException;
   
   public int getAutoShowType() throws ComJniException;
   
   public int getAutoShowRange() throws ComJniException;
   
   public int getAutoShowCount() throws ComJniException;
   
   public String getAutoShowField() throws ComJniException;
   
   public boolean getLayoutBlankLine() throws ComJniException;

   public void setLayoutBlankLine(boolean parm) throws ComJniException;
   
   public int getLayoutSubtotalLocation() throws ComJniException;

   public void setLayoutSubtotalLocation(int parm) throws ComJniException;
   
   public boolean getLayoutPageBreak() throws ComJniException;

   public void setLayoutPageBreak(boolean parm) throws ComJniException;
   
   public int getLayoutForm() throws ComJniException;

   public void setLayoutForm(int parm) throws ComJniException;
   
   public String getSubtotalName() throws ComJniException;

   public void setSubtotalName(String parm) throws ComJniException;
   
   public String getCaption() throws ComJniException;

   public void setCaption(String parm) throws ComJniException;
   
   public boolean getDrilledDown() throws ComJniException;

   public void setDrilledDown(boolean parm) throws ComJniException;
   
   public CubeField getCubeField() throws ComJniException;
   
   public String getCurrentPageName() throws ComJniException;

   public void setCurrentPageName(String parm) throws ComJniException;
   
   public String getStandardFormula() throws ComJniException;

   public void setStandardFormula(String parm) throws ComJniException;
   
   /**
    * Hidden items are readable through getHiddenItems, with or without an index, and through
    * getHiddenItemsList; only the list form has a setter.
    */
   public Variant getHiddenItemsList() throws ComJniException;

   public void setHiddenItemsList(Variant parm) throws ComJniException;
   
   public boolean getDatabaseSort() throws ComJniException;

   public void setDatabaseSort(boolean parm) throws ComJniException;
   
   public boolean getIsMemberProperty() throws ComJniException;
   
   public PivotField getPropertyParentField() throws ComJniException;
   
   public int getPropertyOrder() throws ComJniException;

   public void setPropertyOrder(int parm) throws ComJniException;
   
   public boolean getEnableItemSelection() throws ComJniException;

   public void setEnableItemSelection(boolean parm) throws ComJniException;
   
   public Variant getCurrentPageList() throws ComJniException;

   public void setCurrentPageList(Variant parm) throws ComJniException;
   
   /**
    * addPageItem takes the item name as a String, with an optional Variant index in the second
    * overload. It returns void, so the added item is not handed back.
    */
   public void addPageItem(String itemName) throws ComJniException;
   
   public void addPageItem(String itemName, Variant index) throws ComJniException;
}
