/* Stand-in for the 3K channel SDK's result callback (the 3K SDK can't be had here). */
package cn.draritro.gamesdk.base.inter;

public interface KKKGameCallBack {
    void initOnFinish(int code, String result);

    void loginOnFinish(int code, String result);

    void exitViewOnFinish(int code, String result);

    void chargeOnFinish(int code, String result);

    void logoutOnFinish(int code, String result);

    void reloginOnFinish(int code, String result);

    void extendFunctionOnFinish(String functionName, String functionResult);
}
