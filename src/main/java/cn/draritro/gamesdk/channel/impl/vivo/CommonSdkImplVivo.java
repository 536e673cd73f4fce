/*
 * Declares a channel class that implements CommonInterface with no members.
 */
package cn.draritro.gamesdk.channel.impl.vivo;

import cn.draritro.gamesdk.base.inter.CommonInterface;

public class CommonSdkImplVivo implements CommonInterface {
}
