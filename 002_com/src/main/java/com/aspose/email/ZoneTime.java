/*
 * Timezone component that keeps a property list of zone data. It renders itself as a begin line
 * carrying its name, then its parameters and the zone list, then a matching end line.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;

class ZoneTime extends ComponentBase {
	private PropertyList zone;
		
	public PropertyList getZone() { return zone;}

	/**
	 * Reads the property stored under idKey, the key NamedItem registers with, and casts it. A
	 * property of another type under that key throws ClassCastException.
	 */
	public NamedItem getNameItem() {
		return (NamedItem) getProperty(HeaderField2.idKey); 
	}

	
	public ZoneTime() {
		super(timezoneLabel);
		zone = new PropertyList();
	}

	public ZoneTime(HeaderCollection headers) {
		super(timezoneLabel, headers);
		zone = new PropertyList();
	}

	/**
	 * Keeps the given list by reference, so later changes to that list show up in toString.
	 */
	public ZoneTime(PropertyList zone) {
		super(timezoneLabel);
		this.zone = zone;
	}

	public ZoneTime(HeaderCollection headers, PropertyList zone) {
		super(timezoneLabel, headers);
		this.zone = zone;
	}

	@Override
	public String toString() {

		TextBuilder sb = new TextBuilder();
		sb.append(beginLabel);
		sb.append(':');
		sb.append(getName());
		sb.append(CsvUtils.lineEnd);
		sb.append(getParams());
		sb.append(zone);
		sb.append(endLabel);
		sb.append(':');
		sb.append(getName());
		sb.append(CsvUtils.lineEnd);
		return sb.toString();
	}

}
