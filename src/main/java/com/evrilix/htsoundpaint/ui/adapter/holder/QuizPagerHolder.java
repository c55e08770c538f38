/*
 * Binds one quiz page. The constructor styles the container and sizes the question and answer
 * areas for phone or tablet. bind() then shows either a tappable option list or the LinkLineView
 * matching view, depending on the item's type. Taps and matching results become numbered child
 * actions that carry the page position, so the owning adapter decides what each outcome does.
 * Per-bind state is kept in correctCount, reset for types 1 to 3, and flag, set by each of types 0
 * to 3; resetData() locks the option list after a choice.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ViewpagerItemQuizeBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.Quize.QuizOption;
import com.evrilix.htsoundpaint.ui.adapter.QuizAnswerAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.evrilix.htsoundpaint.weight.practice.LinkLineView;

import java.util.List;

public class QuizPagerHolder extends BaseViewHolder<Quize> {
    public ViewpagerItemQuizeBinding mBinding;
    /**
     * 1 means the RecyclerView option list is used and its adapter is attached after the switch; 2
     * means LinkLineView handles the answers and no adapter is attached.
     */
    private int flag = 1;

    public QuizPagerHolder(ViewpagerItemQuizeBinding mBinding, View view) {
        super(view);
        this.mBinding = mBinding;
        // Recolours the container's existing background, so rlContainer's background must be a
        // GradientDrawable or this cast throws.
        GradientDrawable mDrawable= (GradientDrawable) mBinding.rlContainer.getBackground();
        mDrawable.setColor(AppContext.getContext().getResources().getColor(R.color.white));

        LinearLayout.LayoutParams mParams= (LinearLayout.LayoutParams) mBinding.rlContainer.getLayoutParams();
        // Phones drop the bottom margin and round with radii (corner, corner, 0, 0); tablets round
        // every corner with the same dp_18 radius.
        if (!DensityUtil.isTablet(AppContext.getContext())){
            mParams.bottomMargin=0;
            int corner=AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_18);
            mDrawable.setCornerRadii(DensityUtil.getCornerRadii(corner,corner,0,0));
        }else{
            mDrawable.setCornerRadius(AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_18));
        }




        LinearLayout.LayoutParams mParams1= (LinearLayout.LayoutParams) mBinding.llQuestion.getLayoutParams();
        mParams1.width=ViewUtils.setWidth(0.801f);
        // Tablets push the question block down by factor 0.088 through ViewUtils.setHeight, phones
        // by half that, 0.044.
        float scale=0.088f;
        if (!DensityUtil.isTablet(AppContext.getContext())){
            scale=0.044f;
        }
         mParams1.topMargin=ViewUtils.setHeight(scale);
         LinearLayout.LayoutParams mParams4= (LinearLayout.LayoutParams) mBinding.quizRecyclerview.getLayoutParams();
         mParams4.topMargin=ViewUtils.setHeight(0.046f);
        mBinding.answerView.getLayoutParams().width=ViewUtils.setWidth(0.834f);
    }
    /**
     * Counts correct matches reported by the answer view for the current page; compared with the
     * expected match count to detect a fully correct page.
     */
    public int correctCount=0;
    /**
     * The holder is reused across pages, so every bind resets visible state: the question panel is
     * shown, the analysis panel hidden, and each option re-enabled after resetData disabled it on
     * an earlier page.
     */
    public void bind(Quize item,int position) {
        mBinding.tvQuestion.setText(item.getQuestion());
        mBinding.ivVoice.setVisibility(TextUtils.isEmpty(item.getAudiourl())?View.GONE:View.VISIBLE);
        mBinding.llQuestion.setVisibility(View.VISIBLE);
        mBinding.llAnswer.setVisibility(View.GONE);
            final List<Quize.QuizOption> list = item.getQuizOptions();
            for (QuizOption quizOption : list) {
                quizOption.setEnable(true);
            }


            // Built for every type but attached only when flag ends up 1.
            final QuizAnswerAdapter adapter = new QuizAnswerAdapter( 2,item.getLayout());
        int space = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);
            switch (item.getType()) {
                case 1:
                    flag = 2;
                    mBinding.quizRecyclerview.setVisibility(View.GONE);
                    mBinding.answerView.setVisibility(View.VISIBLE);
                    correctCount=0;
                    // Type 1 splits the options into halves to be matched against each other; with
                    // 6 options, indices 0–2 go on top and 3–5 below, and with 5 options the top
                    // gets 0–1 and the bottom 2–4.
                    item.setTopOptions(list.subList(0, list.size() / 2));
                    item.setBottomOptions(list.subList(list.size() / 2, list.size()));
                    mBinding.answerView.setData(item.getTopOptions(), item.getBottomOptions(), item.getAnswer().split(";"), item.getType(),item.getLayout());
                    mBinding.answerView.setOnItemClick(new LinkLineView.OnItemClickListener() {
                        @Override
                        public void onAnswerClick() {
                                notifyChildItemAction(10, null, 0, position, mBinding.answerView);
                        }

                        @Override
                        public void onAnswerCorrect() {
                            // The page is complete when correct matches reach half the option
                            // count; with 6 options that is the third correct match. Layout 1 then
                            // reports 6 and otherwise 5; other layouts report 7 or 9.
                            if (++correctCount==list.size()/2){
                                //答案全对
                                notifyChildItemAction(item.getLayout()==1?6:7, null, 0, position, mBinding.answerView);
                            }else{
                                if (item.getLayout()==1){
                                    notifyChildItemAction(5, null, 0, position, mBinding.answerView);
                                }else{
                                    notifyChildItemAction(9, null, 0, position, mBinding.answerView);
                                }

                            }

                        }

                        @Override
                        public void onAnswerError() {
                            notifyChildItemAction(4, null, 0, position, mBinding.answerView);
                        }
                    });
                    break;
                case 2:
                    flag = 2;
                    mBinding.quizRecyclerview.setVisibility(View.GONE);
                    mBinding.answerView.setVisibility(View.VISIBLE);
                    correctCount=0;
                    // Type 2 shows the whole list on both sides and passes no answer key, so
                    // completion needs one correct match per option.
                    item.setTopOptions(list);
                    item.setBottomOptions(list);
                    mBinding.answerView.setData(item.getTopOptions(), item.getBottomOptions(), null,item.getType(),item.getLayout());
                    mBinding.answerView.setOnItemClick(new LinkLineView.OnItemClickListener() {
                        @Override
                        public void onAnswerClick() {
                            notifyChildItemAction(10, null, 0, position, mBinding.answerView);
                        }

                        @Override
                        public void onAnswerCorrect() {
                            correctCount++;
                            if (correctCount==list.size()){
                                //答案全对
                                notifyChildItemAction(7, null, 0, position, mBinding.answerView);
                            }else{
                                notifyChildItemAction(9, null, 0, position, mBinding.answerView);
                            }

                        }

                        @Override
                        public void onAnswerError() {
                            notifyChildItemAction(8, null, 0, position, mBinding.answerView);
                        }
                    });
                    break;
                case 3:
                    flag = 2;
                    mBinding.quizRecyclerview.setVisibility(View.GONE);
                    mBinding.answerView.setVisibility(View.VISIBLE);
                    correctCount=0;
                    item.setTopOptions(list);
                    item.setBottomOptions(list);
                    // Type 3 pairs the options with the item's sort list and checks them against
                    // the ';'-separated answer; completion again needs one correct match per
                    // option.
                    mBinding.answerView.setData(item.getTopOptions(), item.getSortList(), item.getAnswer().split(";"),item.getType(),item.getLayout());
                    mBinding.answerView.setOnItemClick(new LinkLineView.OnItemClickListener() {
                        @Override
                        public void onAnswerClick() {
                            notifyChildItemAction(10, null, 0, position, mBinding.answerView);
                        }

                        @Override
                        public void onAnswerCorrect() {
                            if (++correctCount==list.size()){
                                //答案全对
                                notifyChildItemAction(7, null, 0, position, mBinding.answerView);
                            }else{
                                notifyChildItemAction(9, null, 0, position, mBinding.answerView);
                            }

                        }

                        @Override
                        public void onAnswerError() {
                            notifyChildItemAction(8, null, 0, position, mBinding.answerView);
                        }
                    });
                    break;
                case 0:
                    flag = 1;
                    mBinding.quizRecyclerview.setVisibility(View.VISIBLE);
                    mBinding.answerView.setVisibility(View.GONE);
                    // A reused holder keeps the decorations from earlier binds, so all are removed
                    // before one is added; otherwise the spacing would grow on each bind.
                    while (mBinding.quizRecyclerview.getItemDecorationCount() > 0) {
                        mBinding.quizRecyclerview.removeItemDecorationAt(0);
                    }
                    // Layout 1 stacks the options vertically and shows the question picture, if
                    // any, as a square 0.165 of the screen width, loaded from picUrl plus its path
                    // with corner 8.
                    if (item.getLayout()==1){
                        mBinding.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), RecyclerView.VERTICAL, false));
                        int valueInt = ViewUtils.setHeight(0.046f);
                        mBinding.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(valueInt));
                        if (!TextUtils.isEmpty(item.getPicurl())) {
                            mBinding.ivQuestion.setVisibility(View.VISIBLE);
                            mBinding.ivQuestion.getLayoutParams().width= (int) (ScreenUtils.getScreenWidth()*0.165);
                            mBinding.ivQuestion.getLayoutParams().height= (int) (ScreenUtils.getScreenWidth()*0.165);
                            GlideUtil.intoCorner(AppContext.getContext(), 8, AppContext.picUrl() + item.getPicurl(), mBinding.ivQuestion);
                        } else {
                            mBinding.ivQuestion.setVisibility(View.GONE);
                        }
                    }else{
                        // Other layouts lay the options out horizontally at full height; exactly
                        // two options get dp_60 gaps instead of dp_30.
                        mBinding.llRecy.getLayoutParams().height=RecyclerView.LayoutParams.MATCH_PARENT;
                         LinearLayout.LayoutParams mParams4= new LinearLayout.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
                        mBinding.quizRecyclerview.setLayoutParams(mParams4);
                        mBinding.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), RecyclerView.HORIZONTAL, false));
                        int margin=AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_30);
                        if (list.size()==2) {
                            margin=AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_60);
                        }
                        mBinding.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(margin,0));
                    }
                    break;
            }
            if (flag == 1) {
                adapter.setItems(list);
                mBinding.quizRecyclerview.setAdapter(adapter);
                adapter.setViewEventListener(new ViewEventListener<QuizOption>() {
                    @Override
                    public void onViewEvent(int action, QuizOption bean, int popUpdate, View view) {
                        // A choice marks the tapped index selected, locks every option and redraws
                        // the list, so a page accepts one answer until it is bound again.
                        resetData(adapter.getList(), popUpdate);
                        adapter.notifyDataSetChanged();
                        if (bean.getAnswer() == 1) {
                            //正确答案
                            notifyChildItemAction(1, bean, 0, position, view);
                        } else {
                            notifyChildItemAction(0, bean, 0, position, view);


                            // A wrong choice swaps the question panel for the analysis text when
                            // the item has one; without analysis the question stays visible.
                            if (item.getAnalysis()!=null&&!"".equals(item.getAnalysis())){
                                mBinding.tvAnswerDetail.setText(StringUtil.initValue(item.getAnalysis(),3));
                                mBinding.llQuestion.setVisibility(View.GONE);
                                mBinding.llAnswer.setVisibility(View.VISIBLE);
                            }else{
                                mBinding.llQuestion.setVisibility(View.VISIBLE);
                                mBinding.llAnswer.setVisibility(View.GONE);
                            }
                        }

                    }
                });
            }

            // The next button and the two voice buttons forward actions -1, 2 and 3 with the page
            // position.
            RxView.clicks(mBinding.tvNext, view -> notifyChildItemAction(-1, null, 0, position, view));
            RxView.clicks(mBinding.ivVoice, view -> notifyChildItemAction(2, null, 0, position, view));
            RxView.clicks(mBinding.ivVoice1, view -> notifyChildItemAction(3, null, 0, position, view));


    }



    /**
     * Marks only index popUpdate as selected and disables every option; for example, popUpdate 1
     * over three options selects index 1 and deselects 0 and 2. An index outside the list selects
     * none.
     */
    public void resetData(List<QuizOption> list, int popUpdate) {
        for (int i = 0; i < list.size(); i++) {
            if (i == popUpdate) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
            list.get(i).setEnable(false);
        }
    }
}
