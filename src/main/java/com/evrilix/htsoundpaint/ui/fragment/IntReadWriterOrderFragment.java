/*
 * Runs one sentence-completion page: each '#'-separated question row can hold an '@' blank, and
 * the '#'-separated answers become shuffled chips that the child drags onto their own rows.
 * initView sizes the layout from an 812x375 design. userVisibleData rebuilds the rows, targets and
 * chips from the quiz each time it runs, and resets correctCount and sentences. addTextView
 * records one TargetModel per blank in targetList. When a chip is dropped, its touch listener
 * checks whether it overlaps that model's row. A hit fills the row, and once correctCount reaches
 * targetList.size() the quiz audio plays and a type 7 QuizEvent is posted on EventBus.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
import com.evrilix.htsoundpaint.databinding.FragmentIntreadWriterBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.TargetModel;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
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

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class IntReadWriterOrderFragment extends BaseFragment<FragmentIntreadWriterBinding> {

    private int[] dimens;
    private int flag = 1;
    private float hScale;
    private float wScale;
    /**
     * Raw screen coordinates of the previous touch event; each ACTION_MOVE shifts the dragged chip
     * by the difference and then overwrites them.
     */
    private double lastX;
    private double lastY;
    /**
     * quizeData is the argument as received; quize is parsed again from it in userVisibleData and
     * is null until then, which the voice click checks.
     */
    private Quize quize,quizeData;
    private RelativeLayout.LayoutParams recyParams, sortVoiceParams;
    /**
     * Model of the chip whose drop completed the page; set only on that final drop and sent again
     * with the replayed-audio event.
     */
    private TargetModel mModel;
    /**
     * Page index read from the arguments, passed as the index of every QuizEvent posted here.
     */
    private int position;
    private LinearLayout.LayoutParams contentParams;
    /**
     * One entry per question row containing '@', in row order until the shuffle in
     * userVisibleData.
     */
    private List<TargetModel> targetList;
    /**
     * Chips dropped onto their row so far; the page is complete when this equals
     * targetList.size().
     */
    private int correctCount = 0;
    private int containerWidth;
    /**
     * Filled rows appended in the order they were dropped, not in row order.
     */
    private String sentences;
    private Drawable bgDrawable;
    private GuideWordOrderDialog dialog;

    @Override
    public void initClick() {
        // Replays the quiz audio and, when it finishes, posts the same type 7 event as the final
        // drop. userVisibleData hides this button, and it is shown again only after the last blank
        // is filled.
        RxView.clicks(vb.ivVoice, v -> {
            if (quize == null) return;
            MediaPlayerManager.playMusic(AppContext.picUrl() + quize.getAudiourl(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                    notifyChildItemAction(7, mModel, 0, position, v);

                }
            });
        });
    }

    @Override
    public void initData() {

        // Only reads the arguments; rows and chips are built later in userVisibleData.
        quizeData = (Quize) getArguments().getSerializable("quiz");
        position = getArguments().getInt("position");
        GlideUtil.intoDefault(mContext, R.mipmap.intread_chanllenge_pager_bg1, vb.ivBg);
        targetList = new ArrayList<>();

    }

    @Override
    public void initView() {
        // Layout numbers below are in units of an 812-wide, 375-high landscape design and are
        // multiplied by wScale or hScale.
        int hHeight = 375, wWidth = 812;

        hScale = ViewUtils.getHeightScale(hHeight);
        // width scale taken from the screen height at the 812x375 design ratio
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / wWidth;

        // If 650 design units (586 + 64) at this scale would reach ScreenUtils.getScreenWidth(), fall back to width
        // scaling. 0.46182266 is 375/812, so hScale = ScreenUtils.getScreenWidth() / 812. For example, 1624 gives 2.0
        // for both scales.
        if ((int) (586 * wScale) + 64 * wScale >= ScreenUtils.getScreenWidth()) {
            wScale = ViewUtils.getWidthScale(wWidth);
            hScale = ScreenUtils.getScreenWidth() * 0.46182266f / hHeight;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.layoutTop.getLayoutParams();
        // Widths and horizontal margins scale with wScale, heights and vertical margins with
        // hScale.
        layoutParams.width = (int) (476 * wScale);
        layoutParams.height = (int) (258 * hScale);


        // The voice icon uses hScale for both sides, so it stays square whichever scale branch was
        // taken.
        RelativeLayout.LayoutParams voiceParams = (RelativeLayout.LayoutParams) vb.ivVoice.getLayoutParams();
        voiceParams.width = (int) (21 * hScale);
        voiceParams.height = (int) (21 * hScale);
        voiceParams.topMargin = (int) (58 * hScale);
        voiceParams.leftMargin = (int) (26 * wScale);

        RelativeLayout.LayoutParams textTitleParams = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        textTitleParams.topMargin = (int) (18 * hScale);
        vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * hScale);

        RelativeLayout.LayoutParams scrollParams = (RelativeLayout.LayoutParams) vb.scrollview.getLayoutParams();
        scrollParams.topMargin = (int) ((56) * hScale);
        scrollParams.bottomMargin = (int) (20 * hScale);
        scrollParams.leftMargin = (int) (54 * wScale);
        scrollParams.rightMargin = (int) (23 * wScale);

        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) vb.layoutContent.getLayoutParams();
        contentParams.rightMargin = (int) (10 * wScale);


        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
        bottomParams.topMargin = (int) (15 * hScale);
        // Chip background shape, with a corner size tied to hScale.
        bgDrawable = ImageUtils.getDrawableShape(R.color.intread_chanllenge_border_bg, (int) (19 * hScale), 1);
        OverScrollDecoratorHelper.setUpOverScroll(vb.scrollview);
        // setVerticalScrollbarTrackDrawable and setVerticalScrollbarThumbDrawable exist only from
        // API 29, so older devices keep the default scrollbar.
        if (Build.VERSION.SDK_INT >= 29) {
            GradientDrawable bg = ImageUtils.getDrawableShape(R.color.intread_bar_bg);
            GradientDrawable chanllnge = ImageUtils.getDrawableShape(R.color.intread_bar_challenge);
            vb.scrollview.setVerticalScrollbarTrackDrawable(bg);
            vb.scrollview.setVerticalScrollbarThumbDrawable(chanllnge);
        }
    }

    /**
     * Builds one question row. When the text contains '@', the first '@' is drawn as the line
     * image, and a TargetModel holding the row index and the '@' offset is added to targetList;
     * for example "I @ tea" at pos 1 records index 2. Text without '@' returns at once as a new
     * TextView with no text or styling set, and no target is recorded.
     */
    private TextView addTextView(String value, int pos) {
        TextView textView = new TextView(mContext);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.intread_chanllenge_line);
        ImageSpan span = new ImageSpan(mContext, bitmap);
        SpannableString spannableString = new SpannableString(value);
        int index = value.indexOf("@");
        if (index < 0) return textView;
        TargetModel model = new TargetModel();
        model.setValue(value);
        model.setPos(pos);
        model.setIndex(index);
        targetList.add(model);
        // The span covers exactly the one '@' character, so the stored offset still marks the
        // blank when the answer later takes its place.
        spannableString.setSpan(span, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * hScale);
        textView.setTextColor(getResources().getColor(R.color.text_color1));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        return textView;
    }

    /**
     * Wraps an invisible row from addTextView, which still registers its blank in targetList. Over
     * it sits a line image 60 design units wide and 1 high, centred at the bottom of the frame.
     */
    private FrameLayout addFrameLayout(String value, int pos) {
        FrameLayout frameLayout = new FrameLayout(mContext);
        TextView textView = addTextView(value, pos);
        textView.setVisibility(View.INVISIBLE);
        frameLayout.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (60 * wScale), (int) (1 * hScale));
        params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        frameLayout.addView(imageView, params);
        GlideUtil.intoDefault(mContext, R.mipmap.intread_chanllenge_line, imageView);
        return frameLayout;
    }

    /**
     * Builds a draggable answer chip for one model. By the time it is called, userVisibleData has
     * set the model's value to the answer word, newValue to the row with its blank filled, and
     * length to the answer length.
     */
    private TextView addTextViewTarget(TargetModel model) {
        TextView textView = new TextView(mContext);
        textView.setPadding((int) (8 * wScale), (int) (5 * hScale), (int) (8 * wScale), (int) (3 * hScale));
        textView.setText(model.getValue());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * hScale);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setBackground(ImageUtils.getDrawableShape(R.color.intread_chanllenge_border_bg, (int) (19 * hScale), 1));
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int[] dimens;
                double x = event.getRawX();
                double y = event.getRawY();
                // Returning true below consumes every event, so after DOWN this chip keeps
                // receiving MOVE and UP.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = x;
                        lastY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Translation accumulates the raw deltas, so the chip follows the finger
                        // while its layout position stays put; CANCEL and every failed drop set it
                        // back to zero.
                        double offsetX = x - lastX;
                        double offsetY = y - lastY;
                        v.setTranslationX((float) (v.getTranslationX() + offsetX));
                        v.setTranslationY((float) (v.getTranslationY() + offsetY));
                        lastX = x;
                        lastY = y;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setTranslationX(0);
                        v.setTranslationY(0);
                        break;
                    case MotionEvent.ACTION_UP:
                        int pos = model.getPos();

                        // pos is the chip's own question row. A row index past the children, or a
                        // child that is not a TextView, rejects the drop with the error sound and
                        // snaps the chip back.
                        if (pos >= vb.layoutContent.getChildCount() || !(vb.layoutContent.getChildAt(pos) instanceof TextView)) {
                            MediaPlayerManager.playMusicAssets("listenNchoose_gdrhu.mp3", null);
                            v.setTranslationX(0);
                            v.setTranslationY(0);
                            break;
                        }
                        // The chip's screen location after translation is compared only with its
                        // own row, so a drop on another row counts as a miss.
                        dimens = ViewUtils.getLocation(v);
                        TextView textView = (TextView) vb.layoutContent.getChildAt(pos);
                        boolean boo = getDragInGroup(dimens, textView);
                        if (boo) {
                            MediaPlayerManager.playMusicAssets("common_kr08q7s_1.mp3", null);
                            correctCount++;
                            SpannableString spanStr = new SpannableString(model.getNewValue());
                            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.intread_chanllenge_quize)), model.getIndex(), model.getIndex() + model.getLength(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//1代表标红的指定的位置，2代表标红的长度
                            textView.setText(spanStr);
                            textView.setVisibility(View.VISIBLE);
                            // The chip is hidden rather than removed, so layoutBottom keeps its
                            // children and their positions.
                            v.setVisibility(View.INVISIBLE);
                            v.setTranslationX(0);
                            v.setTranslationY(0);
                            sentences += model.getNewValue();
                            // Only the drop that makes correctCount equal targetList.size()
                            // finishes the page. Before that model is stored in mModel and sent,
                            // its newValue is replaced by the joined sentences, or by the question
                            // audio text when that is non-empty.
                            if (correctCount == targetList.size()) {
                                if (TextUtils.isEmpty(quize.getQuestionAudio())) {
                                    model.setNewValue(sentences);
                                } else {
                                    model.setNewValue(quize.getQuestionAudio());
                                }
                                // Hides the chip bar and shows the voice button, so initClick can
                                // replay the sentence audio.
                                vb.layoutBottom.setVisibility(View.GONE);
                                vb.ivVoice.setVisibility(View.VISIBLE);
                                mModel = model;
                                // The event is posted only after the audio finishes, with 0 as the
                                // event position and this page's position as its index.
                                MediaPlayerManager.playMusic(AppContext.picUrl() + quize.getAudiourl(), new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {

                                        notifyChildItemAction(7, model, 0, position, v);

                                    }
                                });
                            }
                        } else {
                            MediaPlayerManager.playMusicAssets("listenNchoose_gdrhu.mp3", null);
                            v.setTranslationX(0);
                            v.setTranslationY(0);
                        }
                        break;
                }
                return true;
            }
        });
        return textView;
    }

    /**
     * Returns true when the chip's top-left corner lies within one target width and one target
     * height of the target's top-left corner; the chip's own size plays no part. For a target at
     * left 100, top 200, 150 wide and 40 high, x from -50 to 250 and y from 160 to 240 count as
     * hits, both ends included.
     */
    private boolean getDragInGroup(int[] dimens, View frameLayout) {
        int[] dimen = ViewUtils.getLocation(frameLayout);
        int top = dimen[1];
        int left = dimen[0];
        if (dimens[0] + frameLayout.getWidth() >= left && dimens[0] <= frameLayout.getWidth() + left && dimens[1] + frameLayout.getHeight() >= top && dimens[1] <= frameLayout.getHeight() + top) {
            return true;
        }
        return false;
    }

    /**
     * Logs the index, then wraps the arguments in a QuizEvent and posts it on the default
     * EventBus.
     */
    private void notifyChildItemAction(int type, Object data, int position, int index, View view) {
        LogUtil.e("TAG", "notifyChildItemAction: " + index);
        QuizEvent event = new QuizEvent(type, data, position, index, view);
        EventBus.getDefault().post(event);

    }

    /**
     * Posts a QuizEvent that also carries left and top margins; unlike the other overload, it does
     * not log.
     */
    private void notifyChildItemAction(int type, Object data, int position, int index, View view, int leftMargin, int topMargin) {
        QuizEvent event = new QuizEvent(type, data, position, index, view, leftMargin, topMargin);
        EventBus.getDefault().post(event);

    }

    /**
     * Rebuilds the page from quizeData whenever it is called. It clears both containers, resets
     * correctCount, sentences and targetList, and hides the voice button, so a revisit starts with
     * empty blanks. It does nothing while quizeData or the binding is null, and it stops after
     * building the rows when the answer is empty, leaving no chips.
     */
    @Override
    public void userVisibleData() {
        if (quizeData == null || vb == null) return;
        correctCount = 0;
        sentences = "";
        vb.layoutContent.removeAllViews();
        vb.layoutBottom.removeAllViews();
        vb.layoutBottom.setVisibility(View.VISIBLE);
        targetList = new ArrayList<>();
        // quize is parsed anew from quizeData's JSON form on every call.
        quize = JsonUtils.toObject(JsonUtils.toJsonFromObject(quizeData), Quize.class);
        vb.ivVoice.setVisibility(View.GONE);


        String questions = quize.getQuestion();
        if (TextUtils.isEmpty(questions)) return;
        // Each '#'-separated piece becomes one row in order, and its index i is the pos its chip
        // must be dropped on. String.split drops trailing empty pieces, so a question ending in
        // '#' adds no extra row.
        String[] questionArr = questions.split("#");
        LinearLayout.LayoutParams contentParams;
        contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.bottomMargin = (int) (5 * hScale);
        for (int i = 0; i < questionArr.length; i++) {
            String question = questionArr[i] + "";
            TextView textView = addTextView(question, i);

            vb.layoutContent.addView(textView, contentParams);
        }

        String answer = quize.getAnswer();
        if (TextUtils.isEmpty(answer)) return;
        String[] answerArr = answer.split("#");
        for (int i = 0; i < answerArr.length; i++) {
            // Answers pair with blanks in row order; extra answers are ignored, and blanks beyond
            // the answers are left as they are. For question "A @#B#C @" and answer "x#y", the
            // targets for rows 0 and 2 get newValue "A x" and "C y".
            if (i < targetList.size()) {
                TargetModel model = targetList.get(i);
                model.setNewValue(targetList.get(i).getValue().replace("@", answerArr[i]));
                model.setValue(answerArr[i]);
                model.setLength(answerArr[i].length());
            }

        }

        // Shuffling changes only the chip order; each model keeps its pos, so drops are still
        // matched to the correct row.
        Collections.shuffle(targetList);

        LinearLayout.LayoutParams targetParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        targetParams.leftMargin = (int) (19 * wScale);
        targetParams.rightMargin = (int) (19 * wScale);
        for (TargetModel model : targetList) {
            TextView textView = addTextViewTarget(model);
            vb.layoutBottom.addView(textView, targetParams);
            textView.setBackground(ImageUtils.getDrawableShape(R.color.intread_chanllenge_border_bg, (int) (19 * hScale), 1));
        }
        // Waits for the chips to be laid out, so the guide dialog can anchor to the first chip and
        // the first row.
        vb.layoutBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so later layout passes do not reopen the guide.
                vb.layoutBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (MMKVUtils.getInstance().getIsChallenWriterGuide()) {

                    showGuideWords();
                }
            }
        });

    }



    /**
     * Plays an asset through MediaPlayerAudioManager with a completion listener that releases it,
     * then sets looping.
     */
    private void setBgMusic(String url) {

        MediaPlayerAudioManager.playMusicAssets(url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerAudioManager.release();
            }
        });
        MediaPlayerAudioManager.setLooping();

    }


    /**
     * Binds the prepared player through PlayListenerHelper and registers itself with the helper
     * again on completion; errors are ignored.
     */
    private MediaPlayerManager.PlayListener playListener = new MediaPlayerManager.PlayListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            PlayListenerHelper.bindPlayer(this, mediaPlayer);

        }

        @Override
        public void onCompletion() {
            PlayListenerHelper.registerListener(this);
        }

        @Override
        public void onError() {

        }
    };
    /**
     * Shows the drag guide linking the first chip to the first row, and only when both exist.
     */
    private void showGuideWords() {
        View view1 = vb.layoutBottom.getChildAt(0);
        View view2 = vb.layoutContent.getChildAt(0);
        if (view1 != null && view2 !=null){
            dialog= new GuideWordOrderDialog(mContext,view1,view2);
            dialog.setOnClickListener(new GuideWordOrderDialog.OnClickListener(){
                @Override
                public void onClose() {
                    // Clearing the stored flag on close keeps the guide from showing after later
                    // layouts.
                    MMKVUtils.getInstance().setIsChallenWriterGuide(false);
                }
            });
            dialog.show();
        }

    }

}
