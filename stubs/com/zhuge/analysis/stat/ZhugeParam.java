// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis:zhugeio, not served by any registry): the
// start-up settings; the app builds them with no options set.
package com.zhuge.analysis.stat;

public class ZhugeParam {

    private ZhugeParam() {
    }

    public static class Builder {
        public ZhugeParam build() {
            return new ZhugeParam();
        }
    }
}
