// Stand-in for Hyphenate chat's HyphenateException (com.hyphenate.exceptions); see chat/EMClient.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
