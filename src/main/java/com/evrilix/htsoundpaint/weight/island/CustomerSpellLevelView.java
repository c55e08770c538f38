/*
 * Lays out up to six level nodes at fixed, screen-scaled positions inside a RelativeLayout, each
 * with an invisible tap target, a four-count caption grid and a small connector image, and marks
 * the selected index with a spinning ring. setData drives everything: it cancels the previous ring
 * animation, clears all children and rebuilds them index by index, so any change of selection
 * needs another setData call. Taps are forwarded as an index through the nested OnClickListener
 * interface. The single AnimatorSet field is started when the ring is built, cancelled on detach
 * and restarted on reattach.
 */
package com.evrilix.htsoundpaint.weight.island;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

public class CustomerSpellLevelView extends RelativeLayout {
    /**
     * hScale scales vertical values; wScale scales horizontal margins and widths, though it is
     * also computed from screen height.
     */
    private float hScale,wScale;
    /**
     * Index whose node gets the ring and the selected colours; it is only read while setData
     * rebuilds the children.
     */
    private int selPosition=2;
    private Context mContext;
    /**
     * Typed as the nested interface, which shadows View.OnClickListener inside this class.
     */
    private OnClickListener mOnClickListener;
    /**
     * Holds the ring rotation, and only the most recent one, so it can be cancelled on rebuild or
     * detach and restarted on attach.
     */
    private AnimatorSet mAnimatorSet;

    public CustomerSpellLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        hScale= ViewUtils.getHeightScale(375);
        // With a screen height of 812 px, wScale is about 2.1653, so a left margin of 54 becomes
        // (int)(54*2.1653) = 116 px.
        wScale=ScreenUtils.getScreenHeight() * 2.1653333333333333f/812;

    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * The list's size decides how many nodes are built; positions, texts and counts come from the
     * index alone. Only indices 0 to 5 have layout cases, so any further entries keep wrap-content
     * parameters and no caption data.
     */
    public void setData(List<ClassLevel> list,int sel){
        selPosition=sel;
        // Cancelling first keeps an old ring animation from running on a view that removeAllViews
        // is about to discard.
        if(mAnimatorSet!=null){
            mAnimatorSet.cancel();
            mAnimatorSet=null;
        }
        removeAllViews();
        for(int i=0;i<list.size();i++){
            ClassLevel classLevel=list.get(i);
            addLayoutView(i);
            addConnectIcon(i);
        }
    }



