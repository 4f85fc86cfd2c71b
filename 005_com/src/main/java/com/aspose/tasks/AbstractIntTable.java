package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.system.ArrayHelper;

/**
 * Integer table storage.
 */
abstract class AbstractIntTable {

	/**
	 * Constructor.
	 */
	public AbstractIntTable() {
		setTable(new Integer[0]);
	}

	public Integer[] getValues() {
		return getTable();
	}

	protected int getCount() {
		return count;
	}

	protected void setCount(int value) {
		count = value;
	}

	private int count;

	protected Integer[] getTable() {
		return table;
	}

	protected void setTable(Integer[] value) {
		table = value;
	}

	private Integer[] table;

	protected int getPosition() {
		return position;
	}

	protected void setPosition(int value) {
		position = value;
	}

	private int position;

	public Integer[] resolveChain(int start) {

		if (getTable().length == 0) {
			return new Integer[0];
		}
		// Follows the chain of table entries from the start index and stops at a terminal marker,
		// an out-of-range index or an entry that was already visited.

		ObjectList<Integer> items = new ObjectList<Integer>();
		int index = start;
		for (boolean end = false; !end; index = getTable()[index]) {
			// Add values from map to the list and terminate after we encountered invalid value in linked list.
			items.append(index);
			if (getTable()[index] == -1 || getTable()[index] == -4 || getTable()[index] == -3) {
				end = true;
				continue;
			}

			if (getTable()[index] == -2 || getTable().length <= getTable()[index]
					|| items.containsItem(getTable()[index])) {
				end = true;
				continue;
			}
		}

		return items.toArray(new Integer[0]);
	}

	/**
	 * Fill table from the data block.
	 */
	protected void fillFrom(DataBlock block, int length) {
		byte[] data = new byte[4];
		int position = 0;
		// Construct table
		for (byte[] bytes = block.getData(); position < length; position += 4) {
			ArrayHelper.arraycopy(ArrayHelper.wrap(bytes), position, ArrayHelper.wrap(data), 0, 4);
			getTable()[getCount()] = ByteReader.readInt(data);
			setCount(getCount() + 1);
		}

	}

}
