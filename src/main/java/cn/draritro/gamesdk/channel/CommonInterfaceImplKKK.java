/*
 * Maps a numeric channel id to a newly built CommonInterface implementation through a single
 * switch. Each matched case calls a no-argument constructor, so two calls with the same id give
 * two distinct objects, and nothing is cached. Most ids map to the ChannelImpl class ending in the
 * same number. Ids 2, 13, 14, 22 and 229 use CommonSdkImpl classes from sub-packages of impl, and
 * 86 reuses ChannelImpl33. Any id without a case yields null.
 */
package cn.draritro.gamesdk.channel;

import android.content.Context;

import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.channel.impl.ChannelImpl94;
import cn.draritro.gamesdk.channel.impl.ChannelImpl228;
import cn.draritro.gamesdk.channel.impl.ChannelImpl17;
import cn.draritro.gamesdk.channel.impl.ChannelImpl8;
import cn.draritro.gamesdk.channel.impl.ChannelImpl235;
import cn.draritro.gamesdk.channel.impl.ChannelImpl211;
import cn.draritro.gamesdk.channel.impl.ChannelImpl73;
import cn.draritro.gamesdk.channel.impl.ChannelImpl43;
import cn.draritro.gamesdk.channel.impl.ChannelImpl239;
import cn.draritro.gamesdk.channel.impl.ChannelImpl9;
import cn.draritro.gamesdk.channel.impl.ChannelImpl139;
import cn.draritro.gamesdk.channel.impl.ChannelImpl207;
import cn.draritro.gamesdk.channel.impl.ChannelImpl199;
import cn.draritro.gamesdk.channel.impl.ChannelImpl110;
import cn.draritro.gamesdk.channel.impl.ChannelImpl46;
import cn.draritro.gamesdk.channel.impl.ChannelImpl198;
import cn.draritro.gamesdk.channel.impl.ChannelImpl184;
import cn.draritro.gamesdk.channel.impl.ChannelImpl15;
import cn.draritro.gamesdk.channel.impl.ChannelImpl92;
import cn.draritro.gamesdk.channel.impl.ChannelImpl75;
import cn.draritro.gamesdk.channel.impl.ChannelImpl84;
import cn.draritro.gamesdk.channel.impl.ChannelImpl32;
import cn.draritro.gamesdk.channel.impl.ChannelImpl11;
import cn.draritro.gamesdk.channel.impl.ChannelImpl48;
import cn.draritro.gamesdk.channel.impl.ChannelImpl224;
import cn.draritro.gamesdk.channel.impl.ChannelImpl120;
import cn.draritro.gamesdk.channel.impl.ChannelImpl124;
import cn.draritro.gamesdk.channel.impl.ChannelImpl12;
import cn.draritro.gamesdk.channel.impl.ChannelImpl57;
import cn.draritro.gamesdk.channel.impl.ChannelImpl122;
import cn.draritro.gamesdk.channel.impl.ChannelImpl33;
import cn.draritro.gamesdk.channel.impl.ChannelImpl190;
import cn.draritro.gamesdk.channel.impl.ChannelImpl129;
import cn.draritro.gamesdk.channel.impl.ChannelImpl121;
import cn.draritro.gamesdk.channel.impl.ChannelImpl127;
import cn.draritro.gamesdk.channel.impl.ChannelImpl135;
import cn.draritro.gamesdk.channel.impl.ChannelImpl189;
import cn.draritro.gamesdk.channel.impl.ChannelImpl181;
import cn.draritro.gamesdk.channel.impl.ChannelImpl97;
import cn.draritro.gamesdk.channel.impl.ChannelImpl79;
import cn.draritro.gamesdk.channel.impl.ChannelImpl76;
import cn.draritro.gamesdk.channel.impl.ChannelImpl137;
import cn.draritro.gamesdk.channel.impl.ChannelImpl182;
import cn.draritro.gamesdk.channel.impl.ChannelImpl20;
import cn.draritro.gamesdk.channel.impl.ChannelImpl53;
import cn.draritro.gamesdk.channel.impl.ChannelImpl236;
import cn.draritro.gamesdk.channel.impl.ChannelImpl145;
import cn.draritro.gamesdk.channel.impl.ChannelImpl186;
import cn.draritro.gamesdk.channel.impl.ChannelImpl205;
import cn.draritro.gamesdk.channel.impl.ChannelImpl56;
import cn.draritro.gamesdk.channel.impl.ChannelImpl25;
import cn.draritro.gamesdk.channel.impl.ChannelImpl203;
import cn.draritro.gamesdk.channel.impl.ChannelImpl78;
import cn.draritro.gamesdk.channel.impl.ChannelImpl237;
import cn.draritro.gamesdk.channel.impl.ChannelImpl209;
import cn.draritro.gamesdk.channel.impl.ChannelImpl83;
import cn.draritro.gamesdk.channel.impl.ChannelImpl214;
import cn.draritro.gamesdk.channel.impl.ChannelImpl217;
import cn.draritro.gamesdk.channel.impl.ChannelImpl216;
import cn.draritro.gamesdk.channel.impl.ChannelImpl95;
import cn.draritro.gamesdk.channel.impl.ChannelImpl3;
import cn.draritro.gamesdk.channel.impl.ChannelImpl80;
import cn.draritro.gamesdk.channel.impl.ChannelImpl0;
import cn.draritro.gamesdk.channel.impl.ChannelImpl51;
import cn.draritro.gamesdk.channel.impl.ChannelImpl231;
import cn.draritro.gamesdk.channel.impl.ChannelImpl233;
import cn.draritro.gamesdk.channel.impl.ChannelImpl220;
import cn.draritro.gamesdk.channel.impl.ChannelImpl222;
import cn.draritro.gamesdk.channel.impl.ChannelImpl226;
import cn.draritro.gamesdk.channel.impl.ChannelImpl116;
import cn.draritro.gamesdk.channel.impl.ChannelImpl19;
import cn.draritro.gamesdk.channel.impl.ChannelImpl5;
import cn.draritro.gamesdk.channel.impl.ChannelImpl128;
import cn.draritro.gamesdk.channel.impl.ChannelImpl174;
import cn.draritro.gamesdk.channel.impl.ChannelImpl202;
import cn.draritro.gamesdk.channel.impl.ChannelImpl204;
import cn.draritro.gamesdk.channel.impl.ChannelImpl238;
import cn.draritro.gamesdk.channel.impl.ChannelImpl71;
import cn.draritro.gamesdk.channel.impl.ChannelImpl234;
import cn.draritro.gamesdk.channel.impl.ChannelImpl111;
import cn.draritro.gamesdk.channel.impl.ChannelImpl38;
import cn.draritro.gamesdk.channel.impl.ChannelImpl240;
import cn.draritro.gamesdk.channel.impl.ChannelImpl6;
import cn.draritro.gamesdk.channel.impl.ChannelImpl201;
import cn.draritro.gamesdk.channel.impl.ChannelImpl171;
import cn.draritro.gamesdk.channel.impl.baidu.CommonSdkImplBaiDuYX;
import cn.draritro.gamesdk.channel.impl.baidu.duoku.CommonSdkImplDuoKu;
import cn.draritro.gamesdk.channel.impl.uc.CommonSdkImplUc;
import cn.draritro.gamesdk.channel.impl.vivo.CommonSdkImplVivo;
import cn.draritro.gamesdk.channel.impl.wdj.CommonSdkImplWdj;