    /**
     * Adds the tap target and its caption for one index, then the ring if the index is selected.
     * With no rules set, RelativeLayout places each child at its top-left margins, so the margins
     * act as absolute coordinates.
     */
    private void addLayoutView(int position){
        // A bare View with no background, so it only catches touches over the node's area.
        View view=new View(mContext);
        LayoutParams layoutParams=new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams param=new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        switch (position){
            case 0:
                layoutParams.width=(int)(188.81f*wScale);
                layoutParams.height=(int)(107.45f*hScale);
                layoutParams.leftMargin=(int)(54*wScale);
                layoutParams.topMargin=(int)(122*hScale);
                param.leftMargin=(int)(58*wScale);
                param.topMargin=(int)(58*hScale);
                break;
            case 1:
                layoutParams.width=(int)(131.89f*wScale);
                layoutParams.height=(int)(118.88f*hScale);
                layoutParams.leftMargin=(int)(260*wScale);
                layoutParams.topMargin=(int)(209*hScale);
                param.leftMargin=(int)(419*wScale);
                param.topMargin=(int)(298*hScale);
                break;
            case 2:
                layoutParams.width=(int)(242.74f*wScale);
                layoutParams.height=(int)(93.34f*hScale);
                layoutParams.leftMargin=(int)(342*wScale);
                layoutParams.topMargin=(int)(81*hScale);
                param.leftMargin=(int)(563*wScale);
                param.topMargin=(int)(58*hScale);
                break;
            case 3:
                layoutParams.width=(int)(219.59f*wScale);
                layoutParams.height=(int)(131.54f*hScale);
                layoutParams.leftMargin=(int)(634*wScale);
                layoutParams.topMargin=(int)(132*hScale);
                param.leftMargin=(int)(640*wScale);
                param.topMargin=(int)(298*hScale);
                break;

            case 4:
                layoutParams.width=(int)(230.39f*wScale);
                layoutParams.height=(int)(95.89f*hScale);
                layoutParams.leftMargin=(int)(873*wScale);
                layoutParams.topMargin=(int)(220*hScale);
                param.leftMargin=(int)(899*wScale);
                param.topMargin=(int)(142*hScale);
                break;
            case 5:
                layoutParams.width=(int)(163.02f*wScale);
                layoutParams.height=(int)(123.09f*hScale);
                layoutParams.leftMargin=(int)(1118*wScale);
                layoutParams.topMargin=(int)(135*hScale);
                param.leftMargin=(int)(1104*wScale);
                param.topMargin=(int)(58*hScale);
                break;
        }
        // The hit view is added before the ring, so the ring, added later, draws above it.
        addView(view,layoutParams);
        addView(addDesc(position),param);

        // The listener field is read at tap time, so a listener set after setData still receives
        // the index.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mOnClickListener!=null){
                    mOnClickListener.onItemClick(position);
                }
            }
        });

        if(position==selPosition){
            addSelCircle(layoutParams);
        }
    }

    /**
     * Centres a square of side 178*hScale on the node's box. For example, with hScale 1 and wScale
     * 2.1653, node 0 is 408 px wide at margin 116, so the ring's left margin is (408-178)/2 + 116
     * = 231.
     */
    private void addSelCircle(LayoutParams param){

        ImageView selimageView=new ImageView(mContext);
        GlideUtil.intoDefault(mContext,R.mipmap.spell_sel_bg,selimageView);
        LayoutParams params=new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        int d= (int) (hScale*178);
        params.width=d;
        params.height=d;
        params.leftMargin=(param.width-d)/2+param.leftMargin;
        params.topMargin=(param.height-d)/2+param.topMargin;
        addView(selimageView,params);
        startAnimator(selimageView);
    }

    /**
     * One full turn every 5 seconds at constant speed, repeated indefinitely.
     */
    @SuppressLint("WrongConstant")
    private void startAnimator(View view){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation",0f,360f);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(-1);
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        animatorSet.play(animator); //播放动画
        animatorSet.start();
        // Stored after starting, so a later setData or detach can cancel this set.
        mAnimatorSet=animatorSet;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A set cancelled on detach is no longer started, so this restarts the rotation when the
        // view returns to a window.
        if(mAnimatorSet!=null&&!mAnimatorSet.isStarted()){
            mAnimatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if(mAnimatorSet!=null){
            mAnimatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Places the short connector bar for one index, using the selected image when the index
     * matches selPosition. The value assigned before the switch is only what remains for indices
     * outside 0 to 5.
     */
    private void addConnectIcon(int position){
        ImageView view=new ImageView(mContext);
        LayoutParams layoutParams=new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        int res=selPosition==position?R.mipmap.spell_connect_sel:R.mipmap.spell_connect;
        switch (position){
            case 0:
                // Both sides use hScale while margins use wScale. Indices 1 and 2 swap width and
                // height for a horizontal bar and use the second image pair.
                layoutParams.width=(int)(7*hScale);
                layoutParams.height=(int)(27.5f*hScale);
                layoutParams.leftMargin=(int)(143*wScale);
                layoutParams.topMargin=(int)(91*hScale);
                res=selPosition==position?R.mipmap.spell_connect_sel:R.mipmap.spell_connect;
                break;
            case 1:
                layoutParams.height=(int)(7*hScale);
                layoutParams.width=(int)(27.5f*hScale);
                layoutParams.leftMargin=(int)(387*wScale);
                layoutParams.topMargin=(int)(310*hScale);
                res=selPosition==position?R.mipmap.spell_connect_sel2:R.mipmap.spell_connect2;
                break;
            case 2:
                layoutParams.height=(int)(7*hScale);
                layoutParams.width=(int)(27.5f*hScale);
                layoutParams.leftMargin=(int)(529*wScale);
                layoutParams.topMargin=(int)(69*hScale);
                res=selPosition==position?R.mipmap.spell_connect_sel2:R.mipmap.spell_connect2;
                break;
            case 3:
                layoutParams.width=(int)(7*hScale);
                layoutParams.height=(int)(27.5f*hScale);
                layoutParams.leftMargin=(int)(726*wScale);
                layoutParams.topMargin=(int)(268*hScale);
                res=selPosition==position?R.mipmap.spell_connect_sel3:R.mipmap.spell_connect3;
                break;

            case 4:
                layoutParams.width=(int)(7*hScale);
                layoutParams.height=(int)(27.5f*hScale);
                layoutParams.leftMargin=(int)(985*wScale);
                layoutParams.topMargin=(int)(176*hScale);
                res=selPosition==position?R.mipmap.spell_connect_sel:R.mipmap.spell_connect;
                break;
            case 5:
                layoutParams.width=(int)(7*hScale);
                layoutParams.height=(int)(27.5f*hScale);
                layoutParams.leftMargin=(int)(1189*wScale);
                layoutParams.topMargin=(int)(90*hScale);
                res=selPosition==position?R.mipmap.spell_connect_sel:R.mipmap.spell_connect;
                break;
        }
        GlideUtil.intoDefault(mContext,res,view);
        addView(view,layoutParams);
    }

    /**
     * The grid has four columns and fills row-major, so row one holds the level name, data[0], a
     * label and data[1]; row two holds two label/count pairs for data[2] and data[3].
     */
    private GridLayout addDesc(int position){

        int[] data=getItemData(position);
        String name=getDesc(position);
        GridLayout gridLayout=new GridLayout(mContext);
        // Four columns are needed so that the fifth child wraps into the second row.
        gridLayout.setColumnCount(4);
        gridLayout.setRowCount(2);
        TextView nameTextView=addText(name,(int)(12*hScale), R.font.fzlantyk_el,position);
        gridLayout.addView(nameTextView);
        TextView keyCountText=addText(data[0]+"个",(int)(12*hScale), R.font.fzlantyk_m,position);
        GridLayout.LayoutParams countLayoutParams=new GridLayout.LayoutParams();
        // Counts sit 8 units from their label and later labels 10 units from the previous count,
        // both scaled by wScale.
        countLayoutParams.leftMargin=(int)(8*wScale);
        gridLayout.addView(keyCountText,countLayoutParams);
        TextView finishWordText=addText("核心词汇",(int)(12*hScale), R.font.fzlantyk_el,position);
        GridLayout.LayoutParams finishWordLayoutParams=new GridLayout.LayoutParams();
        finishWordLayoutParams.leftMargin=(int)(10*wScale);
        gridLayout.addView(finishWordText,finishWordLayoutParams);
        TextView startWordTextView=addText(data[1]+"个",(int)(12*hScale), R.font.fzlantyk_m,position);
        GridLayout.LayoutParams finishWordCountParam=new GridLayout.LayoutParams();
        finishWordCountParam.leftMargin=(int)(8*wScale);
        gridLayout.addView(startWordTextView,finishWordCountParam);

        TextView keyStoryText=addText("绘本故事",(int)(12*hScale), R.font.fzlantyk_el,position);
        gridLayout.addView(keyStoryText);
        TextView storyCountText=addText(data[2]+"个",(int)(12*hScale), R.font.fzlantyk_m,position);
        GridLayout.LayoutParams storyCountTextParam=new GridLayout.LayoutParams();
        storyCountTextParam.leftMargin=(int)(8*wScale);
        gridLayout.addView(storyCountText,storyCountTextParam);

        TextView keyVoiceText=addText("绘本配音",(int)(12*hScale), R.font.fzlantyk_el,position);
        GridLayout.LayoutParams keyVoicTextParam=new GridLayout.LayoutParams();
        keyVoicTextParam.leftMargin=(int)(10*wScale);
        gridLayout.addView(keyVoiceText,keyVoicTextParam);
        TextView storyVoiceCount=addText(data[3]+"个",(int)(12*hScale), R.font.fzlantyk_m,position);
        GridLayout.LayoutParams storyVoiceCountTextParams=new GridLayout.LayoutParams();
        storyVoiceCountTextParams.leftMargin=(int)(8*wScale);
        gridLayout.addView(storyVoiceCount,storyVoiceCountTextParams);

        return gridLayout;
    }

    /**
     * Size is in raw pixels, because COMPLEX_UNIT_PX stops any further density scaling of the
     * already scaled value. Colour is the selected resource colour for the selected index,
     * otherwise white.
     */
    private TextView addText(String text,int size,int fontId,int position){
        TextView textView=new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
        int mcolor= position==selPosition?mContext.getResources().getColor(R.color.spell_level_text_sel):Color.WHITE;
        textView.setTextColor(mcolor);
        Typeface typeface= ResourcesCompat.getFont(mContext,fontId);
        textView.setTypeface(typeface);
        return textView;
    }

    /**
     * Index 0 and any unmatched index keep the initial name.
     */
    private String getDesc(int position){
        String result="字母发音";
        switch (position){
            case 1:
                result="短元音";
                break;
            case 2:
                result="长元音";
                break;
            case 3:
                result="组合辅音";
                break;
            case 4:
                result="组合元音";
                break;
            case 5:
                result="棘手发音";
                break;
        }
        return  result;
    }

    /**
     * Returns the four counts that addDesc shows in grid order. Indices outside 0 to 5 yield null.
     */
    private int[] getItemData(int position){
        int[] itemData=null;
        switch (position){
            case 0:
                itemData=new int[]{26,104,35,35};
                break;
            case 1:
                return new int[]{27,92,31,31};

            case 2:
                itemData=new int[]{24,60,20,20};
                break;
            case 3:
                itemData=new int[]{29,108,36,36};
                break;
            case 4:
                itemData=new int[]{23,80,27,27};
                break;
            case 5:
                itemData=new int[]{27,64,22,22};
                break;
        }
        return itemData;
    }


    /**
     * Receives the tapped node's index, 0-based, matching the order of setData's list.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }




}
