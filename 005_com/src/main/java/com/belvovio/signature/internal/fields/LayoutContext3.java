/*
 * Wraps one DataModelQuery, which is supplied once through the constructor and kept in a private
 * field.
 */
package com.belvovio.signature.internal.fields;

final class LayoutContext3 {
	private DataModelQuery context;
    public LayoutContext3(DataModelQuery context) {
        this.context = context;
    }


}
