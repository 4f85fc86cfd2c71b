/*
 * Environment container whose header type is set to 0x2B04 after the base constructor runs.
 */
package com.belvovio.signature.internal.binary.records;

class SlideListContainer extends EnvironmentContainer2 {
    SlideListContainer() {
        super();
        getHeader().setRecordType(0x2B04);
    }
}
