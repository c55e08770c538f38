/*
 * Shows one of several full-image popups, all built from the same inflated layout, with the
 * variant chosen by the int type given to the constructor. onCreate calls initDialog, which loads
 * a background image for that type, hides or shows the close buttons and tap areas, and sizes each
 * view from the smaller screen dimension. Tap areas are placed by scaling coordinates measured on
 * the design image to the displayed size. onCreate then attaches click handlers that report taps
 * through the OnClickListener's next or close, and several of them also dismiss the dialog. show()
 * keeps the window unfocusable while it appears.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogPayFailBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class PayDialog extends Dialog {
    /**
     * Receives the taps. Every handler checks it for null, so the dialog works without one, but
     * ivClose then dismisses instead of calling close.
     */
    private PayDialog.OnClickListener mOnClickListener;
    private Context mContext;
    private String name;
    private DialogPayFailBinding binding;
    /**
     * Selects the layout variant in initDialog's switch and the click3 behaviour in onCreate. A
     * value outside 1 to 17 matches no case, so no background image is loaded and the layout keeps
     * its defaults.
     */
    private int type;

    /**
     * next is called by click1, click2, by click3 in most types, and by the background image in
     * types 1, 11 and 13 to 16. close is called by ivClose and by click3 in types 8 and 9.
     */
    public interface OnClickListener {
        void next();
        void close();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Handlers read this field at tap time, so a listener set after show() still takes effect.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Only stores the arguments. binding stays null until onCreate runs initDialog.
     */
    public PayDialog(Context context, int type, String name) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.mContext = context;
        this.type = type;
        this.name = name;
    }

    /**
     * Must run before the click handlers are attached, because they use binding, which is created
     * here. The layoutParams taken from the window is written back with setAttributes only after
     * the switch and the bar changes.
     */
    private void initDialog() {
        binding = DialogPayFailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Types 11 and 13 to 16 turn outside-touch cancelling back on, because
        // showIntreadBuyCourse runs later in the switch.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Each case sets ivBg's image and size. Most also place a tap area (click1, click2 or
        // click3) over the part of the image the user should press.
        switch (type){
            case 1: {
                // maxWidth here is min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()). Example with 1200: height 1200*0.696 =
                // 835, width 835*370.5/261 = 1185, so the image and its container are wider than
                // tall.
                if (ScreenUtils.getAppScreenWidth() > ScreenUtils.getScreenHeight()){
                    GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_open_vip_pad,binding.ivBg);
                    int maxWidth = Math.min(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight());
                    int imageHeight = (int) ((float) maxWidth*0.696f);
                    int imageWidth = (int)( (double)imageHeight*370.5d/261.0d);
                    RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
                    imgParams.width = imageWidth;
                    imgParams.height = imageHeight;
                    // rlContainer is given the image width. Its height is left as the layout
                    // defines it.
                    binding.rlContainer.getLayoutParams().width = imageWidth;
                    LinearLayout.LayoutParams closeParams = (LinearLayout.LayoutParams)binding.ivClose.getLayoutParams();
                    // The close button's top margin scales with ScreenUtils.getScreenHeight(), not with the image.
                    closeParams.topMargin = (int)((float) ScreenUtils.getScreenHeight()*0.066f);
                } else {
                    // Portrait branch. The width is 74% of the smaller dimension and the height
                    // follows a 280:214 ratio, e.g. 1080 gives 799 wide and (int)(799*214/280f) =
                    // 610 high.
                    GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_open_vip,binding.ivBg);
                    int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
                    int vipImageWidth = (int) ((float) maxWidth*0.74f);
                    RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
                    imgParams.width = vipImageWidth;
                    imgParams.height = (int)( (float) vipImageWidth*214/280f);
                }
                // In type 1 the whole image is the tap area. It reports next and then dismisses.
                RxView.clicks(binding.ivBg,(o)->{
                    if (mOnClickListener != null){
                        mOnClickListener.next();
                    }
                    dismiss();
                });

            }
            break; 
               
                
            case 2: 
                showOpenSuccess();
                break;
            case 3:
                showOpenFail();
                break;
            case 4:
                showExchangeSuccess();
                break;
            case 5:
                showContact();
                break;
            case 6:
                showNewUser();
                break;
            case 7:
                showOpenSuccessAddress();
                break;
            case 8:
                showSharePop();
                break;
            case 9:
                showWriteBack();
                break;
            case 10:
                showBuyCourse();
                break;
            // Types 11 and 13 to 16 share one layout, and showIntreadBuyCourse picks the image
            // from type.
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
                showIntreadBuyCourse();
                break;
            case 12:
                setIntreadWriterOrderHelp();
                break;
            case 17:
                showExchangeGiftSuccess();
                break;

        }

        // The bars are hidden on the dialog's own window. The decor padding is zeroed so the
        // content is not inset inside the window.
        BarUtils.setStatusBarVisibility(dialogWindow,false);
        BarUtils.setNavBarVisibility(dialogWindow,false);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * Type 12 hides both close buttons. Example: 1080 gives width (int)(1080*0.708f) = 764 and
     * height 764*262/281 = 712 by integer division.
     */
    private void setIntreadWriterOrderHelp() {
        binding.ivClose.setVisibility(View.GONE);
        binding.ivClosePop.setVisibility(View.GONE);
        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.intread_writer_help_bg,binding.ivBg);
        int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
        int imgWidth = (int) ((float) maxWidth *0.708f);
        int imgHeight = imgWidth*262/281;

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgHeight;

        // imgScaleWidth is the vertical scale (displayed height over design height 262) and scales
        // heights and top offsets. imgScaleHeight is the horizontal scale and scales widths and
        // left offsets. The other type methods use the same pair.
        float imgScaleWidth = (float)imgHeight/262f;
        float imgScaleHeight = (float) imgWidth/281f;

        RelativeLayout.LayoutParams btnWriterParams = (RelativeLayout.LayoutParams)binding.click1.getLayoutParams();
        btnWriterParams.width = (int)(120f*imgScaleHeight);
        btnWriterParams.height = (int)(31f*imgScaleWidth);
        // Offsets are added to ivBg's own margins so the tap area moves with the image. Each
        // product is truncated to int on its own.
        btnWriterParams.leftMargin = ((RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams()).leftMargin + (int) (81f * imgScaleHeight);
        btnWriterParams.topMargin = ((RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams()).topMargin + (int) (208f * imgScaleWidth);

    }

    /**
     * Type 10 hides ivClose and shows ivClosePop with its own image. It also hides the rlBtn row,
     * so click1 is the only action apart from closing. Example: 1080 gives 799 by
     * (int)(799*205.05/250) = 655, a vertical scale of about 3.19, and a close button of
     * (int)(24*3.19) = 76 px.
     */
    private void showBuyCourse(){
        binding.click1.setVisibility(View.VISIBLE);
        binding.rlBtn.setVisibility(View.GONE);
        binding.ivClose.setVisibility(View.GONE);
        binding.ivClosePop.setVisibility(View.VISIBLE);
        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.spell_buy_course_bg,binding.ivBg);
        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.spell_dialog_close,binding.ivClosePop);

        int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
        int imgWidth = (int) ((float) maxWidth *0.74f);
        int imgHeight = (int)((float)imgWidth * 205.05f/250f);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgHeight;

        float imgScaleWidth = (float)imgHeight/205.05f;
        float imgScaleHeight = (float) imgWidth/250f;

        // The close button is square, with both sides taken from the vertical scale.
        binding.ivClosePop.getLayoutParams().width = (int) (24f*imgScaleWidth);
        binding.ivClosePop.getLayoutParams().height = (int) (24f*imgScaleWidth);

        int bgLeftMargin = imgParams.leftMargin;
        RelativeLayout.LayoutParams btnWriterParams = (RelativeLayout.LayoutParams)binding.click1.getLayoutParams();
        btnWriterParams.width = (int)(118f*imgScaleHeight);
        btnWriterParams.height = (int)(29f*imgScaleWidth);
        btnWriterParams.leftMargin = bgLeftMargin +  (int) (66f * imgScaleHeight);
        btnWriterParams.topMargin = imgParams.topMargin + (int) (160f * imgScaleWidth);

    }

    /**
     * Type 5 shows a second image, ivCode, loaded from AppContext.picUrl() plus a fixed path, and
     * hides click1. Example: 1080 gives 648 by 648*350/280f = 810, and ivCode becomes
     * (int)(184*648/280f) = 425 on each side.
     */
    private void showContact(){

        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_contace_service_bg,binding.ivBg);
        int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
        int imgWidth = (int) ((float) maxWidth *0.6f);
        int imgHeight = (int)(imgWidth*350/280f);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgHeight;

        float imgScaleWidth = (float)imgHeight/350f;
        float imgScaleHeight = (float) imgWidth/280f;
        binding.ivCode.setVisibility(View.VISIBLE);
        GlideUtil.intoDefault(AppContext.getContext(), AppContext.picUrl() + "/config/WechatIMG329.png",binding.ivCode);


        RelativeLayout.LayoutParams codeParams = (RelativeLayout.LayoutParams)binding.ivCode.getLayoutParams();
        codeParams.leftMargin = ((RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams()).leftMargin + (int) (48f * imgScaleHeight);

        codeParams.width = (int)(184f*imgScaleHeight);
        codeParams.height = (int)(184f*imgScaleWidth);

        codeParams.topMargin = ((RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams()).topMargin + (int) (128f * imgScaleWidth);
        binding.click1.setVisibility(View.GONE);

    }

    /**
     * Type 17 uses the full smaller dimension as the base, cut to 70% when DensityUtil.isTablet
     * reports a tablet. Example: 1080 on a tablet gives 756 wide and (int)(756*427/370f) = 872
     * high.
     */
    private void showExchangeGiftSuccess(){
        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_exchange_gift_bg,binding.ivBg);
        int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
        if (DensityUtil.isTablet(mContext)){
            maxWidth = (int) ((float) maxWidth*0.7f);
        }
        // The factor 1f keeps the image at the full base width.
        int imgWidth = (int) ((float) maxWidth *1f);
        int imgHeight = (int)(imgWidth*427/370f);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgHeight;

        float imgScaleWidth = (float)imgHeight/427f;
        float imgScaleHeight = (float) imgWidth/370f;

        RelativeLayout.LayoutParams btnWriterParams = (RelativeLayout.LayoutParams)binding.click1.getLayoutParams();
        btnWriterParams.width = (int)(234f*imgScaleHeight);
        btnWriterParams.height = (int)(38f*imgScaleWidth);
        btnWriterParams.leftMargin = ((RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams()).leftMargin + (int) (68f * imgScaleHeight);
        btnWriterParams.topMargin = ((RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams()).topMargin + (int) (347f * imgScaleWidth);

    }

    /**
     * Type 4 hides ivClose and places click1 on a 269 by 156 design. Example: 1080 gives
     * (int)(1080*0.717f) = 774 wide and (int)(774*156/269f) = 448 high.
     */
    private void showExchangeSuccess(){
        binding.ivClose.setVisibility(View.GONE);
        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_exchange_bg,binding.ivBg);
        int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
        int imgWidth =  (int)(maxWidth * 0.717f);
        int imgHeight = (int)((float) imgWidth*156f/269f);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgHeight;

        float imgScaleWidth = (float)imgHeight/156f;
        float imgScaleHeight = (float) imgWidth/269f;

        RelativeLayout.LayoutParams btnWriterParams = (RelativeLayout.LayoutParams)binding.click1.getLayoutParams();
        btnWriterParams.width = (int)(203f*imgScaleHeight);
        btnWriterParams.height = (int)(32f*imgScaleWidth);
        btnWriterParams.leftMargin = imgParams.leftMargin + (int) (33f * imgScaleHeight);
        btnWriterParams.topMargin = imgParams.topMargin + (int) (102f * imgScaleWidth);
    }

    /**
     * Used for types 11 and 13 to 16. Unlike the other cases, a tap outside cancels, ivBg is
     * centred in its parent, and both close buttons are hidden. A tap on ivBg reports next without
     * dismissing.
     */
    private void showIntreadBuyCourse(){
        // The window attributes are applied here as well, before initDialog writes them again
        // after the switch.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        setCanceledOnTouchOutside(true);

        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(layoutParams);

        binding.click1.setVisibility(View.VISIBLE);
        binding.rlBtn.setVisibility(View.GONE);
        binding.ivClose.setVisibility(View.GONE);
        binding.ivClosePop.setVisibility(View.GONE);

        // Type 11 keeps this default image, and types 13 to 16 each replace it.
        int bgResId = R.mipmap.buy_intread_s0;

        if (type == 13) {
            bgResId = R.mipmap.buy_intread_s1;
        } else if (type == 14) {
            bgResId = R.mipmap.buy_intread_s2;
        } else if (type == 15) {
            bgResId = R.mipmap.buy_word;
        } else if (type == 16) {
            bgResId = R.mipmap.buy_song;
        }
        GlideUtil.intoDefault(AppContext.getContext(),bgResId,binding.ivBg);


        int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
        // The first product becomes the view's height and the scaled value its width, so the image
        // is wider than tall. Example: 1080 gives (int)(1080*0.696) = 751 high and
        // (int)(751*370/261f) = 1064 wide.
        int vipImageWidth = (int) (maxWidth*0.696);
        int vipImageHeight = (int) ( (float) vipImageWidth*370/261f);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        imgParams.width = vipImageHeight;
        imgParams.height = vipImageWidth;
        imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The container gets the same width as the image.
        binding.rlContainer.getLayoutParams().width = vipImageHeight;

        RxView.clicks(binding.ivBg,(o)->{
            if (mOnClickListener != null){
                mOnClickListener.next();
            }
        });
    }

    /**
     * Type 6. Example: 1080 gives 799 wide and 799*263/280 = 750 high, using integer division.
     */
    private void showNewUser(){
        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_new_user,binding.ivBg);
        int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
        int imgWidth =  (int)(maxWidth * 0.74f);
        int imgHeight = imgWidth*263/280;

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgHeight;

        float imgScaleWidth = (float)imgHeight/263f;
        float imgScaleHeight = (float) imgWidth/280f;

        // With the Javadoc's 799 by 750, click1 is (int)(229*799/280f) = 653 wide and starts
        // (int)(206*750/263f) = 587 px below ivBg's top margin.
        RelativeLayout.LayoutParams btnWriterParams = (RelativeLayout.LayoutParams)binding.click1.getLayoutParams();
        btnWriterParams.width = (int)(229f*imgScaleHeight);
        btnWriterParams.height = (int)(35f*imgScaleWidth);
        btnWriterParams.leftMargin = imgParams.leftMargin + (int) (25f * imgScaleHeight);
        btnWriterParams.topMargin = imgParams.topMargin + (int) (206f * imgScaleWidth);
    }

    /**
     * Type 3 places click1 near the bottom of a 280 by 378 design. Example: 1080 gives 799 wide
     * and (int)(378*799/280f) = 1078 high, taller than it is wide.
     */
    private void showOpenFail(){
        int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
        int imgWidth =  (int)(maxWidth * 0.74f);
        int imgHeight =  (int)(378f*imgWidth/280f);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgHeight;

        float imgScaleWidth = (float)imgHeight/378f;
        float imgScaleHeight = (float) imgWidth/280f;

        RelativeLayout.LayoutParams btnWriterParams = (RelativeLayout.LayoutParams)binding.click1.getLayoutParams();
        btnWriterParams.width = (int)(229f*imgScaleHeight);
        btnWriterParams.height = (int)(35f*imgScaleWidth);
        btnWriterParams.leftMargin = imgParams.leftMargin + (int) (25f * imgScaleHeight);
        btnWriterParams.topMargin = imgParams.topMargin + (int) (323f * imgScaleWidth);

        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_pay_fail,binding.ivBg);
    }

    /**
     * Type 2 shows the rlBtn row, hides click1 and places click2. Example: 1080 gives 648 wide and
     * (int)(648*300/280f) = 694 high.
     */
    private void showOpenSuccess(){
        binding.rlBtn.setVisibility(View.VISIBLE);
        binding.click1.setVisibility(View.GONE);
        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_pay_success,binding.ivBg);
        int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
        int imgWidth =  (int)(maxWidth * 0.6f);
        int imgHeight =  (int)(imgWidth*300f/280f);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgHeight;

        float imgScaleWidth = (float)imgHeight/300f;
        float imgScaleHeight = (float) imgWidth/280f;

        RelativeLayout.LayoutParams btnServiceParams = (RelativeLayout.LayoutParams)binding.click2.getLayoutParams();
        btnServiceParams.width = (int)(229f*imgScaleHeight);
        btnServiceParams.height = (int)(35f*imgScaleWidth);
        btnServiceParams.leftMargin = imgParams.leftMargin + (int) (25f * imgScaleHeight);
        btnServiceParams.topMargin = imgParams.topMargin + (int) (245f * imgScaleWidth);
    }

    /**
     * Type 7 places click1 on a 280 by 269 design and leaves visibility as the layout defines it.
     * Example: 1080 gives 799 by (int)(269*799/280f) = 767.
     */
    private void showOpenSuccessAddress() {

        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_open_vip_address,binding.ivBg);
        int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
        int proWidth = (int) ((float) maxWidth*0.74f);

        int proHeight = (int)(269f*proWidth/280f);

        float imgScaleWidth = (float)proHeight/269f;
        float imgScaleHeight = (float) proWidth/280f;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        params.width = proWidth;
        params.height = proHeight;
        RelativeLayout.LayoutParams okBtnWriterParams = (RelativeLayout.LayoutParams)binding.click1.getLayoutParams();
        okBtnWriterParams.width = (int)(229f*imgScaleHeight);
        okBtnWriterParams.height = (int)(35f*imgScaleWidth);
        okBtnWriterParams.leftMargin = params.leftMargin + (int) (25f * imgScaleHeight);
        okBtnWriterParams.topMargin = params.topMargin + (int) (214f * imgScaleWidth);

    }

    /**
     * Type 8 places two equal tap areas side by side at design x 7 and 109, both at y 189. click2
     * (left) reports next and dismisses, while click3 (right) reports close and leaves the dialog
     * open.
     */
    private void showSharePop(){
        binding.click1.setVisibility(View.GONE);
        binding.rlBtn.setVisibility(View.VISIBLE);
        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_share_pop,binding.ivBg);
        int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
        int imgWidth =  (int)(maxWidth * 0.74f);
        int imgHeight =  (int)(231f*imgWidth/208f);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgHeight;

        float imgScaleWidth = (float)imgHeight/231f;
        float imgScaleHeight = (float) imgWidth/208f;

        RelativeLayout.LayoutParams btnServiceParams = (RelativeLayout.LayoutParams)binding.click2.getLayoutParams();
        btnServiceParams.width = (int)(92f*imgScaleHeight);
        btnServiceParams.height = (int)(26f*imgScaleWidth);
        btnServiceParams.leftMargin = imgParams.leftMargin + (int) (7f * imgScaleHeight);
        btnServiceParams.topMargin = imgParams.topMargin + (int) (189f * imgScaleWidth);

        RelativeLayout.LayoutParams btnShareParams = (RelativeLayout.LayoutParams)binding.click3.getLayoutParams();
        btnShareParams.width = (int)(92f*imgScaleHeight);
        btnShareParams.height = (int)(26f*imgScaleWidth);
        btnShareParams.leftMargin = imgParams.leftMargin + (int) (109f * imgScaleHeight);
        btnShareParams.topMargin = imgParams.topMargin + (int) (189f * imgScaleWidth);
    }

    /**
     * Type 9 hides ivClose. Here click3 is the left area (x 36) and click2 the right (x 142), so
     * the left one reports close without dismissing and the right one reports next and dismisses.
     */
    private void showWriteBack(){
        binding.click1.setVisibility(View.GONE);
        binding.rlBtn.setVisibility(View.VISIBLE);
        binding.ivClose.setVisibility(View.GONE);
        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_write_link_retention,binding.ivBg);
        int maxWidth = Math.min(ScreenUtils.getAppScreenWidth(),ScreenUtils.getScreenHeight());
        int imgWidth =  (int)(maxWidth * 0.74f);
        int imgHeight =  (int)(240f*imgWidth/276f);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        imgParams.width = imgWidth;
        imgParams.height = imgHeight;

        float imgScaleWidth = (float)imgHeight/240f;
        float imgScaleHeight = (float) imgWidth/276f;

        RelativeLayout.LayoutParams btnCousreParams = (RelativeLayout.LayoutParams)binding.click3.getLayoutParams();
        btnCousreParams.width = (int)(102f*imgScaleHeight);
        btnCousreParams.height = (int)(28f*imgScaleWidth);
        btnCousreParams.leftMargin = imgParams.leftMargin + (int) (36f * imgScaleHeight);
        btnCousreParams.topMargin = imgParams.topMargin + (int) (192f * imgScaleWidth);

        RelativeLayout.LayoutParams btnTestParams = (RelativeLayout.LayoutParams)binding.click2.getLayoutParams();
        btnTestParams.width = (int)(102f*imgScaleHeight);
        btnTestParams.height = (int)(28f*imgScaleWidth);
        btnTestParams.leftMargin = imgParams.leftMargin + (int) (142f * imgScaleHeight);
        btnTestParams.topMargin = imgParams.topMargin + (int) (192f * imgScaleWidth);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDialog must run first because the handlers below use binding, which it creates.
        initDialog();


        // With a listener set, ivClose only reports close and the dialog stays open unless the
        // listener dismisses it. Without a listener it dismisses directly.
        RxView.clicks(binding.ivClose, (o) -> {
            if (mOnClickListener != null){
                mOnClickListener.close();
            }else{
                dismiss();
            }
        });

        // ivClosePop always dismisses and reports nothing to the listener.
        RxView.clicks(binding.ivClosePop, (o) -> {
            dismiss();
        });

        RxView.clicks(binding.click1, (o) -> {
            if (mOnClickListener != null){
                mOnClickListener.next();
            }
            dismiss();
        });

        RxView.clicks(binding.click2, (o) -> {

          if (mOnClickListener != null){
                mOnClickListener.next();
            }
            dismiss();
        });

        // For types 8 and 9, click3 reports close and does not dismiss. For any other type it
        // reports next and dismisses, like click1.
        RxView.clicks(binding.click3, (o) -> {
            if (type == 8  || type == 9){
                if (mOnClickListener != null){
                    mOnClickListener.close();
                }
            }else{
                if (mOnClickListener != null){
                    mOnClickListener.next();
                }
                dismiss();
            }

        });

    }


    @Override
    public void show() {
        // The window is shown unfocusable so it does not take focus as it appears. BarUtils.setNavBarVisibility is
        // applied while it is still unfocusable. The flag is cleared only after super.show(), so
        // the dialog can then receive key input such as back.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(getWindow(),false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
