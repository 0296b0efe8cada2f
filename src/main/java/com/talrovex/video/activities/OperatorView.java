/*
 * View contract: initView sets up the UI, and onSuccess receives any result.
 */
package com.talrovex.video.activities;

public interface OperatorView {
    void initView();
    void onSuccess(Object any);
}
