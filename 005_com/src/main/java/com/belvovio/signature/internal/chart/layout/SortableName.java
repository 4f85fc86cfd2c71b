package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Объект для сортировки по порядку
 */
class SortableName implements Comparable {
    private String name;
    private int order;
    /**
     * The constructor does not set this, so it stays 0 until setIndex is called.
     */
    private int index;

    /**
     * Конструктор
     *
     * @param name строка
     * @param order порядок
     */
    SortableName(String name, int order) {
        this.name = name;
        this.order = order;
    }

    /**
     * значение
     *
     * @return the name
     */
    final String getName() {
        return this.name;
    }

    /**
     * порядок
     *
     * @return the order
     */
    final int getOrder() {
        return this.order;
    }

    /**
     * @param order the order to set
     */
    final void setOrder(int order) {
        this.order = order;
    }

    /**
     * Индекс
     *
     * @return the index
     */
    final int getIndex() {
        return this.index;
    }

    /**
     * @param index the index to set
     */
    final void setIndex(int index) {
        this.index = index;
    }

    /**
     * Сравнить по сортировке
     *
     * @param other the SortableName to compare to
     * @return result
     */
    public final int compareOrder(SortableName other) {
        // Sorts by descending order: with orders 1 and 5, the 5 comes first. Equal orders compare
        // as 0 whatever the names.
        return other.getOrder() == this.getOrder() ? 0 : (other.getOrder() > this.getOrder() ? 1 : -1);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashing use only the name; order and index are ignored. A non-SortableName
        // argument throws ClassCastException.
        SortableName other = (SortableName) obj;
        return StringUtils.equalsNullSafe(this.getName(), other.getName());
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public int compareTo(Object obj) {
        return this.compareOrder((SortableName) obj);
    }
}
