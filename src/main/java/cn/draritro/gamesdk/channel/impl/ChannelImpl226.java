/*
 * Declares a channel class that implements CommonInterface with no members.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.CommonInterface;

public class ChannelImpl226 implements CommonInterface {
}
