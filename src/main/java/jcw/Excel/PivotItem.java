/*
 * Declares the COM dispatch interface for one item of a pivot field. It links up to its PivotField
 * through getParent and to a parent PivotItem through getParentItem, and down to its children
 * through getChildItems. Labels and values are String get/set pairs, and every call goes through
 * the IDispatch base, failing with ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface PivotItem  extends IDispatch {
   public static final Guid DIID = new Guid(0x00020876,(short)0x0000,(short)0x0000,new char[] { });
   
   public Application getApplication() throws ComJniException;
   
   public int getCreator() throws ComJniException;
   
   public PivotField getParent() throws ComJniException;
   
   public Variant getChildItems() throws ComJniException;
   
   public Variant getChildItems(Variant index) throws ComJniException;
   
   public Range getDataRange() throws ComJniException;
   
   public String get_Default() throws ComJniException;

   public void set_Default(String parm) throws ComJniException;
   
   public Range getLabelRange() throws ComJniException;
   
   public String getName() throws ComJniException;

   public void setName(String parm) throws ComJniException;
   
   public PivotItem getParentItem() throws ComJniException;
   
   /**
    * getParentShowDetail is read-only, while getShowDetail below can also be set.
    */
   public boolean getParentShowDetail() throws ComJniException;
   
   /**
    * Position is an int here, whereas PivotField uses a Variant for the same-named property.
    */
   public int getPosition() throws ComJniException;

   public void setPosition(int parm) throws ComJniException;
   
   public boolean getShowDetail() throws ComJniException;

   public void setShowDetail(boolean parm) throws ComJniException;
   
   /**
    * getSourceName returns a Variant, not the String that PivotField's getSourceName returns;
    * getSourceNameStandard gives a String.
    */
   public Variant getSourceName() throws ComJniException;
   
   public String getValue() throws ComJniException;

   public void setValue(String parm) throws ComJniException;
   
   public boolean getVisible() throws ComJniException;

   public void setVisible(boolean parm) throws ComJniException;
   
   public void delete() throws ComJniException;
   
   public boolean getIsCalculated() throws ComJniException;
   
   /**
    * getRecordCount and getIsCalculated have no setters.
    */
   public int getRecordCount() throws ComJniException;
   
   public String getFormula() throws ComJniException;

   public void setFormula(String parm) throws ComJniException;
   
   public String getCaption() throws ComJniException;

   public void setCaption(String parm) throws ComJniException;
   
   public boolean getDrilledDown() throws ComJniException;

   public void setDrilledDown(boolean parm) throws ComJniException;
   
   public String getStandardFormula() throws ComJniException;

   public void setStandardFormula(String parm) throws ComJniException;
   
   public String getSourceNameStandard() throws ComJniException;
}
