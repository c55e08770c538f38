/*
 * Holds the fields of a delivery address being edited, tells the view whether it can be saved, and
 * submits it for an order. The setters for receiver, phone, area and address each re-run the
 * completeness check and push the result to the view. The province, city and district setters only
 * store their values. Separately, it reads a bundled province.json, flattens it into three
 * parallel option lists (provinces, cities per province, areas per city) and delivers them to the
 * view in one callback.
 */
package com.evrilix.htsoundpaint.presenter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

import android.text.TextUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.AddressDTO;
import com.evrilix.htsoundpaint.model.bean.JsonBean;
import com.evrilix.htsoundpaint.model.bean.ProvinceBean;
import com.evrilix.htsoundpaint.model.subscribe.OrderSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.view.AddressMvpView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddressPresenter extends BasePresenter<AddressMvpView> {


    /**
     * Recomputed by showCanSave from receiver, phone, area and address.
     */
    private boolean canSave = false;//地址信息完整，才能保存

    //收货信息
    private String province;
    private String address;
    private String area;
    private String receiver;
    private String city;
    private String district;
    private String phone;

    //options选项
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Indexed by province; each inner list holds that province's city names in the order of its
     * city list.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Indexed by province, then by city; the innermost list holds that city's area names.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /***
     * 新增收货地址
     */
    public void addAddress(String orderNo) {
        // The user id comes from MMKV storage. Only the fields copied below are sent; area and the
        // canSave flag are not.
        int userId = MMKVUtils.getInstance().getUserId();
        AddressDTO addressDTO = new AddressDTO();
        addressDTO.setAddress(address);
        addressDTO.setProvince(province);
        addressDTO.setCity(city);
        addressDTO.setDistrict(district);
        addressDTO.setMobile(phone);
        addressDTO.setUserId(userId);
        addressDTO.setUserName(receiver);
        addressDTO.setOrderNo(orderNo);
        OrderSubscribe.newInstance().addAddress(addressDTO).subscribe(new BaseObserver<HttpResult>(disposables) {
            @Override
            public void onSuccess(HttpResult httpResult) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(view -> view.addAddressSuccess());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(view -> view.fail(errorCode, errorMsg));
            }
        });
    }

    public void getJsonData() {
        // No scheduler is applied, so the JSON is read and parsed on the calling thread, and the
        // view callback runs there before this method returns.
        Observable.create(new ObservableOnSubscribe<ProvinceBean>() {
            @Override
            public void subscribe(ObservableEmitter<ProvinceBean> e) throws Throwable {
                initJsonData(e);
            }
        }).subscribe(new Observer<ProvinceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            // The emitted ProvinceBean itself is ignored. The view gets the presenter's own option
            // lists, which initJsonData has just filled.
            @Override
            public void onNext(ProvinceBean provinceBean) {
                getMvpView().safeExecute(view -> view.getProvince(options1Items, options2Items, options3Items));
            }
        });
    }


    /***
     * 加载json
     */
    public void initJsonData(ObservableEmitter<ProvinceBean> emitter) {
        StringUtil stringUtil = new StringUtil();
        String provinceJson = stringUtil.getJson(AppContext.getContext(), "province.json");
        ArrayList<JsonBean> jsonBean = parseData(provinceJson);
        // Provinces are walked in order, so index i in all three lists refers to the same
        // province, and index c inside it refers to the same city.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);
                ArrayList<String> area = new ArrayList<>();
                // Copies the area names into a new list instead of keeping the bean's own list.
                area.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                areaList.add(area);
            }
            options2Items.add(cityList);
            options3Items.add(areaList);
        }
        ProvinceBean provinceBean = new ProvinceBean(options1Items, options2Items, options3Items);
        emitter.onNext(provinceBean);
    }


    /**
     * Parses a JSON array of province objects one element at a time with Gson. Any exception, such
     * as malformed text, is printed and the entries parsed so far are returned. A broken file
     * therefore yields a short or empty list, never null.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    public void showCanSave(){
        // TextUtils.isEmpty treats null and "" the same, so a field that was never set also blocks
        // saving. Province, city and district are not checked.
        if(TextUtils.isEmpty(receiver)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(area)||TextUtils.isEmpty(address)){
            canSave = false;
        }else{
            canSave = true;
        }
        getMvpView().safeExecute(view -> view.canSave(canSave));
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        showCanSave();
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        showCanSave();
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
        showCanSave();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        showCanSave();
    }

    public boolean isCanSave() {
        return canSave;
    }

    /**
     * Overwrites the flag without notifying the view; the next call to a checking setter
     * recomputes it.
     */
    public void setCanSave(boolean canSave) {
        this.canSave = canSave;
    }



}
