/* Stand-in for the 3K channel SDK's page result callback (the 3K SDK can't be had here). */
package cn.draritro.gamesdk.api;

public interface KKKCallback {
    void onSuccess(String result);

    void onFailure(String msg, int code);
}
