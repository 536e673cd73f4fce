package cn.draritro.gamesdk.fuse.core.callback;

/**
 * Given by the game when it handles the privacy notice; the privacy page's links open only then.
 */
public interface PrivacyNoticeListener {
}
