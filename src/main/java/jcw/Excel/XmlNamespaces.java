/*
 * Declares a dispatch interface for a collection of XmlNamespace objects, with indexed lookup by
 * Variant, a count, a string value and a raw IUnknown enumerator.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/**
 * XmlNamespaces wrapper
 */
public interface XmlNamespaces extends IDispatch {

    public static final Guid DIID = new Guid(0x00024477, (short) 0, (short) 0, new char[]{});

    public Application getApplication() throws ComJniException;

    public int getCreator() throws ComJniException;

    public IDispatch getParent() throws ComJniException;

    public XmlNamespace get_Default(Variant index) throws ComJniException;

    public XmlNamespace getItem(Variant index) throws ComJniException;

    public int getCount() throws ComJniException;

    public String getValue() throws ComJniException;

    public IUnknown get_NewEnum() throws ComJniException;

    /**
     * Both installManifest overloads take a path, and only the second also passes a replace
     * argument as a Variant.
     */
    public void installManifest(String path) throws ComJniException;

    public void installManifest(String path, Variant replace) throws ComJniException;

}
