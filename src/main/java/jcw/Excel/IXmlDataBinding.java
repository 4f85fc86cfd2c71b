/*
 * Declares an XML data binding over COM. It offers a source URL read, loading settings from a URL,
 * clearing settings, and a refresh that returns an int result to the caller.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IXmlDataBinding extends IDispatch {
    static final Guid IID = new Guid(0x00024478,(short)0x0001,(short)0x0000,new char[] {});

    Application getApplication() throws ComJniException;

    int getCreator() throws ComJniException;

    IDispatch getParent() throws ComJniException;

    String get_Default() throws ComJniException;

    int refresh() throws ComJniException;

    void loadSettings(String url) throws ComJniException;

    void clearSettings() throws ComJniException;

    String getSourceUrl() throws ComJniException;

};
