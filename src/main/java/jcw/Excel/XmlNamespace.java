/*
 * Declares a read-only dispatch interface for an XML namespace, exposing its URI and prefix along
 * with the Application, Creator and Parent accessors.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

/**
 * XmlNamespace wrapper
 */
public interface XmlNamespace extends IDispatch {

    public static final Guid DIID = new Guid(0x00024476, (short) 0, (short) 0, new char[]{});

    public Application getApplication() throws ComJniException;

    public int getCreator() throws ComJniException;

    public IDispatch getParent() throws ComJniException;

    public String get_Default() throws ComJniException;

    public String getUri() throws ComJniException;

    public String getPrefix() throws ComJniException;

}
