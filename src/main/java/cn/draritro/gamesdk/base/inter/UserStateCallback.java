package cn.draritro.gamesdk.base.inter;

/**
 * Receives the answers of the channel's user-state checks, one method per check.
 */
public interface UserStateCallback {

    void checkSvipState(boolean isSvip);

    void checkGmMsgState(boolean hasMsg);

    void checkBindPhoneState(boolean isBindPhone);

    void checkRealNameState(int[] realNameStateArray);

    void checkPayLimitState(String[] payLimitStateArray);

    void checkWeChatState(String[] weChatStateArray);

    void checkQRCodeState(String[] qrCodeStateArray);

    void checkInviteState(String[] inviteStateArray);
}
