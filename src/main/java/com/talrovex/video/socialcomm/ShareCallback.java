/*
 * Receives a share outcome as a platform error code plus a response string.
 */
package com.talrovex.video.socialcomm;

import com.talrovex.video.socialcomm.platform.Platform;

public interface ShareCallback {
    void callback(Platform.ErrCode errCode, String resp);
}
