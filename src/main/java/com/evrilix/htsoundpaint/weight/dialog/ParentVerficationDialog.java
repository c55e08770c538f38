/*
 * A parental check in which the user rebuilds a word by tapping its letters in order. A word is
 * drawn at random from Constants.words, and no word repeats until the pool is used up. Its first
 * character is placed in the first slot, and three of its remaining characters are offered in
 * shuffled order as tvSel1 to tvSel3. Each tap appends one character to arrageWord and hides that
 * choice. refactorWords redraws the four slots and, once four characters are placed, compares them
 * with curWord: a match dismisses the dialog and calls next, while a mismatch shakes the view and
 * starts a new word. Views are built in onCreate, and the listener must be set before the word is
 * solved or the dialog is closed.
 */
package com.evrilix.htsoundpaint.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.DialogParentVerBinding;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ParentVerficationDialog extends Dialog {

    /**
     * Shared reference to Constants.words; it is used to refill the pool when the pool runs out.
     */
    public String[] words = Constants.words;
    public String curWord;
    public String firstWord;
    public int curWordIndex = -1;
    /**
     * Words not yet drawn in the current cycle; getRandomIndex removes each word it returns.
     */
    public List<String> list;
    /**
     * Characters entered so far; element 0 is always firstWord.
     */
    public List<String> arrageWord;
    private OnClickListener mOnClickListener;
    private TextView[] arrangeWordView;
    private DialogParentVerBinding binding;

    /**
     * Builds no views; binding and every handler are created in onCreate.
     */
    public ParentVerficationDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
    }

    /**
     * Measures ivDialogBg unconstrained to get its natural height H. It then lifts llDialogBg by
     * H/3 and moves ivClose down by H/4, so H = 600 gives margins of -200 and 150.
     */
    private void initDialog() {
        binding = DialogParentVerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        binding.ivDialogBg.measure(w,h);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llDialogBg.getLayoutParams();
        layoutParams.topMargin = -binding.ivDialogBg.getMeasuredHeight() / 3;
        binding.llDialogBg.setLayoutParams(layoutParams);

        binding.ivClose.measure(w,h);
        RelativeLayout.LayoutParams closeLayoutParams = (RelativeLayout.LayoutParams) binding.ivClose.getLayoutParams();
        closeLayoutParams.topMargin = binding.ivDialogBg.getMeasuredHeight() / 4;
        binding.ivClose.setLayoutParams(closeLayoutParams);

        // Slot order matches arrageWord indices 0 to 3.
        arrangeWordView = new TextView[]{
                binding.tvWordFirst,
                binding.tvWordSecond,
                binding.tvWordThrid,
                binding.tvWordFour,
        };

    }

    /**
     * Redraws the slots, clearing any slot past the current sequence. When isChangeSelect is true
     * it deals three new choices, and once four characters are placed it judges the answer.
     */
    private void refactorWords(boolean isChangeSelect) {
        for (int i = 0; i < arrangeWordView.length; i++) {
            if (arrageWord.size() > i) {
                arrangeWordView[i].setText(arrageWord.get(i));
            } else {
                arrangeWordView[i].setText("");
            }
        }
        if (isChangeSelect){
            // Choices come from curWord without its first character, since that character is
            // already placed.
            String[] newSel = getRandomArrange(curWord.substring(1, curWord.length()));
            binding.tvSel1.setVisibility(View.VISIBLE);
            binding.tvSel2.setVisibility(View.VISIBLE);
            binding.tvSel3.setVisibility(View.VISIBLE);
            binding.tvSel1.setText(newSel[0]);
            binding.tvSel2.setText(newSel[1]);
            binding.tvSel3.setText(newSel[2]);
        }
        // With one fixed character plus three choices, the answer is judged exactly when the last
        // choice is tapped.
        if (arrageWord.size() == 4) {
            String arranged = StringUtil.listToString(arrageWord);
            // Compares curWord with the string that StringUtil.listToString builds from the
            // entered sequence.
            if (curWord.equals(arranged)) {
                // 成功
                dismiss();
                // The dialog is dismissed before next runs, so the callback may open other UI.
                mOnClickListener.next();
            } else {
                // 回答错误
                AnimationUtil.shakeAni(binding.rlItem, 0.5F).start();
                ToastUtils.showToast("回答错误，请重试");
                binding.tvSel1.setVisibility(View.VISIBLE);
                binding.tvSel2.setVisibility(View.VISIBLE);
                binding.tvSel3.setVisibility(View.VISIBLE);
                // Resets to a new word with only its first character placed. The recursive call
                // then sees a size of 1, so it deals new choices without judging again.
                arrageWord.clear();
                curWord = getRandomIndex();
                firstWord = curWord.charAt(0) + "";
                arrageWord.add(firstWord);
                refactorWords(true);
            }
        }
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Draws three characters by removing a random position each time, so no position is offered
     * twice. For "BCD" it returns a permutation such as {"D","B","C"}; a longer string yields only
     * three of its characters, and fewer than three throws IllegalArgumentException from nextInt.
     */
    public String[] getRandomArrange(String word) {
        List<String> wordStrList = new ArrayList<>();
        for (int i = 0; i < word.length(); i++) {
            wordStrList.add(word.charAt(i) + "");
        }
        Random random = new Random();
        String[] arrWord = new String[3];
        for (int i = 0; i < 3; i++) {
            int index = random.nextInt(wordStrList.size());
            arrWord[i] = wordStrList.get(index);
            wordStrList.remove(index);
        }
        return arrWord;
    }

    /**
     * Removes and returns a random word from list. When list is empty it refills from words and
     * draws again, so each word appears once before any word repeats.
     */
    public String getRandomIndex() {
        Random random = new Random();
        String str = "";
        if (list.size() < 1) {
            list = new ArrayList<>(Arrays.asList(words));
            str = getRandomIndex();
        } else {
            int index = random.nextInt(list.size());
            str = list.get(index);
            list.remove(index);
        }
        return str;
    }

    /**
     * initDialog must run first because every handler below uses binding, and refactorWords reads
     * arrangeWordView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        list = new ArrayList<>(Arrays.asList(words));
        arrageWord = new ArrayList<>();
        curWord = getRandomIndex();
        firstWord = curWord.charAt(0) + "";
        arrageWord.add(firstWord);

        refactorWords(true);

        // Skips to a new word, discarding any partial answer.
        RxView.clicks(binding.tvChange, view -> {
            arrageWord.clear();
            curWord = getRandomIndex();
            firstWord = curWord.charAt(0) + "";
            arrageWord.add(firstWord);
            refactorWords(true);
        });

        // INVISIBLE keeps the layout space but prevents the same choice from being tapped twice.
        RxView.clicks(binding.tvSel1, view -> {
            arrageWord.add(binding.tvSel1.getText().toString());
            binding.tvSel1.setVisibility(View.INVISIBLE);
            refactorWords(false);
        });

        RxView.clicks(binding.tvSel2, view -> {
            arrageWord.add(binding.tvSel2.getText().toString());
            binding.tvSel2.setVisibility(View.INVISIBLE);
            refactorWords(false);
        });

        RxView.clicks(binding.tvSel3, view -> {
            arrageWord.add(binding.tvSel3.getText().toString());
            binding.tvSel3.setVisibility(View.INVISIBLE);
            refactorWords(false);
        });

        // Dismisses before calling close; a null listener throws NullPointerException here.
        RxView.clicks(binding.ivClose, view -> {
            dismiss();
            mOnClickListener.close();
        });

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;

    }

    public interface OnClickListener {

        void close();

        void next();
    }


}
