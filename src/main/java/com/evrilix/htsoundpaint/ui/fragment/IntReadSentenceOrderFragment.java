/*
 * Runs one sentence-ordering drag exercise inside the challenge pager. initData reads the quiz and
 * page index, and initView sizes the fixed views from two scale factors. Each time the page
 * becomes visible, userVisibleData splits the answer on "#" and builds one empty slot per word in
 * order in layoutContent. It then shuffles the words into draggable tiles in layoutBottom. A tile
 * dropped on the slot at its original index fills that slot and raises correctCount; once every
 * slot is filled, the sentence audio plays and an action-6 QuizEvent is posted on EventBus.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.FragmentIntreadWordBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.TargetModel;
import com.evrilix.htsoundpaint.model.event.IntreadPractiseEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntreadChallengeActivity;
import com.evrilix.htsoundpaint.ui.dialog.GuideWordOrderDialog;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.util.PlayListenerHelper;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntReadSentenceOrderFragment extends BaseFragment<FragmentIntreadWordBinding> {
    private Drawable bgDrawable;
    private int flag = 1;
    /**
     * Page index taken from the arguments; incoming IntreadPractiseEvents are ignored unless their
     * page matches it, and it is sent as arg1 of the completion event.
     */
    private int position;
    private Quize quizeData;
    /**
     * Working quiz object rebuilt from quizeData by a JSON round trip on every userVisibleData
     * call; stays null until then, so the voice button does nothing before that.
     */
    private Quize quize;
    private int[] dimens;
    private RelativeLayout.LayoutParams recyParams, sortVoiceParams;
    private LinearLayout.LayoutParams contentParams;
    /**
     * Scale factors that multiply the fixed design sizes used throughout (for example 41 * hScale
     * for the voice icon).
     */
    private float wScale;
    private float hScale;
    /**
     * One TargetModel per answer word, in shuffled order after userVisibleData; its size is the
     * number of correct drops needed to finish.
     */
    private List<TargetModel> targetList;
    /**
     * Number of tiles placed so far; reset in userVisibleData.
     */
    private int correctCount = 0;
    /**
     * Last raw touch X used to turn each ACTION_MOVE into a delta; shared by all tiles and reset
     * on every ACTION_DOWN.
     */
    private double lastX;
    private GuideWordOrderDialog dialog;
    private double lastY;
    private int containerWidth;

    @Override
    public void initData() {
        quizeData = (Quize) getArguments().getSerializable("quiz");
        position = getArguments().getInt("position");
        GlideUtil.intoDefault(mContext, R.mipmap.intread_chanllenge_pager_bg, vb.ivBg);
    }

    @Override
    public void initView() {
        hScale = ViewUtils.getHeightScale(375);
        // With ScreenUtils.getScreenHeight() at 375, wScale is about 1.0, and the 586-wide child plus the 64 margin need
        // about 650 px.
        wScale = (ScreenUtils.getScreenHeight() * 2.1653333f / 812);
        int childWidth = (int) (wScale * 586);
        float containerMargin = wScale * 64;
        float sumWidth = childWidth + containerMargin;
        int deviceWidth = ScreenUtils.getScreenWidth();
        // If the height-based layout (586 child plus 64 margin) is at least as wide as the screen,
        // both scales switch to width-based values; for example, a 640 px wide screen gives hScale
        // = 640 * 0.46182266 / 375, about 0.788.
        if (sumWidth >= deviceWidth) {
            wScale = ViewUtils.getWidthScale(812);
            hScale = (deviceWidth * 0.46182266f / 375);
        }
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) vb.layoutTop.getLayoutParams();
        topParams.width = (int) (476 * wScale);
        topParams.height = (int) (258 * hScale);

        RelativeLayout.LayoutParams volParams = (RelativeLayout.LayoutParams) vb.ivVoice.getLayoutParams();
        volParams.width = volParams.height = (int) (41 * hScale);
        volParams.topMargin = (int) (20 * hScale);

        // Margins of the slot row; this local shadows the field of the same name.
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) vb.layoutContent.getLayoutParams();
        contentParams.leftMargin = (int) (53 * wScale);
        contentParams.rightMargin = (int) (26 * wScale);
        contentParams.topMargin = (int) (81 * hScale);
        contentParams.bottomMargin = (int) (20 * hScale);

        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
        bottomParams.topMargin = (int) (15 * hScale);
        // Rounded border drawable for the tiles; each tile gets its own instance of this shape.
        bgDrawable = ImageUtils.getDrawableShape(R.color.intread_chanllenge_border_bg, (int) (19 * hScale), 1);

        vb.layoutContent.setSpacing((int) (6 * wScale), (int) (20 * hScale));
    }

    @Override
    public void initClick() {
        // The sound button replays the quiz audio, whose URL is AppContext.picUrl() plus the
        // quiz's audiourl.
        RxView.clicks(vb.ivVoice, v -> {
            if (quize == null) return;
            MediaPlayerAudioManager.playMusic(AppContext.picUrl() + quize.getAudiourl(), null);
        });
    }

    /**
     * Starts the shared background track only when the host activity's playMusic[0] is 1 and
     * isPlayBg is set, then sets playMusic[0] to 0 so it does not start again until the activity
     * sets it back to 1. The casts require the host to be an IntreadChallengeActivity.
     */
    private void setBgMusic() {
        Activity mActivity = mContext;
        if (((IntreadChallengeActivity) mContext).playMusic[0] == 1 && ((IntreadChallengeActivity) mActivity).isPlayBg) {
            MediaPlayerManager.playMusicAssets("intread_challenge2.mp3", null);
            ((IntreadChallengeActivity) mContext).playMusic[0] = 0;
        }
    }

    @Override
    public void userVisibleData() {
        // Runs only after initData has set quizeData and the binding exists.
        if (quizeData == null || vb == null) return;
        setBgMusic();
        // Rebuilds the whole page on each visit, so the count and both rows start empty.
        correctCount = 0;
        vb.layoutContent.removeAllViews();
        vb.layoutBottom.removeAllViews();
        vb.layoutBottom.setVisibility(View.VISIBLE);
        targetList = new ArrayList<>();
        String jsonData = JsonUtils.toJsonFromObject(quizeData);
        quize = JsonUtils.toObject(jsonData, Quize.class);
        String answer = quize.getAnswer();
        // An empty answer leaves both rows empty with no tiles to drag.
        if (TextUtils.isEmpty(answer)) return;
        // For example, "I#like#apples" gives three words with pos 0, 1 and 2, and three slots are
        // added in that order, so slot i is the target for word i.
        String[] askArray = answer.split("#");
        for (int i = 0; i < askArray.length; i++) {
            String info = String.valueOf(askArray[i]);
            TargetModel targetModel = new TargetModel();
            targetModel.setValue(info);
            targetModel.setPos(i);
            targetList.add(targetModel);
            FrameLayout frameLayout = addFrameLayout("", i);
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            vb.layoutContent.addView(frameLayout, frameParams);
        }
        // Only the tile order is shuffled; each TargetModel keeps its pos, so drops are still
        // checked against the original slot. Duplicate words stay tied to their own slots.
        Collections.shuffle(targetList);
        // One LayoutParams instance is shared by every tile.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.leftMargin = (int) (19 * wScale);
        linearParams.rightMargin = (int) (19 * wScale);
        for (TargetModel targetModel : targetList) {
            TextView textTarget = addTextViewTarget(targetModel);
            vb.layoutBottom.addView(textTarget, linearParams);
            textTarget.setBackground(ImageUtils.getDrawableShape(R.color.intread_chanllenge_border_bg, (int) (19 * hScale), 1));
        }

        // Waits for the first layout pass so the guide dialog can use the real positions of the
        // first tile and slot; the listener removes itself so it fires once per rebuild.
        vb.layoutBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vb.layoutBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (MMKVUtils.getInstance().getIsChallenSentenceGuide()) {
                    showGuideWords();
                }
            }
        });
    }

    /**
     * Points the guide at the first draggable tile and the first slot; nothing is shown when
     * either row is empty.
     */
    private void showGuideWords() {
        View bottomChild = vb.layoutBottom.getChildAt(0);       // 下方可拖动的第一个单词
        View containerChild = vb.layoutContent.getChildAt(0);   // 第一个单词容器
        if(bottomChild != null && containerChild != null) {
            dialog = new GuideWordOrderDialog(mContext, bottomChild, containerChild);
            dialog.setOnClickListener(new GuideWordOrderDialog.OnClickListener() {
                @Override
                public void onClose() {
                    // Closing the guide clears the stored flag, so it is not shown on later
                    // visits.
                    MMKVUtils.getInstance().setIsChallenSentenceGuide(false);
                }
            });

            dialog.show();
        }
    }

    @Subscribe
    public void onEventMainThread(IntreadPractiseEvent eventMessage) {
        if (eventMessage.getPage() != position) return;
        // Action -100 restarts the background track through the same once-only flag check.
        if (eventMessage.getActionId() == -100) {
            setBgMusic();
            MMKVUtils.getInstance().getIsPracticeGuide();
        }
    }


    /**
     * Builds one answer slot with a fixed child order: child 0 is the hidden label and child 1 is
     * the underline image. The drop handler reads the children by these indexes.
     */
    private FrameLayout addFrameLayout(String content, int pos) {
        FrameLayout frameLayout = new FrameLayout(mContext);
        TextView textView = addTextView(content, pos);
        textView.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(textView, frameParams);

        ImageView ivBottom = new ImageView(mContext);
        ivBottom.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams((int) (60 * wScale), (int) (2 * hScale));
        bottomParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(ivBottom, bottomParams);
        GlideUtil.intoDefault(mContext, R.mipmap.intread_chanllenge_line, ivBottom);
        return frameLayout;
    }

    private TextView addTextView(String content, int column) {
        TextView textView = new TextView(mContext);
        textView.setText(content);
        textView.setGravity(Gravity.CENTER);
        // Text size is in raw pixels scaled by hScale, so hScale 1.0 gives 18 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (hScale * 18));
        textView.setTextColor(getResources().getColor(R.color.intread_chanllenge_quize));
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
        return textView;
    }

    private TextView addTextViewTarget(TargetModel item) {
        TextView textView = new TextView(mContext);
        textView.setPadding((int) (8 * wScale), (int) (5 * hScale), (int) (8 * wScale), (int) (3 * hScale));
        textView.setText(item.getValue());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (15 * hScale));
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
        // Drags the tile by moving its translation with raw screen coordinates, then checks the
        // drop on release.
        textView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                double x = event.getRawX();
                double y = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = x;
                        lastY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // For example, a down at x = 100 and a move to x = 112 add 12 to
                        // translationX, and 112 becomes the new base.
                        double dx = x - lastX;
                        double dy = y - lastY;
                        v.setTranslationX((float) (v.getTranslationX() + dx));
                        v.setTranslationY((float) (v.getTranslationY() + dy));
                        lastX = x;
                        lastY = y;
                        break;
                    // A cancelled gesture snaps the tile back to its place in the row.
                    case MotionEvent.ACTION_CANCEL:
                        v.setTranslationX(0);
                        v.setTranslationY(0);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 得到控件的位置,判断和哪个位置接近
                        int pos = item.getPos();
                        // The only valid target is the slot whose index equals the tile's original
                        // word position; an out-of-range index or a non-FrameLayout child counts
                        // as a miss.
                        if (pos < vb.layoutContent.getChildCount() && vb.layoutContent.getChildAt(pos) instanceof FrameLayout) {
                            FrameLayout view = (FrameLayout) vb.layoutContent.getChildAt(pos);
                            int[] dragVH = ViewUtils.getLocation(v); //拖动View的坐标
                            boolean inGroupShape = getDragInGroup(dragVH, view);
                            if (inGroupShape) {
                                // A correct drop copies the word into the slot label, hides the
                                // underline, and makes the tile INVISIBLE; an invisible view
                                // receives no further touch events, so each tile is counted at
                                // most once.
                                if (view.getChildCount() > 0 && view.getChildAt(0) instanceof TextView) {
                                    //正确播放声音
                                    MediaPlayerManager.playMusicAssets("common_kr08q7s_1.mp3", null);
                                    correctCount++;
                                    TextView label = (TextView) view.getChildAt(0);
                                    label.setText(item.getValue());
                                    label.setVisibility(View.VISIBLE);
                                    // 隐藏占位下划线
                                    if (view.getChildCount() > 1 && view.getChildAt(1) instanceof ImageView) {
                                        ImageView imageView = (ImageView) view.getChildAt(1);
                                        imageView.setVisibility(View.GONE);
                                    }
                                    v.setVisibility(View.INVISIBLE);
                                    v.setTranslationX(0);
                                    v.setTranslationY(0);
                                    // The exercise is complete once every word is placed.
                                    if (correctCount == targetList.size()) {
                                        MediaPlayerAudioManager.playMusic(AppContext.picUrl() + quize.getAudiourl(), null);
                                        if (TextUtils.isEmpty(quize.getQuestionAudio())) item.setNewValue(quize.getAnswer().replace("#", " "));
                                        else item.setNewValue(quize.getQuestionAudio());
                                        // Reports completion with action 6, the last placed item,
                                        // arg0 0, this page's position and the tile view, then
                                        // hides the tile row.
                                        notifyChildItemAction(6, item, 0, position, v);
                                        vb.layoutBottom.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                //错误播放声音
                                MediaPlayerManager.playMusicAssets("listenNchoose_gdrhu.mp3", null);
                                v.setTranslationX(0);
                                v.setTranslationY(0);
                            }
                        } else {
                            //错误播放声音
                            MediaPlayerManager.playMusicAssets("listenNchoose_gdrhu.mp3", null);
                            v.setTranslationX(0);
                            v.setTranslationY(0);
                        }
                        break;
                }

                // Every event is consumed so this tile keeps receiving the MOVE and UP events of
                // its gesture.
                return true;
            }
        });
        return textView;
    }

    /**
     * Overlap test that uses the zone's size for both boxes, so the dragged view's own size is
     * ignored; with the zone at left 200 and width 60, any drag X from 140 to 260 passes, and Y is
     * checked the same way with the height.
     */
    private boolean getDragInGroup(int[] dragViewLocation, View mZone) {
        int[] mZoneLocation = ViewUtils.getLocation(mZone);
        int left = mZoneLocation[0];
        int top = mZoneLocation[1];
        if (dragViewLocation[0] + mZone.getWidth() >= left && dragViewLocation[0] <= left + mZone.getWidth()) {
            if (dragViewLocation[1] + mZone.getHeight() >= top && dragViewLocation[1] <= top + mZone.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the action and its arguments in a QuizEvent and posts it on the default EventBus,
     * logging arg1 first.
     */
    private void notifyChildItemAction(int actionId, Object data, int arg0, int arg1, View v) {
        LogUtil.e("TAG", "notifyChildItemAction: " + arg1);
        QuizEvent newEvent = new QuizEvent(actionId, data, arg0, arg1, v);
        EventBus.getDefault().post(newEvent);
    }

    /**
     * Same as the overload above, but also passes sp and siv to the QuizEvent constructor.
     */
    private void notifyChildItemAction(int actionId, Object data, int arg0, int arg1, View v, int sp, int siv) {
        QuizEvent newEvent = new QuizEvent(actionId, data, arg0, arg1, v, sp, siv);
        EventBus.getDefault().post(newEvent);
    }

    /**
     * Gives a prepared player to PlayListenerHelper and registers itself with the helper again on
     * completion; errors are ignored.
     */
    private MediaPlayerManager.PlayListener playListener = new MediaPlayerManager.PlayListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            PlayListenerHelper.bindPlayer(this, mp);
        }

        @Override
        public void onError() {
        }

        @Override
        public void onCompletion() {
            PlayListenerHelper.registerListener(this);
        }
    };


}
