package cn.draritro.gamesdk.base.util.log;

/**
 * The stage or kind a log line belongs to.
 */
public enum LogMode {
    INIT,
    ERROR
}
