package com.belvovio.signature.options.appearances;

import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;

/**
 *  the class contains parameters for changing appearance of inserted textAnnotation. 
 */
public class PdfTextAnnotationAppearance extends SignatureAppearance {
	private String contents;
	private String subject;
	private String title;
	/**
	 * The border color is stored as Color2. The public java.awt.Color getter and setter convert to
	 * and from it on each call.
	 */
	private Color2 borderColorValue = new Color2();
	private int borderWidth;
	private int borderStyle;
	private int borderEffect;
	private int borderEffectIntensity;
	private int hCornerRadius;
	private int vCornerRadius;
	private int iconSize;

	/**
	 *  Gets the contents of the text annotation. 
	 */	
	@Public
	public String getContents() {
		return contents;
	}
	@Public
	public void setContents(String value) {
		contents = value;
	}
	/**
	 *  Gets the description of the text annotation. 
	 */	
	@Public
	public String getSubject() {
		return subject;
	}
	@Public
	public void setSubject(String value) {
		subject = value;
	}
	/**
	 *  Gets the title for the text annotation window. 
	 */	
	@Public
	public String getTitle() {
		return title;
	}
	@Public
	public void setTitle(String value) {
		title = value;
	}
	/**
	 *  Gets the color of the text annotation. 
	 */	
	@Public
	public Color getBorderColor() {
		return Color2.toNativeColor(getBorderColorValue());
	}
	/**
	 * Exposes the stored Color2 without converting it to java.awt.Color.
	 */
	public Color2 getBorderColorValue() {
		return borderColorValue;
	}
	@Public
	public void setBorderColor(Color value) {
		setBorderColorValue(Color2.fromNativeColor(value));
	}
	/**
	 * Package-private, so only this package can set a Color2 directly. Other callers go through
	 * setBorderColor.
	 */
	void setBorderColorValue(Color2 value) {
		borderColorValue = value;
	}
	/**
	 *  Gets the border width.
	 */	
	@Public
	public int getBorderWidth() {
		return borderWidth;
	}
	@Public
	public void setBorderWidth(int value) {
		borderWidth = (int)value;
	}
	/**
	 *  Gets the border style of the text annotation. 
	 */	
	@Public
	public int getBorderStyle() {
		return borderStyle;
	}
	@Public
	public void setBorderStyle(int value) {
		borderStyle = (int)value;
	}
	/**
	 *  Gets the border effect of the text annotation. 
	 */	
	@Public
	public int getBorderEffect() {
		return borderEffect;
	}
	@Public
	public void setBorderEffect(int value) {
		borderEffect = (int)value;
	}
	/**
	 *  Gets the border intensity of the text annotation. 
	 */	
	@Public
	public int getBorderEffectIntensity() {
		return borderEffectIntensity;
	}
	@Public
	public void setBorderEffectIntensity(int value) {
		borderEffectIntensity = (int)value;
	}
	/**
	 *  Gets or sets Pdf text annotation horizontal corner radius 
	 */	
	@Public
	public int getHCornerRadius() {
		return hCornerRadius;
	}
	@Public
	public void setHCornerRadius(int value) {
		hCornerRadius = (int)value;
	}
	/**
	 *  Gets or sets Pdf text annotation vertical corner radius 
	 */	
	@Public
	public int getVCornerRadius() {
		return vCornerRadius;
	}
	@Public
	public void setVCornerRadius(int value) {
		vCornerRadius = (int)value;
	}
	/**
	 * Package-private, and no getter exposes the icon size.
	 */
	void setIconSize(int value) {
		iconSize = (int)value;
	}
	
	/**
	 *  Initializes a new instance of the {@link PdfTextAnnotationAppearance} class.
	 */	
	@Public
	public PdfTextAnnotationAppearance() {
		// Defaults are empty texts, an empty border color, border width 1, vertical corner radius
		// 1, border style 0 and icon size 6. The horizontal corner radius, border effect and
		// effect intensity keep the int default of 0.
		setSubject(Strings.Empty);
		setTitle(Strings.Empty);
		setContents(Strings.Empty);
		setBorderColorValue(Color2.getEmpty());
		setBorderWidth(1);
		setVCornerRadius(1);
		setBorderStyle(0);
		setIconSize(6);
	}
	
	/**
	 *  Initializes a new instance of the {@link PdfTextAnnotationAppearance} class. 
	 * 
	 *  @param title     annotation title.
	 *  @param subject   annotation subject.
	 *  @param contents  annotation contents.
	 */	
	@Public
	public PdfTextAnnotationAppearance(String title, String subject, String contents) {
		// Runs the default constructor first so the border and icon defaults apply. Only the three
		// texts are replaced.
		this();
		setTitle(title);
		setSubject(subject);
		setContents(contents);
	}
	
	/**
	 *  Returns a string that describes the current object.
	 * Creates by class name and additional info. 
	 *  @return Returns a string that describes the current object. 
	 */
	@Override
	@Public
	public String toString() {
		return Strings.format("PdfTextAnnotationAppearance. Options {0}.{1}.{2}.{3}",getSignOptions(),getTitle(),getSubject(),getContents());
	}
}
