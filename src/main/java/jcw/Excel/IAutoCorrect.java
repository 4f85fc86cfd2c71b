/*
 * Controls the replacement list and capitalisation settings through comjni. Individual entries are
 * added and removed with addReplacement and deleteReplacement, and the whole list is read or
 * written as one Variant with an optional language argument. The remaining members are boolean
 * flags, each with a getter and a setter.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IAutoCorrect extends IDispatch {


   
    public static final com.inzoom.util.Guid IID = new Guid(133332 ,(short)1 , (short)0 ,
         new char[] {
                   }
                );


  
    public Application getApplication() throws ComJniException;

  
    public int getCreator() throws ComJniException;

   
    public IDispatch getParent() throws ComJniException;


    /**
     * addReplacement pairs the what string with its replacement; both add and delete return a
     * Variant instead of void.
     */
    public Variant addReplacement(String what,
                                  String replacement) throws ComJniException;

  
    public boolean getCapitalizeNamesOfDays() throws ComJniException;

  
    public  void setCapitalizeNamesOfDays(boolean capitalizeNamesOfDays) throws ComJniException;

  
    public  Variant deleteReplacement(String what) throws ComJniException;

   
    /**
     * The list itself is a single Variant, so these signatures do not fix its shape.
     */
    public Variant getReplacementList() throws ComJniException;

   
    public Variant getReplacementList(Variant language) throws ComJniException;

   
    public  void setReplacementList(Variant replacementList) throws ComJniException;

    /**
     * This setter overload appends language after the list, matching the getter's optional
     * language argument.
     */
    public  void setReplacementList(Variant replacementList,
                                    Variant language) throws ComJniException;

    public boolean getReplaceText() throws ComJniException;

   
    public  void setReplaceText(boolean replaceText) throws ComJniException;

   
    public boolean getTwoInitialCapitals() throws ComJniException;

   
    public  void setTwoInitialCapitals(boolean twoInitialCapitals) throws ComJniException;

   
    /**
     * Each flag reads and writes a plain boolean, so there is no third state such as unset.
     */
    public boolean getCorrectSentenceCap() throws ComJniException;


    public  void setCorrectSentenceCap(boolean correctSentenceCap) throws ComJniException;


    public boolean getCorrectCapsLock() throws ComJniException;


    public  void setCorrectCapsLock(boolean correctCapsLock) throws ComJniException;

   
    public boolean getDisplayAutoCorrectOptions() throws ComJniException;


    public  void setDisplayAutoCorrectOptions(boolean displayAutoCorrectOptions) throws ComJniException;


    public boolean getAutoExpandListRange() throws ComJniException;


    public  void setAutoExpandListRange(boolean autoExpandListRange) throws ComJniException;

 
}
