/*
 * Carries one user row for the following or fans list as plain fields with getters and setters,
 * with no logic between them. Text fields such as level, state, remark, place and profession are
 * stored as given strings. The two counters are ints.
 */
package com.raltezo.app.bean;

/**
 * 关注或粉丝列表的一行；myFens为true时是我的粉丝，为false时是我关注的人
 */
public class Fans {

	private boolean myFens;
	/**
	 * A plain int with no Entity base, unlike the other beans; it defaults to 0.
	 */
	private int id;
	private String imagePath;
	private String name;
	private String levelName;
	private String state;
	private String remark;
	private String place;
	private String profession;
	/**
	 * Follow count, stored as a number and defaulting to 0.
	 */
	private int attent_num;
	/**
	 * Fan count, also defaulting to 0.
	 */
	private int fens_num;

	public boolean isMyFens() {
		return myFens;
	}

	public void setMyFens(boolean myFens) {
		this.myFens = myFens;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getProfession() {
		return profession;
	}

	public int getAttent_num() {
		return attent_num;
	}

	public void setAttent_num(int attent_num) {
		this.attent_num = attent_num;
	}

	public int getFens_num() {
		return fens_num;
	}

	public void setFens_num(int fens_num) {
		this.fens_num = fens_num;
	}
}
