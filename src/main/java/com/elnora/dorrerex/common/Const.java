/*
 * Shared constants for the whole app. They cover part labels, storage and push keys, date
 * patterns, and status and type codes for homework, recording, games, dubbing, practice modes,
 * textbooks, flash cards, attendance and media tags. The last group holds request codes passed
 * between screens. Every value is a fixed literal, and callers compare against them by equality.
 */
package com.elnora.dorrerex.common;

public class Const {
    /**
     * Part labels A to D, each written with a space, as in "Part A". A lookup must match that
     * spacing and case exactly.
     */
    public static final String TEST_PART_A = "Part A";
    public static final String TEST_PART_B = "Part B";
    public static final String TEST_PART_C = "Part C";
    public static final String TEST_PART_D = "Part D";

    /**
     * A fixed key string, so any check against it must match the full value including its _1_0
     * ending.
     */
    public static final String CLEAR_KEY = "CLEAR_KEY_1_0";

    /**
     * Push types are digit strings from 1 to 5, so they match only with String.equals against a
     * text value, not against an int.
     */
    public static final String PUSH_TYPE_COURSE = "1";
    public static final String PUSH_TYPE_HOMEWORK_TO_DO = "2";
    public static final String PUSH_TYPE_HOMEWORK_DONE = "3";
    public static final String PUSH_TYPE_NOTIFI = "4";
    public static final String PUSH_TYPE_DUCU = "5";

    public static final String PUSH_KEY = "PUSH_KEY";

    public static final String IS_AUTO_SCORE = "is_auto_score";

    /**
     * HH is the 24-hour clock, so 9:05 pm prints as 21:05 under every pattern here. The first two
     * patterns differ only in whether seconds are shown.
     */
    public static final String DATE_FORMAT_1 = "yyyy年MM月dd日 HH:mm";
    public static final String DATE_FORMAT_2 = "yyyy年MM月dd日 HH:mm:ss";
    /**
     * The hyphenated patterns zero-pad each field, so month 3 prints as 03 and the hour 7 as 07.
     */
    public static final String DATE_FORMAT_3 = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_4 = "yyyy-MM-dd";
    public static final String DATE_FORMAT_5 = "HH:mm";
    //作业状态定义
    //未完成
    public static final int HW_NOT_COMPLETED = 1;
    //已完成
    public static final int HW_COMPLETED = 0;

    /**
     * Two int codes, 1 and 2, that tell an exit apart from a re-login.
     */
    public static final int INTENT_EXIT = 1;
    public static final int INTENT_RELOGIN = 2;

    /**
     * Items per page, so a list of 23 items spans three pages holding 10, 10 and 3.
     */
    public static final int PAGE_SIZE = 10;

    // 录音状态，默认为等待录音
    public static final int RECORDING_STATUS_DEFAULT = 0x0000;
    //正在录音
    public static final int RECORDING_STATUS_RECORDING = 0x0001;
    //评测中
    public static final int RECORDING_STATUS_SCORING = 0x0002;


    //补习爬坡 所有作业都未完成
    public static final int HOMEWORK_STATUS_DEFAULT = 0x00;
    //返回重做 作业被重做
    public static final int HOMEWORK_STATUS_REDO = 0x0001;
    //待批阅,正常作业完成提交待批阅
    public static final int HOMEWORK_STATUS_WAIT = 0x0002;
    //批阅完成
    public static final int HOMEWORK_STATUS_DONE = 0x0003;


    //普通阶段测试
    public static final String BOOK_TYPE_TEST_STATE = "test_stage";
    //听影片
    public static final String BOOK_TYPE_PICTURE_BOOK = "picture_book";
    //阅读
    public static final String BOOK_TYPE_READ = "read";
    //音频
    public static final String BOOK_TYPE_AUDIO = "audio";
    //游戏
    public static final String BOOK_TYPE_GAME = "game";

    //连连看听音韵母
    public static final String GAME_TYPE_LIANLIANKAN = "lianliankan";
    //跳一跳字母拼写
    public static final String GAME_TYPE_ZHAIGUOZI = "tiaoyitiao";
    //好记性看图认读
    public static final String GAME_TYPE_HAOJIXING = "haojixing";
    //小拼图拼音节
    public static final String GAME_TYPE_PINGTU = "pintu";

    //音频游戏成功 音调匹对
    public static final int GAME_AUDIO_SUCCESS = 0x0000;

    //音频游戏转圈圈
    public static final int GAME_AUDIO_ROTATE = 0x0000 + 0x0001;

    //音频游戏失败 音调不匹对
    public static final int GAME_AUDIO_FAILED = 0x0000 + 0x0002;


    //发音备课状态
    //未发音 备课
    public static final int PEIYIN_STATUS_ORIGIN = 0x0000;

    //上传发音
    public static final int PEIYIN_STATUS_PEIYIN = 0x0000 + 0x01;

