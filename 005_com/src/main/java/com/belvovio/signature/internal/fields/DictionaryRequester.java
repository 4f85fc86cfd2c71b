package com.belvovio.signature.internal.fields;

/**
 * Provides functionality for dictionary requesting.
 */
public interface DictionaryRequester {
    /**
     * Requests a hyphenation dictionary.
     *
     * @param localeName Name of locale for dictionary to be located.
     */
    void requestDictionary(String localeName) throws Exception;
}
