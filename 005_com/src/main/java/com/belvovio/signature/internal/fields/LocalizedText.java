package com.belvovio.signature.internal.fields;

/**
 * Text value with its language.
 */
class LocalizedText {
    
	/**
	 * Gets the language.
	 * @return The language.
	 */
	final String getLanguage() {
		return language;
	}
	
	/**
	 * Sets the language.
	 * @param language The language.
	 */
	final void setLanguage(String language) {
		this.language = language;
	}
	
	/**
	 * Gets the value.
	 * @return The value.
	 */
	final String getValue() {
		return value;
	}
	
	/**
	 * Sets the value.
	 * @param value The value.
	 */
	final void setValue(String value) {
		this.value = value;
	}
	
    /**
     * Neither field is checked, so both the language and the value may be null.
     */
    private String language;
    private String value;
}
