/*
 * Declares a dispatch interface for a collection of XmlMap objects: add creates a map from a
 * schema string, while getItem, get_Default, getCount and get_NewEnum look up, count and enumerate
 * existing maps.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/**
 * XmlMaps wrapper
 */
public interface XmlMaps extends IDispatch {

    public static final Guid DIID = new Guid(0x0002447C, (short) 0, (short) 0, new char[]{});

    public Application getApplication() throws ComJniException;

    public int getCreator() throws ComJniException;

    public IDispatch getParent() throws ComJniException;

    public XmlMap add(String schema) throws ComJniException;

    /**
     * The root element name is a Variant, so it can be passed as an optional automation argument.
     */
    public XmlMap add(String schema, Variant rootElementName) throws ComJniException;

    public XmlMap get_Default(Variant index) throws ComJniException;

    public XmlMap getItem(Variant index) throws ComJniException;

    public int getCount() throws ComJniException;

    public IUnknown get_NewEnum() throws ComJniException;

}
