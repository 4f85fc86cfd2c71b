/*
 * Holds the read-only encryption settings that StandardSecurityHandler reads when it builds its
 * dictionary and keys.
 */
package com.belvovio.signature.internal.pattern;

public class EncryptionOptions {
    
    /**
     * Mode 0 selects 40-bit revision 2 and mode 1 selects 128-bit revision 3 in
     * StandardSecurityHandler. Other values make it throw.
     */
    private int mode;
    private int permissions;
    private String ownerPassword;
    private String userPassword;
	
    public String getOwnerPassword() {
        return ownerPassword;
    }
	
    public String getUserPassword() {
        return userPassword;
    }
	
    public int getPermissions() {
        return permissions;
    }
	
    public int getMode() {
        return mode;
    }
}
