/*
 * Holds one item's title, notes, name, index, unique id, sub-items and a decimal value, and turns
 * them into a Resource property bag. RecordFactory lets a ValueParser create empty records.
 * findByIndex looks up a record in a list by its index.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import java.util.Iterator;

class ItemRecord {

	/**
	 * Gives a ValueParser new, empty ItemRecord instances through create.
	 */
	static class RecordFactory implements ValueParser.Factory {
		public ItemRecord newRecord() {
			return new ItemRecord();
		}

		@Override
		public Object create() {
			return this.newRecord();
		}
	}

	private String name;

	private String notes;

	private int index;

	private int uniqueId;

	private ObjectList<CalendarSettings> subItems;

	private String title;

	/**
	 * Set at construction so that getCustomProperties has a value to copy before any setter has
	 * been called.
	 */
	private DecimalNumber customProperties = new DecimalNumber();

	public int getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(int value) {
		uniqueId = value;
	}

	public ObjectList<CalendarSettings> getSubItems() {
		return subItems;
	}

	public void setSubItems(ObjectList<CalendarSettings> value) {
		subItems = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int value) {
		this.index = value;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public DecimalNumber getCustomProperties() {
		return customProperties.copy();
	}

	public void setCustomProperties(DecimalNumber value) {
		customProperties = value.copy();
	}

	/**
	 * Scans the list in order and returns the first record whose index equals id. Both an empty
	 * list and a list with no match give null.
	 */
	static ItemRecord findByIndex(int id, ObjectList<ItemRecord> list) {
		Iterator items = list.getEnumerator();
		while (items.hasNext()) {
			ItemRecord item = (ItemRecord) items.next();
			if (item.getIndex() == id) {
				return item;
			}
		}
		return null;
	}

	Resource toPropertyBag() {
		Resource result = new Resource();

		// This key gets the fixed value 1 whatever the record holds.
		result.setProperty(ValueKinds.integerKind77.getKey(), 1);
		result.setProperty(ValueKinds.stringKind0.getKey(), this.getTitle());
		result.setProperty(ValueKinds.stringKind48.getKey(), this.getNotes());
		result.setProperty(PropertyKeys.ScaleKey.getKey(), this.getUniqueId());
		result.setProperty(PropertyKeys.StartAmountKey.getKey(), this.getCustomProperties().copy());
		result.setProperty(PropertyKeys.AliasKey.getKey(), this.getName());
		// Assignments are built from the sub-items only after every property is set, and the new
		// resource is passed along with them.
		result.setAssignments(ValueParser3.createAssignment(this.getSubItems(), result));
		return result;
	}
}
