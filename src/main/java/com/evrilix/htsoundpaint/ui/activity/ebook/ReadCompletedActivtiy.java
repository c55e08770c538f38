/*
 * Shows the end-of-reading page for one e-book: its cover, reading time, quiz stars or a spinning
 * background, and horizontal lists of related, series or recommended books. initData reads the
 * "bookid", "book" and "picresurl" extras, draws the cover and asks the presenter for the reading
 * result, which comes back in getBookEndRes. getBookEndRes fills the views and sets nextType,
 * topType and isFirst, which the click handlers and the series-list scroll listener read later.
 * The share buttons ask the presenter for share info. getBookShareSuccess stores it in mBookShare
 * before opening the dialog, so the dialog callbacks can build the share from it.
 */
package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityReadCompleted2Binding;
import com.evrilix.htsoundpaint.model.bean.BookEndRes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.ui.adapter.ReadCmpletedAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Receives two kinds of presenter results (reading result and share info) plus the share dialog's
 * item clicks, so one activity instance is the listener for all of them.
 */
public class ReadCompletedActivtiy extends BaseActivity<ActivityReadCompleted2Binding> implements EBookMvpView.ReadCompletedView, EBookMvpView.BookShareMvpView, ShareDialog.OnItemClickListener {

    /**
     * initData and the two share buttons call it, and its results land in getBookEndRes,
     * getBookShareSuccess or fail.
     */
    @InjectPresenter
    public EBookPresenter mPresenter;

    /**
     * Stays -1 when the intent has no "bookid" extra, and that value is still sent to
     * queryBookEndRes and getBookShareInfo.
     */
    private int bookid = -1;

    /**
     * Read from the "book" extra. getBookEndRes and the tvStepNext handler read it without a null
     * check, so the extra must be present.
     */
    private EBook book;

    /**
     * Written only by setQuizBtn; in its last branch it keeps its old value, but that branch also
     * hides tvStepNext, which is the only reader.
     */
    private int nextType = 0;// 0:进入答题页面，1：再读一遍

    /**
     * Lets the series list jump to the server's next index once, on the first scroll callback, and
     * never again.
     */
    public boolean isFirst = true;

    /**
     * Set in getBookEndRes. The one-time jump in the scroll listener runs only while it is 0.
     */
    public int topType = 0;// 0:系列绘本，1：推荐更多

    /**
     * Set in getBookShareSuccess before the dialog is shown, because onFriendClick and onWxClick
     * dereference it.
     */
    private EBookShare mBookShare;

    /**
     * Only created when the book has no quiz; onDestroy checks it for null before cancelling.
     */
    private AnimatorSet animatorSet;

    /**
     * Shared by both share paths through startShare; only onError reacts, the other callbacks do
     * nothing.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // A toast appears only when the error message contains "2008" and the target is WEIXIN
            // or WEIXIN_CIRCLE; every other error passes silently.
            if (throwable.getMessage().contains("2008")&& (share_media == SHARE_MEDIA.WEIXIN_CIRCLE||
                    share_media == SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Hands the current bookid and book to the given activity; both callers finish this page right
     * after.
     */
    private void intentToQuiz(Class c){
        Intent intent = new Intent(this, c);
        intent.putExtra("bookid", bookid);
        intent.putExtra("book", book);
        startActivity(intent);
    }

    /**
     * Maps free to a badge: 0 shows the vip icon, 1 hides the badge, and any other value shows the
     * free icon.
     */
    private void setFreeStatus(int free){
        if (free == 0){
            vb.ivFree.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(this, R.mipmap.ic_state_vip, vb.ivFree);
        }else if (free == 1){
            vb.ivFree.setVisibility(View.GONE);
        }else {
            vb.ivFree.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(this, R.mipmap.ic_state_free, vb.ivFree);
        }
    }

