/*
 * Decodes LZW codes into bytes, writing no more than a caller-given count per decode call and
 * carrying any string that does not fit over to the next call. Subclasses supply codes through
 * readCode. The first code must be a clear code, which builds the string table; an end code there
 * yields nothing, and any other code fails. Each entry stores its last byte, its first byte, its
 * length minus one, and a backward distance to its prefix entry, so a string is rebuilt by walking
 * back until the index drops below zero. pendingCount and lastIndex link outputString, which stops
 * at the limit, with writePending, which resumes the string.
 */
package com.belvovio.signature.internal.c.a.ms.core.codec;

import com.belvovio.signature.internal.vendor.common.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.ms.core.io.buffer.OperationResult;

public abstract class LzwDecoderBase extends BaseGraphics {
    /**
     * признак чтения первого кода.
     */
    private boolean isFirstCode = true;
    /**
     * количество отложенных символов для декодирования.
     */
    private int pendingCount;
    /**
     * индекс последнего кода.
     */
    private int lastIndex;
    /**
     * Кол-во строк в таблице.
     */
    private int tableCount;
    /**
     * код предыдущей строки.
     */
    private int previousCode;
    /**
     * таблица декодирования.
     */
    private LzwEntry[] table;
    private int codeLimit;

    protected LzwDecoderBase(int codeSize, int minCodeSize) {
        super(codeSize, minCodeSize);
    }

    public void startDecoding() {
    }

    /**
     * Создание таблицы.
     *
     * @param maxSize размер таблицы.
     * @return таблица.
     */
    private static LzwEntry[] createTable(int maxSize) {
        LzwEntry[] result = new LzwEntry[maxSize];
        for (int i = 0; i < maxSize; i++) {
            result[i] = new LzwEntry();
        }

        return result;
    }


    /**
     * Returns the number of bytes written in Value, with oPending as the write limit; ErrorMessage
     * is set when the call fails.
     */
    public OperationResult decode(byte[] pixelsBuffer, int oPending) {
        OperationResult result;
        boolean isSuccess = true;
        String message = null;
        int pw = 0;
        if (isFirstCode) {
            OperationResult readResult = this.readFirstCode().copy();
            if (!readResult.Success) {
                isSuccess = false;
                message = readResult.ErrorMessage;
            } else {
                int readCode = readResult.Value;
                if (readCode == this.getClearCode()) {
                    this.reinitializeTable();
                    // The table covers a 12-bit code space minus the codes below the first table
                    // code, as reported by getIndexShift.
                    table = createTable(4096 - this.getIndexShift());
                    tableCount = 0;
                    // previousCode holds a table code as codeLimit plus its entry index, so values
                    // at or above codeLimit name entries, values from 0 up name literal bytes, and
                    // -1 means no previous string.
                    previousCode = -1;
                    codeLimit = 1 << this.getTableSize();
                } else if (readCode == this.getEoiCode()) {
                    // An end code as the first code ends the call with zero bytes written, because
                    // the loop limit drops to 0.
                    oPending = 0;
                } else {
                    isSuccess = false;
                    message = "Failed to decode. The first compression code should be <CC>. Table is not ready.";
                }
            }

            isFirstCode = false;
        } else {
            int[] surrogateWorkInt = new int[1];
            surrogateWorkInt[0] = pw;
            // Every later call first finishes the string left over from the previous call,
            // starting at position 0.
            this.writePending(pixelsBuffer, surrogateWorkInt, oPending);
            pw = surrogateWorkInt[0];
        }

        if (isSuccess) {
            while (pw < oPending) {
                if (tableCount >= getMaxValues()) {
                    resizeTable();
                }
                OperationResult readResult = this.readCode().copy();
                if (!readResult.Success) {
                    isSuccess = false;
                    message = readResult.ErrorMessage;
                    break;
                }

                int readCode = readResult.Value;
                if (readCode == getClearCode()) {
                    reinitializeTable();
                    previousCode = -1;
                    tableCount = 0;
                    continue;
                } else if (readCode == getEoiCode()) {
                    break;
                } else if (readCode < getClearCode()) {
                    byte surrogateByte = TypeConverter.castToByte(readCode, 9);
                    pixelsBuffer[pw] = surrogateByte;
                    pw++;
                    int[] surrogateEntryIndex = new int[1];
                    surrogateEntryIndex[0] = tableCount;
                    addEntry(surrogateByte, this.table, surrogateEntryIndex, previousCode, codeLimit);
                    tableCount = surrogateEntryIndex[0];
                    previousCode = readCode;
                } else {
                    int currentTableIndex = (readCode - this.getIndexShift());
                    // A table code may be at most tableCount, which is the entry about to be
                    // created. Larger codes, or codes past the array, fail the call.
                    if (currentTableIndex < 0 || currentTableIndex > tableCount || currentTableIndex >= this.table.length) {
                        isSuccess = false;
                        message = "Failed to decode. The compression code is out of the string table range.";
                        break;
                    }
                    // Code in table?
                    if (currentTableIndex < tableCount) {
                        int[] surrogateWorkInt = new int[1];
                        surrogateWorkInt[0] = pw;
                        byte surrogateByte = outputString(currentTableIndex, pixelsBuffer, surrogateWorkInt, oPending);
                        pw = surrogateWorkInt[0];
                        int[] surrogateEntryIndex = new int[1];
                        surrogateEntryIndex[0] = tableCount;
                        addEntry(surrogateByte, this.table, surrogateEntryIndex, previousCode, codeLimit);
                        tableCount = surrogateEntryIndex[0];
                    } else {
                        // The code names the entry this very step creates, so its string is the
                        // previous string plus that string's own first byte. The entry is
                        // therefore added first and then written out.
                        currentTableIndex = tableCount;
                        if (previousCode >= codeLimit) {
                            LzwEntry surrogateEntry = this.table[previousCode - codeLimit].copy();
                            int[] surrogateEntryIndex = new int[1];
                            surrogateEntryIndex[0] = tableCount;
                            addEntry(surrogateEntry.FirstValue, this.table, surrogateEntryIndex, previousCode, codeLimit);
                            tableCount = surrogateEntryIndex[0];
                        } else if (previousCode >= 0) {
                            int[] surrogateEntryIndex = new int[1];
                            surrogateEntryIndex[0] = tableCount;
                            addEntry(TypeConverter.castToByte(previousCode, 9), this.table, surrogateEntryIndex, previousCode, codeLimit);
                            tableCount = surrogateEntryIndex[0];
                        } else {
                            isSuccess = false;
                            message = "The first compressed code is incorrect. String table is not created yet.";
                            break;
                        }
                        int[] surrogateWorkInt = new int[1];
                        surrogateWorkInt[0] = pw;
                        outputString(tableCount - 1, pixelsBuffer, surrogateWorkInt, oPending);
                        pw = surrogateWorkInt[0];
                    }

                    // For example, table index 5 with a codeLimit of 256 is kept as 261.
                    previousCode = (codeLimit + currentTableIndex);
                }
            }
        }

        result = new OperationResult();
        result.Success = isSuccess;
        result.Value = pw;
        result.ErrorMessage = message;

        return result;
    }

