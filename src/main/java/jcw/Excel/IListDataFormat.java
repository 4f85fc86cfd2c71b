/*
 * Declares the IDispatch-based contract that describes the data rules of a list column: type,
 * decimal places, percent flag, locale id, length and number limits, choices, default value, and
 * the required, read-only and fill-in flags. Only getters are declared, so the format can be
 * inspected but not changed through this interface.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/** IListDataFormat encapsulates an interface to an Interface */
public interface IListDataFormat extends IDispatch
    {
	    public static final Guid IID=new Guid( 0x0002447d, (short) 0x0001, (short) 0x0000, new char[]{});
    Application getApplication()throws ComJniException;
    int getCreator()throws ComJniException;
    IDispatch getParent()throws ComJniException;
    
    // Properties
    
    int get_Default()throws ComJniException;
    /**
     * Choices come back as a Variant.
     */
    Variant getChoices()throws ComJniException;
    int getDecimalPlaces()throws ComJniException;
    Variant getDefaultValue()throws ComJniException;
    boolean getIsPercent()throws ComJniException;
    int getLcid()throws ComJniException;
    int getMaxCharacters()throws ComJniException;
    /**
     * The number limits are Variants rather than doubles, so a caller must unpack them.
     */
    Variant getMaxNumber()throws ComJniException;
    Variant getMinNumber()throws ComJniException;
    boolean getRequired()throws ComJniException;
    int getType()throws ComJniException;
    boolean getReadOnly()throws ComJniException;
    boolean getAllowFillIn()throws ComJniException;
};
