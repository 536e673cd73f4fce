/*
 * Declares a channel class that implements CommonInterface with no members.
 */
package cn.draritro.gamesdk.channel.impl.baidu;

import cn.draritro.gamesdk.base.inter.CommonInterface;

public class CommonSdkImplBaiDuYX implements CommonInterface {
}
