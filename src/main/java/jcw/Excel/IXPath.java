/*
 * Declares a COM object that exposes a string value, its linked XmlMap and a repeating flag,
 * together with calls to set or clear the value.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IXPath extends IDispatch {
    static final Guid IID = new Guid(0x0002447e,(short)0x0001,(short)0x0000,new char[] {});

    Application getApplication() throws ComJniException;

    int getCreator() throws ComJniException;

    IDispatch getParent() throws ComJniException;

    String get_Default() throws ComJniException;

    String getValue() throws ComJniException;

    XmlMap getMap() throws ComJniException;

    /**
     * Every setValue overload needs the XmlMap and the String value; the longer overloads append
     * the optional Variants applyTo and then options.
     */
    void setValue(XmlMap map,String value) throws ComJniException;

    void setValue(XmlMap map,String value,Variant applyTo) throws ComJniException;

    void setValue(XmlMap map,String value,Variant applyTo,Variant options) throws ComJniException;

    void clear() throws ComJniException;

    boolean getRepeating() throws ComJniException;

};
