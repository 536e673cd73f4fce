/*
 * Declares a channel class that implements CommonInterface with no members.
 */
package cn.draritro.gamesdk.channel.impl.wdj;

import cn.draritro.gamesdk.base.inter.CommonInterface;

public class CommonSdkImplWdj implements CommonInterface {
}
