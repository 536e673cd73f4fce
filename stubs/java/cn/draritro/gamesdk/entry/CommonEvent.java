/* Stand-in for the 3K channel SDK's event ids (the 3K SDK can't be had here). */
package cn.draritro.gamesdk.entry;

public class CommonEvent {
    public static final int SDK_EVENT_GAME_INIT_BEFORE = 1;
    public static final int SDK_EVENT_GAME_INIT_OK = 2;
    public static final int SDK_EVENT_GAME_LOGIN_OK = 3;
    public static final int SDK_USER_LOGIN = 4;
    public static final int SDK_ROLE_LOGIN = 5;
}
