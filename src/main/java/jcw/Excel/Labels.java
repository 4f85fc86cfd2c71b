/*
 * Declares a COM collection of labels that mirrors Label's property and action set and adds its
 * own add, getCount, group, item and _NewEnum members. Unlike Label it has no getIndex, no
 * getName/setName, and no getBottomRightCell or getTopLeftCell.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Labels extends IDispatch {
    static final Guid DIID = new Guid(0x00020891,(short)0x0000,(short)0x0000,new char[] {});

    Application getApplication() throws ComJniException;

    int getCreator() throws ComJniException;

    IDispatch getParent() throws ComJniException;

    /**
     * As in Label, the action methods such as bringToFront, copy, cut, delete, select and
     * sendToBack return a Variant.
     */
    Variant bringToFront() throws ComJniException;

    Variant copy() throws ComJniException;

    Variant copyPicture() throws ComJniException;

    Variant copyPicture(int Appearance) throws ComJniException;

    Variant copyPicture(int Appearance,int Format) throws ComJniException;

    Variant cut() throws ComJniException;

    Variant delete() throws ComJniException;

    IDispatch duplicate() throws ComJniException;

    /**
     * The property pairs from here through setPhoneticAccelerator match the corresponding Label
     * signatures.
     */
    boolean getEnabled() throws ComJniException;

    void setEnabled(boolean enabledParam) throws ComJniException;

    double getHeight() throws ComJniException;

    void setHeight(double heightParam) throws ComJniException;

    double getLeft() throws ComJniException;

    void setLeft(double leftParam) throws ComJniException;

    boolean getLocked() throws ComJniException;

    void setLocked(boolean lockedParam) throws ComJniException;

    String getOnAction() throws ComJniException;

    void setOnAction(String onActionParam) throws ComJniException;

    Variant getPlacement() throws ComJniException;

    void setPlacement(Variant placementParam) throws ComJniException;

    boolean getPrintObject() throws ComJniException;

    void setPrintObject(boolean printObjectParam) throws ComJniException;

    Variant select() throws ComJniException;

    Variant select(Variant replace) throws ComJniException;

    Variant sendToBack() throws ComJniException;

    double getTop() throws ComJniException;

    void setTop(double topParam) throws ComJniException;

    boolean getVisible() throws ComJniException;

    void setVisible(boolean visibleParam) throws ComJniException;

    double getWidth() throws ComJniException;

    void setWidth(double widthParam) throws ComJniException;

    int getZOrder() throws ComJniException;

    ShapeRange getShapeRange() throws ComJniException;

    String getCaption() throws ComJniException;

    void setCaption(String captionParam) throws ComJniException;

    Characters getCharacters() throws ComJniException;

    Characters getCharacters(Variant Start) throws ComJniException;

    Characters getCharacters(Variant Start,Variant Length) throws ComJniException;

    /**
     * checkSpelling follows the same four-Variant overload chain as Label.
     */
    Variant checkSpelling() throws ComJniException;

    Variant checkSpelling(Variant customDictionary) throws ComJniException;

    Variant checkSpelling(Variant customDictionary,Variant ignoreUppercase) throws ComJniException;

    Variant checkSpelling(Variant customDictionary,Variant ignoreUppercase,Variant alwaysSuggest) throws ComJniException;

    Variant checkSpelling(Variant customDictionary,Variant ignoreUppercase,Variant alwaysSuggest,Variant spellLanguage) throws ComJniException;

    boolean getLockedText() throws ComJniException;

    void setLockedText(boolean lockedTextParam) throws ComJniException;

    String getText() throws ComJniException;

    void setText(String textParam) throws ComJniException;

    Variant getAccelerator() throws ComJniException;

    void setAccelerator(Variant acceleratorKeyParam) throws ComJniException;

    Variant getPhoneticAccelerator() throws ComJniException;

    void setPhoneticAccelerator(Variant phoneticAcceleratorParam) throws ComJniException;

    /**
     * add takes left, top, width and height as required doubles and returns a Label; no shorter
     * overload exists.
     */
    Label add(double Left,double Top,double Width,double Height) throws ComJniException;

    int getCount() throws ComJniException;

    /**
     * group takes no arguments and returns a GroupObject.
     */
    GroupObject group() throws ComJniException;

    /**
     * item has a lowercase name and returns a plain IDispatch rather than a Label, unlike getItem
     * in IWindows or IXmlMaps, so callers narrow the result themselves.
     */
    IDispatch item(Variant Index) throws ComJniException;

    /**
     * _NewEnum has no get prefix, unlike get_NewEnum in the other collections, but it likewise
     * returns an IUnknown.
     */
    com.inzoom.comjni.IUnknown _NewEnum() throws ComJniException;

};
