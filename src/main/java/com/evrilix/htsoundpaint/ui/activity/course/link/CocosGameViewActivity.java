/*
 * Shows the same course-link completion flow as CocosGameView, but as a plain BaseActivity without
 * a game engine. onCreate reads the class, link, position, course type and path from the intent
 * and injects SciencePresenter by reflection. Completion records a score of 100 for an unpassed
 * link and shows the next-link dialog from the presenter's resRecordUpdate callback; a passed link
 * shows it directly. The next link opens right away when its downloaded folder already holds the
 * ".stu" marker, or after the download dialog reports success; it always opens by starting the
 * activity the presenter picks and finishing this one.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CocosGameViewActivity extends BaseActivity implements CourseMvpView.ResRecordView  {

    @InjectPresenter
    public SciencePresenter sciencePresenter;
    /**
     * Index of mLink in classes.getCourseResList(); next-link lookups use curPos + 1.
     */
    private int curPos;
    private int courseType;
    private Classes classes;
    private Link mLink;
    private String path;
    private List<BasePresenter> mInjectPresenters;
    private String contentJson;

    public CocosGameViewActivity() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Bars are hidden before super.onCreate, and the listener hides them again whenever the
        // system UI visibility changes.
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        super.onCreate(savedInstanceState);
        ActivityStack.create().add(this);
        // Presenters are injected after super.onCreate and before any intent field is used.
        setPresenter();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        path = getIntent().getStringExtra("path");
        if (mLink != null) {
            contentJson = mLink.getContentJson();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInjectPresenters != null) {
            for (BasePresenter basePresenter : mInjectPresenters) {
                basePresenter.detachView();
            }
            mInjectPresenters.clear();
            mInjectPresenters = null;
        }
        ActivityStack.create().remove(this);
    }

    private void setPresenter() {
        mInjectPresenters = new ArrayList<>();
        try {
            for (Field field : getClass().getDeclaredFields()) {
                InjectPresenter annotation = field.getAnnotation(InjectPresenter.class);
                if (annotation == null) {
                    continue;
                }
                BasePresenter o = (BasePresenter) field.getType().newInstance();
                o.attachView(this);
                field.setAccessible(true);
                field.set(this, o);
                mInjectPresenters.add(o);
            }
        } catch (Throwable throwable) {
        }
    }


    /**
     * Shown only when curPos + 1 is a valid index, so the last link in the list gets no dialog.
     * Restart here only dismisses the dialog, since this activity has no game to reload.
     */
    private void showCompleteDialog() {

        if (classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() >= 1) {
            List<Link> list = classes.getCourseResList();
            int nextPos = curPos + 1;
            if (nextPos <= list.size() - 1) {
                Link nextLink = list.get(nextPos);
                LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, nextLink.getName(), mLink.getStarval(), mLink.getStarval());
                dialog.setType(courseType);
                dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                    @Override
                    public void onNext() {
                        dialog.dismiss();
                        clickNextLink(nextLink);
                    }

                    @Override
                    public void onRestart() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Chooses the download folder and opens the link when the ".stu" marker exists there,
     * otherwise through the download dialog. Types 6 and 8 key the folder by book id and are
     * skipped when the book is null; a link without a zip URL opens with an empty path.
     */
    private void clickNextLink(Link link) {
        if (link.getType() != 6 && link.getType () != 8) {
            if (!TextUtils.isEmpty(link.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(link.getZipurl());
                String fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                    clickItem(link, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, fodlerPath, fileName);
                }
            } else {
                clickItem(link, "", curPos + 1);
            }
        } else {
            EBook book = link.getBook();
            if (book != null) {
                String fodlerPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                    clickItem(link, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, fodlerPath, fileName);
                }
            }
        }
    }

    /**
     * Every link type goes through the presenter, and a null class leaves this screen open. For
     * type 7 the linkNo extra comes from the current mLink, not from item.
     */
    private void clickItem(Link item, String fodlerPath, int pos) {
            Class aClass = sciencePresenter.clickItem(item, courseType, new int[]{classes.getReportType()});
            if (aClass != null) {
                Intent intent = new Intent(this, aClass);
                intent.putExtra("resId", item.getId());
                intent.putExtra("classId", classes.getClassId());
                intent.putExtra("name", item.getName());
                intent.putExtra("path", fodlerPath);
                intent.putExtra("position", pos);
                intent.putExtra("classes", classes);
                intent.putExtra("courseId", mLink.getCourseId());
                intent.putExtra("link", item);
                intent.putExtra("courseType", courseType);
                if (item.getType() == 7) {
                    intent.putExtra("type", 8);
                    intent.putExtra("url", item.getH5Url());
                    intent.putExtra("linkNo", mLink.getLinkNo());
                }
                startActivity(intent);
                finish();
            }
    }


    private void showDownLoadDialog(final Link item, final int pos, final String fodlerPath, String fileName) {
        // Playback through MediaPlayerManager is stopped before the download dialog appears.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(item, fodlerPath, pos);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");

    }

    /**
     * An unpassed link (getPassStatus() is 0) is scored 100 and the dialog waits for the
     * presenter's callback; a passed link shows it immediately.
     */
    private void setComplete() {
        if (mLink.getPassStatus() == 0) {
            sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
        } else {
            showCompleteDialog();
        }
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        showCompleteDialog();
    }

    @Override
    public void fail(int code, String msg) {
        // Hides the loading indicator from BaseActivity before showing the error, so the failure
        // doesn't leave it spinning.
        dismissLoading();
        ToastUtils.showToast(msg);
    }
}
