/*
 * Holds one redemption record: a code, a points amount, the reward, a status string and a time,
 * plus code-URL and expiry flags, all set through plain setters.
 */
package com.evriren.pgapp.api.models;

public class RedemptionHistory {

	/**
	 * Assigned in the static block below rather than inline, so these are not compile-time
	 * constants and cannot serve as switch case labels. Compare status against them, not the
	 * names: STATUS_PROCESSING holds "pending" and STATUS_CANCELLED holds "canceled".
	 */
	public static final String STATUS_PROCESSING;
	public static final String STATUS_REDEEMED;
	public static final String STATUS_DISPATCHED;
	public static final String STATUS_DELIVERED;
	public static final String STATUS_CANCELLED;

	static {
		STATUS_REDEEMED = "redeemed";
		STATUS_PROCESSING = "pending";
		STATUS_DISPATCHED = "dispatched";
		STATUS_DELIVERED = "delivered";
		STATUS_CANCELLED = "canceled";
	}
	private String code;
	private int points;
	private Reward reward;
	private String status;
	private String time;
	private boolean isCodeUrl;
	private boolean isExpired;

	public String getCode() {
		return code;
	}

	public int getPoints() {
		return points;
	}

	public Reward getReward() {
		return reward;
	}

	public String getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	/**
	 * True for null or "", but false for whitespace such as " ".
	 */
	public boolean isCodeNullOrEmpty() {
		return code == null || code.isEmpty();
	}

	public boolean isCodeUrl() {
		return isCodeUrl;
	}

	public boolean isExpired() {
		return isExpired;
	}

	/**
	 * False when reward is null, so no NullPointerException is thrown.
	 */
	public boolean isNew() {
		return reward != null && reward.isNew();
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setExpired(boolean expired) {
		isExpired = expired;
	}

	public void setIsCodeUrl(boolean isCodeUrl) {
		this.isCodeUrl = isCodeUrl;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setReward(Reward reward) {
		this.reward = reward;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}


}
