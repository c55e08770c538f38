/*
 * Lays out a row of picture options above a row of shuffled text options and lets the user pair
 * one from each row by tapping. setData must run before the first measure. That first onMeasure
 * reads the view's size, derives the square cell size, gaps and corner radius, then builds both
 * rows and a drag helper. Each tap stores its choice in the shared selection fields. Once both
 * rows have a choice, the pair is checked against the answer for the chosen top index: a match
 * hides both cells and runs a 1.2 s animation that reports success at its end, and a mismatch
 * reports an error.
 */
package com.evrilix.htsoundpaint.weight.practice;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.module.course.common.view.QuizDragFloatViewHelper;
import com.evrilix.htsoundpaint.module.course.common.view.QuizItemDragHelper;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.practice.listener.OnItemDragListener;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 仿跟读拖拽的View
 */

public class LinkPhotoConnectView extends RelativeLayout {

  private static final String TAG = LinkPhotoConnectView.class.getSimpleName();

  /**
   * Stays 3 until setData replaces it with the top list size; it sets how many columns the
   * cell-size math fits across the width.
   */
  private int count = 3;//题目数量
  private int space;//左右间隔
  private int height;//点击高度
  private Context mContext;
  private int radius;//圆角
  private int padding;//padding
  private int voiceWidth;//voice宽度
  private int arrowWidth;//箭头宽度
  private int voiceHeight;//voice的高度
  private int centerSpace;//居中偏移量
  private int dragVerticalSpace;//拖拽view之间的竖向间隔
  private int dragHorSpace;//拖拽view之间的横向间隔

  private int maxTextSize;//文字最大值

  private int layout;//拖拽列的布局结构
  private int type;//拖拽的类型

  /**
   * The rows are built only on the first onMeasure; later measure passes neither recompute sizes
   * nor add views again.
   */
  private boolean isInit = true;//first

  private List<Quize.QuizOption> mTopOptionList;
  private List<Quize.QuizOption> mBottomOptionList;
  private QuizDragFloatViewHelper floatViewHelper;//拖拽动画的辅助类
  private QuizItemDragHelper dragHelper;//拖拽的辅助类
  public List<View> topViews = new ArrayList<>();//顶部header的view
  public List<View> bottomViews = new ArrayList<>();//底部数据的view
  private List<View> voiceViews = new ArrayList<>();//喇叭的view


  /**
   * Index in the top option list of the last tapped top cell, used to pick the answers entry to
   * check; it is not cleared by resetTopStatus.
   */
  private int order;//选择的哪个顶部
  public Quize.QuizOption topOption;//上面选择
  public Quize.QuizOption bottomOption;//下面选择
  /**
   * Index in the shuffled bottom list of the last tapped bottom cell.
   */
  private int bottomPosition;//下面的位置

  public boolean topSelected;//上面是否选择
  public boolean bottomSelected;//下面是否选择

  public View tvTopSelected;
  public View tvBottomSelected;

  private int viewHeight;
  private int viewWidth;
  private String[] answers;//所有的答案
  private ValueAnimator animator;
  /***
   * 回调监听
   */
  private OnItemClickListener mItemListener;

  public void setOnItemClick(OnItemClickListener listener) {
    mItemListener = listener;
  }

  /**
   * onAnswerClick fires on every tap in either row before the selection changes, onAnswerError on
   * a wrong pair and onAnswerCorrect when the success animation reaches its end. The listener is
   * called without a null check, so it must be set before the user taps.
   */
  public interface OnItemClickListener {
    void onVoiceClick(View view, int position);

    void onAnswerClick();

    void startReadDrag();

    void onAnswerCorrect();

    void onAnswerError();
  }

  public LinkPhotoConnectView(Context context) {
    super(context);
    init(context);
  }

