package com.bytedance.msdk.support;

/**
 * MVP contract of the kid-face (rejuvenation) screen: the view is KidFaceView and the presenter
 * KidFaceFetcher; callers use both through their concrete types, so it declares nothing itself.
 */
public interface KidFaceContract {
}
