// Stand-in for the WeChat OpenSDK's IWXAPI (com.tencent.mm.opensdk, not served on Maven here):
// only the member the app calls.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {

    boolean isWXAppInstalled();
}
