/*
 * Holds one medal's texts, resource URL, badge id and an int gotStatus, filled by the
 * seven-argument constructor or by setters.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing its fields alters the derived id and
 * earlier streams stop reading back.
 */
public class Medal implements Serializable {

	private String animation;
	private int badgeid;
	private String congratulation;
	private String name;
	private String remark;
	private String resurl;
	private int gotStatus;

	public String getAnimation() {
		return animation;
	}

	public void setAnimation(String animation) {
		this.animation = animation;
	}

	public int getBadgeid() {
		return badgeid;
	}

	public void setBadgeid(int badgeid) {
		this.badgeid = badgeid;
	}

	public String getCongratulation() {
		return congratulation;
	}

	public void setCongratulation(String congratulation) {
		this.congratulation = congratulation;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getResurl() {
		return resurl;
	}

	public void setResurl(String resurl) {
		this.resurl = resurl;
	}

	public int getGotStatus() {
		return gotStatus;
	}

	public void setGotStatus(int gotStatus) {
		this.gotStatus = gotStatus;
	}

	/**
	 * Five String parameters are interleaved with two ints, so passing name and remark in swapped
	 * order compiles and stores them swapped. The order is animation, badgeid, congratulation,
	 * name, remark, resurl, gotStatus.
	 */
	public Medal(String animation, int badgeid, String congratulation, String name, String remark, String resurl, int gotStatus) {
		this.animation = animation;
		this.badgeid = badgeid;
		this.congratulation = congratulation;
		this.name = name;
		this.remark = remark;
		this.resurl = resurl;
		this.gotStatus = gotStatus;

	}

	public Medal() {
	}
}
