/*
 * Statement created with code 3 that holds the media tokens and the selector rules of a media
 * block. Both collections start empty and are filled through their getters.
 */
package com.belvovio.signature.internal.fields;

final class MediaRule extends CssStatement
{
    private FormatStateList rules;
    private TokenList mediaList;
    
    MediaRule() {
        super(3);
        this.rules = new FormatStateList();
        this.mediaList = new TokenList();
    }
    
     final FormatStateList getRules() {
        return this.rules;
    }
    
     final TokenList getMediaList() {
        return this.mediaList;
    }
}
