/*
 * Maps an int code to a playback mode and back, for storing or passing the mode as a number.
 */
package com.talnodex.ksdzb.player.enums;

/**
 * Description：播放模式
 */
public enum PlayModeEnum {
    LOOP(0),
    /**
     * 随机播放
     */
    SHUFFLE(1),
    SINGLE(2);

    public int code;

    PlayModeEnum(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /**
     * An unknown code falls back to LOOP, so valueOf(7) and valueOf(-1) both return LOOP, the same
     * as valueOf(0).
     */
    public static PlayModeEnum valueOf(int code) {
        switch (code) {
            case 1:
                return SHUFFLE;
            case 2:
                return SINGLE;
            default:
                return LOOP;
        }
    }
}
