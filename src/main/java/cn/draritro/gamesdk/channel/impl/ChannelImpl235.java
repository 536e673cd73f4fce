/*
 * Declares a channel class that implements CommonInterface with no members.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.CommonInterface;

public class ChannelImpl235 implements CommonInterface {
}
