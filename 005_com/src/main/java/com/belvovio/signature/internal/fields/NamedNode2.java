package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

public class NamedNode2 extends Node3 implements NamedVisitable {
	
	/**
	 * Starts at 2 for every instance.
	 */
	int depth = 2;

	// Fields
	private String name = "";

	// Constructors
	/**
	 * Creates a node with the given name.
	 * @param document Drawing Document
	 * @param name Name of Node
	 */
	public NamedNode2(DrawingDocument document, String name) {
		// A null name is rejected; only the package-private constructor keeps the default empty
		// name.
		super(document);
		Adapters.checkNotNull(name, "name");
		this.name = name;
	}

	/**
	 * Creates a node with an empty name.
	 * @param document Drawing Document
	 */
	NamedNode2(DrawingDocument document) {
		super(document);
	}

	/**
	 * See base class for details.
	 */
	@Override
	public int getNodeType() {
		// Fixed node type code for named nodes.
		return 10;
	}

	/**
	 * Gets the name of the node.
	 */
	@Override
	public String getName() {
		return this.name;
	}
	
	/**
	 * Sets the name of the node.
	 */
	final void setName(String value) {
		// Null is rejected here as well, so name is never null.
		Adapters.checkNotNull(value, "name");
		this.name = value;
	}

	/**
	 * Allows the visitor object to visit this node. See base class for details.
	 * @param visitor a visitor object
	 */
	@Override
	public boolean accept(NodeVisitor3 visitor) throws Exception {
		return this.visitorActionToBool(visitor.visitNamedNode(this));
	}

}
