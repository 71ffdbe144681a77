package com.bytedance.msdk.support;

/**
 * Chosen speech voice with its speed and pitch; stored as JSON in the settings.
 */
public class wwWwwwwWwwwWww {
    public boolean needsUnlock;
    public String voice;
    public int speed;
    public int pitch;

    public wwWwwwwWwwwWww(boolean needsUnlock, String voice, int speed, int pitch) {
        this.needsUnlock = needsUnlock;
        this.voice = voice;
        this.speed = speed;
        this.pitch = pitch;
    }

    /**
     * The voice has to be unlocked before use.
     */
    public boolean WWWWWwWw() {
        return needsUnlock;
    }

    /**
     * Voice id ("0" is the default voice).
     */
    public String WWwWwWWw() {
        return voice;
    }

    public int wwwwwwWW() {
        return speed;
    }

    public int wWwWwwWw() {
        return pitch;
    }

    public void WWwWwWWw(int speed) {
        this.speed = speed;
    }

    public void wWwWwwWw(int pitch) {
        this.pitch = pitch;
    }
}
