/*
 * Declares a read-only COM collection of XmlSchema objects, reached by Variant index through
 * getItem or get_Default, with a count and an enumerator returned as IUnknown; nothing here adds
 * or removes schemas.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IXmlSchemas extends IDispatch {
    static final Guid IID = new Guid(0x0002447a,(short)0x0001,(short)0x0000,new char[] {});

    Application getApplication() throws ComJniException;

    int getCreator() throws ComJniException;

    IDispatch getParent() throws ComJniException;

    XmlSchema get_Default(Variant index) throws ComJniException;

    XmlSchema getItem(Variant index) throws ComJniException;

    int getCount() throws ComJniException;

    com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException;

};