  public LinkPhotoConnectView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public LinkPhotoConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public LinkPhotoConnectView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  /**
   * Two rows of square cells share the height, so cell size is half of the height left after the
   * vertical gap. Example: 1000x500 view, gap 40, space 50, count 3 gives height 230, a row
   * 3*230+2*50=790 wide and centerSpace (1000-790)/2=105. If the row is wider than the view, as
   * with width 600, the cells shrink to (600-100)/3=166 and centerSpace drops to 0. Padding,
   * radius and the text-size cap are recomputed from height here, so this must finish before
   * either row is generated.
   */
  private void drawPhoneAndTextForLine() {

    if (DensityUtil.isTablet(mContext)) {
      space = ViewUtils.setWidth(0.045f);
    } else {
      space = ViewUtils.setWidth(0.058f);
    }

    height = (viewHeight - dragVerticalSpace) / 2;

    int widths = viewWidth;

    centerSpace = (widths - (height * count + (count - 1) * space)) / 2;

    if (height * count + (count - 1) * space > widths) {
      //获取不到实时宽高
      height = (widths - space * (count - 1)) / count;
      centerSpace = 0;
    }

    if (DensityUtil.isTablet(mContext)) {
      padding = (int) (height * 0.03f);
      radius = (int) (height * 0.134f);
    } else {
      padding = (int) (height * 0.029f);
      radius = (int) (height * 0.126f);
    }
    voiceWidth = voiceHeight = (int) (height * 0.186f);

    arrowWidth = (int) (height * 0.05f);

    //文字
    maxTextSize = (int) (height * 0.134);

    addTopView();
    mView();
  }

  /**
   * Options with no picture get no cell, but position and margin still use the list index, so
   * answers stay indexed by option and a skipped option leaves an empty column.
   */
  private void addTopView() {
    for (int i = 0; i < mTopOptionList.size(); i++) {
      Quize.QuizOption mOptionsBean = mTopOptionList.get(i);
      View view = generateImageView(mOptionsBean, i);

      if (view != null) {
        final int position = i;
        view.setOnClickListener(v -> {
          mItemListener.onAnswerClick();
          order = position;
          // Clearing the highlights of every top cell only when a different cell is tapped keeps a
          // repeated tap from flickering its own state.
          if (tvTopSelected != v) {
            resetTopStatus();
          }
          v.setSelected(true);
          v.setBackgroundResource(R.mipmap.common_sort_bg_sel);
          topSelected = true;
          tvTopSelected = v;
          topOption = mOptionsBean;
          if (bottomSelected) {//另外一个也选择
            // A pair matches when answers[order] contains both option ids as whole numbers, so
            // answers needs at least one entry per top option.
            if (StringUtil.containsId(answers[order], topOption.getOptionid() + "") && StringUtil.containsId(answers[order],
                bottomOption.getOptionid() + "")) {
              //设置当前组件不可点击，等动画结束后再放开
              setEnabled(false);
              tvTopSelected.setVisibility(View.GONE);
              tvBottomSelected.setVisibility(View.GONE);
              floatViewHelper.createTopAndBottomForView(tvTopSelected, tvBottomSelected,
                  getLocation(tvTopSelected), getLocation(tvBottomSelected));
              startTranslateAnimation();
            } else {
              mItemListener.onAnswerError();
            }
          }
        });
        int leftMargin = getLeftMargin(i);

        LayoutParams params = new LayoutParams(height, height);
        params.leftMargin = leftMargin;
        params.addRule(ALIGN_PARENT_TOP);
        addView(view, params);

        topViews.add(view);
      }
    }
  }

  /**
   * Both branches give i*(height+space)+centerSpace; for example, i=2 with height 230, space 50
   * and centerSpace 105 gives 665.
   */
  private int getLeftMargin(int i) {
    int leftMargin;
    if (i == 0) {
      leftMargin = centerSpace;
    } else {
      leftMargin = i * (height + space) + centerSpace;
    }
    return leftMargin;
  }

