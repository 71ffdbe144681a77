// Stand-in for the iFlytek speech SDK's InitListener: reports engine initialisation (0 = success).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
