// Stand-in for Hyphenate chat's EMMessageBody (com.hyphenate.chat); see EMClient for why.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
