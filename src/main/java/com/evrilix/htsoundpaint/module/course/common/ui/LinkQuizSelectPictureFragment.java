/*
 * Shows one picture-choice quiz page and reports user actions as QuizEvent posts on the EventBus;
 * it does not play audio or judge answers itself. initView builds size-scaled backgrounds first,
 * then initData parses the quiz JSON and the page position, width and height from the arguments,
 * sizes the choice group and calls setData. setData sets up the question text, the voice icons and
 * a horizontal option list, and wires their click handlers. Incoming QuizQuestionEvents are
 * handled only when their position matches this page. The optionIndex field links an option's
 * voice click to the later updateItem call that clears its playing flag.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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
import com.evrilix.htsoundpaint.module.course.common.adapter.QuizSelectPictureAdapter;
import com.evrilix.htsoundpaint.module.course.common.event.QuizQuestionEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class LinkQuizSelectPictureFragment extends BaseFragment<ItemQuizSelectBinding> {
    private static final String TAG = "LinkQuizSelectPictureFr";
    private Quize quize;
    private QuizSelectPictureAdapter adapter;
    /**
     * Page index taken from the arguments; it tags every outgoing QuizEvent and filters incoming
     * QuizQuestionEvents.
     */
    private int position;

    /**
     * The type codes used here are 11 for an option voice click, 1 or 0 for a right or wrong
     * answer, and 2 for the header voice icons.
     */
    private void notifyChildItemAction(int type, Object data, int optionPosition, int position, View v) {
        LogUtil.e("TAG", "notifyChildItemAction: "+position);
        QuizEvent quizEvent = new QuizEvent(type, data, optionPosition, position, v);
        EventBus.getDefault().post(quizEvent);
    }

    private float wScale;
    /**
     * Pixel size of the choice group, read from the arguments; spacing and option sizes below are
     * fractions of these.
     */
    private int width, height;

    private void setData() {
        if (DensityUtil.isTablet(mContext)) {
            // On tablets the question text size follows the page height, e.g. height 600 gives
            // 26.4 px.
            vb.tvQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.044f);
        }
        // With no question text, audio is offered through groupVoice instead of the ivVoice icon
        // beside the text.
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
        // Returning here skips creating the adapter and registering the header voice click
        // handlers.
        if (list == null || list.size() < 1) {
            return;
        }
        // Clears answer state parsed from the JSON so every option starts selectable and
        // unselected.
        for (Quize.QuizOption quizOption : list) {
            quizOption.setEnable(true);
            quizOption.setSelected(false);
        }
        // Gap between options, chosen by option count: with width 1000, two options get 138 px,
        // three 46 px and four 6 px; any other count keeps dp_6.
        int space = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);
        if (list.size() == 2) {
            space = (int) (width * 0.138f);
        } else if (list.size() == 3) {
            space = (int) (width * 0.046f);
        } else if (list.size() == 4) {
            space = (int) (width * 0.006f);
        }
        vb.groupChoice.setVisibility(View.VISIBLE);
        int[] size;
        if (DensityUtil.isTablet(mContext)) {//平板
            // Three pixel sizes passed to the adapter; for a tablet with height 600 they are 270,
            // 35 and 6.
            size = new int[]{(int) (height * 0.45f), (int) (height * 0.059f), (int) (height * 0.011f)};
        } else {
            size = new int[]{(int) (height * 0.517f), (int) (height * 0.057f), (int) (height * 0.011f)};
        }
        adapter = new QuizSelectPictureAdapter(R.layout.recy_item_read_quiz_picture, size);
        adapter.setList(list);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseItemAdapter, View view, int position) {
                // Any child click first resets both header voice icons to the static image.
                GlideUtil.intoDefault(mContext, R.mipmap.eng_quiz_voice, vb.ivVoice);
                GlideUtil.intoDefault(mContext, R.mipmap.eng_quiz_voice, vb.ivVoiceTop);
                Quize.QuizOption item = list.get(position);
                int viewId = view.getId();
                // Records the option for updateItem, marks only this option as playing, and posts
                // type 11 with the page position in both index fields.
                if (viewId == R.id.iv_voice) { //播放素材
                    optionIndex = position;
                    resetVoiceData((List<Quize.QuizOption>) baseItemAdapter.getData(), position);
                    notifyChildItemAction(11, item, LinkQuizSelectPictureFragment.this.position, LinkQuizSelectPictureFragment.this.position, view);
                } else if (viewId == R.id.ll_item) {
                    resetData((List<Quize.QuizOption>) baseItemAdapter.getData(), position);
                    if (item.getAnswer() == 1) {
                        notifyChildItemAction(1, item, 0, LinkQuizSelectPictureFragment.this.position, view);
                    } else {
                        notifyChildItemAction(0, item, 0, LinkQuizSelectPictureFragment.this.position, view);
                    }
                }
            }
        });
        vb.quizRecyclerview.setAdapter(adapter);
        vb.quizRecyclerview.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Prevents a repeated setData from stacking decorations; a later call therefore keeps the
        // first spacing value.
        if (vb.quizRecyclerview.getItemDecorationCount() == 0) {
            vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(space, 0));
        }
        vb.ivQuestion.setVisibility(View.GONE);
        vb.viewSpace.setVisibility(View.GONE);
        GlideUtil.intoDefault(mContext, R.drawable.anim_dubbing_voice, vb.ivVoice);
        GlideUtil.intoDefault(mContext, R.drawable.anim_dubbing_voice, vb.ivVoiceTop);
        // In this lambda, position is the page-position field. A header voice click stops any
        // playing option and posts type 2 with no data.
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
     * Clears the playing flag of the option last given a voice click. The bounds check guards
     * against a stale index, and since optionIndex starts at 0, the first option is targeted
     * before any option voice click.
     */
    private void updateItem() {
        if (adapter != null && adapter.getData() != null) {
            if (optionIndex < adapter.getData().size()) {
                adapter.getData().get(optionIndex).setPlaying(false);
                // The payload asks the adapter to rebind only the voice part of the item.
                adapter.notifyItemChanged(optionIndex, Constants.ClickType.QUIE_OPTION_VOICE_CLICK);
            }
        }
    }

    @Override
    public void initData() {
        // Missing or empty JSON, or JSON that fails to parse, leaves the page unconfigured and
        // quize null.
        String quiz = getArguments().getString("quiz");
        if (TextUtils.isEmpty(quiz)) {
            return;
        }
        quize = JsonUtils.toObject(quiz, Quize.class);
        if (quize == null) {
            return;
        }
        position = getArguments().getInt("position");
        width = getArguments().getInt("width");
        height = getArguments().getInt("height");
        // Assumes the choice group sits in a ConstraintLayout; the cast fails otherwise.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.groupChoice.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        setData();
    }

    private int radius;
    private Drawable picDrawable;

    @Override
    public void initView() {
        if (DensityUtil.isTablet(mContext)) {//平板
            // Scale factor against a 1180 design width on tablets and 812 on phones; at scale 1.0
            // the radius is 26 or 20 px.
            wScale = ViewUtils.getWidthScaleForLand(1180);
            GradientDrawable topBackground = ImageUtils.getDrawableShape(R.color.common_select_top_bg, (int) (wScale * 31), 1);
            vb.ivTop.setBackground(topBackground);
            radius = (int) (26 * wScale);
        } else {
            wScale = ViewUtils.getWidthScaleForLand(812);
            GradientDrawable topBackground = ImageUtils.getDrawableShape(R.color.common_select_top_bg, (int) (wScale * 15), 1);
            vb.ivTop.setBackground(topBackground);
            radius = (int) (20 * wScale);
        }
        picDrawable = ImageUtils.getDrawableShape(R.color.select_pic_border, radius, 1);
    }

    private int optionIndex;
    private ImageView ivVoice;

    @Subscribe
    public void onEventMainThread(QuizQuestionEvent event) {
        // Both handlers act only for this page; 13 resets the header voice icons and 14 stops the
        // playing option.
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
     * Disabling every option after a choice allows one answer per question; the payload limits the
     * rebind to selection state.
     */
    public void resetData(List<Quize.QuizOption> quizOptions, int position) {
        for (int i = 0; i < quizOptions.size(); i++) {
            if (i == position) {
                quizOptions.get(i).setSelected(true);
            } else {
                quizOptions.get(i).setSelected(false);
            }
            quizOptions.get(i).setEnable(false);
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Constants.ClickType.QUIE_OPTION_CLICK);
    }

    /**
     * Leaves exactly one option flagged as playing, the one at the given index, and rebinds all
     * items with the voice payload.
     */
    public void resetVoiceData(List<Quize.QuizOption> quizOptions, int position) {
        for (int i = 0; i < quizOptions.size(); i++) {
            if (i == position) {
                quizOptions.get(i).setPlaying(true);
            } else {
                quizOptions.get(i).setPlaying(false);
            }
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Constants.ClickType.QUIE_OPTION_VOICE_CLICK);
    }
}
