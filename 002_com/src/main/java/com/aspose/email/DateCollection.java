package com.aspose.email;

import com.aspose.email.internal.lang.ObjectHelper;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.objectmodel.Collection;

import java.util.Date;
import java.util.Iterator;

/**
 * 
 * Represents a collection of System.DateTime values.
 */
public class DateCollection extends Collection<DateTime> {
    // <summary>
    // Initializes a new instance of the <see cref="DateCollection"/> class.
    // </summary>
    DateCollection() {
        super();
    }

    private DateCollection orEmpty(DateCollection v) {
        return (v == null) ? new DateCollection() : v;
    }

    DateCollection(DateCollection dateCollection) {
        super();
        for (DateTime date : orEmpty(dateCollection)) {
            get_Items().addItem(date.Clone());
        }
    }

    DateTime getDateTime(int index) {
        return super.get_Item(index);
    }

    void setDateTime(int index, DateTime value) {
        super.set_Item(index, value.Clone());
    }

    public Date getItem(int index) {
        return DateTime.toJava(getDateTime(index));
    }

    public void setItem(int index, Date value) {
        setDateTime(index, DateTime.fromJava(value));
    }

    public void add_Item(Date item) {
        addItem(DateTime.fromJava(item));
    }

    // <summary>
    // Adds all of the given <see cref="DateCollection"/> elements.
    // </summary>
    // <param name="c">The <see cref="DateCollection"/> to add elements from.</param>
    public void addRange(Iterable c) {
        final Iterator i = c.iterator();
        Object d;
        while (i.hasNext()) {
            d = i.next();
            if (d instanceof Date) {
                get_Items().addItem(DateTime.fromJava((Date) d));
            } else {
                get_Items().addItem(((DateTime) d).Clone());
            }
        }
    }

    // <summary>
    // Adds all of the given <see cref="DateCollection"/> elements.
    // </summary>
    // <param name="c">The <see cref="DateCollection"/> to add elements from.</param>
    public void addRange(Collection c) {
        final Iterator i = c.iterator();
        Object d;
        while (i.hasNext()) {
            d = i.next();
            if (d instanceof Date) {
                get_Items().addItem(DateTime.fromJava((Date) d));
            } else {
                get_Items().addItem(((DateTime) d).Clone());
            }
        }
    }

    public void sort() {
        ArrayList.adapter(getIList()).sort();
    }

    public boolean equals(DateCollection other) {
        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        if (this.size() != other.size()) {
            return false;
        }
        final DateCollection temp = new DateCollection(other);
        boolean found = false;
        for (int i = 0; i < this.size(); i++) {
            found = false;
            for (int j = 0; j < temp.size(); j++) {
                if (this.get_Item(i).equals(temp.get_Item(j).Clone())) {
                    found = true;
                    temp.removeAt(j);
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectConverter.typeOf(DateCollection.class)) {
            return false;
        }
        return this.equals((DateCollection) obj);
    }

    // <summary>
    // Serves as a hash function for a particular type. <see cref="GetHashCode" /> is suitable
    // for use in hashing algorithms and data structures like a hash table.
    // </summary>
    // <returns>A hash code for the current object.</returns>
    public int hashCode() {
        return 0;
    }
}
