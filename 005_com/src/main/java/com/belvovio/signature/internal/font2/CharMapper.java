package com.belvovio.signature.internal.font2;

/**
 * Maps a character to a code and to a name.
 */
interface CharMapper {
    /**
     * Obtain the code for a character.
     *
     * @param code character
     * @return code
     */
    int toCode(char code);

    /**
     * Obtain the name for a character and a code.
     *
     * @param chr  character
     * @param code code
     * @return name
     */
    String toName(char chr, int code);
}
