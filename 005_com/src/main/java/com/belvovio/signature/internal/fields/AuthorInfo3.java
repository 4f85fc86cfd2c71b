/*
 * Holds an author name and a date given to the constructor; both getters return them as stored,
 * and no shown member changes them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.runtime.DateTime;

final class AuthorInfo3
{
    private String author;
    private DateTime date;
    
    AuthorInfo3(String author, DateTime date)
    {
        this.author = author;
        this.date = date;
    }
    
    final String getAuthor()
    {
        return this.author;
    }
    
    final DateTime getDate()
    {
        return this.date;
    }
}
