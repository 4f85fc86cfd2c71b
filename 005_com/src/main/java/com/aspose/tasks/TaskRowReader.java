/*
 * Builds one ProjectTask per parsed row, mapping each column by its header name through a fixed
 * keyword table to a task field, a project field or a row lookup key. The constructor takes the
 * project, the caller's key-to-uid map and the header names. readTask is then called once per row
 * in order, because each call stamps the task with the running row count and then increments it.
 * After the columns are read, the lookup key is parsed as an int and the row's uid is appended to
 * that key's list in the map, which the caller sees because the map is held by reference.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.runtime.KeywordIndex;

class TaskRowReader
{
  /**
   * Header names are matched by position, and positions 0 through 8 select the switch cases in
   * readTask.
   */
  private static final KeywordIndex keyTable = new KeywordIndex(CP1251.decode(new byte[] {}),
      CP1251.decode(new byte[] {}),
      CP1251.decode(new byte[] {}),
      CP1251.decode(new byte[] {}),
      CP1251.decode(new byte[] {}),
      CP1251.decode(new byte[] {}),
      CP1251.decode(new byte[] {}),
      CP1251.decode(new byte[] {}),
      CP1251.decode(new byte[] {}));
  private Project context;
  private HashIntMap<Integer, ObjectList<Integer>> indexByKey;
  private ObjectList<String> columnNames;
  private int rowCount;
  /**
   * Uid from the most recent uid column read; this is the value filed under the lookup key.
   */
  private int lastUid;
  /**
   * Raw key text from a row, parsed with ValueParser3.parseIntValue after all columns are read.
   */
  private String lookupKey;

  public TaskRowReader(Project project, HashIntMap<Integer, ObjectList<Integer>> indexByKey, ObjectList<String> columnNames)
  {
    this.context = project;
    this.indexByKey = indexByKey;
    this.columnNames = columnNames;
    rowCount = 0;
  }

    ProjectTask readTask(RowParser row) {
        final ProjectTask task = new ProjectTask(this.context);
        task.set(TypeCodeTable2.booleanCode33Flagged, Boolean.valueOf(true));
        task.set(TypeCodeTable2.objectCode4, new BoolFlag(false));
        // Row order index: the first call stores 0 and the second stores 1, because rowCount is
        // only incremented after the row is finished.
        task.set(TypeCodeTable2.intCode1, Integer.valueOf(this.rowCount));
        // Column 0 is never examined. A header that matches no keyword hits no case, and its
        // column is ignored.
        for (int column = 1; column < this.columnNames.size(); ++column) {
            switch (keyTable.indexOf(this.columnNames.getAt(column))) {
                case 0: {
                    this.lastUid = row.getLengthAt(column);
                    // intCode0 is the field that ValueParser3.findTaskById compares ids against.
                    task.set(TypeCodeTable2.intCode0, Integer.valueOf(this.lastUid));
                    continue;
                }
                case 1: {
                    // This value is written to the project rather than the task, so each row
                    // carrying this column overwrites the previous row's value.
                    this.context.set(FieldKeys.fieldKey8, row.getStringAt(column));
                    continue;
                }
                case 2: {
                    task.set(TypeCodeTable2.stringCode7, row.getStringAt(column));
                    continue;
                }
                case 3: {
                    task.set(TypeCodeTable2.stringCode2, row.getStringAt(column));
                    continue;
                }
                case 4: {
                    this.lookupKey = row.getStringAt(column);
                    continue;
                }
                case 5: {
                    task.set(TypeCodeTable2.objectCode53, row.getPaletteAt(column).copy());
                    continue;
                }
                case 6: {
                    task.set(TypeCodeTable2.objectCode12, row.getRectAt(column).toRectValue());
                    continue;
                }
                case 7: {
                    task.set(TypeCodeTable2.objectCode13, row.getRectAt(column).toRectValue());
                    continue;
                }
                case 8: {
                    task.set(TypeCodeTable2.stringCode101, row.getStringAt(column));
                    continue;
                }
            }
        }
        if (!StringHelper.isNullOrEmpty(this.lookupKey)) {
            // Non-numeric key text parses to 0, so all such rows are grouped under key 0.
            final int key = ValueParser3.parseIntValue(this.lookupKey);
            if (this.indexByKey.containsKey(key)) {
                this.indexByKey.get(key).append(this.lastUid);
            }
            else {
                final ObjectList<Integer> uids = new ObjectList<Integer>();
                uids.append(this.lastUid);
                this.indexByKey.put(Integer.valueOf(key), uids);
            }
        }
        ++this.rowCount;
        return task;
    }
}
