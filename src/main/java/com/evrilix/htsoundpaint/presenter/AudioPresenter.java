/*
 * Turns player actions from the audio screen into Intents that carry AudioService.ACTION and a
 * Bundle of extras. Each finished Intent goes to the attached view through setOperationForBroad,
 * run inside safeExecute; the presenter never sends anything itself. Every command method builds
 * its Intent the same way and differs only in the integer under "page_reader" and the extra keys
 * it adds, so a receiver tells the commands apart by that integer. getSpeed stands apart: it maps
 * a menu index to a playback rate and records the matching icon in speedResId.
 */
package com.evrilix.htsoundpaint.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.service.player.AudioService;
import com.evrilix.htsoundpaint.view.AudioMvpView;

public class AudioPresenter extends BasePresenter<AudioMvpView> {
    /**
     * Icon resource for the last rate chosen by getSpeed. It stays 0 until getSpeed sees a known
     * index, and an unknown index leaves it untouched, so read it right after calling getSpeed.
     */
    public int speedResId;

    /**
     * Maps index 0..3 to 0.75, 1.0, 1.25 and 1.5 and sets speedResId as a side effect. For
     * example, getSpeed(2) returns 1.25f and leaves ic_speed2 in speedResId. Any other index falls
     * through the switch, returning 1.0f with speedResId unchanged.
     */
    public float getSpeed(int index){
        float speed = 1.0f;
        switch (index) {
            case 1:
                speed = 1.0f;
                speedResId = R.mipmap.ic_speed_nor;
                break;
            case 0:
                speed = 0.75f;
                speedResId = R.mipmap.ic_speed1;
                break;
            case 2:
                speed = 1.25f;
                speedResId = R.mipmap.ic_speed2;
                break;
            case 3:
                speed = 1.5f;
                speedResId = R.mipmap.ic_speed3;
                break;
        }
        return speed;
    }

    public void nextMusic(int position, AlbumInfo albumInfo){
        Intent intent = new Intent();
        intent.setAction(AudioService.ACTION);
        Bundle bundle = new Bundle();
        // The play-control methods all share this layout: their own "page_reader" code, the track
        // "position", and "type" fixed at 1.
        bundle.putInt("page_reader", 1);
        bundle.putInt("position", position);
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        getMvpView().safeExecute(mvpView -> mvpView.setOperationForBroad(intent));
    }

    public void pauseMusic(int position, AlbumInfo albumInfo){
        Intent intent = new Intent();
        intent.setAction(AudioService.ACTION);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 11);
        bundle.putInt("position", position);
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        getMvpView().safeExecute(mvpView -> mvpView.setOperationForBroad(intent));
    }

    public void playMusic(int position, AlbumInfo albumInfo){
        Intent intent = new Intent();
        intent.setAction(AudioService.ACTION);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 0);
        bundle.putInt("position", position);
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        getMvpView().safeExecute(mvpView -> mvpView.setOperationForBroad(intent));
    }

    public void playStartMusic(int position, AlbumInfo albumInfo){
        Intent intent = new Intent();
        intent.setAction(AudioService.ACTION);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 8);
        bundle.putInt("position", position);
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        getMvpView().safeExecute(mvpView -> mvpView.setOperationForBroad(intent));
    }

    public void preMusic(int position, AlbumInfo albumInfo){
        Intent intent = new Intent();
        intent.setAction(AudioService.ACTION);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 2);
        bundle.putInt("position", position);
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        getMvpView().safeExecute(mvpView -> mvpView.setOperationForBroad(intent));
    }

    public void setOrder(int type, int position){
        Intent intent = new Intent();
        intent.setAction(AudioService.ACTION);
        Bundle bundle = new Bundle();
        // Unlike the play-control methods, setOrder, setSpeed and setTiming send no "type" extra.
        // Each adds its own value key instead: "orderType", "speed" as a float, or "timingType".
        bundle.putInt("page_reader", 7);
        bundle.putInt("position", position);
        bundle.putInt("orderType", type);
        intent.putExtras(bundle);
        getMvpView().safeExecute(mvpView -> mvpView.setOperationForBroad(intent));
    }

    public void setSpeed(float speed, int position){
        Intent intent = new Intent();
        intent.setAction(AudioService.ACTION);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 5);
        bundle.putInt("position", position);
        bundle.putFloat("speed", speed);
        intent.putExtras(bundle);
        getMvpView().safeExecute(mvpView -> mvpView.setOperationForBroad(intent));
    }

    public void setTiming(int type, int position){
        Intent intent = new Intent();
        intent.setAction(AudioService.ACTION);
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", 6);
        bundle.putInt("position", position);
        bundle.putInt("timingType", type);
        intent.putExtras(bundle);
        getMvpView().safeExecute(mvpView -> mvpView.setOperationForBroad(intent));
    }
}
