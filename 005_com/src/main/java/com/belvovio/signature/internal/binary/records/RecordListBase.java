/*
 * Base container for list records whose header type is built by TypeHelper; it can be constructed
 * only from within this package.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.thirdparty.office.slides.binary.helpers.TypeHelper;

public class RecordListBase extends EscherContainer {
    RecordListBase() {
        super(TypeHelper.toRecordType(Integer.valueOf(61757), 9));
    }
}
