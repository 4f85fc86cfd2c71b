package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.core.office.slides.binary.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.core.office.slides.ms.System.ObjectHelper;

/// <summary>
/// Базовый класс контейнерной записи. Хранит дочерние записи и
/// содержит методы их добавления и поиска
/// </summary>

public abstract class EvalContext extends RecordBase {
    /**
     * Children in stream order, starting with a capacity of 10.
     */
    private GenericList<RecordBase> children = new GenericList<RecordBase>(10);
    private boolean writable = false;

    public final boolean isWritable() {
        return writable;
    }

    /**
     * onWritableChanged runs only when writing is switched off. Setting true calls no hook.
     */
    public final void setWritable(boolean value) {
        writable = value;
        if (!value) {
            onWritableChanged();
        }
    }


    public void onWritableChanged() {
    }


    public final GenericList<RecordBase> getChildren() {
        return children;
    }

    public final RecordBase getChildAt(int index) {
        return children.get_Item(index);
    }


    @Override
    public String toString() {
        ManagedStringBuilder data = new ManagedStringBuilder();
        data.appendFormat("{0} Start\n", ObjectHelper.getType(this).getName());
        data.appendFormat("Self: {0}\n", super.toString());
        for (int i = 0; i < getChildren().size(); i++) {
            data.appendFormat("{0}\n", getChildren().get_Item(i));
        }
        data.appendFormat("{0} End\n", ObjectHelper.getType(this).getName());
        return data.toString();
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // Children are read until the position reaches the end given by the header length. A child
        // that overruns that end is kept, and the loop then stops.
        long endPosition = reader.getStream().getPosition() + getHeader().getLength();
        while (reader.getStream().getPosition() < endPosition) {
            RecordBase record = RecordFactory.readRecord(reader, this);
            getChildren().addItem(record);
        }
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        for (int i = 0; i < getChildren().size(); i++) {
            RecordBase rec = (RecordBase) getChildren().get_Item(i);
            // Empty ProgTags children are skipped here and in getBodySize. Both filters must stay
            // the same, or the written size will not match the computed one.
            if (!(TypeHelper.isInstance(rec, ProgTags.class) && ((ProgTags) rec).getChildren().size() == 0)) {
                ((RecordBase) getChildren().get_Item(i)).writeRecord(writer);
            }
        }
    }

    @Override
    public int getBodySize() {
        int res = 0;
        for (int i = 0; i < getChildren().size(); i++) {
            RecordBase rec = (RecordBase) getChildren().get_Item(i);
            if (!(TypeHelper.isInstance(rec, ProgTags.class) && ((ProgTags) rec).getChildren().size() == 0)) {
                // Each child counts its body plus an 8-byte header. Bodies of 4 and 12 give 28.
                res += rec.getBodySize() + 8;
            }
        }
        return res;
    }

    /// <summary>
    /// Выполняет поиск дочерней для данной записи по типу
    /// </summary>
    /// <param name="recordType">Тип ребёнка</param>
    /// <returns><see cref="RecordBase"/> с заданным типом <param name="recordType"/></returns>
    public final RecordBase findChildByType(final int recordType) {
        // Returns the first child whose full record type matches, marked by markStatic, or null.
        for (int i = 0; i < getChildren().size(); i++) {
            RecordBase cast = TypeHelper.cast(getChildren().get_Item(i), RecordBase.class);
            if (cast.getRecordType() == (recordType)) {
                return cast.markStatic();
            }
        }
        return null;
    }

