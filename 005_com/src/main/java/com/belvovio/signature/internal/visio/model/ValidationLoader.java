/*
 * Sets up a loader rooted at a validation part's root node and maps validation element names to
 * named handler methods. ElementLoader's processElements then dispatches each child element to its
 * handler by name.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * Loads the XML representation of a validation object from the input package stream.
 */
class ValidationLoader extends ElementLoader {
    private ValidationPart validation;
    private ElementReaderBase reader;

    public ValidationLoader(ValidationPart validation, ElementReaderBase reader) throws Exception {
        super(validation.getRoot(), reader);
        this.validation = validation;
        this.reader = reader;
    }

    /**
     * Registers the handlers for the validation elements.
     */
    @Override
    protected void initialize() throws Exception {
        // initialize runs inside the ElementLoader constructor, before validation and reader are
        // assigned here, so registration must not touch those fields. Names given two handlers get
        // a load and a save method; RuleSet and Issue get only a load method.
        getHandlers().register("ValidationProperties", new MethodHandler[]{new MethodHandler(this, "LoadValidationProperties"), new MethodHandler(this, "SaveValidationProperties")});
        getHandlers().register("RuleSets", new MethodHandler[]{new MethodHandler(this, "LoadRuleSets"), new MethodHandler(this, "SaveRuleSets")});
        getHandlers().register("RuleSet", new MethodHandler[]{new MethodHandler(this, "LoadRuleSet")});
        getHandlers().register("Issues", new MethodHandler[]{new MethodHandler(this, "LoadIssues"), new MethodHandler(this, "SaveIssues")});
        getHandlers().register("Issue", new MethodHandler[]{new MethodHandler(this, "LoadIssue")});
    }
}
