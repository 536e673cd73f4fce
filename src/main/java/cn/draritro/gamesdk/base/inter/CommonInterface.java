package cn.draritro.gamesdk.base.inter;

/**
 * A channel's implementation. Its channel-specific calls are public static methods of the
 * implementing class, reached by name through ChannelApiCaller.
 */
public interface CommonInterface {
}
