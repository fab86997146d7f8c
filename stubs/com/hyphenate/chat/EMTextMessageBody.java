// Stand-in for Hyphenate chat's EMTextMessageBody (com.hyphenate.chat); see EMClient for why.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