    /**
     * Picks texts and visible blocks from whether any quiz star exists (quizStar below or at least
     * 1) and readStatus 0 or 1. A readStatus other than 0 or 1 matches no branch, so the layout
     * stays as inflated and nextType keeps its value.
     */
    private void setQuizBtn(int quizStar, int readStatus){
        // With readStatus 0 the star count makes no difference: both first branches show the
        // continue-reading text and set nextType to 1, so tvStepNext reopens the reader.
        if (quizStar < 1 && readStatus == 0){
            vb.tvHint1.setText(getResources().getString(R.string.label_not_read_quiz_hint1));
            vb.tvHint2.setText(getResources().getString(R.string.label_not_read_quiz_hint2));
            vb.tvStepNext.setText(getResources().getString(R.string.label_continue_red));
            vb.llReadCompleted.setVisibility(View.GONE);
            vb.tvRedNotCompleted.setVisibility(View.VISIBLE);
            if (DensityUtil.isTablet(this)){
                vb.tvHint2.setTextColor(getResources().getColor(R.color.main_text_color));
            }
            nextType = 1;
        }else if (quizStar >= 1 && readStatus == 0){
            vb.tvHint1.setText(getResources().getString(R.string.label_not_read_quiz_hint1));
            vb.tvHint2.setText(getResources().getString(R.string.label_not_read_quiz_hint2));
            vb.tvStepNext.setText(getResources().getString(R.string.label_continue_red));
            vb.llReadCompleted.setVisibility(View.GONE);
            vb.tvRedNotCompleted.setVisibility(View.VISIBLE);
            if (DensityUtil.isTablet(this)){
                vb.tvHint2.setTextColor(getResources().getColor(R.color.main_text_color));
            }
            nextType = 1;
        }else if (quizStar < 1 && readStatus == 1){
            vb.tvHint1.setText(getResources().getString(R.string.label_hint1));
            vb.tvHint2.setText(getResources().getString(R.string.label_hint2));
            vb.tvStepNext.setText(getResources().getString(R.string.label_step_quiz));
            vb.llReadCompleted.setVisibility(View.VISIBLE);
            vb.tvRedNotCompleted.setVisibility(View.GONE);
            if (DensityUtil.isTablet(this)){
                vb.tvHint2.setTextColor(getResources().getColor(R.color.main_text_color));
            }
            nextType = 0;
        }else if (quizStar >= 1 && readStatus == 1){
            vb.tvHint1.setText(getResources().getString(R.string.label_quiz_completed_hint1));
            vb.tvStepNext.setVisibility(View.GONE);
            vb.llCompletedQuiz.setVisibility(View.VISIBLE);
            vb.llReadCompleted.setVisibility(View.VISIBLE);
            vb.tvRedNotCompleted.setVisibility(View.GONE);
        }
    }

