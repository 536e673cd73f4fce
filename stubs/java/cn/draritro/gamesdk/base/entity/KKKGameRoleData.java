/* Stand-in for the 3K channel SDK's role data (the 3K SDK can't be had here); it prints what it holds. */
package cn.draritro.gamesdk.base.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class KKKGameRoleData {
    private final Map<String, String> values = new LinkedHashMap<>();

    public String getRoleId() {
        return values.get("roleId");
    }

    public void setRoleId(String roleId) {
        values.put("roleId", roleId);
    }

    public String getRoleName() {
        return values.get("roleName");
    }

    public void setRoleName(String roleName) {
        values.put("roleName", roleName);
    }

    public void setRoleLevel(String roleLevel) {
        values.put("roleLevel", roleLevel);
    }

    public String getServerId() {
        return values.get("serverId");
    }

    public void setServerId(String serverId) {
        values.put("serverId", serverId);
    }

    public String getServerName() {
        return values.get("serverName");
    }

    public void setServerName(String serverName) {
        values.put("serverName", serverName);
    }

    public void setVipLevel(String vipLevel) {
        values.put("vipLevel", vipLevel);
    }

    public void setUserMoney(String userMoney) {
        values.put("userMoney", userMoney);
    }

    public void setRoleCTime(String roleCTime) {
        values.put("roleCTime", roleCTime);
    }

    public void setRoleLevelMTime(String roleLevelMTime) {
        values.put("roleLevelMTime", roleLevelMTime);
    }

    public void setGender(String gender) {
        values.put("gender", gender);
    }

    public void setProfessionId(String professionId) {
        values.put("professionId", professionId);
    }

    public void setProfession(String profession) {
        values.put("profession", profession);
    }

    public void setPower(String power) {
        values.put("power", power);
    }

    public void setPartyId(String partyId) {
        values.put("partyId", partyId);
    }

    public void setPartyName(String partyName) {
        values.put("partyName", partyName);
    }

    public void setPartyLevel(String partyLevel) {
        values.put("partyLevel", partyLevel);
    }

    public void setFortLevel(String fortLevel) {
        values.put("fortLevel", fortLevel);
    }

    public void setPetLevel(String petLevel) {
        values.put("petLevel", petLevel);
    }

    public void setPartyRoleId(String partyRoleId) {
        values.put("partyRoleId", partyRoleId);
    }

    public void setPartyRoleName(String partyRoleName) {
        values.put("partyRoleName", partyRoleName);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
