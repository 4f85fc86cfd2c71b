/*
 * Holds start and end values, a label, a scale, a name, a description and a flag. All are boxed
 * types, so each stays null until set; label, name and description have getters only here.
 */
package com.belvovio.signature.internal.fields;

final class ElementMetadata
{
	private Long start;
	private Long end;
	private String label;
	private Double scale;
	private String name;
	private String description;
	private Boolean flag;

	public final Long getStart() {
		return start;
	}

	public final void setStart(Long value) {
		start = value;
	}

	public final Long getEnd() {
		return end;
	}

	public final void setEnd(Long value) {
		end = value;
	}

	public final String getLabel() {
		return label;
	}

	public final Double getScale() {
		return scale;
	}

	public final void setScale(Double value) {
		scale = value;
	}

	public final String getName() {
		return name;
	}

	public final String getDescription() {
		return description;
	}

	public final Boolean getFlag() {
		return flag;
	}

	public final void setFlag(Boolean value) {
		flag = value;
	}
}
