package com.bytedance.msdk.support;

/**
 * EventBus event: pause the music player (a video/full-screen ad is starting).
 */
public class PauseMusicEvent {
}
