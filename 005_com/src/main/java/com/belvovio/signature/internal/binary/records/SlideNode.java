/*
 * Escher container whose record type is set to 0x410 after the base constructor runs.
 */
package com.belvovio.signature.internal.binary.records;

public class SlideNode extends EscherContainer {
    public SlideNode() {
        super();
        getHeader().setRecordType(0x410);
    }
}
