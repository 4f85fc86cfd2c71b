/*
 * Declares a read-only dispatch interface for one XML schema, returning its namespace as an
 * XmlNamespace and its XML text and name as strings.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

/**
 * XmlSchema wrapper
 */
public interface XmlSchema extends IDispatch {

    public static final Guid DIID = new Guid(0x00024479, (short) 0, (short) 0, new char[]{});

    public Application getApplication() throws ComJniException;

    public int getCreator() throws ComJniException;

    public IDispatch getParent() throws ComJniException;

    public XmlNamespace getNamespace() throws ComJniException;

    public String getXML() throws ComJniException;

    public String getName() throws ComJniException;

}
