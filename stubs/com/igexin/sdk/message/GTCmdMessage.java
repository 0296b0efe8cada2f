// Stand-in for the Getui push SDK (com.getui:gtsdk, not served by any registry): the result of a
// command, named by its action code.
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
