/*
 * Dispatches each decoded dictionary command by its operand length: 0 carries an operator name
 * passed to the dictionary's handleKey, 1 an integer and 2 a real value, each set on the target.
 */
package com.belvovio.signature.internal.font2;

public class PrivateDictHandler extends DictionaryHandler {
    @Override
    protected void handleCommand(DictionaryCommand command) {
        PrivateDictReader pdr = (PrivateDictReader) command;
        String key;
        // Other lengths match no case and the command is dropped; a null name goes to
        // handleMissingKey instead of handleKey.
        switch (pdr.getOperandLength()) {
            case 0:
                key = pdr.readOperatorName();
                if (key == null) {
                    this.handleMissingKey(key);
                } else {
                    this.getDictionary().handleKey(key);
                }
                break;
            case 1:
                this.target.setValue(pdr.readInteger());
                break;
            case 2:
                this.target.setValue(pdr.readReal());
        }

    }

    /**
     * Commands made here are always PrivateDictReader instances, which the cast in handleCommand
     * relies on.
     */
    @Override
    protected DictionaryCommand createCommand(SegmentedByteReader reader) {
        return new PrivateDictReader(reader);
    }
}
