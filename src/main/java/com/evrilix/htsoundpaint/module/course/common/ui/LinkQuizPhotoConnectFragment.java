/*
 * Shows a photo-matching quiz. initData parses the quiz JSON from the fragment arguments; setData
 * splits the options into a top half and a bottom half and binds them, with the split answer
 * string, to answerView. Each answerView callback and each tap on the top voice icon becomes a
 * QuizEvent on the default EventBus, tagged with this fragment's position, and correct matches are
 * counted until half the option count is reached. Incoming QuizQuestionEvents with the same
 * position and type 13 switch the voice icon back to its still image.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.ItemQuizPhotoConnectBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.module.course.common.event.QuizQuestionEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.practice.LinkPhotoConnectView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LinkQuizPhotoConnectFragment extends BaseFragment<ItemQuizPhotoConnectBinding> {
    private static final String TAG = "LinkQuizPhotoConnectFra";
    private Quize quize;
    /**
     * Index read from the "position" argument; every posted event carries it, and incoming events
     * with any other position are ignored.
     */
    private int position;
    /**
     * Number of correct matches so far; it is compared against half the option count to detect a
     * finished quiz.
     */
    private int correctCount = 0;
    private float  wScale;
    private int optionIndex;
    private int width,height;

    /**
     * Wraps the arguments in a QuizEvent and posts it on the default EventBus; listeners tell
     * fragments apart by curPosition.
     */
    private void notifyChildItemAction(int eventType, Object data, int position, int curPosition, View view) {
        LogUtil.e("TAG", "notifyChildItemAction: " + curPosition);
        QuizEvent quizQuestionEvent = new QuizEvent(eventType, data, position, curPosition, view);
        EventBus.getDefault().post(quizQuestionEvent);
    }

    @Override
    public void initView() {
        // The cast requires answerView's parent to be a ConstraintLayout. With a landscape height
        // of 800, a tablet gets 440 (800 × 0.551, truncated) and a phone gets 624.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.answerView.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            int buttonHeight = (int) (ViewUtils.getHeightForLand() * 0.551f);
            layoutParams.height = buttonHeight;
            // wScale is set only on tablets; the second argument below is 31 scaled by it, so a
            // scale of 0.5 gives 15.
            wScale = ViewUtils.getWidthScaleForLand(1180);
            GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.quiz_common_top_bg, (int) (wScale * 31), 1);
            vb.ivTop.setBackground(gradientDrawable);
        } else {
            int buttonHeight = (int) (ViewUtils.getHeightForLand() * 0.78f);
            layoutParams.height = buttonHeight;
        }
    }

    @Override
    public void initData() {

        String dataBean = getArguments().getString("quiz");
        // On missing or unparseable JSON the fragment returns early, so position stays 0 and no
        // listeners are attached.
        if(TextUtils.isEmpty(dataBean)) return;
        quize = JsonUtils.toObject(dataBean, Quize.class);
        if(quize == null) return;
        position = getArguments().getInt("position");
        width = getArguments().getInt("width");
        height = getArguments().getInt("height");
        setData();
    }

    private void setData() {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when a
        // quiz has no audio.
        if (TextUtils.isEmpty(quize.getAudiourl())) {
            vb.ivTop.setVisibility(View.INVISIBLE);
            vb.ivVoiceTop.setVisibility(View.INVISIBLE);
        } else {
            vb.ivTop.setVisibility(View.VISIBLE);
            vb.ivVoiceTop.setVisibility(View.VISIBLE);
        }
        List<Quize.QuizOption> list = quize.getQuizOptions();
        if (list == null || list.size() < 1) return;
        // Every option is re-enabled so that rebinding starts from a clean state.
        for (Quize.QuizOption quizOption : list) {
            quizOption.setEnable(true);
        }
        int padding = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);
        // Reset so that a rebind counts correct matches from zero again.
        correctCount = 0;


        // first half of the options goes on top, second half below
        List<Quize.QuizOption> topDatas = new ArrayList<>(list.subList(0, list.size() / 2));
        // With 5 options, size / 2 is 2, so the top gets indexes 0–1 and the bottom gets 2–4. The
        // copies detach both halves from the backing subList views.
        List<Quize.QuizOption> bottomDatas = new ArrayList<>(list.subList(list.size() / 2, list.size()));
        quize.setTopOptions(topDatas);
        quize.setBottomOptions(bottomDatas);

        // The answer string is split on ';', so "a;b" becomes two entries.
        vb.answerView.setData(quize.getTopOptions(),quize.getBottomOptions(),quize.getAnswer().split(";"),quize.getType(),quize.getLayout());
        vb.answerView.setOnItemClick(new LinkPhotoConnectView.OnItemClickListener() {
            @Override
            public void startReadDrag() {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
            }

            @Override
            public void onAnswerClick() {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                notifyChildItemAction(10, null, 0, LinkQuizPhotoConnectFragment.this.position, vb.answerView);
            }

            @Override
            public void onAnswerCorrect() {
                correctCount++;
                // With 6 options the target is 3. The third correct match posts 6 for layout 1 and
                // 7 otherwise; earlier matches post 5 or 9.
                if (correctCount == list.size() / 2) {
                    notifyChildItemAction(quize.getLayout() == 1 ? 6 : 7, null, 0, LinkQuizPhotoConnectFragment.this.position, vb.answerView);
                } else {
                    if (quize.getLayout() == 1) {
                        notifyChildItemAction(5, null, 0, LinkQuizPhotoConnectFragment.this.position, vb.answerView);
                    } else {
                        notifyChildItemAction(9, null, 0, LinkQuizPhotoConnectFragment.this.position, vb.answerView);
                    }
                }
            }

            @Override
            public void onAnswerError() {
                notifyChildItemAction(4, null, 0, LinkQuizPhotoConnectFragment.this.position, vb.answerView);
            }

            @Override
            public void onVoiceClick(View view,int voicePos) {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                // voicePos indexes the bottom half; an index past its end sends null as the data.
                notifyChildItemAction(11, voicePos <  bottomDatas.size() ? bottomDatas.get(voicePos)  : null, voicePos,  LinkQuizPhotoConnectFragment.this.position, vb.answerView);
            }
        });

        // The animated drawable is shown until a drag, an answer, a voice tap or event 13 swaps in
        // the still image.
        GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);
        // Inside this lambda, position is the fragment field, so the event carries this fragment's
        // index.
        RxView.clicks(vb.ivVoiceTop, view -> {
            GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);
            notifyChildItemAction(2, null, 0, position, view);
        });




    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread despite the method name.
     */
    @Subscribe
    public void onEventMainThread(QuizQuestionEvent event) {
        new StringBuilder().append("onEventMainThread: ").append(event);
        if (event.getPosition() == position) {
            if (event.eventType == 13) {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
            }
        }
    }

    /**
     * Marks only index pos as selected and disables every option; a pos outside the list leaves
     * none selected.
     */
    public void resetData(List<Quize.QuizOption> list, int pos) {
        for (int i = 0; i < list.size(); i++) {
            if (i == pos) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
            list.get(i).setEnable(false);
        }
    }

}
