/*
 * An XML element that, once its children are resolved, reads the integer attributes "min" and
 * "max" and the boolean attribute "hidden" into private fields. A nested factory builds instances
 * from the element name, prefix, namespace and reader.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlElement;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlReader;

class RangeAttribute extends ShapeXmlElement {
	public RangeAttribute(String name, String prefix, String namespaceUri, XmlReader reader) {
		super(name, prefix, namespaceUri, reader);
	}

	static FontResolver2 factory() {
		return new Factory();
	}

	@Override
	void resolveChildren() {
		super.resolveChildren();

		// -1 is passed as the fallback value for a missing attribute.
		minValue = getIntAttr("min", StringUtils.Empty, -1);
		maxValue = getIntAttr("max", StringUtils.Empty, -1);

		String hidden = getAttr("hidden");
		// A missing or empty "hidden" attribute gives false; any other value is parsed by
		// XmlConvert.
		this.hidden = !StringUtils.equalsNullSafe(hidden, StringUtils.Empty) ? XmlConvert.toBoolean(hidden) : false;
	}

	private int minValue;
	private int maxValue;
	private boolean hidden;

	/**
	 * Lets the parser create this element type without knowing its constructor.
	 */
	static class Factory implements FontResolver2 {
		@Override
		public final XmlElement resolveFont(String name, String prefix, String namespaceUri, XmlReader reader) {
			return new RangeAttribute(name, prefix, namespaceUri, reader);
		}
	}
}
