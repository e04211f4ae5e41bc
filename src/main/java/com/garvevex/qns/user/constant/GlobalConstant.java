package com.garvevex.qns.user.constant;

import com.ezvizuikit.open.EZUIPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch status labels and the video players to release when the video screen closes.
 */
public final class GlobalConstant {

    private static final List<EZUIPlayer> players = new ArrayList<>();

    private GlobalConstant() {
    }

    /**
     * Label of a batch status; "" for an unknown one.
     */
    public static String batchStatus2String(int batchStatus) {
        switch (batchStatus) {
            case 1:
                return "待审核";
            case 2:
                return "待上苗";
            case 3:
                return "养殖中";
            case 4:
                return "已取消";
            case 5:
                return "已结算";
            case 7:
                return "出栏中";
            case 8:
                return "已出栏";
            case 9:
                return "结算中";
            default:
                return "";
        }
    }

    public static void addEZUIPlayer(EZUIPlayer player) {
        players.add(player);
    }

    /**
     * Stops and releases every added player; a second call finds none.
     */
    public static void releaseEZUIPlayer() {
        for (EZUIPlayer player : players) {
            player.stopPlay();
            player.releasePlayer();
        }
        players.clear();
    }
}
