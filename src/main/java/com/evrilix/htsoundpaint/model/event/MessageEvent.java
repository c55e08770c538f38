/*
 * Carries an int eventType, chosen from the constants below, and public fields that a sender fills
 * directly after construction, such as target, voicePath, downloadPro and play_state. The
 * constructor sets only eventType.
 */
package com.evrilix.htsoundpaint.model.event;

public class MessageEvent {
    /**
     * Several constants share a value: 1, 2, 9, 10, 11 and 12 each belong to more than one name.
     * Code that switches on eventType alone treats those names as one case.
     */
    public static final int play_voice_operation = 1;
    public static final int play_volume = 0;
    public static final int play_timing_stop = 2;
    public static final int play_voice_duration = 11;

    public static final int page_voice_complete = 3;
    public static final int page_voice_next = 4;


    public static final int page_voice_start = 10;
    public static final int play_reader_local = 5;
    public static final int play_quiz_assets = 6;
    public static final int play_medal_assets = 7;
    public static final int play_reader_local_guide = 8;
    public static final int paly_noticafition_change = 9;
    public static final int play_open_vip = 11;

    public static final int thur_drag_study = 10;
    public static final int drag_card_complete = 9;
    public static final int thur_drag_letter3 = 11;
    public static final int thur_drag_letter6 = 12;


    public static final int shopp_dh_coin = 21;

    public static final int read_page_move_on_drag = 18;
    public int eventType;

    public static final int weixin_pay = 1;
    public static final int ali_pay = 2;
    public static final int ali_pay_action = 16;
    public static final int pay_action = 15;

    public static final int download_ing = 17;
    public static final int download_process = 22;
    public static final int download_success = 23;


    public static final int fri_pin = 13;
    public static final int fri_tu = 14;

    /**
     * target and voicePath start as empty strings, while wordCardImg and wordCardVoice start null.
     * A reader has to check each field according to how it starts.
     */
    public String target = "";
    public String wordCardImg;
    public String wordCardVoice;
    public int wordDragOrder;
    public int audioMSG;

    public boolean isPlaying;
    public int downloadPro;
    /**
     * Starts at -1 rather than 0, so a reader can tell a state that was never set from one set to
     * 0.
     */
    public int play_state = -1;
    public int duration;

    public int pageNo;



    public static final int mainPop_Login = 24;
    public static final int mainGoReader_Login = 25;
    public static final int main_otherLogin = 26;
    public static final int main_GoReader_noLogin = 27;
    public static final int read_page_view_click = 28;
    public static final int coupon_duihuan_success = 29;

    public int playType;
    public String voicePath = "";

    public static final int page_play_state = 12;
    public static final int page_voice_start_asset = 30;




    public MessageEvent(int eventType) {
        this.eventType = eventType;
    }
}
