/*
 * Declares read-only access to one XML schema over COM: its namespace as an XmlNamespace, its XML
 * text and its name, with no setters.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IXmlSchema extends IDispatch {
    static final Guid IID = new Guid(0x00024479,(short)0x0001,(short)0x0000,new char[] {});

    Application getApplication() throws ComJniException;

    int getCreator() throws ComJniException;

    IDispatch getParent() throws ComJniException;

    XmlNamespace getNamespace() throws ComJniException;

    String getXML() throws ComJniException;

    String getName() throws ComJniException;

};
