/*
 * Plain holder of a signed-in user's fields, with no checks. Every field has a setter, but only
 * userId, passport and userName can be read back, and Net sends userId as the pay order's account.
 */
package org.garrivo.sdk;

public class UserInfo {
    private UserType from;
    private int loginType;
    private String userId;
    private String password;
    private String passport;
    private String userName;
    private int bindStatus;

    public void setFrom(UserType from) {
        this.from = from;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }
}
