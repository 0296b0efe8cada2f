/*
 * Declares no methods, so implementing it only marks a class for instanceof checks.
 */
package com.talrovex.video.listener;

public interface RequireLogin {

}
