/*
 * Applies arc operations to a whole collection through comjni. It repeats most of the shape and
 * text members of a single arc, then adds collection members at the end. add creates a new Arc
 * from left, top, width and height, getCount sizes the set, group returns a GroupObject, item
 * looks one entry up by a Variant index, and _NewEnum exposes a raw enumerator.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IArcs extends IDispatch {

   
    public static final com.inzoom.util.Guid IID = new Guid(133281 ,(short)1 , (short)0 ,
         new char[] {
                   }
                );

   
    public Application getApplication() throws ComJniException;

    
    public int getCreator() throws ComJniException;

   
    public IDispatch getParent() throws ComJniException;


    public void _Dummy3() throws ComJniException;

   
    /**
     * bringToFront, copy, cut, delete, select and sendToBack return a Variant, matching the
     * single-arc interface.
     */
    public Variant bringToFront() throws ComJniException;

   
    public Variant copy() throws ComJniException;

    public Variant copyPicture() throws ComJniException;

    
    /**
     * copyPicture takes appearance and then format as plain ints; the two-int form needs both.
     */
    public Variant copyPicture(int appearance) throws ComJniException;

    
    public Variant copyPicture(int appearance,
                               int format) throws ComJniException;

   
    public Variant cut() throws ComJniException;

   
    public Variant delete() throws ComJniException;

    
    /**
     * duplicate returns plain IDispatch, not IArcs or Arc, so only IDispatch members are visible
     * on the result at compile time.
     */
    public IDispatch duplicate() throws ComJniException;

  
    public boolean getEnabled() throws ComJniException;

    
    public  void setEnabled(boolean enabled) throws ComJniException;

   
    public double getHeight() throws ComJniException;

    
    public  void setHeight(double height) throws ComJniException;

  
    public void _Dummy12() throws ComJniException;

    
    /**
     * Left, top, width and height are doubles, each with its own setter.
     */
    public double getLeft() throws ComJniException;

    public  void setLeft(double left) throws ComJniException;

    
    public boolean getLocked() throws ComJniException;

   
    public  void setLocked(boolean locked) throws ComJniException;

   
    public void _Dummy15() throws ComJniException;

   
    public String getOnAction() throws ComJniException;

    
    public  void setOnAction(String onAction) throws ComJniException;

  
    /**
     * Placement is a Variant in both directions.
     */
    public Variant getPlacement() throws ComJniException;

   
    public  void setPlacement(Variant placement) throws ComJniException;

    
    public boolean getPrintObject() throws ComJniException;

   
    public  void setPrintObject(boolean printObject) throws ComJniException;

   
    public Variant select () throws ComJniException;

    /**
     * This overload only adds the Variant replace argument.
     */
    public Variant select(Variant replace) throws ComJniException;

   
    public Variant sendToBack() throws ComJniException;

  
    public double getTop() throws ComJniException;

    public  void setTop(double top) throws ComJniException;

    public void _Dummy22() throws ComJniException;

   
    public boolean getVisible() throws ComJniException;

  
    public  void setVisible(boolean visible) throws ComJniException;

  
    public double getWidth() throws ComJniException;

   
    public  void setWidth(double width) throws ComJniException;

    
    /**
     * ZOrder has no setter here.
     */
    public int getZOrder() throws ComJniException;

   
    public ShapeRange getShapeRange() throws ComJniException;

   

    /**
     * From here the text members match those of a single arc: indent, font scaling, sizing,
     * caption, characters, spelling, font, formula, alignment, orientation, text and reading
     * order.
     */
    public boolean getAddIndent() throws ComJniException;

   
    public  void setAddIndent(boolean addIndent) throws ComJniException;

   
    public Variant getAutoScaleFont() throws ComJniException;

   
    public  void setAutoScaleFont(Variant autoScaleFont) throws ComJniException;

   
    public boolean getAutoSize() throws ComJniException;

    
    public  void setAutoSize(boolean autoSize) throws ComJniException;

  
    public String getCaption() throws ComJniException;

   
    public  void setCaption(String caption) throws ComJniException;


    public Characters getCharacters() throws ComJniException;


    /**
     * The getCharacters overloads add start and then length; giving length means also giving
     * start.
     */
    public Characters getCharacters(Variant start) throws ComJniException;

 
    public Characters getCharacters(Variant start,
                                    Variant length) throws ComJniException;

   
    /**
     * The checkSpelling overloads append customDictionary, ignoreUppercase, alwaysSuggest and
     * spellLang in that order, all as Variants.
     */
    public Variant checkSpelling() throws ComJniException;


    public Variant checkSpelling(Variant customDictionary) throws ComJniException;


    public Variant checkSpelling(Variant customDictionary,
                                 Variant ignoreUppercase) throws ComJniException;


    public Variant checkSpelling(Variant customDictionary,
                                 Variant ignoreUppercase,
                                 Variant alwaysSuggest) throws ComJniException;


    public Variant checkSpelling(Variant customDictionary,
                                 Variant ignoreUppercase,
                                 Variant alwaysSuggest,
                                 Variant spellLang) throws ComJniException;

    
    public Font getFont() throws ComJniException;

  
    public String getFormula() throws ComJniException;

   
    public  void setFormula(String formula) throws ComJniException;

    
    /**
     * Alignment and orientation are Variants, while readingOrder is a bare int.
     */
    public Variant getHorizontalAlignment() throws ComJniException;

   
    public  void setHorizontalAlignment(Variant horizontalAlignment)  throws ComJniException;

   
    public boolean getLockedText() throws ComJniException;

    
    public  void setLockedText(boolean lockedText) throws ComJniException;

    
    public Variant getOrientation() throws ComJniException;

   
    public  void setOrientation(Variant pvarOrientation) throws ComJniException;

   
    public String getText() throws ComJniException;

    
    public  void setText(String text) throws ComJniException;

   
    public Variant getVerticalAlignment() throws ComJniException;

    
    public  void setVerticalAlignment(Variant verticalAlignment) throws ComJniException;

   
    public int getReadingOrder() throws ComJniException;

  
    public  void setReadingOrder(int readingOrder) throws ComJniException;


    /**
     * Border and Interior have getters only.
     */
    public Border getBorder() throws ComJniException;


    public Interior getInterior() throws ComJniException;


    public void _Dummy43() throws ComJniException;

  

    /**
     * add takes four doubles in left, top, width, height order and returns a typed Arc, unlike
     * duplicate and item, which return IDispatch.
     */
    public Arc add(double left,
                   double top,
                   double width,
                   double height) throws ComJniException;

 
    public int getCount() throws ComJniException;

  
    /**
     * group takes no arguments and returns a GroupObject.
     */
    public GroupObject group() throws ComJniException;


    /**
     * item takes a Variant index and returns untyped IDispatch; it is named item rather than
     * getItem, and the enumerator is _NewEnum rather than get_NewEnum as in the other collections.
     */
    public IDispatch item(Variant index) throws ComJniException;

   
    public IUnknown _NewEnum() throws ComJniException;


}
