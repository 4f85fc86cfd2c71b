/*
 * Declares a COM collection of XmlMap objects. One can be added from a schema string with an
 * optional root element name, and members can be read by Variant index or counted.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IXmlMaps extends IDispatch {
    static final Guid IID = new Guid(0x0002447c,(short)0x0001,(short)0x0000,new char[] {});

    Application getApplication() throws ComJniException;

    int getCreator() throws ComJniException;

    IDispatch getParent() throws ComJniException;

    XmlMap add(String schema) throws ComJniException;

    XmlMap add(String schema,Variant rootElementName) throws ComJniException;

    /**
     * get_Default and getItem have the same signature shape, each returning an XmlMap for a
     * Variant index.
     */
    XmlMap get_Default(Variant index) throws ComJniException;

    XmlMap getItem(Variant index) throws ComJniException;

    int getCount() throws ComJniException;

    com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException;

};
