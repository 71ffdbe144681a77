/*
 * Reads and sets the volume of one audio stream, music by default, as either raw steps or a
 * percentage of the stream's maximum, using the system AudioManager.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.media.AudioManager;

public class VolumeController {
    public AudioManager audioManager;

    //Streamype 控制谁的音量
   public int streamType = AudioManager.STREAM_MUSIC;


    public VolumeController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }


    public int getCurrentVolume(){
        return audioManager.getStreamVolume(streamType);
    }

    public int getVolumePercent(){
        // Integer division truncates: 7 of 15 steps gives 700/15 = 46.
        return getCurrentVolume() * 100 / getMaxVolume();
    }


    /**
     * 最大音量
     */
    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(streamType);
    }

    public int setVolumePercent(int percent){

        // Rounds up, so 50 percent of 15 steps is ceil(7.5) = 8; the result is then clamped to at
        // least 0 and at most 100.
        int dest = (int) Math.ceil(percent * getMaxVolume() * 0.01);//向上取整
        if(dest <=0 ){
            dest =0;
        }
        if(dest >= 100){
            dest =100;
        }
        // Flags 0 sets the volume with no extra behaviour, and the returned percent is read back,
        // so 8 of 15 reports 53, not 50.
        audioManager.setStreamVolume(streamType,dest,0);
        return getVolumePercent();
    }
}
