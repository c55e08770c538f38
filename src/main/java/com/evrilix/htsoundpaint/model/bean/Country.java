/*
 * Holds one country entry (Chinese and English names, a dialing code string, a pinyin sort key and
 * a PinYinStyle with brief and full spellings) and orders entries by that pinyin key through
 * compareTo. The four-argument constructor fills id, names and code only, so pinyin and
 * pinYinStyle must be set through their setters before any sort runs.
 */
package com.evrilix.htsoundpaint.model.bean;

/**
 * 国家类
 *
 */

public class Country  implements Comparable<Country> {
    private int id;
    private String country;// 国家名称，中文名称
    private String countryEn;// 英文名称
    private String code;// 区号
    private String pinyin; // 国家名称 ——拼音首字母
    /**
     * Starts at 1, so the bar shows unless setShowBar(0) is called; the setter accepts any int,
     * and toString leaves this field out.
     */
    private int showBar = 1;// 是否显示分隔线 1-显示，0-不显示
    private PinYinStyle pinYinStyle;

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public int getId() {
        return id;
    }

    public PinYinStyle getPinYinStyle() {
        return pinYinStyle;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getShowBar() {
        return showBar;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPinYinStyle(PinYinStyle pinYinStyle) {
        this.pinYinStyle = pinYinStyle;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setShowBar(int showBar) {
        this.showBar = showBar;
    }

    @Override
    public String toString() {
        return "Country{" +
                "id=" + id +
                ", country='" + country + '\'' +
                ", countryEn='" + countryEn + '\'' +
                ", code='" + code + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", pinYinStyle=" + pinYinStyle +
                '}';
    }

    /**
     * Static nested class, so it holds no reference to an outer Country and can be built alone;
     * the no-argument constructor keeps both spellings as empty strings, while the two-argument
     * constructor stores whatever it gets, null included.
     */
    public static class PinYinStyle  {
        private String briefnessSpell = "";// 简拼
        private String completeSpell = "";// 全拼

        public PinYinStyle() {
        }

        public String getBriefnessSpell() {
            return briefnessSpell;
        }

        public String getCompleteSpell() {
            return completeSpell;
        }

        public void setBriefnessSpell(String briefnessSpell) {
            this.briefnessSpell = briefnessSpell;
        }

        public void setCompleteSpell(String completeSpell) {
            this.completeSpell = completeSpell;
        }

        @Override
        public String toString() {
            return "PinYinStyle{" +
                    "briefnessSpell='" + briefnessSpell + '\'' +
                    ", completeSpell='" + completeSpell + '\'' +
                    '}';
        }

        public PinYinStyle(String briefnessSpell, String completeSpell) {
            this.briefnessSpell = briefnessSpell;
            this.completeSpell = completeSpell;
        }
    }

    @Override
    public int compareTo(Country country) {
        // Uses String.compareTo, which orders by UTF-16 code units, so case matters: pinyin "A"
        // against "C" gives -2, and "Z" sorts before "a". A null pinyin on either side throws
        // NullPointerException, and since equals is not overridden, a TreeSet keeps only one of
        // two countries with the same pinyin.
        return this.getPinyin().compareTo(country.getPinyin());
    }

    public Country(int id, String country, String countryEn, String code) {
        this.id = id;
        this.country = country;
        this.countryEn = countryEn;
        this.code = code;
    }

    public Country() {
    }
}
