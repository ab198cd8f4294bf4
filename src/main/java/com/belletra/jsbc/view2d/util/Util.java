/*
 * Static helpers for the 2D menu screens, all sharing state kept in PlayerInfo and Init. Saved
 * track progress lives in PlayerInfo.map as hash maps keyed "id", "time" and "ranking";
 * checkIsHasMap, returnMapRanking and updateMapTime read and write that list. The unlock rules for
 * gold tracks (ids 50 and up) build on those reads: checkIsSuccess and checkCanIntoThisRace use
 * saved rankings, the gallery order from galleryID2MapID and the adminGold override. Number
 * display works in two stages: a numToImg* lookup turns one digit into a drawable id, and showNum
 * or showTime split a value into digits and put those drawables on views.
 */
package com.belletra.jsbc.view2d.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belletra.f3d.debug.WLog;
import com.belletra.gui.ImageView2;
import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.constant.Constant;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class Util {
    /**
     * Override switch set by unlockAllGoldMaps; while true, checkIsHasMap reports time 0 for every
     * gold id and checkIsSuccess accepts any id at once.
     */
    private static boolean adminGold = false;

    /**
     * Selectors for the digit image sets, passed as the index argument of showNum and showTime;
     * each value picks one numToImg* lookup.
     */
    public static final int NUM_IMG_25_PX = 0;
    public static final int PUBLIC_NUM_IMG = 1;
    public static final int NUM_IMG_YELLOW = 2;
    public static final int NUM_IMG_35_PX = 3;
    public static final int NUM_IMG_72_PX = 4;
    /**
     * Has three uses: it is the id of the first gold track, the lower bound tested by isGoldRace,
     * and, together with 51, a digit-set selector accepted by showNum.
     */
    public static final int GAME_GOLD_NUM = 50;
    public static final int GOLD_FINISH_BEISHU = 51;

    /**
     * Width buckets returned by returnScreenType, compared against Constant.screenWidthPx in
     * pixels.
     */
    public static final int SCREEN_SIZE_BIG = 1040;
    public static final int SCREEN_SIZE_MIDDLE = 640;
    public static final int SCREEN_SIZE_SMALL = 480;

    public static int beforeTryCarSelectedCarId = -1;
    public static boolean tryCar = false;
    public static boolean unLockAll = false;

    /**
     * Sorts the screen width into a bucket: 1040 or wider gives BIG, 640 up to 1039 gives MIDDLE,
     * and narrower gives SMALL. A width of exactly 640 matches the first inner test and so gets
     * MIDDLE.
     */
    public static int returnScreenType() {
        if (Constant.screenWidthPx < SCREEN_SIZE_BIG) {
            if (Constant.screenWidthPx < SCREEN_SIZE_BIG && Constant.screenWidthPx >= SCREEN_SIZE_MIDDLE) {
                return SCREEN_SIZE_MIDDLE;
            } else if (Constant.screenWidthPx <= SCREEN_SIZE_MIDDLE) {
                return SCREEN_SIZE_SMALL;
            }
        } else {
            return SCREEN_SIZE_BIG;
        }

        return SCREEN_SIZE_MIDDLE;
    }

    /**
     * Empties and hides the activity's content frame first, then the window decor view that
     * contains it. The decor cast assumes the decor view is a ViewGroup.
     */
    public static void clearActivityViews(Activity activity) {
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.GONE);
        }
        viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the name up relative to the app's internal files directory and logs the full path
     * before checking. A name holding "/" reaches into subdirectories.
     */
    public static boolean isFileExist(String filename, Context context) {
        File rootFile = context.getFilesDir();
        String filePath = rootFile.getAbsolutePath() + "/" + filename;
        WLog.d("full path: " + filePath);
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds a save entry with time 0 and ranking 0 for every normal track in Init.ALL_MAP that has
     * none yet. Gold ids (50 and up) are skipped, and the result is always true.
     */
    public static boolean unLockAllMap() {
        for (int i = 0; i < Init.ALL_MAP.size(); i++) {
            // The checkIsHasMap test keeps a track from being added twice. With adminGold set,
            // gold ids report 0 rather than -1, but the id bound excludes them in any case.
            if (checkIsHasMap(Init.ALL_MAP.get(i).getId()) == -1
                    && Init.ALL_MAP.get(i).getId() < GAME_GOLD_NUM) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("id", Init.ALL_MAP.get(i).getId());
                map.put("time", 0);
                map.put("ranking", 0);
                // Appends to the shared save list; a later save step has to persist it.
                PlayerInfo.map.add(map);
            }
        }
        return true;
    }

    /**
     * Same as unLockAllMap, but only for the first 12 entries of Init.ALL_MAP, so that list must
     * hold at least 12 items or get(i) throws.
     */
    public static void initLockMap() {
        for (int i = 0; i < 12; i++) {
            if (checkIsHasMap(Init.ALL_MAP.get(i).getId()) == -1
                    && Init.ALL_MAP.get(i).getId() < GAME_GOLD_NUM) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("id", Init.ALL_MAP.get(i).getId());
                map.put("time", 0);
                map.put("ranking", 0);
                PlayerInfo.map.add(map);
            }
        }
    }

    /**
     * Digit-to-drawable lookup for the gold-finish set; 0 and 1 both give gold_finish_1. Like
     * every numToImg* method, it returns -1 for anything outside 0 to 9.
     */
    public static int numToImgGoldBeiShu(long i) {
        int img;
        // Narrowing the long to int happens before the switch, so a huge value may wrap into 0 to
        // 9 and still get a digit image.
        switch ((int) i) {
        case 0:
            img = R.drawable.gold_finish_1;
            break;
        case 1:
            img = R.drawable.gold_finish_1;
            break;
        case 2:
            img = R.drawable.gold_finish_2;
            break;
        case 3:
            img = R.drawable.gold_finish_3;
            break;

        case 4:
            img = R.drawable.gold_finish_4;
            break;
        case 5:
            img = R.drawable.gold_finish_5;
            break;
        case 6:
            img = R.drawable.gold_finish_6;
            break;
        case 7:
            img = R.drawable.gold_finish_7;
            break;

        case 8:
            img = R.drawable.gold_finish_8;
            break;
        case 9:
            img = R.drawable.gold_finish_9;
            break;
        default:
            img = -1;
        }
        return img;
    }

    /**
     * Gold-track digit set, selected by GAME_GOLD_NUM in showNum.
     */
    public static int numToImgGold(long i) {
        int img;
        switch ((int) i) {
        case 0:
            img = R.drawable.gold_num_0;
            break;
        case 1:
            img = R.drawable.gold_num_1;
            break;
        case 2:
            img = R.drawable.gold_num_2;
            break;
        case 3:
            img = R.drawable.gold_num_3;
            break;

        case 4:
            img = R.drawable.gold_num_4;
            break;
        case 5:
            img = R.drawable.gold_num_5;
            break;
        case 6:
            img = R.drawable.gold_num_6;
            break;
        case 7:
            img = R.drawable.gold_num_7;
            break;

        case 8:
            img = R.drawable.gold_num_8;
            break;
        case 9:
            img = R.drawable.gold_num_9;
            break;
        default:
            img = -1;
        }
        return img;
    }

    /**
     * Digit set selected by PUBLIC_NUM_IMG.
     */
    public static int numToImgPublic(long i) {
        int img;
        switch ((int) i) {
        case 0:
            img = R.drawable.finish_num_0;
            break;
        case 1:
            img = R.drawable.finish_num_1;
            break;
        case 2:
            img = R.drawable.finish_num_2;
            break;
        case 3:
            img = R.drawable.finish_num_3;
            break;

        case 4:
            img = R.drawable.finish_num_4;
            break;
        case 5:
            img = R.drawable.finish_num_5;
            break;
        case 6:
            img = R.drawable.finish_num_6;
            break;
        case 7:
            img = R.drawable.finish_num_7;
            break;

        case 8:
            img = R.drawable.finish_num_8;
            break;
        case 9:
            img = R.drawable.finish_num_9;
            break;
        default:
            img = -1;
        }
        return img;
    }

    /**
     * Digit set selected by NUM_IMG_25_PX.
     */
    public static int numToImg25(long i) {
        int img;
        switch ((int) i) {
        case 0:
            img = R.drawable.num_25_px_0;
            break;
        case 1:
            img = R.drawable.num_25_px_1;
            break;
        case 2:
            img = R.drawable.num_25_px_2;
            break;
        case 3:
            img = R.drawable.num_25_px_3;
            break;

        case 4:
            img = R.drawable.num_25_px_4;
            break;
        case 5:
            img = R.drawable.num_25_px_5;
            break;
        case 6:
            img = R.drawable.num_25_px_6;
            break;
        case 7:
            img = R.drawable.num_25_px_7;
            break;

        case 8:
            img = R.drawable.num_25_px_8;
            break;
        case 9:
            img = R.drawable.num_25_px_9;
            break;
        default:
            img = -1;
        }
        return img;
    }

    /**
     * The long overload serves showNum's money % 10. The int overload that follows handles
     * showTime's int arithmetic, and both give the same drawables.
     */
    public static int numToImg35(long i) {
        int img;
        switch ((int) i) {
        case 0:
            img = R.drawable.num_35_px_0;
            break;
        case 1:
            img = R.drawable.num_35_px_1;
            break;
        case 2:
            img = R.drawable.num_35_px_2;
            break;
        case 3:
            img = R.drawable.num_35_px_3;
            break;

        case 4:
            img = R.drawable.num_35_px_4;
            break;
        case 5:
            img = R.drawable.num_35_px_5;
            break;
        case 6:
            img = R.drawable.num_35_px_6;
            break;
        case 7:
            img = R.drawable.num_35_px_7;
            break;

        case 8:
            img = R.drawable.num_35_px_8;
            break;
        case 9:
            img = R.drawable.num_35_px_9;
            break;
        default:
            img = -1;
        }
        return img;
    }

    public static int numToImg35(int i) {
        int img;
        switch (i) {
        case 0:
            img = R.drawable.num_35_px_0;
            break;
        case 1:
            img = R.drawable.num_35_px_1;
            break;
        case 2:
            img = R.drawable.num_35_px_2;
            break;
        case 3:
            img = R.drawable.num_35_px_3;
            break;

        case 4:
            img = R.drawable.num_35_px_4;
            break;
        case 5:
            img = R.drawable.num_35_px_5;
            break;
        case 6:
            img = R.drawable.num_35_px_6;
            break;
        case 7:
            img = R.drawable.num_35_px_7;
            break;

        case 8:
            img = R.drawable.num_35_px_8;
            break;
        case 9:
            img = R.drawable.num_35_px_9;
            break;
        default:
            img = -1;
        }
        return img;
    }

    /**
     * Only int input is accepted, and only showTime uses this set; showNum has no case for
     * NUM_IMG_72_PX.
     */
    public static int numToImg72(int i) {
        int img;
        switch (i) {
        case 0:
            img = R.drawable.num_72_px_0;
            break;
        case 1:
            img = R.drawable.num_72_px_1;
            break;
        case 2:
            img = R.drawable.num_72_px_2;
            break;
        case 3:
            img = R.drawable.num_72_px_3;
            break;

        case 4:
            img = R.drawable.num_72_px_4;
            break;
        case 5:
            img = R.drawable.num_72_px_5;
            break;
        case 6:
            img = R.drawable.num_72_px_6;
            break;
        case 7:
            img = R.drawable.num_72_px_7;
            break;

        case 8:
            img = R.drawable.num_72_px_8;
            break;
        case 9:
            img = R.drawable.num_72_px_9;
            break;
        default:
            img = -1;
        }
        return img;
    }

    /**
     * Digit set selected by NUM_IMG_YELLOW.
     */
    public static int numToImgYellow(long i) {
        int img;
        switch ((int) i) {
        case 0:
            img = R.drawable.num_yellow_0;
            break;
        case 1:
            img = R.drawable.num_yellow_1;
            break;
        case 2:
            img = R.drawable.num_yellow_2;
            break;
        case 3:
            img = R.drawable.num_yellow_3;
            break;

        case 4:
            img = R.drawable.num_yellow_4;
            break;
        case 5:
            img = R.drawable.num_yellow_5;
            break;
        case 6:
            img = R.drawable.num_yellow_6;
            break;
        case 7:
            img = R.drawable.num_yellow_7;
            break;

        case 8:
            img = R.drawable.num_yellow_8;
            break;
        case 9:
            img = R.drawable.num_yellow_9;
            break;
        default:
            img = -1;
        }
        return img;
    }

    /**
     * Shows a non-negative number as a row of digit images. It peels off decimal digits, least
     * significant first, into numList, then adds the views in reverse order so the most
     * significant digit ends up leftmost. For money 305 the list becomes 5, 0, 3 and the views
     * read 3, 0, 5.
     */
    public static void showNum(ViewGroup layout, Context context, long money, int numToImgIndex) {
        // Clears old digits first, so calling again replaces the number rather than appending to
        // it.
        layout.removeAllViews();
        ArrayList<Integer> numList = new ArrayList<Integer>();
        // The digit loop below adds nothing for 0, so a single zero image is added here. A
        // negative value matches neither branch and leaves the layout empty.
        if (money == 0) {
            switch (numToImgIndex) {
            case NUM_IMG_25_PX:
                numList.add(numToImg25(0));
                break;
            case PUBLIC_NUM_IMG:
                numList.add(numToImgPublic(0));
                break;
            case NUM_IMG_YELLOW:
                numList.add(numToImgYellow(0));
                break;
            case NUM_IMG_35_PX:
                numList.add(numToImg35(0));
                break;
            case GAME_GOLD_NUM:
                numList.add(numToImgGold(0));
                break;
            case GOLD_FINISH_BEISHU:
                numList.add(numToImgGoldBeiShu(0));
                break;

            default:
                // Valid selectors are 0 to 3, 50 and 51. Any other index, NUM_IMG_72_PX included,
                // throws here for zero and in the loop for other values.
                throw new RuntimeException("没有该类型" + numToImgIndex);
            }

        }
        // 获得各个位置的数字
        while (money > 0) {

            switch (numToImgIndex) {
            case NUM_IMG_25_PX:
                numList.add(numToImg25(money % 10));
                break;
            case PUBLIC_NUM_IMG:
                numList.add(numToImgPublic(money % 10));
                break;
            case NUM_IMG_YELLOW:
                numList.add(numToImgYellow(money % 10));
                break;
            case NUM_IMG_35_PX:
                numList.add(numToImg35(money % 10));
                break;
            case GAME_GOLD_NUM:
                numList.add(numToImgGold(money % 10));
                break;
            case GOLD_FINISH_BEISHU:
                numList.add(numToImgGoldBeiShu(money % 10));
                break;
            default:
                throw new RuntimeException("没有该类型");
            }
            // Integer division drops the digit just taken; the loop ends once every digit has been
            // consumed.
            money = money / 10;
        }

        // Goes through the list backwards to undo the least-significant-first order. Each digit
        // becomes an ImageView2 with the drawable as its background.
        for (int j = numList.size() - 1; j >= 0; j--) {
            ImageView iv = new ImageView2(context);
            iv.setBackgroundResource(numList.get(j));
            layout.addView(iv);

        }

    }

    /**
     * Linear search of PlayerInfo.streng for the given id.
     */
    public static boolean checkStreng(int id) {
        for (int j = 0; j < PlayerInfo.streng.size(); j++) {
            if (PlayerInfo.streng.get(j) == id) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否拥有某种车
     * 
     * @param id
     * @return
     */
    public static boolean hasCar(int id) {
        // Linear search of the owned car ids; the id is a car id, not a list index.
        for (int i = 0; i < PlayerInfo.car.size(); i++) {
            if (id == PlayerInfo.car.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查某张地图是否在存档中
     * 
     * @param mapID
     *            地图的id
     * @return 返回跑该图的时间，如果没有返回-1
     */
    public static long checkIsHasMap(int mapID) {
        // With adminGold set, a gold track reports time 0, the value checkCanIntoThisRace needs to
        // allow entry.
        if (isGoldRace(mapID) && adminGold) {
            return 0L;
        }
        for (int i = 0; i < PlayerInfo.map.size(); i++) {
            // Save values are read via toString and parse, so they may be stored as Integer, Long
            // or String. The first entry with a matching id wins.
            int id = Integer.parseInt(PlayerInfo.map.get(i).get("id").toString());
            if (mapID == id) {
                return Long.parseLong(PlayerInfo.map.get(i).get("time").toString());
            }
        }
        // -1 means the track has no save entry; callers test for exactly -1.
        return -1L;
    }

    /***
     * 该赛道是否是金币赛道
     * 
     * @param mapID
     * @return
     */
    public static boolean isGoldRace(int mapID) {
        // Ids from 50 up are gold tracks, which galleryID2MapID places at gallery positions 1, 7
        // and 12.
        return mapID >= GAME_GOLD_NUM;
    }

    /**
     * 一般赛道获得几等奖奖励
     * 
     * @param rank
     *            第几等奖
     * @return
     */
    public static int getMapReward(int mapId, int rank) {
        // -1 remains only when no track in Init.ALL_MAP has this id. A track that is found but has
        // a rank outside 1 to 3 gives 0.
        int cash = -1;
        for (int i = 0; i < Init.ALL_MAP.size(); i++) {
            if (mapId == Init.ALL_MAP.get(i).getId()) {
                switch (rank) {
                case 1:
                    cash = Init.ALL_MAP.get(i).getOne();
                    break;
                case 2:
                    cash = Init.ALL_MAP.get(i).getTwo();
                    break;
                case 3:
                    cash = Init.ALL_MAP.get(i).getThree();
                    break;
                default:
                    cash = 0;
                    break;
                }
                // Stops at the first track with a matching id.
                break;
            }
        }
        return cash;
    }

    /**
     * 跑完一次赛道后更新时间
     * 
     * @param mapID
     *            赛道id
     * @param newTime
     *            时间
     */
    public static void updateMapTime(int mapID, long newTime) {
        // 存档
        for (int i = 0; i < PlayerInfo.map.size(); i++) {
            // Finds the entry the same way checkIsHasMap does. When the track has no entry,
            // nothing is added and the call does nothing.
            int id = Integer.parseInt(PlayerInfo.map.get(i).get("id").toString());
            if (mapID == id) {
                // Overwrites the stored time outright; the new time is not compared with the old
                // one.
                PlayerInfo.map.get(i).put("time", newTime);
                break;
            }
        }

    }

    /**
     * 
     * @param position
     *            画廊项的索引，从0开始
     * @return 赛道ID，游戏编码
     */
    public static int galleryID2MapID(int position) {
        // Fixed table from gallery position 0 to 16 to track id. Gold tracks 50, 51 and 52 sit
        // where ids 2, 8 and 13 would otherwise be. Positions outside 0 to 16 throw.
        int ID;
        switch (position) {
        case 0:
            ID = 1;
            break;
        case 1:
            ID = 50;
            break;
        case 2:
            ID = 3;
            break;
        case 3:
            ID = 4;
            break;
        case 4:
            ID = 5;
            break;
        case 5:
            ID = 6;
            break;
        case 6:
            ID = 7;
            break;
        case 7:
            ID = 51;
            break;
        case 8:
            ID = 9;
            break;
        case 9:
            ID = 10;
            break;
        case 10:
            ID = 11;
            break;
        case 11:
            ID = 12;
            break;
        case 12:
            ID = 52;
            break;
        case 13:
            ID = 14;
            break;
        case 14:
            ID = 15;
            break;
        case 15:
            ID = 16;
            break;
        case 16:
            ID = 17;
            break;

        default:
            throw new RuntimeException("索引错误" + position);
        }
        return ID;
    }

    /***
     * 验证某个金币赛道是否成功
     * 
     * @param mapID
     * @return true 条件满足，false 条件不足
     */
    public static boolean checkIsSuccess(int mapID) {
        // The admin override accepts any id, even ones the switch would reject.
        if (adminGold) {
            return true;
        }
        switch (mapID) {
        case GAME_GOLD_NUM:
            // 名次
            int ranking = Integer.parseInt(PlayerInfo.map.get(0).get("ranking").toString());
            // Track 50 counts as passed when the ranking in the first save entry is 1, 2 or 3. A
            // ranking of 0 means not placed.
            if (ranking <= 3 && ranking > 0) {
                return true;
            } else {
                return false;
            }
        // Track 51 has three conditions in order: the save must hold the track one gallery
        // position before the current one; track 50 must pass; and every Init.ALL_MAP entry at
        // indexes 2 to 6 must have a saved ranking from 1 to 3.
        case GOLD_FINISH_BEISHU:
            // 前一个画廊项的赛道需已在存档中
            if (checkIsHasMap(Util.galleryID2MapID(PlayerInfo.GALLERY_ID - 1)) == -1)
                return false;
            // 前一个金币赛道需合格
            if (!checkIsSuccess(GAME_GOLD_NUM))
                return false;
            // 本赛道的条件判断
            for (int i = 2; i <= 6; i++) {
                // The loop indexes into Init.ALL_MAP by position, and the id found there is what
                // gets looked up.
                int returnMapRanking = Util.returnMapRanking(Init.ALL_MAP.get(i).getId());
                // returnMapRanking gives 0 both for an unplaced track and for one with no save
                // entry, so either one blocks the unlock.
                if (returnMapRanking == 0 || returnMapRanking > 3) {
                    return false;
                }
            }
            break;

        // Track 52 follows the same pattern as 51, building on 51's success, which in turn needs
        // 50's, and using Init.ALL_MAP indexes 8 to 11. The previous-position check uses the
        // current PlayerInfo.GALLERY_ID, not a fixed position.
        case 52:
            // 前一个画廊项的赛道需已在存档中
            if (checkIsHasMap(Util.galleryID2MapID(PlayerInfo.GALLERY_ID - 1)) == -1)
                return false;
            // 前一个金币赛道需合格
            if (!checkIsSuccess(GOLD_FINISH_BEISHU))
                return false;
            // 本赛道的条件判断
            for (int i = 8; i <= 11; i++) {
                int returnMapRanking = Util.returnMapRanking(Init.ALL_MAP.get(i).getId());
                if (returnMapRanking == 0 || returnMapRanking > 3) {
                    return false;
                }
            }
            break;

        default:
            // Gold ids other than 50, 51 and 52 throw unless adminGold is set.
            throw new RuntimeException("黄金赛道ID错误=" + mapID);
        }
        return true;
    }

    /**
     * @description 验证是否可以进入
     * 
     * @param mapid
     *            赛道id
     * @return 0可以进入,1未开启,-1条件不足，-2不可进入
     */
    public static int checkCanIntoThisRace(int mapid) {
        // 验证黄金赛道
        if (isGoldRace(mapid)) {
            // A gold track needs its conditions met, and its saved time must also be exactly 0.
            // Because unLockAllMap and initLockMap never add gold ids, a gold track with no save
            // entry returns -1 from checkIsHasMap and so gets -2, unless adminGold makes it report
            // 0.
            if (checkIsSuccess(mapid)) {
                if (Util.checkIsHasMap(mapid) != 0) {
                    return -2;
                }
            } else {
                // The conditions are not met, and callers get -1 as documented.
                return -1;
            }
        } else {
            // A normal track is open exactly when it has a save entry; its time value does not
            // matter.
            if (checkIsHasMap(mapid) == -1) {
                return 1;
            }

        }
        return 0;

    }

    /**
     * 返回某个一般赛道的名次
     * 
     * @param mapId
     *            赛道id
     * @return 返回某个一般赛道的名次
     */
    public static int returnMapRanking(int mapId) {
        // Starts at 0, which is returned when the track is missing or only gold entries match.
        int ranking = 0;
        for (int i = 0; i < PlayerInfo.map.size(); i++) {
            int id = Integer.parseInt(PlayerInfo.map.get(i).get("id").toString());
            // 金币赛道的名次取法是另一种
            if (isGoldRace(id)) {
                // Gold entries are skipped, so a gold id always gives 0 here.
                continue;
            }
            if (mapId == id) {
                ranking = Integer.parseInt(PlayerInfo.map.get(i).get("ranking").toString());
                break;
            }
        }
        return ranking;
    }

    public static void showTime(View minuteTen, View minuteOne, View secondTen, View secondOne, long time,
            int indexImages) {

        // The time in milliseconds is cut down to whole seconds, then split into two minute digits
        // and two second digits. For 754321 ms: seconds 754, minutes 12 give digits 1 and 2, and
        // 754 % 60 = 34 gives digits 3 and 4. From 100 minutes up, the minute tens value exceeds 9
        // and its lookup returns -1.
        int seconds = (int) (time / 1000);
        switch (indexImages) {
        case Util.NUM_IMG_25_PX:
            minuteTen.setBackgroundResource(Util.numToImg25(seconds / 60 / 10));
            minuteOne.setBackgroundResource(Util.numToImg25(seconds / 60 % 10));
            secondTen.setBackgroundResource(Util.numToImg25(seconds % 60 / 10));
            secondOne.setBackgroundResource(Util.numToImg25(seconds % 60 % 10));

            break;
        case Util.PUBLIC_NUM_IMG:
            minuteTen.setBackgroundResource(Util.numToImgPublic(seconds / 60 / 10));
            minuteOne.setBackgroundResource(Util.numToImgPublic(seconds / 60 % 10));
            secondTen.setBackgroundResource(Util.numToImgPublic(seconds % 60 / 10));
            secondOne.setBackgroundResource(Util.numToImgPublic(seconds % 60 % 10));
            break;
        case Util.NUM_IMG_YELLOW:
            minuteTen.setBackgroundResource(Util.numToImgYellow(seconds / 60 / 10));
            minuteOne.setBackgroundResource(Util.numToImgYellow(seconds / 60 % 10));
            secondTen.setBackgroundResource(Util.numToImgYellow(seconds % 60 / 10));
            secondOne.setBackgroundResource(Util.numToImgYellow(seconds % 60 % 10));
            break;
        case Util.NUM_IMG_35_PX:
            minuteTen.setBackgroundResource(Util.numToImg35(seconds / 60 / 10));
            minuteOne.setBackgroundResource(Util.numToImg35(seconds / 60 % 10));
            secondTen.setBackgroundResource(Util.numToImg35(seconds % 60 / 10));
            secondOne.setBackgroundResource(Util.numToImg35(seconds % 60 % 10));
            break;
        case Util.NUM_IMG_72_PX:
            minuteTen.setBackgroundResource(Util.numToImg72(seconds / 60 / 10));
            minuteOne.setBackgroundResource(Util.numToImg72(seconds / 60 % 10));
            secondTen.setBackgroundResource(Util.numToImg72(seconds % 60 / 10));
            secondOne.setBackgroundResource(Util.numToImg72(seconds % 60 % 10));
            break;
        default:
            throw new RuntimeException("imgIndex error ===" + indexImages);
        }
    }

    /**
     * @param minuteTen
     *            分的十位
     * @param minuteOne
     *            分的个位
     * @param secondTen
     *            秒的十位
     * @param secondOne
     *            秒的个位
     * @param millSenTen
     *            毫秒的百位
     * @param millSenOne
     *            毫秒的十位
     * @param time
     *            毫秒的时间
     * @param indexImages
     *            图集的种类
     * @description 显示时间
     */
    public static void showTime(View minuteTen, View minuteOne, View secondTen, View secondOne, View millSenTen,
            View millSenOne, long time, int indexImages) {
        // Same minute and second digits as the four-view overload, plus two sub-second digits
        // taken from the hundreds and tens of the milliseconds. For 754321 ms the leftover 321
        // gives 3 and 2, and the units digit is dropped.
        int seconds = (int) (time / 1000);
        switch (indexImages) {
        case Util.NUM_IMG_25_PX:
            minuteTen.setBackgroundResource(Util.numToImg25(seconds / 60 / 10));
            minuteOne.setBackgroundResource(Util.numToImg25(seconds / 60 % 10));
            secondTen.setBackgroundResource(Util.numToImg25(seconds % 60 / 10));
            secondOne.setBackgroundResource(Util.numToImg25(seconds % 60 % 10));
            // The milliseconds are recomputed from the full time rather than from seconds, because
            // the seconds value has already lost them.
            int millisecond = (int) (time % 1000);
            millSenTen.setBackgroundResource(Util.numToImg25(millisecond / 10 / 10));
            millSenOne.setBackgroundResource(Util.numToImg25(millisecond / 10 % 10));

            break;

        case Util.PUBLIC_NUM_IMG:
            minuteTen.setBackgroundResource(Util.numToImgPublic(seconds / 60 / 10));
            minuteOne.setBackgroundResource(Util.numToImgPublic(seconds / 60 % 10));
            secondTen.setBackgroundResource(Util.numToImgPublic(seconds % 60 / 10));
            secondOne.setBackgroundResource(Util.numToImgPublic(seconds % 60 % 10));
            int millisecond1 = (int) (time % 1000);
            millSenTen.setBackgroundResource(Util.numToImgPublic(millisecond1 / 10 / 10));
            millSenOne.setBackgroundResource(Util.numToImgPublic(millisecond1 / 10 % 10));
            break;
        case Util.NUM_IMG_YELLOW:
            minuteTen.setBackgroundResource(Util.numToImgYellow(seconds / 60 / 10));
            minuteOne.setBackgroundResource(Util.numToImgYellow(seconds / 60 % 10));
            secondTen.setBackgroundResource(Util.numToImgYellow(seconds % 60 / 10));
            secondOne.setBackgroundResource(Util.numToImgYellow(seconds % 60 % 10));
            int millisecond2 = (int) (time % 1000);
            millSenTen.setBackgroundResource(Util.numToImgYellow(millisecond2 / 10 / 10));
            millSenOne.setBackgroundResource(Util.numToImgYellow(millisecond2 / 10 % 10));
            break;
        case Util.NUM_IMG_35_PX:
            minuteTen.setBackgroundResource(Util.numToImg35(seconds / 60 / 10));
            minuteOne.setBackgroundResource(Util.numToImg35(seconds / 60 % 10));
            secondTen.setBackgroundResource(Util.numToImg35(seconds % 60 / 10));
            secondOne.setBackgroundResource(Util.numToImg35(seconds % 60 % 10));
            int millisecond3 = (int) (time % 1000);
            millSenTen.setBackgroundResource(Util.numToImg35(millisecond3 / 10 / 10));
            millSenOne.setBackgroundResource(Util.numToImg35(millisecond3 / 10 % 10));
            break;
        case Util.NUM_IMG_72_PX:

            minuteTen.setBackgroundResource(Util.numToImg72(seconds / 60 / 10));
            minuteOne.setBackgroundResource(Util.numToImg72(seconds / 60 % 10));
            secondTen.setBackgroundResource(Util.numToImg72(seconds % 60 / 10));
            secondOne.setBackgroundResource(Util.numToImg72(seconds % 60 % 10));
            int millisecond4 = (int) (time % 1000);
            millSenTen.setBackgroundResource(Util.numToImg72(millisecond4 / 10 / 10));
            millSenOne.setBackgroundResource(Util.numToImg72(millisecond4 / 10 % 10));
            break;
        default:
            throw new RuntimeException("imgIndex error ===" + indexImages);
        }
    }

    public static void unlockAllGoldMaps(boolean authority) {
        // Sets the override read by checkIsHasMap and checkIsSuccess; passing false turns it off
        // again.
        adminGold = authority;
    }

    public static int getMaxPrizeOfCurrentRaces() {
        // Returns 0 when no saved track has a ranking from 1 to 3.
        int max = 0;
        for (int i = 0; i < PlayerInfo.map.size(); i++) {
            int mapId = Integer.parseInt(PlayerInfo.map.get(i).get("id").toString());
            int ranking = Integer.parseInt(PlayerInfo.map.get(i).get("ranking").toString());
            if (ranking <= 3 && ranking != 0) {
                // Always takes the first-place reward of the track, whatever rank the player
                // actually reached. A missing track gives -1, which can never beat max.
                int prize = getMapReward(mapId, 1);
                if (prize > max) {
                    max = prize;
                }
            }
        }
        return max;
    }

    /**
     * @description 返回下一关
     * @return 下一关的地图id
     */
    public static int getNextMapId() {
        // Moves to the next gallery position, wrapping to position 0 when GALLERY_ID equals the
        // last index of Init.ALL_MAP. Any position that galleryID2MapID does not cover throws.
        return (PlayerInfo.GALLERY_ID == Init.ALL_MAP.size() - 1) ? Util.galleryID2MapID(0) : Util
                .galleryID2MapID(PlayerInfo.GALLERY_ID + 1);
    }

    public static boolean isFirstEntryGoldRace() {
        // Returns the stored PlayerInfo.mGoldGuide flag as it is.
        return PlayerInfo.mGoldGuide;
    }

    /**
     * @param id 车辆在列表中的索引
     */
    public static boolean hasEnoughGoldToBuy(int id) {
        // The id here is a position in Init.ALL_CAR, not a car id. The stored price is scaled by
        // 10000, so a price of 3 needs 30000 money.
        int price = Init.ALL_CAR.get(id).getPrice() * 10000;
        return PlayerInfo.getMoney() >= price;
    }

    /**
     * @description 解锁所有车辆
     */
    public static void unLockAllCars() {
        // For each car in Init.ALL_CAR, a nested scan checks ownership, and only car ids not yet
        // in PlayerInfo.car are appended, so running this again adds no duplicates.
        boolean car;
        for (int i = 0; i < Init.ALL_CAR.size(); i++) {
            car = false;
            for (int j = 0; j < PlayerInfo.car.size(); j++) {
                int indexUnLock = PlayerInfo.car.get(j);
                if (Init.ALL_CAR.get(i).getId() == indexUnLock) {
                    car = true;
                    break;
                }
            }
            if (!car) {
                PlayerInfo.car.add(Init.ALL_CAR.get(i).getId());
            }
        }
    }

    public static boolean getFirstOfTopThree() {
        // Needs a save entry for track 3 and first place on tracks 1 and 3. These are gallery
        // positions 0 and 2, with gold track 50 between them at position 1.
        if (checkIsHasMap(3) != -1L && Util.returnMapRanking(1) == 1 && Util.returnMapRanking(3) == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A car counts as on trial while the selected PlayerInfo.CAR_ID is not among the owned cars.
     */
    public static boolean checkTryCarNow() {
        // 当前选中的车辆未拥有时即为试车
        return !Util.hasCar(PlayerInfo.CAR_ID);
    }
}
