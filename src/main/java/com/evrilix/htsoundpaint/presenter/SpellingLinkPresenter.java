/*
 * Computes item layout sizes for a spelling link screen by scaling fixed base values by the
 * horizontal and vertical factors _x and _y.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.view.CourseMvpView;

public class SpellingLinkPresenter extends SciencePresenter<CourseMvpView.SpellingLinkMvpView> {

    /**
     * Only the top padding depends on pos, and any pos outside 0 to 4 keeps 0. With _x = 2 and _y
     * = 1.5, pos 0 gives width 388, height 255 and padding 130, since each product is truncated by
     * the int cast. The same baseLand is modified and returned.
     */
    public BaseLand setItemDimens(int pos, BaseLand baseLand, float _x, float _y) {
        int baseHeight = 0;
        int picWidth = (int) (_x * 194);
        int picHeight = (int) (_y * 170);
        switch (pos) {
            case 0:
                baseHeight = (int) (_y * 87);
                break;
            case 1:
            case 3:
                baseHeight = (int) (_y * 147);
                break;
            case 2:
                baseHeight = (int) (_y * 54);
                break;
            case 4:
                baseHeight = (int) (_y * 87);
                break;
        }
        baseLand.setPicWidth(picWidth);
        baseLand.setPicHeight(picHeight);
        baseLand.setStartPadding(baseHeight);
        baseLand.setStarSize((int) (_y * 16));
        baseLand.setStarPadding((int) (_x * 6));
        baseLand.setStarTopPadding((int) (_y * 137));
        baseLand.setTextSize((int) (_y * 14));
        baseLand.setUnlockSize((int) (_y * 100));
        return baseLand;
    }

}
