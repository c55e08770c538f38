/*
 * Builds the country list for a country picker from the bundled statesCode.json asset and filters
 * it by search text. getCountryList reads and parses the asset and fills each Country's pinyin and
 * initial-letter style through parsePinYinStyle. It then sorts the list and delivers it to the
 * view. getFilterSearch works on a list the caller passes in and reports the matches plus a flag
 * telling the view whether to show its bar.
 */
package com.evrilix.htsoundpaint.presenter;

import android.text.TextUtils;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.Country;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.PinYinUtil;
import com.evrilix.htsoundpaint.view.SelectCountryMvpView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.google.gson.reflect.TypeToken;

public class SelectCountryPresenter extends BasePresenter<SelectCountryMvpView> {

    private static final String TAG = "SelectCountryPresenter";

    public void getCountryList() {
        //从本地获取国家数据
        StringBuilder builder = new StringBuilder();
        try {
            InputStream is;
            is = AppContext.getContext().getResources().getAssets().open("statesCode.json");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(isr);
            String line;
            // Lines are joined without separators, which is harmless for JSON because line breaks
            // there can only be whitespace between tokens.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            isr.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strCountryJSON = builder.toString();
        Type collectionType = new TypeToken<List<Country>>() {
        }.getType();
        List<Country> listCountry = null;
        try {
            Gson gson = new Gson();
            listCountry = gson.fromJson(
                    strCountryJSON, collectionType);
            if (listCountry == null || listCountry.size() < 1) {
                return;
            }
            ListIterator<Country> listIterator = listCountry.listIterator();
            while (listIterator.hasNext()) {
                Country country = listIterator.next();
                country.setPinyin(PinYinUtil.getPinyin(country.getCountry()));
                country.setPinYinStyle(parsePinYinStyle(country.getCountry()));
            }
            // Sorting uses Country's natural ordering and runs after every entry has its pinyin
            // and style set.
            Collections.sort(listCountry);
            if (getMvpView() == null) {
                return;
            }
            // listCountry is assigned twice, so it is not effectively final and the lambda must
            // capture this separate local instead.
            List<Country> finalListCountry = listCountry;
            getMvpView().safeExecute(view -> view.getCountryList(finalListCountry));

        } catch (JsonSyntaxException e) {
            LogUtil.e(TAG, "getCountryList: ");
        }
    }

    /**
     * Returns the initials of each character's pinyin: if the two characters of a name give
     * "zhong" and "guo", the brief spell is "zg". Characters whose pinyin is empty add nothing. A
     * null or empty name yields a style with no brief spell set.
     */
    private Country.PinYinStyle parsePinYinStyle(String mLetters) {
        Country.PinYinStyle mStyle = new Country.PinYinStyle();
        if (mLetters != null && mLetters.length() > 0) {
            String[] pinYin = new String[mLetters.length()];

            for (int i = 0; i < mLetters.length(); ++i) {
                pinYin[i] = PinYinUtil.getPinyin(String.valueOf(mLetters.charAt(i)));
            }

            String briefness = "";

            for (int j = 0; j < pinYin.length; ++j) {
                if (pinYin[j].length() > 0) {
                    char firstLetter = pinYin[j].charAt(0);
                    briefness = briefness + firstLetter;
                }
            }

            mStyle.setBriefnessSpell(briefness);
        }

        return mStyle;
    }

    /**
     * An empty query passes the caller's own list object straight through with flag 1. Otherwise a
     * case-sensitive substring match on the country name collects the matches, sets showBar to 0
     * on each matching shared Country object, and reports flag 0.
     */
    public void getFilterSearch(String content, List<Country> list) {
        boolean isShowBar;
        List<Country> listResult = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            listResult = list;
            isShowBar = true;
        } else {
            isShowBar = false;
            Iterator<Country> iterator = list.iterator();
            while (iterator.hasNext()){
                Country country = iterator.next();
                if (country.getCountry().contains(content)) {
                    country.setShowBar(0);
                    listResult.add(country);
                }
            }
        }
        if (getMvpView() == null) {
            return;
        }
        // listResult may be reassigned above, so the lambda needs this effectively final alias.
        List<Country> finalListResult = listResult;
        getMvpView().safeExecute(view -> view.getFilterList(finalListResult,isShowBar?1:0));
    }
}
