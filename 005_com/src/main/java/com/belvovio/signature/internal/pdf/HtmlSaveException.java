/*
 * Wraps a stream read exception raised during HTML saving and keeps its location when one is
 * available. With a location, the message is the wrapped exception's message with trailing
 * whitespace removed, followed by " at " and the location's text. Without a location, it falls
 * back to the base message.
 */
package com.belvovio.signature.internal.pdf;

import javax.xml.stream.Location;

public final class HtmlSaveException extends WrappedStreamException {
    private HtmlSaveException(StreamReadException exception, String message) {
        super(exception, message);
    }
    
    private HtmlSaveException(StreamReadException exception, String message, Location location) {
        super(exception, message, location);
    }
    
    /**
     * Picks the constructor by whether the wrapped exception has a location, so a null location is
     * never passed on.
     */
    public static HtmlSaveException fromStreamException
            (StreamReadException exception) {
        Location location = exception.getLocation();
        if (location == null) {
            return
                    new HtmlSaveException
                            (exception, exception.getMessage());
        }
        
        return
                new HtmlSaveException
                        (exception, exception.getMessage(), location);
    }
    
    @Override
    public final String getMessage() {
        Location location = getLocation();
        String position = location == null ? null : location.toString();
        
        if (position == null) {
            return super.getMessage();
        }
        
        String message = getStreamException().getMessage();
        
        // The capacity covers the message, the position and the separator, with room to spare.
        StringBuilder builder =
                new StringBuilder(message.length() + position.length() + 20);
        
        builder.append(message);
        // Trimming first means a message such as "Bad token " with position P becomes "Bad token
        // at P", with a single space before "at".
        TextUtil.trimEnd(builder);
        builder.append(" at ");
        builder.append(position);
        
        return builder.toString();
    }
    
    @Override
    public final String toString() {
        // toString puts the class name before the same combined message.
        return getClass().getName() + ": " + getMessage();
    }
}
