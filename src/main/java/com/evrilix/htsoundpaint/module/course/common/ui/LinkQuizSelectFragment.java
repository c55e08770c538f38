/*
 * Shows one multiple-choice quiz question: question text or a separate voice button, an optional
 * question picture, and a vertical option list sized from the width and height passed as
 * arguments. initData parses the quiz JSON, sizes the choice area and calls setData, which reads
 * the radius and picDrawable that initView computes, so initView must run first for the picture to
 * get its corners and border. Option and voice taps become QuizEvent objects posted on the default
 * EventBus, and incoming QuizQuestionEvent objects for this page's position reset the voice icons
 * or the playing option. The adapter and optionIndex are shared by the click handlers, updateItem
 * and the event handler.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.ItemQuizSelectBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.module.course.common.adapter.QuizSelectAdapter;
import com.evrilix.htsoundpaint.module.course.common.event.QuizQuestionEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemBetweenDecoration;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class LinkQuizSelectFragment extends BaseFragment<ItemQuizSelectBinding> {

    private static final String TAG = "LinkQuizSelectFragment";
    private Quize quize;
    private int position;
    private int width, height;
    private Drawable picDrawable;
    private float wScale;
    private int radius, borderWidth;
    private ImageView ivVoice;
    private QuizSelectAdapter adapter;
    private int optionIndex;

    /**
     * Wraps the action code, payload, both positions and the tapped view into a QuizEvent and
     * posts it on the default EventBus. The codes used here are 11 for an option's audio, 1 or 0
     * for a right or wrong answer, and 2 for the question audio.
     */
    private void notifyChildItemAction(int eventType, Object object, int position, int qposition, View view) {
        LogUtil.e("TAG","notifyChildItemAction: "+qposition);
        QuizEvent event = new QuizEvent(eventType, object, position, qposition, view);
        EventBus.getDefault().post(event);
    }


    /**
     * 设置项数据
     */
    private void setData() {

        // On tablets the question text size follows the option area height. For example, a height
        // of 1000 px gives 44 px text, and phones keep the layout's size.
        if (DensityUtil.isTablet(mContext)) {
            vb.tvQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.044f);
        }
        // Without question text, the text and inline voice icon hide, and the separate voice group
        // shows only when there is audio. With text, the inline icon carries the audio instead.
        if (TextUtils.isEmpty(quize.getQuestion())) {
            vb.tvQuestion.setVisibility(View.GONE);
            vb.ivVoice.setVisibility(View.GONE);
            if (TextUtils.isEmpty(quize.getAudiourl())) {
                vb.groupVoice.setVisibility(View.GONE);
            } else {
                vb.groupVoice.setVisibility(View.VISIBLE);
            }
        } else {
            vb.tvQuestion.setText(quize.getQuestion());
            vb.groupVoice.setVisibility(View.GONE);
            vb.ivVoice.setVisibility(TextUtils.isEmpty(quize.getAudiourl()) ? View.GONE : View.VISIBLE);
        }
        List<Quize.QuizOption> list = quize.getQuizOptions();
        if (list == null || list.size() < 1) {
            return;
        }
        // Every option is re-enabled and deselected so the question starts unanswered, and
        // resetData disables them all again once one is chosen.
        for (Quize.QuizOption qio : list) {
            qio.setEnable(true);
            qio.setSelected(false);
        }
        //按选项数量计算选项间距
        int space = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);
        // With 2, 3 or 4 options the gap is a fraction of the height, so height 600 with 3 options
        // gives (int) 16.8 = 16 px. Any other count keeps the dp_6 dimension.
        if (list.size() == 2) {
            space = (int) (height * 0.056d);
        } else if (list.size() == 3) {
            space = (int) (height * 0.028d);

        } else if (list.size() == 4) {
            space = (int) (height * 0.02d);

        }
        vb.groupChoice.setVisibility(View.VISIBLE);
        // An empty or null picurl counts as having no picture. The same test sets the adapter's
        // picture mode below, so the decoration, the question image and the option layout always
        // agree.
        if (!TextUtils.isEmpty(quize.getPicurl())) {
            vb.quizRecyclerview.addItemDecoration(new SpaceItemBetweenDecoration(space));
            vb.groupQuestion.setVisibility(View.VISIBLE);
            vb.viewSpace.setVisibility(View.VISIBLE);
            // The URL is the app picture base plus picurl, with corners cut to the radius from
            // initView, and picDrawable draws the matching frame on a separate border view.
            GlideUtil.intoCornerForPx(AppContext.getContext(), radius, AppContext.picUrl() + quize.getPicurl(), vb.ivQuestion);
            vb.ivQuestionBorder.setBackground(picDrawable);
        } else {
            vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(space));
            vb.groupQuestion.setVisibility(View.GONE);
            vb.viewSpace.setVisibility(View.GONE);
        }
        // Three fractions of the height, picked for tablet or phone, plus the full width go to the
        // adapter in this order. A phone height of 1000 gives 155, 62, 51.
        int[] sizes;
        if (DensityUtil.isTablet(mContext)) {
            sizes = new int[]{(int) (height * 0.138f), (int) (height * 0.059f), (int) (height * 0.042f), width};
        } else {
            sizes = new int[]{(int) (height * 0.155f), (int) (height * 0.062f), (int) (height * 0.051f), width};
        }
        adapter = new QuizSelectAdapter(R.layout.recy_item_read_quiz, !TextUtils.isEmpty(quize.getPicurl()), sizes);
        adapter.setList(list);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Any tap in an option row first puts both question voice icons back to the still
                // image.
                GlideUtil.intoDefault(mContext, R.mipmap.eng_quiz_voice, vb.ivVoice);
                GlideUtil.intoDefault(mContext, R.mipmap.eng_quiz_voice, vb.ivVoiceTop);
                Quize.QuizOption qio = list.get(position);
                switch (view.getId()) {
                    case R.id.iv_voice://单词的音频
                        // optionIndex remembers whose audio is playing so updateItem can later
                        // clear that row's playing flag.
                        optionIndex = position;
                        resetVoiceData((List<Quize.QuizOption>) adapter.getData(), position);
                        // For option audio both position arguments are this page's position, while
                        // answer events send 0 as position and the page only in qposition.
                        notifyChildItemAction(11, qio, LinkQuizSelectFragment.this.position, LinkQuizSelectFragment.this.position, view);
                        break;
                    case R.id.tv_answer://选项
                        resetData((List<Quize.QuizOption>) adapter.getData(), position);
                        // An answer value of 1 marks the correct option, and any other value is
                        // posted as wrong.
                        if (qio.getAnswer() == 1) {
                            notifyChildItemAction(1, qio, 0, LinkQuizSelectFragment.this.position, view);
                        } else {
                            notifyChildItemAction(0, qio, 0, LinkQuizSelectFragment.this.position, view);
                        }
                        break;
                }
            }
        });
        vb.quizRecyclerview.setAdapter(adapter);
        vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false));
        GlideUtil.intoDefault(mContext, R.drawable.anim_dubbing_voice, vb.ivVoice);
        GlideUtil.intoDefault(mContext, R.drawable.anim_dubbing_voice, vb.ivVoiceTop);
        // Tapping either question voice icon restarts its animation, clears the playing option row
        // through updateItem, and posts action 2 with no payload.
        RxView.clicks(vb.ivVoice, view -> {
            GlideUtil.intoDefault(mContext, R.drawable.anim_dubbing_voice, vb.ivVoice);
            updateItem();
            notifyChildItemAction(2, null, 0, position, view);
        });
        RxView.clicks(vb.ivVoiceTop, view -> {
            GlideUtil.intoDefault(mContext, R.drawable.anim_dubbing_voice, vb.ivVoiceTop);
            updateItem();
            notifyChildItemAction(2, null, 0, position, view);
        });
    }

    /**
     * Clears the playing flag of the option at optionIndex and rebinds only that row with the
     * voice payload. Nothing happens before the adapter exists, and the size check skips an index
     * past the end of the list.
     */
    private void updateItem() {
        if (adapter != null && adapter.getData() != null) {
            if (optionIndex < adapter.getData().size()) {
                Quize.QuizOption vModel = adapter.getData().get(optionIndex);
                vModel.setPlaying(false);
                adapter.notifyItemChanged(optionIndex, Constants.ClickType.QUIE_OPTION_VOICE_CLICK);
            }
        }
    }

    @Override
    public void initData() {
        // If the quiz JSON is missing or does not parse, the method returns early, leaving the
        // view unfilled and the adapter null.
        String json = getArguments().getString("quiz");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        quize = JsonUtils.toObject(json, Quize.class);
        if (quize == null) {
            return;
        }
        position = getArguments().getInt("position");
        width = getArguments().getInt("width");
        height = getArguments().getInt("height");
        // The choice group gets exactly the passed width and height before setData, whose spacing
        // and option sizes derive from the same height.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.groupChoice.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        setData();
    }

    @Override
    public void initView() {
        // wScale comes from ViewUtils with 1180 on tablets and 812 on phones, and each corner and
        // border size is a base pixel value times it. With wScale 1.5 on a phone, radius is 30 and
        // border 6 px.
        if (DensityUtil.isTablet(mContext)) {
            wScale = ViewUtils.getWidthScaleForLand(1180);
            GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.common_select_top_bg, (int) (31 * wScale), 1);
            vb.ivTop.setBackground(gradientDrawable);
            radius = (int) (26 * wScale);
            borderWidth = (int) (6 * wScale);
        } else {
            wScale = ViewUtils.getWidthScaleForLand(812);
            GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.common_select_top_bg, (int) (15 * wScale), 1);
            vb.ivTop.setBackground(gradientDrawable);
            radius = (int) (20 * wScale);
            borderWidth = (int) (4 * wScale);
        }
        // A transparent fill with a borderWidth stroke in the border colour, using the same radius
        // as the picture corners so the frame lines up.
        picDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, borderWidth, R.color.select_pic_border);
    }

    /**
     * Only events for this page's position act. Type 13 resets both question voice icons to the
     * still image, and type 14 clears the playing option row.
     */
    @Subscribe
    public void onEventMainThread(QuizQuestionEvent event) {
        if (event.getPosition() == position) {
            if (event.eventType == 13) {
                GlideUtil.intoDefault(mContext, R.mipmap.eng_quiz_voice, vb.ivVoice);
                GlideUtil.intoDefault(mContext, R.mipmap.eng_quiz_voice, vb.ivVoiceTop);
            }
            if (event.eventType == 14) {
                updateItem();
                if (ivVoice != null) {
                    ivVoice.setImageResource(R.mipmap.read_option_pause);
                }
            }
        }
    }

    /**
     * 重置数据
     */
    public void resetData(List<Quize.QuizOption> list, int position) {
        // Marks only the tapped option selected and sets every option disabled, then rebinds all
        // rows with the option-click payload rather than a full refresh.
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
            list.get(i).setEnable(false);
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Constants.ClickType.QUIE_OPTION_CLICK);
    }

    /**
     * Leaves exactly one option marked playing and clears the rest, then rebinds all rows with the
     * voice payload.
     */
    public void resetVoiceData(List<Quize.QuizOption> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setPlaying(true);
            } else {
                list.get(i).setPlaying(false);
            }
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Constants.ClickType.QUIE_OPTION_VOICE_CLICK);
    }
}
