/* Stand-in for the 3K channel SDK's charge order (the 3K SDK can't be had here); it prints what it holds. */
package cn.draritro.gamesdk.base.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class KKKGameChargeInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setAmount(int amount) {
        values.put("amount", amount);
    }

    public void setRate(int rate) {
        values.put("rate", rate);
    }

    public void setChargeMount(int chargeMount) {
        values.put("chargeMount", chargeMount);
    }

    public void setProductName(String productName) {
        values.put("productName", productName);
    }

    public void setDes(String des) {
        values.put("des", des);
    }

    public void setCallBackInfo(String callBackInfo) {
        values.put("callBackInfo", callBackInfo);
    }

    public void setServerId(String serverId) {
        values.put("serverId", serverId);
    }

    public void setRoleId(String roleId) {
        values.put("roleId", roleId);
    }

    public void setRoleName(String roleName) {
        values.put("roleName", roleName);
    }

    public void setServerName(String serverName) {
        values.put("serverName", serverName);
    }

    public void setProductIdCp(String productIdCp) {
        values.put("productIdCp", productIdCp);
    }

    public void setCallbackURL(String callbackURL) {
        values.put("callbackURL", callbackURL);
    }

    public void setLastMoney(String lastMoney) {
        values.put("lastMoney", lastMoney);
    }

    public void setRoleLevel(String roleLevel) {
        values.put("roleLevel", roleLevel);
    }

    public void setVipLevel(String vipLevel) {
        values.put("vipLevel", vipLevel);
    }

    public void setSociaty(String sociaty) {
        values.put("sociaty", sociaty);
    }

    public void setSociatylevel(String sociatylevel) {
        values.put("sociatylevel", sociatylevel);
    }

    public void setFortlevel(String fortlevel) {
        values.put("fortlevel", fortlevel);
    }

    public void setPetlevel(String petlevel) {
        values.put("petlevel", petlevel);
    }

    public void setCpRoleChannelId(String cpRoleChannelId) {
        values.put("cpRoleChannelId", cpRoleChannelId);
    }

    public void setCpSign(String cpSign) {
        values.put("cpSign", cpSign);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
