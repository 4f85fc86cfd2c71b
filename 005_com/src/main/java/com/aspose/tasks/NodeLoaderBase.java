/*
 * Shared base for loaders that copy one row of string values onto a RecordList, column by column.
 * applyAttributes looks up each column name of the table in the static fieldIndex keyword list,
 * and the name's position there picks a ValueParser2 converter: composed, text, duration, raw or
 * yes/no. The values list must line up with the table's column names by position. Column names
 * that fall outside the handled positions leave the record untouched.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.strings.KeywordIndex;

abstract class NodeLoaderBase
    extends LoaderBase {

    NodeLoaderBase(Project project, SheetTable table) {
        super(project, table);
    }

    /**
     * The value for a column is taken from values at the same index as its column name, so values
     * needs at least as many entries as there are column names. The column count is read on every
     * pass of the loop, and columns are applied in table order, so a later column targeting the
     * same field is applied after an earlier one.
     */
    protected void applyAttributes(RecordList record, ObjectList<String> values) {
        for (int column = 0; column < this.getTable().getColumnNames().size(); ++column) {
            // Bands of positions in fieldIndex choose the converter: 0–29 composed, 30–39 text,
            // 40–49 duration, 50–79 raw, 80–99 yes/no. With no default branch, any other index,
            // such as the one returned for a name not in the list, matches no case and the column
            // is skipped. Example: a column whose name sits at position 42 goes to
            // applyDurationField together with the loader context.
            switch (NodeLoaderBase.fieldIndex.indexOf((String) this.getTable().getColumnNames().get(column))) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                    // Each converter gets the column name as well as the value, so it can tell
                    // which field within its band to set on the record.
                    ValueParser2.applyComposedField(record, (String) this.getTable().getColumnNames().get(column), values.getAt(column));
                    break;
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                    ValueParser2.applyTextField(record, (String) this.getTable().getColumnNames().get(column), values.getAt(column));
                    break;
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                    // Only the duration band passes the loader context, which the other converters
                    // never receive.
                    ValueParser2.applyDurationField(record, (String) this.getTable().getColumnNames().get(column), values.getAt(column), this.getContext());
                    break;
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                case 58:
                case 59:
                case 60:
                case 61:
                case 62:
                case 63:
                case 64:
                case 65:
                case 66:
                case 67:
                case 68:
                case 69:
                case 70:
                case 71:
                case 72:
                case 73:
                case 74:
                case 75:
                case 76:
                case 77:
                case 78:
                case 79:
                    // The raw band covers thirty positions (50–79), the widest band after the
                    // composed one.
                    ValueParser2.applyRawField(record, (String) this.getTable().getColumnNames().get(column), values.getAt(column));
                    break;
                case 80:
                case 81:
                case 82:
                case 83:
                case 84:
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                case 90:
                case 91:
                case 92:
                case 93:
                case 94:
                case 95:
                case 96:
                case 97:
                case 98:
                case 99:
                    // As the last case, this branch needs no break; nothing follows it in the
                    // switch.
                    ValueParser2.applyYesNoField(record, (String) this.getTable().getColumnNames().get(column), values.getAt(column));
            }
        }

    }

    /**
     * Order is what matters here: a keyword's position alone decides its band in applyAttributes.
     * Inserting, removing or reordering an entry shifts every later name into a different position
     * and can move it into another converter band. Being static, the list is built once for all
     * loaders.
     */
    private static final KeywordIndex fieldIndex = new KeywordIndex(
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{})
    );
}
