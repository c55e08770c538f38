/*
 * Static facade over two playback controllers. Each pause, queue, seek, speed, album, play-mode
 * and time-mode call reads playerType when it runs and goes to AudioController for 1 or to
 * AudioSecondaryController for any other value. Nothing is copied between the two, so a write and
 * a later read only meet when playerType is the same for both. init must run before getContext
 * returns anything but null, and getLoopIcon maps a PlayMode to a drawable without touching either
 * controller.
 */
package com.evrilix.htsoundpaint.module.audio.app;

import android.content.Context;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.PlayMode;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.TimeMode;

import java.util.ArrayList;
import java.util.List;

public final class AudioHelper {

    /**
     * Holds the context passed to init as is; it stays null until init runs and is replaced by
     * each later call.
     */
    private static Context mContext;

    /**
     * Only 1 is tested, so 2 or any other value routes to the secondary controller; being public
     * and read on every call, a change applies from the next call on.
     */
    public static int playerType=1;//1.一级播放器，2.二级播放器

    public static  boolean isShowFloat = false;

    public static void init(Context context) {
        mContext = context;
    }

    public static Context getContext(){
        return mContext;
    }

    /**
     * 暂停音乐
     */
    public static void pause() {
        if(playerType == 1){
            AudioController.getInstance().pause();
        }else {
            AudioSecondaryController.getInstance().pause();
        }

    }

    /**
     * The single and list overloads forward to the same controller, so audio added while
     * playerType is 2 sits in the secondary controller, and getQueue or getNowPlaying see it only
     * while playerType still selects that controller.
     */
    public static void addAudio(Audio audio){
        if(playerType == 1){
            AudioController.getInstance().addAudio(audio);
        }else {
            AudioSecondaryController.getInstance().addAudio(audio);
        }

    }

    public static void addAudio(List<Audio> audios){
        if(playerType == 1){
            AudioController.getInstance().addAudio(audios);
        }else {
            AudioSecondaryController.getInstance().addAudio(audios);
        }
    }

    /**
     * The position is passed on unchanged; its unit is whatever the selected controller expects.
     */
    public static void seekTo(long position){
        if(playerType == 1){
            AudioController.getInstance().seekTo(position);
        }else {
            AudioSecondaryController.getInstance().seekTo(position);
        }
    }

    /**
     * setAlbum and getAlbum pair up only under the same playerType; getAlbum called under another
     * value reads the other controller's album.
     */
    public static void setAlbum(AlbumInfo album){
        if(playerType == 1){
            AudioController.getInstance().setAlbum(album);
        }else {
            AudioSecondaryController.getInstance().setAlbum(album);
        }
    }

    public static AlbumInfo getAlbum(){
        if(playerType == 1){
            return AudioController.getInstance().getAlbum();
        }else {
            return AudioSecondaryController.getInstance().getAlbum();
        }

    }

    public static Audio getNowPlaying(){
        if(playerType == 1){
            return AudioController.getInstance().getNowPlaying();
        }else {
            return AudioSecondaryController.getInstance().getNowPlaying();
        }
    }

    public static PlayMode getPlayMode() {
        if(playerType == 1){
            return AudioController.getInstance().getPlayMode();
        }else {
            return AudioSecondaryController.getInstance().getPlayMode();
        }
    }

    public static void setPlayMode(PlayMode playMode){
        if(playerType == 1){
            AudioController.getInstance().setPlayMode(playMode);
        }else {
            AudioSecondaryController.getInstance().setPlayMode(playMode);
        }

    }

    public static float getSpeed() {
        if(playerType == 1){
            return AudioController.getInstance().getSpeed();
        }else {
            return AudioSecondaryController.getInstance().getSpeed();
        }
    }

    public static void setSpeed(float speed){
        if(playerType == 1){
            AudioController.getInstance().setSpeed(speed);
        }else {
            AudioSecondaryController.getInstance().setSpeed(speed);
        }
    }

    public static int getQueueIndex() {
        if(playerType == 1){
            return AudioController.getInstance().getQueueIndex();
        }else {
            return AudioSecondaryController.getInstance().getQueueIndex();
        }
    }

    public static ArrayList<Audio> getQueue(){
        if(playerType == 1){
            return AudioController.getInstance().getQueue();
        }else {
            return AudioSecondaryController.getInstance().getQueue();
        }
    }

    public static int getLoopIcon(PlayMode mode) {
        // Starts from audio_list_pad, which is returned for any mode outside REPEAT to REPEAT10;
        // for example, REPEAT3 gives audio_loop3. A null mode throws NullPointerException at the
        // switch.
        int icon = R.mipmap.audio_list_pad;
        switch (mode) {
            case REPEAT:
                icon = R.mipmap.audio_loop1;
                break;
            case REPEAT2:
                icon = R.mipmap.audio_loop2;
                break;
            case REPEAT3:
                icon = R.mipmap.audio_loop3;
                break;
            case REPEAT4:
                icon = R.mipmap.audio_loop4;
                break;
            case REPEAT5:
                icon = R.mipmap.audio_loop5;
                break;
            case REPEAT6:
                icon = R.mipmap.audio_loop6;
                break;
            case REPEAT7:
                icon = R.mipmap.audio_loop7;
                break;
            case REPEAT8:
                icon = R.mipmap.audio_loop8;
                break;
            case REPEAT9:
                icon = R.mipmap.audio_loop9;
                break;
            case REPEAT10:
                icon = R.mipmap.audio_loop10;
                break;
        }

        return icon;
    }

    public static TimeMode getTimeMode() {
        if(playerType == 1){
            return AudioController.getInstance().getTimeMode();
        }else {
            return AudioSecondaryController.getInstance().getTimeMode();
        }
    }
}
