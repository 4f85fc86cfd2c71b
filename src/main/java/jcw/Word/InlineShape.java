package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;
import jcw.Office.Script;

public interface InlineShape extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setBorders(Borders pRetVal) throws ComJniException;

	public abstract Range getRange() throws ComJniException;

	public abstract LinkFormat getLinkFormat() throws ComJniException;

	public abstract Field getField() throws ComJniException;

	public abstract OLEFormat getOLEFormat() throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract Hyperlink getHyperlink() throws ComJniException;

	public abstract float getHeight() throws ComJniException;

	public abstract void setHeight(float pRetVal) throws ComJniException;

	public abstract float getWidth() throws ComJniException;

	public abstract void setWidth(float pRetVal) throws ComJniException;

	public abstract float getScaleHeight() throws ComJniException;

	public abstract void setScaleHeight(float pRetVal) throws ComJniException;

	public abstract float getScaleWidth() throws ComJniException;

	public abstract void setScaleWidth(float pRetVal) throws ComJniException;

	public abstract int getLockAspectRatio() throws ComJniException;

	public abstract void setLockAspectRatio(int pRetVal) throws ComJniException;

	public abstract LineFormat getLine() throws ComJniException;

	public abstract FillFormat getFill() throws ComJniException;

	public abstract PictureFormat getPictureFormat() throws ComJniException;

	public abstract void setPictureFormat(PictureFormat pRetVal) throws ComJniException;

	public abstract void activate() throws ComJniException;

	public abstract void reset() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract Shape convertToShape() throws ComJniException;

	public abstract HorizontalLineFormat getHorizontalLineFormat() throws ComJniException;

	public abstract Script getScript() throws ComJniException;

	public abstract int getOWSAnchor() throws ComJniException;

	public abstract TextEffectFormat getTextEffect() throws ComJniException;

	public abstract void setTextEffect(TextEffectFormat pRetVal) throws ComJniException;

	public abstract String getAlternativeText() throws ComJniException;

	public abstract void setAlternativeText(String pRetVal) throws ComJniException;

	public abstract boolean getIsPictureBullet() throws ComJniException;
}
