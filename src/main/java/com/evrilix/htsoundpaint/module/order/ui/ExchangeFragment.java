/*
 * Lets the user type a redemption code and submit it through OrderPresenter, then shows the result
 * in a PayDialog. Each edit of the code field is copied into the presenter. The exchange button
 * checks the presenter's canExchange flag before it shows loading and calls dhOrderTrade. The
 * presenter answers through getExchangeCode on success or fail on error. On success a dialog opens
 * and events are posted to refresh the user and the current album's access. The dialog is kept in
 * a field so onDestroy can dismiss it.
 */
package com.evrilix.htsoundpaint.module.order.ui;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentExchangeBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.ExchangeCode;
import com.evrilix.htsoundpaint.model.bean.Order;
import com.evrilix.htsoundpaint.model.event.AuthorityEvent;
import com.evrilix.htsoundpaint.model.event.ExchangeTabEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.presenter.OrderPresenter;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.BaseOrderMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import org.greenrobot.eventbus.EventBus;

public class ExchangeFragment extends BaseFragment<FragmentExchangeBinding> implements ViewEventListener, BaseOrderMvpView.ExchangeMvpView {
    @InjectPresenter
    public OrderPresenter mPresenter;
    private PayDialog dialog;

    @Override
    public void initView() {
        GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.dark_gray_bg, R.dimen.dp_8);
        vb.llEt.setBackground(drawableShape);
    }

    @Override
    public void initClick() {
        // Keeps the presenter's code in step with the field, and shows the clear icon only while
        // the field has text.
        RxView.textChanges(vb.etCode, new RxView.OnEditListener() {
            @Override
            public void onEdit(String content) {
                if (TextUtils.isEmpty(content)) {
                    vb.ivDelete.setVisibility(View.GONE);
                } else {
                    vb.ivDelete.setVisibility(View.VISIBLE);
                }
                mPresenter.setCode(content);

            }
        });

        RxView.clicks(vb.tvExchange, v -> {
            // This reads the presenter's canExchange field, not this fragment's canExchange
            // callback, which does nothing; when the field is false a toast asks for a code.
            if(mPresenter.canExchange) {
                showLoading();
                mPresenter.dhOrderTrade();
            }else{
                ToastUtils.showToast(getResources().getString(R.string.toast_input_code));
            }
        });

        RxView.clicks(vb.ivDelete, v -> {
            mPresenter.setCode("");
            vb.etCode.setText("");
        });

    }

    /**
     * A new dialog is built on each success and replaces the field, so onDestroy only sees the
     * latest one.
     */
    private void showDialog() {
        dialog = new PayDialog(mContext, 4, "");

        // Both buttons clear the code in the presenter and in the field; next switches tabs
        // through ExchangeTabEvent(1) but does not dismiss the dialog itself.
        dialog.setOnClickListener(new PayDialog.OnClickListener() {
            @Override
            public void close() {
                mPresenter.setCode("");
                vb.etCode.setText("");

                dialog.dismiss();
            }

            @Override
            public void next() {
                mPresenter.setCode("");
                vb.etCode.setText("");

                if (4 == 4) {
                    EventBus.getDefault().post(new ExchangeTabEvent(1));
                }
            }
        });

        // Showing a dialog on a finishing activity can throw a window token error, so the show is
        // skipped then, while the refresh events below are still posted.
        if (!mContext.isFinishing()) {
            dialog.show();
        }

        //兑换课程后，刷新个人信息和课程权限
        EventBus.getDefault().post(MMKVUtils.getInstance().getUser());

        AlbumInfo albumInfo = AudioSecondaryController.getInstance().getAlbum();
        if (albumInfo != null) {
            //刷新音频中心课程权限
            EventBus.getDefault().post(new AuthorityEvent(albumInfo.getAlbumid()));
        }

    }

    /**
     * Casts data to Order and ignores type and position; the order goes out as the "order" extra,
     * which OrderDetailActivity reads with getSerializableExtra.
     */
    @Override
    public void onViewEvent(int type, Object data, int position, View convertView) {
        Order order= (Order) data;
        Intent intent=new Intent(mContext,OrderDetailActivity.class);
        intent.putExtra("order",order);
        startActivity(intent);
    }

    @Override
    public void initData() {
    }

    /**
     * Success callback; the returned bean is not used, only the dialog is shown.
     */
    @Override
    public void getExchangeCode(ExchangeCode bean) {
        dismissLoading();

        showDialog();
    }

    @Override
    public void canExchange(boolean bean) {

    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * Dismisses a showing dialog before super so its window does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
