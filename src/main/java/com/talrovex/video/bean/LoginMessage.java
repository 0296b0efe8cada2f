/*
 * Holds the result of a login: access token, expiry, user identifiers and a reminder flag. The
 * field names match snake_case keys and carry no annotations, so a reflection-based mapper can
 * bind them by name.
 */
package com.talrovex.video.bean;

public class LoginMessage {

    private String access_token;

    /**
     * Stored as received, in text form. Nothing here parses it or compares it to the current time.
     */
    private String expiration;
    private String user_guid;
    private String user_unique_key;
    private boolean if_email_update_reminded;


    public String getAccess_token() {
        return access_token;
    }


    public String getExpiration() {
        return expiration;
    }


    public String getUser_guid() {
        return user_guid;
    }


    public String getUser_unique_key() {
        return user_unique_key;
    }


    public boolean isIf_email_update_reminded() {
        return if_email_update_reminded;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setIf_email_update_reminded(boolean if_email_update_reminded) {
        this.if_email_update_reminded = if_email_update_reminded;
    }

    public void setUser_guid(String user_guid) {
        this.user_guid = user_guid;
    }

    public void setUser_unique_key(String user_unique_key) {
        this.user_unique_key = user_unique_key;
    }
}
