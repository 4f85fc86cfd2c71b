/*
 * Holds the validation part of a document: a root node named Validation under a given parent, plus
 * rule and issue collections that are both built on that root.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * Represents the Validation part of a document.
 */
public class ValidationPart {
    private Context context = new Context(LineFormatReadable.culture, 0);
    private IntParser rules;
    private IssueList issues;
    private PathNode root;

    /**
     * The root must be created first, because rules and issues are both constructed from
     * getRoot().
     */
    ValidationPart(PathNode parent) {
        this.root = new ValidationRoot(this, parent);
        this.rules = new IntParser(this.getRoot());
        this.issues = new IssueList(this.getRoot());
    }

    PathNode getRoot() {
        return root;
    }

    String getName() {
        return "Validation";
    }

    class ValidationRoot extends PathNode {
        private ValidationPart owner;

        ValidationRoot(ValidationPart owner, PathNode parent) {
            super(owner.getName(), parent);
            this.owner = owner;
        }
    }
}
