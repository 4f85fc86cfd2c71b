/*
 * Holds a name and its text, both fixed at construction, plus a platform and a flag that start
 * unset and are filled in later through setters.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

/**
 * Name entry
 */
class NameEntry  {
	
	/**
	 * Name
	 */
	private String name;
	/**
	 * Text
	 */
	private String text;
	/**
	 * Font Source
	 */
	private FontSource platform;
	private boolean flag;

	/**
	 * Gets the name.
	 */
	String getName() {
		return this.name;
	}

	/**
	 * Gets the text.
	 */
	String getText() {
		return this.text;
	}

	/**
	 * Gets the font source.
	 */
	FontSource getPlatform() {
		return this.platform;
	}

	/**
	 * platform stays null until this is called, because the constructor does not set it.
	 */
	void setPlatform(FontSource aValue) {
		this.platform = aValue;
	}

	/**
	 * Gets the flag.
	 */
	boolean isFlag() {
		return this.flag;
	}

	/**
	 * flag stays false until it is set here.
	 */
	void setFlag(boolean aValue) {
		this.flag = aValue;
	}

	/**
	 * Initializes a new instance of the NameEntry class.
	 * @param name The name.
	 * @param text The text.
	 */
	NameEntry(String name, String text) {
		this.name = name;
		this.text = text;
	}
}
