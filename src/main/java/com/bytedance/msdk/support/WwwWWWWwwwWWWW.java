package com.bytedance.msdk.support;

/**
 * A voice of the weather broadcast: its label and look, the engine voice name, and whether it is
 * a special voice (unlocked by video, speed and pitch scaled).
 */
public class WwwWWWWwwwWWWW {

    public boolean special;

    public String label;

    public String voice;

    public int iconRes;

    public int bgRes;

    public WwwWWWWwwwWWWW(boolean special, String label, String voice, int iconRes, int bgRes) {
        this.special = special;
        this.label = label;
        this.voice = voice;
        this.iconRes = iconRes;
        this.bgRes = bgRes;
    }

    /**
     * Special voice.
     */
    public boolean wwwwwwwW() {
        return special;
    }

    /**
     * Engine voice name.
     */
    public String wwwwwwWW() {
        return voice;
    }
}