    /**
     * Treats star as a count of half stars spread over three icons, expecting 0 to 6. For example,
     * 3 gives fill, half, null, and 5 gives fill, fill, half. Other values leave hintId and the
     * icon ids at 0.
     */
    private void setQuizStar(int star){
        int starId1 = 0;
        int starId2 = 0;
        int starId3 = 0;
        int hintId = 0;

        switch (star){
            case 0:
                hintId = R.string.label_quiz_completed_hint5;
                // Every case picks the _ipad variant of each icon on tablets and the plain one on
                // phones.
                starId1 = DensityUtil.isTablet(this)? R.mipmap.ic_star_null_ipad : R.mipmap.ic_star_null;
                starId2 = DensityUtil.isTablet(this)? R.mipmap.ic_star_null_ipad : R.mipmap.ic_star_null;
                starId3 = DensityUtil.isTablet(this)? R.mipmap.ic_star_null_ipad : R.mipmap.ic_star_null;
                break;
            case 1:
                hintId = R.string.label_quiz_completed_hint3;
                starId1 = DensityUtil.isTablet(this)? R.mipmap.ic_star_half_ipad : R.mipmap.ic_star_half;
                starId2 = DensityUtil.isTablet(this)? R.mipmap.ic_star_null_ipad : R.mipmap.ic_star_null;
                starId3 = DensityUtil.isTablet(this)? R.mipmap.ic_star_null_ipad : R.mipmap.ic_star_null;
                break;
            case 2:
                hintId = R.string.label_quiz_completed_hint3;
                starId1 = DensityUtil.isTablet(this)? R.mipmap.ic_star_fill_ipad : R.mipmap.ic_star_fill;
                starId2 = DensityUtil.isTablet(this)? R.mipmap.ic_star_null_ipad : R.mipmap.ic_star_null;
                starId3 = DensityUtil.isTablet(this)? R.mipmap.ic_star_null_ipad : R.mipmap.ic_star_null;
                break;
            case 3:
                hintId = R.string.label_quiz_completed_hint2;
                starId1 = DensityUtil.isTablet(this)? R.mipmap.ic_star_fill_ipad : R.mipmap.ic_star_fill;
                starId2 = DensityUtil.isTablet(this)? R.mipmap.ic_star_half_ipad : R.mipmap.ic_star_half;
                starId3 = DensityUtil.isTablet(this)? R.mipmap.ic_star_null_ipad : R.mipmap.ic_star_null;
                break;
            case 4:
                hintId = R.string.label_quiz_completed_hint2;
                starId1 = DensityUtil.isTablet(this)? R.mipmap.ic_star_fill_ipad : R.mipmap.ic_star_fill;
                starId2 = DensityUtil.isTablet(this)? R.mipmap.ic_star_fill_ipad : R.mipmap.ic_star_fill;
                starId3 = DensityUtil.isTablet(this)? R.mipmap.ic_star_null_ipad : R.mipmap.ic_star_null;
                break;
            case 5:
                hintId = R.string.label_quiz_completed_hint4;
                starId1 = DensityUtil.isTablet(this)? R.mipmap.ic_star_fill_ipad : R.mipmap.ic_star_fill;
                starId2 = DensityUtil.isTablet(this)? R.mipmap.ic_star_fill_ipad : R.mipmap.ic_star_fill;
                starId3 = DensityUtil.isTablet(this)? R.mipmap.ic_star_half_ipad : R.mipmap.ic_star_half;
                break;
            case 6:
                hintId = R.string.label_quiz_completed_hint4;
                starId1 = DensityUtil.isTablet(this)? R.mipmap.ic_star_fill_ipad : R.mipmap.ic_star_fill;
                starId2 = DensityUtil.isTablet(this)? R.mipmap.ic_star_fill_ipad : R.mipmap.ic_star_fill;
                starId3 = DensityUtil.isTablet(this)? R.mipmap.ic_star_fill_ipad : R.mipmap.ic_star_fill;
                break;
        }

        vb.tvHint2.setText(getResources().getString(hintId));
        // On tablets the hint turns listen_color here; setQuizBtn may then reset it to
        // main_text_color in its first three branches.
        if (DensityUtil.isTablet(this)){
            vb.tvHint2.setTextColor(getResources().getColor(R.color.listen_color));
        }
        GlideUtil.intoDefault(this, starId1, vb.ivStar1);
        GlideUtil.intoDefault(this, starId2,vb.ivStar2);
        GlideUtil.intoDefault(this, starId3, vb.ivStar3);
    }

