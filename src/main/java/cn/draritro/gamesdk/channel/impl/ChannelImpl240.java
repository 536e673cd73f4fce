/*
 * Declares a channel class that implements CommonInterface with no members.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.CommonInterface;

public class ChannelImpl240 implements CommonInterface {
}
