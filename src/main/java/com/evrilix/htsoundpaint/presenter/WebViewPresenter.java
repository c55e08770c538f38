/*
 * Turns purchases started from a web page into payment orders and payment status checks, and hands
 * each outcome to the attached WebViewMvpView. Each public request method runs one
 * WebViewSubscribe call and subscribes a BaseObserver built with the presenter's disposables. The
 * two order methods fill in the user id from the stored user. Callers build their sourceData
 * argument with one of the getSourceData overloads, which encode the purchased item as a small
 * JSON string. Every callback first checks that a view is still attached, then routes the success
 * or failure through safeExecute.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.AlipayPayOrder;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.WeixinPayOrder;
import com.evrilix.htsoundpaint.model.subscribe.WebViewSubscribe;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.WebViewMvpView;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewPresenter extends BasePresenter<WebViewMvpView> {

    /**
     * Requests a WeChat order for one product through wxOrderTrade; couponId is an Integer and is
     * forwarded as given, null included.
     */
    public void getWxOrderTrade(int productId, int source, String sourceData, int payType, String remark,
                                int productCount, Integer couponId) {

        MMKVUtils.getInstance();
        UserInfo userInfo = MMKVUtils.getUser();
        // With no stored user the order is still sent, with userId -1, rather than being refused
        // here.
        int userId = userInfo == null ? -1 : userInfo.getUserid();
        LogUtil.e("TAG", "getWxOrderTrade: sourse:" + source + "=>sourceData:" + sourceData);
        WebViewSubscribe.newInstance()
                .wxOrderTrade(productId, userId, source, sourceData, payType, remark, productCount, couponId)
                .subscribe(new BaseObserver<HttpResult<WeixinPayOrder>>(disposables) {

                    @Override
                    public void onSuccess(HttpResult<WeixinPayOrder> result) {
                        // The request can finish after the view has been detached; returning here
                        // drops the result instead of calling into a null view.
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.getWxPayOrder(result.data));
                    }

                    @Override
                    public void onFailure(int error, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(error, msg));
                    }
                });
    }


    /**
     * Fetches the current user's profile; a failure is reported through payFail rather than fail.
     */
    public void getUserInfo() {

        WebViewSubscribe
                .newInstance()
                .getUserInfo()
                .subscribe(new BaseObserver<HttpResult<UserInfo>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<UserInfo> result) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(userMvpView -> userMvpView.getUser(result.data));
                    }

                    @Override
                    public void onFailure(int error, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(userMvpView -> userMvpView.payFail(error, msg));
                    }
                });
    }


    /**
     * Same flow as getWxOrderTrade but through aliOrderTrade, delivering an AlipayPayOrder to
     * getAlipayPayOrder; failures go to fail.
     */
    public void getAlipayOrderTrade(int productId, int source, String sourceData, int payType, String remark,
                                    int productCount, Integer couponId) {

        MMKVUtils.getInstance();
        UserInfo userInfo = MMKVUtils.getUser();
        int userId = userInfo == null ? -1 : userInfo.getUserid();
        LogUtil.e("TAG", "getWxOrderTrade: sourse:" + source + "=>sourceData:" + sourceData);
        WebViewSubscribe.newInstance()
                .aliOrderTrade(productId, userId, source, sourceData, payType, remark, productCount, couponId)
                .subscribe(new BaseObserver<HttpResult<AlipayPayOrder>>(disposables) {

                    @Override
                    public void onSuccess(HttpResult<AlipayPayOrder> result) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.getAlipayPayOrder(result.data));
                    }

                    @Override
                    public void onFailure(int error, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(error, msg));
                    }
                });
    }


    /**
     * Checks a trade by its number; success passes only the response's code field to getWxNotify,
     * not its data, and failures go to payFail.
     */
    public void wxOrderQuery(String tradeNo) {

        WebViewSubscribe.newInstance()
                .wxOrderQuery(tradeNo)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.getWxNotify(result.code));
                    }

                    @Override
                    public void onFailure(int error, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.payFail(error, msg));
                    }
                });
    }

    /**
     * Counterpart of wxOrderQuery for aliOrderQuery; its success code is delivered through the
     * same getWxNotify callback.
     */
    public void aliOrderQuery(String tradeNo) {

        WebViewSubscribe.newInstance()
                .aliOrderQuery(tradeNo)
                .subscribe(new BaseObserver<HttpResult>(disposables) {

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.getWxNotify(result.code));
                    }

                    @Override
                    public void onFailure(int error, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.payFail(error, msg));
                    }
                });
    }

    /**
     * Chooses the key from source: source 2 with bookId 7 gives {"bookId":7}, and source 3 or 4
     * with albumId 9 gives {"albumId":9}; the unused ids are ignored.
     */
    public String getSourceData(int source, int albumId, int bookId, int courseId) {
        String sourceData = "";
        JSONObject sourceJson = new JSONObject();
        try {
            if (source == 2) {
                sourceJson.put("bookId", bookId);
                sourceData = sourceJson.toString();

            } else if (source == 3 || source == 4) {
                sourceJson.put("albumId", albumId);
                sourceData = sourceJson.toString();
            } else {
                // Any other source falls back to the course id, and a courseId below 1 yields ""
                // rather than an object such as {"courseId":0}.
                if (courseId < 1) {
                    return "";
                }
                sourceJson.put("courseId", courseId);
                sourceData = sourceJson.toString();
            }

        } catch (JSONException e) {
            // On a JSONException sourceData is returned as it stood, which is still "" because
            // toString runs only after put succeeds.
            e.printStackTrace();
        }
        return sourceData;
    }

    /**
     * Same mapping as the four-argument overload, but any source other than 2, 3 or 4 returns ""
     * because there is no course fallback.
     */
    public String getSourceData(int source, int albumId, int bookId) {
        String sourceData = "";
        JSONObject sourceJson = new JSONObject();
        try {
            if (source == 2) {
                sourceJson.put("bookId", bookId);
                sourceData = sourceJson.toString();

            } else if (source == 3 || source == 4) {
                sourceJson.put("albumId", albumId);
                sourceData = sourceJson.toString();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sourceData;
    }

    /**
     * Encodes a book within an album, putting both keys in one object; for example albumId 3 and
     * bookId 12 give an object holding bookId 12 and albumId 3. If either id is below 1, nothing
     * is encoded.
     */
    public String getSourceData(int albumId, int bookId) {
        String sourceData = "";
        if (albumId < 1 || bookId < 1) {
            return sourceData;
        }
        JSONObject sourceJson = new JSONObject();
        try {
            sourceJson.put("bookId", bookId);
            sourceJson.put("albumId", albumId);
            sourceData = sourceJson.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sourceData;
    }

    /**
     * Course-only encoding: courseId 5 gives {"courseId":5}, and any value below 1 gives "".
     */
    public String getSourceData(int courseId) {
        String sourceData = "";
        if (courseId < 1) {
            return sourceData;
        }
        JSONObject sourceJson = new JSONObject();
        try {
            sourceJson.put("courseId", courseId);
            sourceData = sourceJson.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sourceData;
    }
}
