// Stand-in for the Getui push SDK (com.getui:gtsdk, not served by any registry): the result of an
// alias binding (action 10010) with its serial number and result code.
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends GTCmdMessage {
    private static final int ACTION_BIND_ALIAS = 10010;

    private final String sn;
    private final String code;

    public BindAliasCmdMessage(String sn, String code) {
        super(ACTION_BIND_ALIAS);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
