/*
 * Mutable holder for a stream position, the first and last Section of a range, and an applied
 * flag, read and written through plain accessors. Position starts at 0 and both sections start
 * null until set. Once markApplied has been called, isApplied returns true.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Section;

final class HeaderFooterState {
    private long position = 0L;
    
    private Section firstSection;
    
    private Section lastSection;
    
    private boolean applied;
    
    final Section getFirstSection() {
        return firstSection;
    }
    
    final void setFirstSection(Section value) {
        firstSection = value;
    }
    
    final Section getLastSection() {
        return lastSection;
    }
    
    final void setLastSection(Section value) {
        lastSection = value;
    }
    
    final long getPosition() {
        return position;
    }
    
    final void setPosition(long value) {
        position = value;
    }
    
    final boolean isApplied() {
        return applied;
    }
    
    final void markApplied(boolean value) {
        applied = true;
    }
}