  /**
   * Removes the helper's floating views, clears both rows' highlights and cancels the animator.
   * Unlike end, cancel stops before the value reaches 1, so onAnswerCorrect is not reported. Cells
   * hidden by a match stay GONE.
   */
  public void cancelAnimation() {
    floatViewHelper.removeBgView();
    floatViewHelper.removeTopView();
    floatViewHelper.removeBottomView();
    resetTopStatus();
    resetBottomStatus();
    if (animator != null) {
      animator.cancel();
    }
  }

  /**
   * Only forwards to the base listener's onDragFinish.
   */
  public class OnBaseDragListener extends OnItemDragListener {

    @Override
    public void onDragFinish(boolean[] canDrags, int dragPosition, int targetPosition) {
      super.onDragFinish(canDrags, dragPosition, targetPosition);
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  /**
   * The size is taken straight from the measure specs. The first pass needs setData to have
   * supplied both lists, because the builders iterate them.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (isInit) {
      viewHeight = MeasureSpec.getSize(heightMeasureSpec);
      viewWidth = MeasureSpec.getSize(widthMeasureSpec);
      setMeasuredDimension(viewWidth, viewHeight);
      drawPhoneAndTextForLine();

      // Created after addTopView has filled topViews, so the helper receives the complete top row.
      dragHelper = new QuizItemDragHelper(topViews, floatViewHelper);
      dragHelper.setOnItemDragListener(new OnBaseDragListener());
      isInit = false;
    }
  }

  /***
   * 图片选项：没有图片时返回null，type为2或3时在底部叠加选项文字
   */
  private View generateImageView(Quize.QuizOption mOptionsBean, int i) {
    // The container is built before the picture check and is discarded when null is returned.
    RelativeLayout container = new RelativeLayout(mContext);
    container.setPadding(padding, padding, padding, padding);
    container.setBackgroundResource(R.mipmap.read_sort_bg_nor);
    if (TextUtils.isEmpty(mOptionsBean.getPicurl())) {
      return null;
    }
    ImageView imageView = new ImageView(mContext);
    imageView.setLayoutParams(new LayoutParams(height, height));
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    GlideUtil.intoCornerForPx(AppContext.getContext(), radius,
        AppContext.picUrl() + mOptionsBean.getPicurl(), imageView);
    container.addView(imageView);
    if (!"".equals(mOptionsBean.getOptionname())) {
      if (type == 2 || type == 3) {
        TextView textView = generatePicTextView(mOptionsBean, i);
        container.addView(textView);
        // addView gives the caption default RelativeLayout params, which are then widened to full
        // width and pinned to the container's bottom edge.
        LayoutParams params = (LayoutParams) textView.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.addRule(ALIGN_PARENT_BOTTOM);
        textView.setLayoutParams(params);
      }
    }
    return container;
  }

  /**
   * Builds a single-line, ellipsized caption on a background rounded with the same radius as the
   * picture corners.
   */
  private TextView generatePicTextView(Quize.QuizOption mOptionsBean, int i) {

    TextView textView = new TextView(mContext);
    textView.setMaxLines(1);
    textView.setEllipsize(TextUtils.TruncateAt.END);
    textView.setGravity(Gravity.CENTER);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        mContext.getResources().getDimensionPixelSize(R.dimen.font_small));
    textView.setBackground(ImageUtils.getDrawableShapeBlrForPx(R.color.toast_bg_color, radius));
    textView.setTextColor(mContext.getResources().getColor(R.color.white));
    textView.setText(mOptionsBean.getOptionname());

    textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));

