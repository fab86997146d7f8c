// Stand-in for Hyphenate chat's EMConnectionListener (com.hyphenate); see chat/EMClient for why.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** error 206: the account signed in on another device; 207: the account was removed. */
    void onDisconnected(int error);
}
