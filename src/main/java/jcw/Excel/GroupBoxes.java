package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface GroupBoxes extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int paramInt) throws ComJniException;

	public abstract Variant copyPicture(int paramInt1, int paramInt2) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean paramBoolean) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double paramDouble) throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double paramDouble) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean paramBoolean) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String paramString) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant paramVariant) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean paramBoolean) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant paramVariant) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double paramDouble) throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean paramBoolean) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double paramDouble) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String paramString) throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Characters getCharacters(Variant paramVariant) throws ComJniException;

	public abstract Characters getCharacters(Variant paramVariant1,
			Variant paramVariant2) throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant paramVariant) throws ComJniException;

	public abstract Variant checkSpelling(Variant paramVariant1,
			Variant paramVariant2) throws ComJniException;

	public abstract Variant checkSpelling(Variant paramVariant1, Variant paramVariant2,
			Variant paramVariant3) throws ComJniException;

	public abstract Variant checkSpelling(Variant paramVariant1, Variant paramVariant2,
			Variant paramVariant3, Variant paramVariant4) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean paramBoolean) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String paramString) throws ComJniException;

	public abstract Variant getAccelerator() throws ComJniException;

	public abstract void setAccelerator(Variant paramVariant) throws ComJniException;

	public abstract boolean getDisplay3DShading() throws ComJniException;

	public abstract void setDisplay3DShading(boolean paramBoolean) throws ComJniException;

	public abstract Variant getPhoneticAccelerator() throws ComJniException;

	public abstract void setPhoneticAccelerator(Variant paramVariant) throws ComJniException;

	public abstract GroupBox add(double paramDouble1, double paramDouble2, double paramDouble3,
			double paramDouble4) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract GroupObject group() throws ComJniException;

	public abstract IDispatch item(Variant paramVariant) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