    return textView;
  }

  /**
   * Text is set only for type 1, so other types produce an empty square. The posted runnable runs
   * after layout, when the line count is known: wrapped text is then left-aligned, and single-line
   * text stays centred as set below.
   */
  private TextView generateTextView(Quize.QuizOption mOptionsBean, int i) {
    TextView textView = new TextView(mContext);
    if (type == 1) {//文字
      textView.setText(mOptionsBean.getOptionname());
    }
    textView.post(new Runnable() {
      @Override public void run() {
        if (textView != null) {
          if (textView.getLineCount() > 1) {
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
          } else {
            textView.setGravity(Gravity.CENTER);
          }
        }
      }
    });

    // Auto-sizing keeps long labels inside the fixed height-by-height square.
    setAutoSizeForTextView(textView);

    textView.setEllipsize(TextUtils.TruncateAt.END);
    textView.setGravity(Gravity.CENTER);
    textView.setPadding(padding * 2, 4, padding * 2, 4);
    textView.setLineSpacing(0, 1.1f);
    textView.setWidth(height);
    textView.setHeight(height);
    textView.setBackgroundResource(R.mipmap.read_sort_bg_nor);
    textView.setTextColor(mContext.getResources().getColor(R.color.text_color_new));
    textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
    return textView;
  }

  /**
   * Padding and radius here are provisional screen-relative values that drawPhoneAndTextForLine
   * replaces; dragVerticalSpace is set only here.
   */
  private void init(Context context) {
    mContext = context;
    floatViewHelper = new QuizDragFloatViewHelper();

    padding = ViewUtils.setHeight(0.029f);
    radius = ViewUtils.setHeight(0.053f);
    dragVerticalSpace = ViewUtils.setHeight(0.052f);
  }

  /**
   * The fields are assigned even when a list is empty and the method returns early. The bottom
   * list is raw, and mView casts its elements to QuizOption.
   */
  public void setData(List<Quize.QuizOption> mTopOptionList, List mBottomOptionList,
      String[] answers, int type, int layout) {
    this.mTopOptionList = mTopOptionList;
    this.mBottomOptionList = mBottomOptionList;
    this.answers = answers;
    this.type = type;
    this.layout = layout;

    if (mTopOptionList == null
        || mTopOptionList.size() == 0
        || mBottomOptionList == null
        || mBottomOptionList.size() == 0) return;
    count = this.mTopOptionList.size();

    //乱序
    Collections.shuffle(this.mBottomOptionList);
  }

  /**
   * Builds the bottom row in the same columns as the top row, starting height+dragVerticalSpace
   * down. With height 230 and gap 40 that is a topMargin of 270.
   */
  private void mView() {
    for (int i = 0; i < mBottomOptionList.size(); i++) {
      Quize.QuizOption mOptionsBean = mBottomOptionList.get(i);

      View view = generateTextView(mOptionsBean, i);

      if (view != null) {
        final int position = i;
        // Turns the tapped text white and bold. When a top cell is already chosen, it checks the
        // pair the same way the top row's handler does.
        view.setOnClickListener(v -> {
          mItemListener.onAnswerClick();
          if (tvBottomSelected != v) {
            resetBottomStatus();
          }
          v.setSelected(true);
          v.setBackgroundResource(R.mipmap.common_sort_bg_sel);
          if (v instanceof TextView) {
            ((TextView) v).setTextColor(getResources().getColor(R.color.white));
            ((TextView) v).setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
          }
          bottomSelected = true;
          tvBottomSelected = v;
          bottomOption = mOptionsBean;
          bottomPosition = position;
          if (topSelected) {
            if (StringUtil.containsId(answers[order], topOption.getOptionid() + "") && StringUtil.containsId(answers[order],
                bottomOption.getOptionid() + "")) {
              tvTopSelected.setVisibility(View.GONE);
              tvBottomSelected.setVisibility(View.GONE);
              floatViewHelper.createTopAndBottomForView(tvTopSelected, tvBottomSelected,
                  getLocation(tvTopSelected), getLocation(tvBottomSelected));
              startTranslateAnimation();
            } else {
              mItemListener.onAnswerError();
            }
          }
        });
        int leftMargin = i * (height + space) + centerSpace;

        LayoutParams params = new LayoutParams(height, height);
        params.leftMargin = leftMargin;
        params.topMargin = height + dragVerticalSpace;
        addView(view, params);

        bottomViews.add(view);
      }
    }
  }

  /**
   * The last two arguments are a step of 1 and unit 0, which is TypedValue.COMPLEX_UNIT_PX. Text
   * therefore scales in 1 px steps from the sp_11 size up to maxTextSize.
   */
  private void setAutoSizeForTextView(TextView text) {
    //设置为 uniform 样式的自动调整大小
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(text,
        mContext.getResources().getDimensionPixelSize(R.dimen.sp_11), maxTextSize, 1, 0);
  }

  /***
   * 开始拖拽动画
   */
  public void startTranslateAnimation() {
    //隐藏并移除bottom view 底部的index
    if (voiceViews != null && bottomPosition < voiceViews.size()) {
      voiceViews.get(bottomPosition).setVisibility(View.GONE);
    }
    animator = ValueAnimator.ofFloat(0f, 1f);
    // The floating view is taken as 1.08 times a cell. The point is the screen centre minus half
    // that size, with the status bar height added on phones. Example: screen width 1080 and height
    // 230 give size 248 and widthF = 540-124 = 416 plus the bar.
    int size = (int) (height * 1.08f);
    int widthPixels = (ScreenUtils.getAppScreenWidth() / 2);
    int widthF = widthPixels - size / 2 + (DensityUtil.isTablet(mContext) ? 0 : BarUtils.getStatusBarHeight());
    int heightF = ScreenUtils.getScreenHeight() / 2 - size / 2;
    animator.addListener(new AnimatorListenerAdapter() {});
    animator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(ValueAnimator animation) {
            float currentPlayTime = (float) animation.getAnimatedValue();

            int[] start = new int[] { widthF, heightF };
            // Start and end are the same array, so the helper receives one fixed point and only
            // the fraction changes.
            int[] end = start;
            floatViewHelper.updateReadView(start, end, currentPlayTime);
            // The final frame delivers exactly 1f, so this runs once, at completion. Pausing
            // delays it and cancelling skips it.
            if (currentPlayTime == 1) {
              mItemListener.onAnswerCorrect();
              floatViewHelper.startReadAnimator();
            }
          }
        });

    animator.setDuration(1200);
    animator.start();
  }

  /**
   * Clears every top cell but keeps tvTopSelected and order.
   */
  public void resetTopStatus() {
    for (View v : topViews) {
      v.setSelected(false);
      v.setBackgroundResource(R.mipmap.read_sort_bg_nor);
    }
    topSelected = false;
  }

  public void resetBottomStatus() {
    for (View v : bottomViews) {
      v.setSelected(false);
      v.setBackgroundResource(R.mipmap.read_sort_bg_nor);
      if (v instanceof TextView) {
        ((TextView) v).setTextColor(getResources().getColor(R.color.text_color_new));
        ((TextView) v).setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
      }
    }
    bottomSelected = false;
  }

  //重置，重新做题
  public void resetLineStatus() {
    tvTopSelected.setSelected(false);
    tvBottomSelected.setSelected(false);
    tvTopSelected.setBackgroundResource(R.mipmap.read_sort_bg_nor);
    tvBottomSelected.setBackgroundResource(R.mipmap.read_sort_bg_nor);
    if (tvBottomSelected instanceof TextView) {
      ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color_new));
    }

    topSelected = false;
    bottomSelected = false;
  }

  /**
   * Screen coordinates, which the float helper uses to place its copies over the real cells.
   */
  private int[] getLocation(View v) {
    int[] leftLocation = new int[2];
    v.getLocationOnScreen(leftLocation);
    return leftLocation;
  }

  /**
   * Has no effect before the first animation has been created.
   */
  public void pauseAnimator() {
    if (animator != null) {
      animator.pause();
    }
  }

  public void resumeAnimator() {
    if (animator != null) {
      animator.resume();
    }
  }
}
