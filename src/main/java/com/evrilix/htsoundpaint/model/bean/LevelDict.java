/*
 * Bundles a list of Rule objects with an array in which each slot is its own list of RuleDict; the
 * getter returns the stored array itself.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

public class LevelDict implements Serializable {
    private List<Rule> rules;
    private List<RuleDict>[] ruleDicts;

    public List<Rule> getRules() {
        return rules;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public List<RuleDict>[] getRuleDicts() {
        return ruleDicts;
    }

    public void setRuleDicts(List<RuleDict>[] ruleDicts) {
        this.ruleDicts = ruleDicts;
    }
}
