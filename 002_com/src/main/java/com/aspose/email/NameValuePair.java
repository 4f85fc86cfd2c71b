package com.aspose.email;

/**
 * Name and value pair.
 */
class NameValuePair {
    public String name;
    public String value;
}