    /**
     * Spins ivReadBg through 360 degrees every 5000 ms at constant speed, repeating forever. The
     * set is kept in animatorSet so onDestroy can stop it.
     */
    @SuppressLint("WrongConstant")
    private void startAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(vb.ivReadBg, "rotation", 0f, 360f);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(-1);
        animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.start();
    }

    /**
     * Builds one ShareAction for a single platform with the given link and callback and sends it
     * at once.
     */
    public static void startShare(Activity activity, UMWeb web, SHARE_MEDIA share_media, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(share_media)
                .setCallback(listener)
                .withMedia(web)
                .share();
    }

    /**
     * Only hides the loading indicator; the page keeps its inflated state and nothing retries.
     */
    @Override
    public void fail(int err, String msg) {
        dismissLoading();
    }

    /**
     * Fills the page from the reading result, then builds the related-books list and the series or
     * recommended list, each only when it has items.
     */
    @Override
    public void getBookEndRes(BookEndRes res) {
        dismissLoading();
        // Phones append the unit "分钟" (minutes) to the reading time; tablets show the bare number.
        vb.tvTime.setText(res.getReadTime() + (DensityUtil.isTablet(this)?"":"分钟"));
        // Both later branches can overwrite this: setQuizBtn sets it whenever readStatus is 0 or
        // 1, and the no-quiz branch always hides it.
        vb.tvRedNotCompleted.setVisibility(res.getReadStatus() == 0? View.GONE : View.VISIBLE);
        if (res.getReadStatus() == 1){
            vb.ivReadCompleted.setVisibility(View.VISIBLE);
        }else {
            vb.ivReadCompleted.setVisibility(View.GONE);
        }

        // setQuizStar runs before setQuizBtn because the first three setQuizBtn branches overwrite
        // tvHint2, and only the fully-done branch keeps the star hint.
        if (book.getHasQuiz() == 1){
            vb.llHasQuiz.setVisibility(View.VISIBLE);
            vb.llNotQuiz.setVisibility(View.GONE);
            setQuizStar(res.getQuizStar());
            setQuizBtn(res.getQuizStar(), res.getReadStatus());
        }else {
            // Without a quiz, the rotating background replaces the star block.
            startAnimator();
            vb.llHasQuiz.setVisibility(View.GONE);
            vb.llNotQuiz.setVisibility(View.VISIBLE);
            vb.tvRedNotCompleted.setVisibility(View.GONE);
         }

        // An empty or null list leaves relateRecycleView without an adapter.
        List<EBook> relateBooks = res.getRelateBooks();
        if (relateBooks != null && relateBooks.size() > 0){
            ReadCmpletedAdapter adapter = new ReadCmpletedAdapter();
            // Phone item height is half of ScreenUtils.getScreenHeight() minus dp_24, twice dp_15 and font_large. With
            // 1080, 24, 15 and 18 px that is 540 - 24 - 30 - 18 = 468. Tablets replace it with the
            // ViewUtils value.
            int itemHeight = ScreenUtils.getScreenHeight()/2 - getResources().getDimensionPixelSize(R.dimen.dp_24) - getResources().getDimensionPixelSize(R.dimen.dp_15)*2- getResources().getDimensionPixelSize(R.dimen.font_large);
            // On tablets the item height becomes 17.3% through ViewUtils.setHeight, in place of
            // the screen-half formula.
            if (DensityUtil.isTablet(this)){
                itemHeight = ViewUtils.setHeight(0.173f);
                adapter.setDimens(new int[]{0, itemHeight});
            }
            adapter.setDimens(new int[]{0, itemHeight});
            adapter.setItems(relateBooks);
            // Opens the detail page of the tapped book with type 0, closes this page, then asks
            // ActivityStack to finish EBookDetailLandscapeActivity.
            adapter.setViewEventListener(new ViewEventListener<EBook>() {
                @Override
                public void onViewEvent(int position, EBook data, int view_type, View v) {
                    Intent intent = new Intent(ReadCompletedActivtiy.this, EBookDetailLandscapeActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("id", data.getBookid());
                    startActivity(intent);
                    finish();
                    ActivityStack.create().finish(EBookDetailLandscapeActivity.class);
                }
            });
            vb.relateRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            vb.relateRecycleView.setAdapter(adapter);
        }

        // Series books take priority, with the title "系列丛书" (book series) and topType 0. Otherwise
        // recommended books are used, with "推荐更多" (more recommendations) and topType 1. If both
        // lists are empty the method returns before any adapter or scroll listener is set.
        List<EBook> subSeriesBooks = res.getSeriesBooks();
        if (subSeriesBooks != null && subSeriesBooks.size() > 0){
            vb.tvAlbumCount.setText("系列丛书");
            topType = 0;
        }else {
            vb.tvAlbumCount.setText("推荐更多");
            subSeriesBooks = res.getRecommendBooks();
            topType = 1;
            if (subSeriesBooks == null || subSeriesBooks.size() < 1)
                return;
        }

        // Same height rule as the related list: the phone formula above, or 17.3% through
        // ViewUtils on tablets.
        ReadCmpletedAdapter adapter = new ReadCmpletedAdapter();
        int itemHeight = ScreenUtils.getScreenHeight()/2 - getResources().getDimensionPixelSize(R.dimen.dp_24) - getResources().getDimensionPixelSize(R.dimen.dp_15)*2- getResources().getDimensionPixelSize(R.dimen.font_large);
        if (DensityUtil.isTablet(this)){
            itemHeight = ViewUtils.setHeight(0.173f);
            adapter.setDimens(new int[]{0, itemHeight});
        }
        adapter.setDimens(new int[]{0, itemHeight});
        adapter.setItems(subSeriesBooks);
        adapter.setViewEventListener(new ViewEventListener<EBook>() {
            @Override
            public void onViewEvent(int position, EBook data, int view_type, View v) {
                Intent intent = new Intent(ReadCompletedActivtiy.this, EBookDetailLandscapeActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", data.getBookid());
                startActivity(intent);
                finish();
                ActivityStack.create().finish(EBookDetailLandscapeActivity.class);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        vb.seriesRecycleView.setLayoutManager(linearLayoutManager);
        vb.seriesRecycleView.setAdapter(adapter);
        // RecyclerView also calls onScrolled with zero deltas after a layout pass, so the jump to
        // getNextIndex can happen without any touch. The res captured here supplies that index.
        vb.seriesRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Requiring topType 0 keeps the recommended list at its start; isFirst then turns
                // false so later scrolls are not pulled back.
                if (isFirst && topType == 0){
                    linearLayoutManager.scrollToPositionWithOffset(res.getNextIndex(),0);
                    isFirst = false;
                }
            }
        });

    }

    /**
     * The parameter shadows the field, so this.mBookShare stores it for the dialog callbacks that
     * follow.
     */
    @Override
    public void getBookShareSuccess(EBookShare mBookShare) {
        dismissLoading();
        this.mBookShare = mBookShare;
        ShareDialog dialog = new ShareDialog(mContext, mContext, 1, ScreenUtils.getScreenWidth());
        // This activity receives the dialog's friend, WeChat, QQ, save-picture and cancel clicks.
        dialog.setOnItemClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_selbaby);
        dialog.show();
    }

    /**
     * Binds each button through RxView.clicks. Every navigation path finishes this page.
     */
    @Override
    public void initClick() {
        // Back also asks ActivityStack to finish EBookDetailLandscapeActivity, so the user does
        // not land on that book's detail page.
        RxView.clicks(vb.ivBack, aVoid -> {
            finish();
            ActivityStack.create().finish(EBookDetailLandscapeActivity.class);
        });

        // With nextType 0 the quiz opens. Otherwise the reader reopens only if the book's ".stu"
        // file exists in its readbook download folder, and the page closes either way.
        RxView.clicks(vb.tvStepNext, aVoid -> {
            if (nextType == 0){
                intentToQuiz(QuizActivity.class);
                finish();
            }else {
                String folder = FileUtils.getBookZipsDownloadedFolder(book.getBookid()+"", "readbook");
                boolean fileExist = FileUtils.checkStatusExist(folder, book.getBookid() + ".stu");
                if (fileExist){
                    // portait 1 picks the chapter reader; otherwise showtype 1 picks the
                    // single-page reader, and any other value picks the double-page reader.
                    Class c = book.getPortait() == 1 ? BookReadChapterActivity.class : (book.getShowtype() == 1? BookReadSingleActivity.class : BookReadDoubleActivity.class);

                    Intent intent = new Intent(this, c);
                    intent.putExtra("book", book);
                    intent.putExtra("shelfStatus", book.getShelfStatus());
                    startActivity(intent);
                }

                finish();
            }
        });

        // Same action as tvShare: the share dialog appears only after getBookShareSuccess returns.
        RxView.clicks(vb.tvBack, aVoid -> {
            showLoading();
            mPresenter.getBookShareInfo(bookid);
        });

        // Back button of the no-quiz layout, with the same effect as ivBack.
        RxView.clicks(vb.tvBackNotQuiz, aVoid -> {
            finish();
            ActivityStack.create().finish(EBookDetailLandscapeActivity.class);
        });

        // Retakes the quiz with the same book and id, whatever nextType holds.
        RxView.clicks(vb.tvAgain, aVoid -> {
            intentToQuiz(QuizActivity.class);
            finish();
        });

        RxView.clicks(vb.tvShare, aVoid -> {
            showLoading();
            mPresenter.getBookShareInfo(bookid);
        });

    }

    /**
     * Reads the extras and draws the title, word count and cover, then starts the result query
     * whose answer arrives in getBookEndRes.
     */
    @Override
    public void initData() {
        if (getIntent() != null){
            bookid = getIntent().getIntExtra("bookid", -1);
            String picUrl = getIntent().getStringExtra("picresurl");
            book = (EBook) getIntent().getSerializableExtra("book");
            if (book != null){
                vb.tvName.setText(book.getName());
                // Phones append "字" (characters) to the word count, while tablets show only the
                // number.
                vb.tvWords.setText(book.getWordnum() + (DensityUtil.isTablet(this)?"":"字"));
                // This is the ImageViewUtil helper applied to tvPayFlag, not the private
                // setFreeStatus that drives ivFree.
                ImageViewUtil.setFreeStatus(book.getFreed(), vb.tvPayFlag);
            }

            if (mContextWeakRefer.get() != null){
                if (!DensityUtil.isTablet(this)){
                    // Phones leave cover sizing and loading to ImageViewUtil with the full picture
                    // URL built from AppContext.picUrl() and the extra.
                    ImageViewUtil.setImageSizeForScale(mContextWeakRefer.get(), 2, 10,
                            103, 122, vb.ivBook, AppContext.picUrl() + picUrl);
                }else {
                    // Tablets size the cover to 30.8% of the width and keep a 103:122 ratio. For
                    // example, width 618 gives height 618*122/103 = 732.
                    int imgWidth = ViewUtils.setWidth(0.308f);
                    vb.ivBook.getLayoutParams().width = imgWidth;
                    vb.ivBook.getLayoutParams().height = (int) (imgWidth*122.0f/103.0f);

                    GlideUtil.intoCorner(mContextWeakRefer.get(), 10, AppContext.picUrl()+picUrl, vb.ivBook);
                }
            }
        }

        mContextWeakRefer = new WeakReference<>(this);
        // The loading indicator shown here is dismissed in getBookEndRes or in fail.
        showLoading();
        mPresenter.queryBookEndRes(bookid);
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    /**
     * Hides both system bars, and on tablets places the read-completed badge relative to the
     * cover.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);

        if (DensityUtil.isTablet(this)){
            // 平板适配
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.ivReadCompleted.getLayoutParams();
            // Tablet cover width 618 gives a badge size of round(618/3) = 206. With dp_3 at 3 px
            // the left margin is 618 - 103 - 3 = 512 and the top margin is -103 + 3 = -100,
            // centring the badge on the cover's top-right corner.
            int size = Math.round(ViewUtils.setWidth(0.308f)/3.0f);
            layoutParams.width = size;
            layoutParams.height = size;
            layoutParams.leftMargin =ViewUtils.setWidth(0.308f) - Math.round(size/2.0f) - getResources().getDimensionPixelSize(R.dimen.dp_3);
            layoutParams.topMargin = -Math.round(size/2.0f) + getResources().getDimensionPixelSize(R.dimen.dp_3);
        }
    }

    /**
     * Cancels the infinite rotation before super.onDestroy; it exists only on the no-quiz path.
     */
    @Override
    public void onDestroy() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    /**
     * Needs mBookShare from getBookShareSuccess. It loads the share picture as a Bitmap with
     * Glide, then fills the link's title, thumbnail and description and shares to WEIXIN_CIRCLE.
     */
    @Override
    public void onFriendClick() {
        final UMWeb web = new UMWeb(mBookShare.getH5url());

        Glide.with(this)
                .asBitmap().load(AppContext.picUrl() + mBookShare.getPicurl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap thumb = resource;
                        // Falls back to ic_logo so the thumbnail is never null when it is passed
                        // to UMImage.
                        if (resource == null) {
                            thumb = BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.ic_logo);
                        }

                        String bookName = mBookShare.getTitle();

                        web.setTitle(bookName);//标题

                        UMImage image = new UMImage(ReadCompletedActivtiy.this, thumb);//资源文件

                        web.setThumb(image);  //缩略图

                        web.setDescription(mBookShare.getDescription());//描述

                        startShare(ReadCompletedActivtiy.this, web, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed load still shares, by calling onResourceReady with the logo
                        // bitmap and no transition.
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * Same flow as onFriendClick, sharing the same title, picture and description to WEIXIN
     * instead of the friend circle.
     */
    @Override
    public void onWxClick() {
        final UMWeb web = new UMWeb(mBookShare.getH5url());

        Glide.with(this)
                .asBitmap().load(AppContext.picUrl() + mBookShare.getPicurl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap thumb = resource;
                        if (resource == null) {
                            thumb = BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.ic_logo);
                        }

                        String childInfoName = MMKVUtils.getInstance().getChild().getChildname();
                        String childName = TextUtils.isEmpty(mBookShare.getChildname())?childInfoName:mBookShare.getChildname();
                        String bookName = mBookShare.getTitle();

                        web.setTitle(bookName);//标题

                        UMImage image = new UMImage(ReadCompletedActivtiy.this, thumb);//资源文件

                        web.setThumb(image);  //缩略图

                        web.setDescription(mBookShare.getDescription());//描述

                        startShare(ReadCompletedActivtiy.this, web, SHARE_MEDIA.WEIXIN, umShareListener);

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * Hands the QQ choice to ShareListeners.bindSecondaryListener with this activity.
     */
    @Override
    public void onQQClick() {
        ShareListeners.bindSecondaryListener(this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSavePicClick() {
        // Hands the save-picture choice to ShareListeners.bindTertiaryListener with this activity.
        ShareListeners.bindTertiaryListener(this);
    }
}
