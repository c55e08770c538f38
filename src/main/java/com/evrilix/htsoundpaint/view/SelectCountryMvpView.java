/*
 * Receives the full country list, or a filtered list with an int position; it declares no failure
 * callback.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.Country;

import java.util.List;

public interface SelectCountryMvpView extends BaseMvpView {


    void getCountryList(List<Country> result);

    void getFilterList(List<Country> result, int pos);
}
