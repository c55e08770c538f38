/*
 * Callback contract through which a presenter returns three levels of region data, a save-enabled
 * flag, the add-address result, or a failure level and message.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.JsonBean;

import java.util.ArrayList;
import java.util.List;

public interface AddressMvpView extends BaseMvpView {

    void getProvince(List<JsonBean> province, ArrayList<ArrayList<String>> cities, ArrayList<ArrayList<ArrayList<String>>> areas);

    void fail(int failLevel, String failMessage);

    void canSave(boolean isCanSave);

    void addAddressSuccess();
}
