/*
 * Listener run by SkinManager.notifyCallbacks after a day/night switch.
 */
package com.solrito.skin;

public interface SkinCallback {

    void onChangeSkin();

}
