/*
 * Holds the role data as readable fields, strings starting empty and numbers at zero. Diamond,
 * vip, party name, role create time and profession have getters but no setters, so they stay at
 * zero or empty; MainActivity sets only zone id and name, role id and name, and level.
 */
package com.pellalix.channelagent;

/**
 * The game's role, as the agent reports it to the channel.
 */
public class UserInfo {

	private int zoneId;
	private String zoneName = "";
	private String roleName = "";
	private int roleId;
	private int diamond;
	private int vip;
	private int roleLevel;
	private String partyName = "";
	private String roleCreateTime = "";
	private String profession = "";

	public int GetZoneId() {
		return zoneId;
	}

	public void SetZoneId(int zoneId) {
		this.zoneId = zoneId;
	}

	public String GetZoneName() {
		return zoneName;
	}

	public void SetZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String GetRoleName() {
		return roleName;
	}

	public void SetRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int GetRoleId() {
		return roleId;
	}

	public void SetRoleId(int roleId) {
		this.roleId = roleId;
	}

	public int GetDiamond() {
		return diamond;
	}

	public int GetVip() {
		return vip;
	}

	public int GetRoleLevel() {
		return roleLevel;
	}

	public void SetRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String GetPartyName() {
		return partyName;
	}

	public String GetRoleCreateTime() {
		return roleCreateTime;
	}

	public String GetProfession() {
		return profession;
	}
}
