// Stand-in for the Getui push SDK (com.getui:gtsdk, not served by any registry): a notification
// message; the app reads none of its fields.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