    //上传发音替换课件背景声
    public static final int PEIYIN_STATUS_PEIYIN_REPLACE_VOICE = 0x0000 + 0x02;

    //发音标准预览
    public static final int PEIYIN_STATUS_PREVIEW = 0x0000 + 0x03;

    // 知识测试题型
    // 听音判断
    public static final String TEST_TYPE_TRUE_FALSE = "tureorfalse";
    //听音说单词
    public static final String TEST_TYPE_DANCI = "sayword";
    //听句说
    public static final String TEST_TYPE_JUZI = "saysentence";

    //练习模式
    //无效模式
    public static final int PLAY_MODE_ORIGIN_INVILD = -1;
    //0-原音逐句
    public static final int PLAY_MODE_ORIGIN_FIRST_ONCE = 0;
    //1-原音全篇
    public static final int PLAY_MODE_ORIGIN_FIRST_ALL = 1;
    //2-跟读逐句
    public static final int PLAY_MODE_MYRECORD_FIRST_ONCE = 2;
    //3-跟读全篇
    public static final int PLAY_MODE_MYRECORD_FIRST_ALL = 3;

    //教材点读
    //0图文识读 1听力理解 2影片欣赏 3儿歌韵律 4故事剧场
    public static final int TEXT_BOOK_TYPE_0 = 0;
    /**
     * Textbook types run 0 to 4 and then jump to 6, and no constant is declared for 5.
     */
    public static final int TEXT_BOOK_TYPE_1 = 1;
    public static final int TEXT_BOOK_TYPE_2 = 2;
    public static final int TEXT_BOOK_TYPE_3 = 3;
    public static final int TEXT_BOOK_TYPE_4 = 4;
    public static final int TEXT_BOOK_TYPE_6 = 6;


    //闪卡定义
    //资源类型 1 图片
    public static final int CARD_TYPE_IMAGE = 1;
    //资源类型 2 视频
    public static final int CARD_TYPE_VIDEO = 2;
    //资源类型  3 音频
    public static final int CARD_TYPE_GENDU = 3;
    //资源类型 4 拍摄  有音频
    public static final int CARD_TYPE_PEIYIN = 4;

    //来源类型  1:跟读
    public static final int CARD_SOURCE_GENDU = 1;
    //来源类型   2：绘本
    public static final int CARD_SOURCE_HUIBEN = 2;
    //来源类型   3：配音
    public static final int CARD_SOURCE_PEIYIN = 3;


    //请假类型定义
    //已上课
    public static final int ATTENDANCE_YISHANGKE = 0x0001;
    //请假
    public static final int ATTENDANCE_QINGJIA = 0x0001 + 0x0001;
    //缺课
    public static final int ATTENDANCE_QUEKE = 0x0001 + 0x0002;
    //早退
    public static final int ATTENDANCE_ZAOTUI = 0x0001 + 0x0003;
    //迟到
    public static final int ATTENDANCE_CHIDAO = 0x0001 + 0x0004;

    //标签Tag类型
    //音频
    public static final int STEAM_TYPE_AUDIO = 0x0000;
    //视频
    public static final int STEAM_TYPE_VIDEO = 0x0001;


    /**
     * Refresh codes 1 to 4 share values with INTENT_EXIT, INTENT_RELOGIN and other small codes, so
     * they are told apart by context, not by value.
     */
    public static final int REFRESH_COMMENT_LIST = 1;
    public static final int REFRESH_CLASS_LIST = 2;
    public static final int REFRESH_LESSON_LIST = 3;
    public static final int REFRESH_NOTIFI_LIST = 4;

    //网络图片=0   本地拍照=1 本地相册=2 添加=3
    public static final int IMAGE_TYPE_NET = 0x00;
    public static final int IMAGE_TYPE_LOCAL_CAMERA = 0x01;
    public static final int IMAGE_TYPE_LOCAL_PHOTO = 0x02;
    public static final int IMAGE_TYPE_ADD = 0x03;

    /**
     * Screen codes start at 101, clear of the small status values above, and rise by one from
     * photo selection at 101 to chapter status at 112.
     */
    public static final int PHOTO_SELECT = 101;
    public static final int PHOTO_PREVIEW = 102;
    public static final int RESULT_PICK_FROM_PHOTO_NORMAL = 103;
    public static final int RESULT_PICK_FROM_CAMERA_NORMAL = 104;
    public static final int CROP_A_PICTURE = 105;
    public static final int LESSON_EDIT_INFO = 106;
    public static final int LESSON_EDIT_CONTENT = 107;
    public static final int LESSON_EDIT_LIVE = 108;
    public static final int RESULT_PICK_FROM_VIDEO_NORMAL = 109;
    public static final int UPDATE_INFO = 110;
    public static final int ADD_CLASS = 111;
    public static final int CHAPTER_STATUS = 112;
    public static final int HEADER_MASTER = 111;
}
