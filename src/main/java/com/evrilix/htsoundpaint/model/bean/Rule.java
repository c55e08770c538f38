/*
 * Stores a phoneticRule string, a ruleAudio string and an isSel flag that starts false, each
 * through a plain accessor.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

public class Rule implements Serializable {
    private boolean isSel;
    private String phoneticRule;

    public String getRuleAudio() {
        return ruleAudio;
    }

    public void setRuleAudio(String ruleAudio) {
        this.ruleAudio = ruleAudio;
    }

    /**
     * This field is declared between accessors but is an ordinary private field like the others.
     */
    private String ruleAudio;
    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getPhoneticRule() {
        return phoneticRule;
    }

    public void setPhoneticRule(String phoneticRule) {
        this.phoneticRule = phoneticRule;
    }
}
