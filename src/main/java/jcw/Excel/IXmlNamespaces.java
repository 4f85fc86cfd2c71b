/*
 * Declares a COM collection of XmlNamespace objects that are read by Variant index or counted. It
 * also has one string value for the whole set and a manifest installer.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IXmlNamespaces extends IDispatch {
    static final Guid IID = new Guid(0x00024477,(short)0x0001,(short)0x0000,new char[] {});

    Application getApplication() throws ComJniException;

    int getCreator() throws ComJniException;

    IDispatch getParent() throws ComJniException;

    XmlNamespace get_Default(Variant index) throws ComJniException;

    XmlNamespace getItem(Variant index) throws ComJniException;

    int getCount() throws ComJniException;

    String getValue() throws ComJniException;

    com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException;

    /**
     * installManifest always needs the manifest path; the second overload adds an optional custom
     * Variant.
     */
    void installManifest(String manifestPath) throws ComJniException;

    void installManifest(String manifestPath,Variant custom) throws ComJniException;

};
