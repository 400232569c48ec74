/*
 * Stand-in for the Umeng push SDK (com.umeng.message.UmengMessageHandler): the base of the app's
 * message handler. The stand-in delivers no messages, so it has nothing to override.
 */
package com.umeng.message;

public class UmengMessageHandler {

    public UmengMessageHandler() {
    }
}
