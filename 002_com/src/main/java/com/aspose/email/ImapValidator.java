package com.aspose.email;

import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.b.ContentDisposition;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.List;

class ImapValidator {
    /**
     * Checks the given string against a fixed pattern
     * @param string string (text) for checking
     */
    public static boolean matchesPattern(String string, String mask){

        String pattern = StringHelper.toPattern(new String[]{});
        return Base64Encoder.isMatch(string, pattern, 66);
    }

    /**
     * Filter string according to given list of patterns
     * @param string string (text) for checking
     * @param filter patterns separated by '|'
     */
    public static boolean filterMatches(String string, String filter){
        String[] masks = StringHelper.split(filter, '|');

        List<String> results = new List<String>();

        for(String item:masks) {
            if(matchesPattern(string, item)){
                results.addItem(item);
            }
        }

        return results.size() > 0;
    }

    /**
     * Return true if string is matches to pattern
     * @param string string (text) for checking
     */
    public static boolean matchesAny(String string){
        return filterMatches(string, TextDecoder.decode(new byte[]{}));
    }

    /**
     * Returns true if the string is non-blank printable ASCII and parses with kind 1 or 2
     */
    public static boolean isValidAtom(String value){
        if(StringHelper.isEmpty(value.trim())) {
            return false;
        }

        if(!isPrintableAscii(value)) {
            return false;
        }

        return ContentDisposition.tryParse(value, 1, new ContentDisposition[]{null})
                || ContentDisposition.tryParse(value, 2, new ContentDisposition[]{null});
    }

    /**
     * Validate string
     * @param string string (text)
     * @return boolean
     */
    public static boolean isValidToken(String string){

        if(StringHelper.isEmpty(string.trim())) {
            return false;
        }

        ContentDisposition[] arg = new ContentDisposition[1];
        if(ContentDisposition.tryParse(string, 1, arg)){
            final ContentDisposition item = arg[0];
            return item.getKind().equals(ContentDisposition.INLINE)  || item.getKind().equals(ContentDisposition.ATTACHMENT);
        }

        return false;
    }

    private static boolean isPrintableAscii(String value){
        for(int i = 0; value.length() > i; i++){
            char c = value.charAt(i);
            if(c < ' ' || c > '~'){
                return false;
            }
        }

        return true;
    }
}
