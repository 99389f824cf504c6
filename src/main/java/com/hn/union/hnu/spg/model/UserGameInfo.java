/*
 * Plain holder for a player's in-game profile. It covers role, area, combat, point and chapter
 * values, all kept as strings with no parsing or checks. Unlike the other model classes it has no
 * constructor taking data and no toString, so its values come only through the setters.
 */
package com.hn.union.hnu.spg.model;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class UserGameInfo {
    private String roleId;
    private String roleName;
    private String areaName;
    /**
     * The level is text, so comparing levels as strings puts "10" before "9". Convert the values
     * to numbers before ordering them.
     */
    private String roleLevel;
    private String areaId;
    /**
     * The combat value is also stored as the caller's text. Values such as "1200" and "1,200" are
     * kept as they are, not normalised.
     */
    private String combatValue;
    //点值
    private String pointValue;

    private String chapter;

    public native String getRoleId();

    public native void setRoleId(String roleId);

    public native String getRoleName();

    public native void setRoleName(String roleName);

    public native String getAreaName();

    public native void setAreaName(String areaName);

    public native String getRoleLevel();

    public native void setRoleLevel(String roleLevel);

    public native String getAreaId();

    public native void setAreaId(String areaId);

    public native String getCombatValue();

    public native void setCombatValue(String combatValue);

    public native String getPointValue();

    public native void setPointValue(String pointValue);

    public native String getChapter();

    public native void setChapter(String chapter);

    static {
        NativeLoader.init(73);
    }

    private String getRoleId_() {
        return roleId;
    }

    private void setRoleId_(String roleId) {
        this.roleId = roleId;
    }

    private String getRoleName_() {
        return roleName;
    }

    private void setRoleName_(String roleName) {
        this.roleName = roleName;
    }

    private String getAreaName_() {
        return areaName;
    }

    private void setAreaName_(String areaName) {
        this.areaName = areaName;
    }

    private String getRoleLevel_() {
        return roleLevel;
    }

    private void setRoleLevel_(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    private String getAreaId_() {
        return areaId;
    }

    private void setAreaId_(String areaId) {
        this.areaId = areaId;
    }

    private String getCombatValue_() {
        return combatValue;
    }

    private void setCombatValue_(String combatValue) {
        this.combatValue = combatValue;
    }

    private String getPointValue_() {
        return pointValue;
    }

    private void setPointValue_(String pointValue) {
        this.pointValue = pointValue;
    }

    private String getChapter_() {
        return chapter;
    }

    private void setChapter_(String chapter) {
        this.chapter = chapter;
    }
}
