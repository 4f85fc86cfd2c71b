package com.belvovio.signature.internal.fields;

/**
 * A single callback that maps an application identifier and a question to a response.
 */
public interface ResponseProvider {
    /**
     * Return response for parameters: identifier of the application and user question.
     */
    public String respond(String userId, String question);

}
