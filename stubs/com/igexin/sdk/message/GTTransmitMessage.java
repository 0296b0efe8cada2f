// Stand-in for the Getui push SDK (com.getui:gtsdk, not served by any registry): a pass-through
// message carrying the app's own payload bytes.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
