package com.hn.union.hnu.spg.model;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class UserGameInfo {
    private String roleId;
    private String roleName;
    private String areaName;
    private String roleLevel;
    private String areaId;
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

}
