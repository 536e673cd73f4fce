/*
 * Declares a channel class that implements CommonInterface with no members.
 */
package cn.draritro.gamesdk.channel.impl.uc;

import cn.draritro.gamesdk.base.inter.CommonInterface;

public class CommonSdkImplUc implements CommonInterface {
}
