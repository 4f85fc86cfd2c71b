/*
 * Lists the language codes used as lang values on report messages; the result factory uses EN.
 */
package de.pelvodor.schema.verificationreport.model;

import lombok.Getter;

public enum MessageLang {
	EN("en"), DE("de");

	@Getter
	private final String lang;

	private MessageLang(String lang) {
		this.lang = lang;
	}
}
