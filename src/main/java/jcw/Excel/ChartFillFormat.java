/*
 * Declares a COM dispatch interface over a chart fill. Action methods switch the fill to solid,
 * patterned, gradient, textured or picture, and getters read back the resulting colors, gradient,
 * pattern, texture and type. Apart from setVisible there is no setter, so the fill changes only
 * through those action methods. Foreground and background colors come back as ChartColorFormat
 * objects.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ChartFillFormat extends IDispatch 
{
	public static Guid DIID = new Guid(148533, (short)0, (short)0, new char [] { });
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	/**
	 * Only the one-color gradient takes a degree, passed as a float; getGradientDegree reads it
	 * back as a float as well.
	 */
	public void oneColorGradient(int style, int variant, float degree) throws ComJniException;
	public void twoColorGradient(int style, int variant) throws ComJniException;
	public void presetTextured(int texture) throws ComJniException;
	public void solid() throws ComJniException;
	public void patterned(int pattern) throws ComJniException;
	/**
	 * The five userPicture overloads pass from zero to four trailing Variant arguments.
	 */
	public void userPicture() throws ComJniException;
	public void userPicture(Variant picture) throws ComJniException;
	public void userPicture(Variant picture, Variant format) throws ComJniException;
	public void userPicture(Variant picture, Variant format, Variant scale) throws ComJniException;
	public void userPicture(Variant picture, Variant format, Variant scale, Variant placement) throws ComJniException;
	public void userTextured(String textureName) throws ComJniException;
	public void presetGradient(int style, int variant, int presetGradientType) throws ComJniException;
	public ChartColorFormat getBackColor() throws ComJniException;
	public ChartColorFormat getForeColor() throws ComJniException;
	public int getGradientColorType() throws ComJniException;
	public float getGradientDegree() throws ComJniException;
	public int getGradientStyle() throws ComJniException;
	public int getGradientVariant() throws ComJniException;
	public int getPattern() throws ComJniException;
	public int getPresetGradientType() throws ComJniException;
	public int getPresetTexture() throws ComJniException;
	public String getTextureName() throws ComJniException;
	public int getTextureType() throws ComJniException;
	public int getType() throws ComJniException;
	/**
	 * Visibility is an int here, not the boolean used in ChartObjects.
	 */
	public int getVisible() throws ComJniException;
	public void setVisible(int i) throws ComJniException;
} // interface ChartFillFormat
