/*
 * Moves the shared line state's position past the next line.
 */
package com.belvovio.signature.internal.text.layout2;

public interface LineStepper
{
    void advance();
}
