package com.bytedance.msdk.support;

/**
 * EventBus event from the senior-mode dialog: the photo page should ask for the camera
 * permission now.
 */
public class CameraPermissionRequestEvent {
}
