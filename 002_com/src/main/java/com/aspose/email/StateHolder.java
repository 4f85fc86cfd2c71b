/*
 * Mutable pair of a CharDecoder and a boolean flag that start as null and false and change only
 * through the setters.
 */
package com.aspose.email;

class StateHolder {
    private com.aspose.email.internal.codec.CharDecoder state;

    public final com.aspose.email.internal.codec.CharDecoder getState() {
        return state;
    }

    public final void setState(com.aspose.email.internal.codec.CharDecoder value) {
        state = value;
    }

    private boolean flag;

    public final boolean getFlag() {
        return flag;
    }

    public final void setFlag(boolean value) {
        flag = value;
    }

}
