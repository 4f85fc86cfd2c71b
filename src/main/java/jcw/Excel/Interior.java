/*
 * Declares fill settings over COM as get/set pairs, each passing its value as a Variant. The plain
 * colour and the pattern colour each come in two separate properties, a direct colour and an
 * index. The constant is named DIID rather than IID.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Interior extends IDispatch {
    static final Guid DIID = new Guid(0x00020870,(short)0x0000,(short)0x0000,new char[] {});

    Application getApplication() throws ComJniException;

    int getCreator() throws ComJniException;

    IDispatch getParent() throws ComJniException;

    /**
     * Each property from here on is passed as a Variant, so a caller has to check the Variant's
     * type before reading it as a number or flag.
     */
    Variant getColor() throws ComJniException;

    void setColor(Variant value) throws ComJniException;

    Variant getColorIndex() throws ComJniException;

    void setColorIndex(Variant value) throws ComJniException;

    Variant getInvertIfNegative() throws ComJniException;

    void setInvertIfNegative(Variant value) throws ComJniException;

    Variant getPattern() throws ComJniException;

    void setPattern(Variant value) throws ComJniException;

    Variant getPatternColor() throws ComJniException;

    void setPatternColor(Variant value) throws ComJniException;

    Variant getPatternColorIndex() throws ComJniException;

    void setPatternColorIndex(Variant value) throws ComJniException;

};