/**
 * The class has no fields, so the result of each call depends only on channelId and on what the
 * chosen constructor does.
 */
public class CommonInterfaceImplKKK {

    /** Creates the channel implementation for the given channel id, or null if the id is unknown. */
    public static CommonInterface initImpl(Context context , int channelId) {
        // Starting at null is what makes an unmatched id return null. For example, channelId 1 has
        // no case, falls through the whole switch and returns null, so callers must check the
        // result before use.
        CommonInterface result = null;
        // An int switch matches labels exactly, not in sequence, so the case order here has no
        // effect. A new id can go anywhere, but a label that already exists will not compile.
        switch (channelId) {
            // Id 0 has a real case, so a zero left in an unset int field yields ChannelImpl0
            // rather than null. Below 20, ids 1, 4, 7, 10, 16 and 18 have no case.
            case 0:
                result = new ChannelImpl0();
                break;
            // There is no ChannelImpl2 case. Id 2 builds a class from the wdj sub-package, one of
            // the few cases where the class name does not end in the id.
            case 2:
                result = new CommonSdkImplWdj();
                break;
            case 94:
                result = new ChannelImpl94();
                break;
            // Ids 228 and 229 sit together but follow different patterns. 228 uses the numbered
            // class, while 229 uses a CommonSdkImpl class from a sub-package.
            case 228:
                result = new ChannelImpl228();
                break;
            case 229:
                result = new CommonSdkImplBaiDuYX();
                break;
            case 17:
                result = new ChannelImpl17();
                break;
            case 32:
                result = new ChannelImpl32();
                break;
            case 171:
                result = new ChannelImpl171();
                break;
            case 174:
                result = new ChannelImpl174();
                break;
            case 181:
                result = new ChannelImpl181();
                break;
            case 184:
                result = new ChannelImpl184();
                break;
            case 198:
                result = new ChannelImpl198();
                break;
            case 201:
                result = new ChannelImpl201();
                break;
            // The 230s are spread out: 238, 234, 235, 237 and 239 are here, 236 is further down,
            // and 231 and 233 are near the end. Ids 230 and 232 have no case and return null.
            case 238:
                result = new ChannelImpl238();
                break;
            case 234:
                result = new ChannelImpl234();
                break;
            case 235:
                result = new ChannelImpl235();
                break;
            case 237:
                result = new ChannelImpl237();
                break;
            case 239:
                result = new ChannelImpl239();
                break;
            case 220:
                result = new ChannelImpl220();
                break;
            // Ids 13, 22 and 14 follow the same sub-package pattern as 2 and 229. Together with
            // 86, these six are the only cases whose class name does not end in the id, so
            // searching for ChannelImplN will not find them.
            case 13:// 13  UC
                result = new CommonSdkImplUc();
                break;
            case 211:
                result = new ChannelImpl211();
                break;
            case 22:// Vivo
                result = new CommonSdkImplVivo();
                break;
            case 14:// 多酷
                result = new CommonSdkImplDuoKu();
                break;
            case 78:
                result = new ChannelImpl78();
                break;
            // Ids 120 to 129 appear almost in order here. 123, 125 and 126 have no case and return
            // null.
            case 120:
                result = new ChannelImpl120();
                break;
            case 121:
                result = new ChannelImpl121();
                break;
            case 122:
                result = new ChannelImpl122();
                break;
            case 124:
                result = new ChannelImpl124();
                break;
            case 127:
                result = new ChannelImpl127();
                break;
            case 128:
                result = new ChannelImpl128();
                break;
            case 129:
                result = new ChannelImpl129();
                break;
            // Id 33 builds ChannelImpl33. Any change to that class also affects id 86 below.
            case 33:
                result = new ChannelImpl33();
                break;
            case 135:
                result = new ChannelImpl135();
                break;
            case 43:
                result = new ChannelImpl43();
                break;
            case 95:
                result = new ChannelImpl95();
                break;
            case 110:
                result = new ChannelImpl110();
                break;
            case 116:
                result = new ChannelImpl116();
                break;
            case 111:
                result = new ChannelImpl111();
                break;
            case 25:
                result = new ChannelImpl25();
                break;
            case 73:
                result = new ChannelImpl73();
                break;
            case 6:
                result = new ChannelImpl6();
                break;
            case 38:
                result = new ChannelImpl38();
                break;
            case 189:
                result = new ChannelImpl189();
                break;
            case 190:
                result = new ChannelImpl190();
                break;
            // 240 is the largest id with a case, so any larger id returns null. Every label is 0
            // or more, so any negative id returns null too.
            case 240:
                result = new ChannelImpl240();
                break;
            case 199:
                result = new ChannelImpl199();
                break;
            case 97:
                result = new ChannelImpl97();
                break;
            // Ids 86 and 33 each get their own new ChannelImpl33, so they share behaviour but not
            // an object. Removing either case leaves the other unaffected.
            case 86: // same implementation as channel 33
                result = new ChannelImpl33();
                break;
            case 92:
                result = new ChannelImpl92();
                break;
            case 48:
                result = new ChannelImpl48();
                break;
            case 46:
                result = new ChannelImpl46();
                break;
            case 15:
                result = new ChannelImpl15();
                break;
            case 137:
                result = new ChannelImpl137();
                break;
            case 186:
                result = new ChannelImpl186();
                break;
            // Small ids are scattered rather than grouped: 8 is here, 6 is above, and 5, 11, 9 and
            // 3 are below. Search for the case label itself to check whether an id is handled.
            case 8:
                result = new ChannelImpl8();
                break;
            case 216:
                result = new ChannelImpl216();
                break;
            case 236:
                result = new ChannelImpl236();
                break;
            case 79:
                result = new ChannelImpl79();
                break;
            case 203:
                result = new ChannelImpl203();
                break;
            case 83:
                result = new ChannelImpl83();
                break;
            case 56:
                result = new ChannelImpl56();
                break;
            case 5:
                result = new ChannelImpl5();
                break;
            case 11:
                result = new ChannelImpl11();
                break;
            case 84:
                result = new ChannelImpl84();
                break;
            case 9:
                result = new ChannelImpl9();
                break;
            case 80:
                result = new ChannelImpl80();
                break;
            case 75:
                result = new ChannelImpl75();
                break;
            case 76:
                result = new ChannelImpl76();
                break;
            // Id 3 has its own numbered class, unlike 2, which uses a sub-package class.
            case 3:
                result = new ChannelImpl3();
                break;
            case 51:
                result = new ChannelImpl51();
                break;
            case 53:
                result = new ChannelImpl53();
                break;
            case 71:
                result = new ChannelImpl71();
                break;
            case 19:
                result = new ChannelImpl19();
                break;
            case 231:
                result = new ChannelImpl231();
                break;
            case 233:
                result = new ChannelImpl233();
                break;
            // Ids 20, 57 and 12 complete the scattered low-number group, next to 19 above.
            case 20:
                result = new ChannelImpl20();
                break;
            case 57:
                result = new ChannelImpl57();
                break;
            case 12:
                result = new ChannelImpl12();
                break;
            case 226:
                result = new ChannelImpl226();
                break;
            case 214:
                result = new ChannelImpl214();
                break;
            case 202:
                result = new ChannelImpl202();
                break;
            case 139:
                result = new ChannelImpl139();
                break;
            case 145:
                result = new ChannelImpl145();
                break;
            case 209:
                result = new ChannelImpl209();
                break;
            case 205:
                result = new ChannelImpl205();
                break;
            case 204:
                result = new ChannelImpl204();
                break;
            case 217:
                result = new ChannelImpl217();
                break;
            case 222:
                result = new ChannelImpl222();
                break;
            case 224:
                result = new ChannelImpl224();
                break;
            case 207:
                result = new ChannelImpl207();
                break;
            // This is the last label, and there is no default after it. An id that matches nothing
            // skips every case and result keeps its initial null.
            case 182:
                result = new ChannelImpl182();
                break;
        }
        // Only construction happens here; no other method is called on the instance before it is
        // returned, and the context argument is not passed to any constructor.
        return result;
    }
}