    protected OperationResult readFirstCode() {
        return this.readCode().copy();
    }

    protected abstract OperationResult readCode();

    /**
     * Добавление строки в таблицу.
     */
    private static void addEntry(byte value, LzwEntry[] table, int[] entryIndex, int previousCode, int shift) {
        if (entryIndex[0] < table.length) {
            if (previousCode >= shift) {
                LzwEntry surrogateEntry = table[previousCode - shift].copy();
                // current = previous string + pixel
                LzwEntry newEntry = new LzwEntry();

                newEntry.Value = value;
                newEntry.MoreSymbolsCount = surrogateEntry.MoreSymbolsCount + 1;
                // This is the distance back to the prefix entry: a new entry at index 10 that
                // extends entry 7 gets 3.
                newEntry.PreviousShift = entryIndex[0] - (previousCode - shift);
                newEntry.FirstValue = surrogateEntry.FirstValue;
                newEntry.copyTo(table[entryIndex[0]++]);
            } else if (previousCode >= 0) {
                LzwEntry newEntry = new LzwEntry();
                newEntry.Value = value;
                // For a literal prefix, the distance overshoots zero. At index 0 with prefix byte
                // 65 the shift is 66, so a walk back lands on -66 and stops, and FirstValue
                // supplies the first byte.
                newEntry.PreviousShift = entryIndex[0] + previousCode + 1;
                newEntry.MoreSymbolsCount = 1;
                newEntry.FirstValue = TypeConverter.castToByte(previousCode, 9);
                newEntry.copyTo(table[entryIndex[0]++]);
            }

        }
    }

    /**
     * Дозаписываем оставшиеся строки из пеередыдущего декодирования.
     */
    private void writePending(byte[] buffer, int[] p, int o) {
        if (this.pendingCount > 0) {
            // pending data
            // p - текущая позиция
            LzwEntry surrogateEntry = this.table[lastIndex].copy();
            int iTemp = 0;

            int j = lastIndex;
            // все строки
            while (pendingCount > o) {
                pendingCount--;
                j -= surrogateEntry.PreviousShift;
                iTemp++;
                if (j < 0) {
                    break;
                }
                this.table[j].copyTo(surrogateEntry);
            }

            // symbols 
            p[0] = pendingCount - 1;
            // Bytes are written back to front, each taken from the Value of the next entry down
            // the chain.
            while (p[0] >= 0) {
                buffer[p[0]--] = surrogateEntry.Value;
                j -= surrogateEntry.PreviousShift;
                if (j < 0) {
                    break;
                }
                this.table[j].copyTo(surrogateEntry);
            }

            p[0] = pendingCount;
            pendingCount = iTemp;
        }
    }

    /**
     * Декодирование строки из кода.
     *
     * @return Первое значение.
     */
    private byte outputString(int code, byte[] outBuffer, int[] p, int o) {
        int j, l;

        LzwEntry surrogateEntry = this.table[code].copy();
        // текущая позиция + количество символов
        l = p[0] + surrogateEntry.MoreSymbolsCount;
        int iTemp = surrogateEntry.MoreSymbolsCount + 1;
        // записываем символы в обратном порядке
        j = code;
        if (l >= o) {// если для записи не хватает места
            pendingCount = l - o + 1;
            iTemp -= pendingCount;
            lastIndex = code;
            // Steps back one entry for each held-back byte, so the write loop starts with the byte
            // for position o - 1.
            while (l >= o) {
                l--;
                j -= surrogateEntry.PreviousShift;
                if (j < 0) {
                    break;
                }
                this.table[j].copyTo(surrogateEntry);
            }
        } else {
            pendingCount = 0;
            outBuffer[l--] = surrogateEntry.Value;
            j -= surrogateEntry.PreviousShift;
        }
        while (j >= 0) {
            this.table[j].copyTo(surrogateEntry);
            outBuffer[l--] = surrogateEntry.Value;
            j -= surrogateEntry.PreviousShift;
        }
        // The root of each chain holds the second byte as its Value, so the first byte comes from
        // FirstValue.
        outBuffer[p[0]] = surrogateEntry.FirstValue;
        p[0] += iTemp;
        return surrogateEntry.FirstValue;
    }
}
