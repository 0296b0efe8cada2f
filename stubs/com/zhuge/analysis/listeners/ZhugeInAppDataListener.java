// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis:zhugeio, not served by any registry): the
// listener type the app's DeepShare launcher is handed; the app calls none of its methods.
package com.zhuge.analysis.listeners;

public interface ZhugeInAppDataListener {
}