    /// <summary>
    /// Ищет в списке детей имеющегося EvalContext ребёнка, который находится на соответствующем
    /// представленному детьям <see cref="childTypes"/> месте.
    /// Если запись не найдена, просто добавляет её в список детей
    /// </summary>
    /// <param name="newRecord">Вставляемый ребёнок, у которого актуально
    /// и свойство <see cref="RecordBase.getRecordType()"/>, и <see cref="RecordBase#getHeader().Instance"/></param>
    public final void insertChild(RecordBase newRecord) {
        // childTypes gives the order of children as (type, instance) pairs, comparing only the low
        // 16 bits of the type. The new record goes before the first child whose pair comes later
        // in that order. Otherwise it goes at the end, as unlisted types also do. For example,
        // with order A, B, C and children A, C, inserting B puts it at index 1.
        int[] childTypes = getChildTypes();
        int i = 0, j = 0;
        // The parent is set on every path, including the plain append.
        newRecord.setParent(this);
        // В массиве тип записи в следующих парах чередуется с её instance
        for (i = 0; i + 1 < childTypes.length; i += 2) {
            if (childTypes[i] == (newRecord.getRecordType() & 0xFFFF) &&
                    (childTypes[i + 1] == Integer.MAX_VALUE || (childTypes[i + 1] == newRecord.getHeader().getInstance()))) {
                // Это таки наш тип и наш instance
                break;
            }
        }
        if (i + 1 >= childTypes.length) {
            // Такого типа нет в массиве
            getChildren().addItem(newRecord);
            return;
        }
        // Ищем место для вставки; i указывает на позицию типа новой записи в массиве
        int index = 0;
        while (index < getChildren().size()) {
            // Ищем, on левее или правее
            RecordBase ex = (RecordBase) getChildren().get_Item(index);
            // j is the current position in the order. Children matching pair j are stepped over.
            if (childTypes[j] == (ex.getRecordType() & 0xFFFF) &&
                    (childTypes[j + 1] == Integer.MAX_VALUE || childTypes[j + 1] == ex.getHeader().getInstance())) {
                // Это текущий элемент массива
                index++;
                continue;
            }
            int k = j + 2;
            // k указывает на то место в массиве, с которого мы начнём искать ex
            while (k + 1 < childTypes.length) {
                if (childTypes[k] == (ex.getRecordType() & 0xFFFF) &&
                        (childTypes[k + 1] == Integer.MAX_VALUE || childTypes[k + 1] == ex.getHeader().getInstance())) {
                    break;
                }
                k += 2;
            }
            // A child with no matching pair after j ends the scan, and the new record goes before
            // it.
            if (k + 1 >= childTypes.length) {
                getChildren().insertItem(index, newRecord);
                return;
            } else {
                // тут мы нашли новый тип
                if (k > i) {
                    // В массиве тип текущей записи стоит позже типа новой, поэтому новая запись встаёт перед ней
                    getChildren().insertItem(index, newRecord);
                    return;
                } else {
                    // продолжаем поиск с найденной позиции массива
                    j = k;
                    // Also taken when k equals i, so a new record goes after existing ones with
                    // the same pair. index does not advance; the child is checked again against
                    // the new j and skipped.
                    continue;
                }
            }
        }
        // мы уже подошли к концу списка, поэтому запихиваем - не ошибёмся
        getChildren().addItem(newRecord);
    }


    /**
     * Containers always use version 0x0F. Type 0 stays until a subclass sets its own type.
     */
    EvalContext() {
        getHeader().setVersion((byte) 0x0F);
        getHeader().setType(0);
    }

    EvalContext(int type) {
        getHeader().setVersion((byte) 0x0F);
        getHeader().setType(type);
    }


    /// <summary>
    /// Выполняет поиск дочерней записи по типу и instance
    /// </summary>
    /// <param name="recordType">Тип записи</param>
    /// <param name="instance">Instance записи из её заголовка</param>
    /// <returns>Дочерняя запись, у которой и <see cref="RecordBase.getRecordType()"/>, и <see cref="RecordBase#getHeader().Instance"/>
    /// совпадают со входными параметрами, либо null</returns>
    public final RecordBase findChildByTypeAndInstance(final int recordType, final short instance) {
        // Type and instance must both match, and the first such child wins.
        for (int i = 0; i < getChildren().size(); i++) {
            RecordBase record = TypeHelper.cast(getChildren().get_Item(i), RecordBase.class);
            if (record.getRecordType() == (recordType) && record.getHeader().getInstance() == instance) {
                // Ровным счётом тот, который нам нужен
                return record.markStatic();
            }
        }
        return null;
    }

    /// <summary>
    /// Находит дочерний объект <see cref="CStringRecord"/> по instance его заголовка
    /// </summary>
    /// <param name="hash">instance искомого объекта <see cref="CStringRecord"/></param>
    /// <returns>найденный объект</returns>
    protected final CStringRecord findAtomByInstance(final short hash) {
        // Находит первую дочернюю запись CStringRecord с заданным instance
        for (int i = 0; i < getChildren().size(); i++) {
            // Matches by class and header instance without checking the record type. Unlike the
            // findChild methods, it does not call markStatic.
            if (TypeHelper.isInstance(getChildren().get_Item(i), CStringRecord.class) && ((RecordBase) getChildren().get_Item(i)).getHeader().getInstance() == hash) {
                return (CStringRecord) getChildren().get_Item(i);
            }
        }
        return null;
    }

    /// <summary>
    /// Пары (тип, instance) дочерних записей в том порядке, в котором должны быть отсортированы потомки
    /// </summary>
    protected int[] getChildTypes() {
        // Any subclass whose records use insertChild must override this, because the base version
        // throws.
        throw new NotImplementedException();
    }
}
