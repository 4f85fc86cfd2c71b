package com.belvovio.signature.options.appearances;

import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.utils.common.Public;

/**
 *  the class contains parameters for changing appearance of inserted stickyNote. 
 */
public final class PdfTextStickerAppearance extends SignatureAppearance {
	/**
	 * A shared mutable instance that getDefaultAppearance creates lazily. Changes made through it
	 * are seen by every caller that uses the default.
	 */
	private static PdfTextStickerAppearance defaultAppearance = null;
	
	
	private String title;
	private String subject;
	private String contents;
	private boolean opened;
	private int icon;
	
	
	/**
	 *  Gets the default style of the pdf Textsticker appearance.
	 */	
	@Public
	public static PdfTextStickerAppearance getDefaultAppearance() {
		// The first access creates the instance and then resets it. The default therefore differs
		// from a new instance: opened is false and the icon is 1, instead of opened true and icon
		// 0.
		if (defaultAppearance == null) {
			defaultAppearance = new PdfTextStickerAppearance();
			resetDefaultAppearance();
		}
		return defaultAppearance;
	}
	
	/**
	 *  Gets the title for the text sticker window. 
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
	 *  Gets the description of the text sticker. 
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
	 *  Gets the contents of the text sticker. 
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
	 *  Gets the "opened" flag of the text sticker. 
	 */	
	@Public
	public boolean getOpened() {
		return opened;
	}
	@Public
	public void setOpened(boolean value) {
		opened = (boolean)value;
	}
	/**
	 *  Gets the icon of the text sticker. 
	 */	
	@Public
	public int getIcon() {
		return icon;
	}
	@Public
	public void setIcon(int value) {
		icon = (int)value;
	}
	
	
	/**
	 *  Initializes a new instance of the {@link PdfTextStickerAppearance} class.
	 */	
	@Public
	public PdfTextStickerAppearance() {
		setTitle(Strings.Empty);
		setSubject(Strings.Empty);
		setContents(Strings.Empty);
		setOpened(true);
		setIcon(0);
	}
	
	/**
	 *  Resets the default pdf Textsticker appearance.
	 */	
	@Public
	public static void resetDefaultAppearance() {
		// Does nothing until getDefaultAppearance has created the shared instance.
		if (defaultAppearance != null)
		{
			defaultAppearance.setTitle(Strings.Empty);
			defaultAppearance.setSubject(Strings.Empty);
			defaultAppearance.setContents(Strings.Empty);
			defaultAppearance.setOpened(false);
			defaultAppearance.setIcon(1);
		}
	}
	
	
	/**
	 *  Returns a string that describes the current object.
	 * Creates by class name and additional info. 
	 *  @return Returns a string that describes the current object. 
	 */
	@Override
	@Public
	public String toString() {
		return Strings.format("PdfTextStickerAppearance. Options {0}.{1}.{2}.{3}",getSignOptions(),getTitle(),getSubject(),getContents());
	}
}
