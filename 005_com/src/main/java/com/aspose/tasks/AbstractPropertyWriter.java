package com.aspose.tasks;

/**
 * Provides a base class for all property writer implementations.
 */
abstract class AbstractPropertyWriter
{
	/**
	 * Current <see cref="Project" /> instance.
	 */
	protected final Project owner;

	/**
	 * Schema.
	 */
	protected final ErrorHandler schema;

	/**
	 * Initializes a new instance of the <see cref="AbstractPropertyWriter" />
	 * class.
	 *
	 * @param owner
	 *            The owning <see cref="Project" /> object.
	 * @param schema
	 *            The schema used by this writer.
	 */
	protected AbstractPropertyWriter(Project owner, ErrorHandler schema)
	{
		this.owner = owner;
		this.schema = schema;
	}

	/**
	 * Writes the property.
	 *
	 * @param result
	 *            The builder the property is appended to.
	 * @param value
	 *            An object to be written as a property.
	 * @param expressions
	 *            The expressions applied when writing.
	 */
	public abstract void write(
			com.aspose.tasks.private_.ms.system.text.StringBuilder result,
			Object value, String[] expressions);
}
