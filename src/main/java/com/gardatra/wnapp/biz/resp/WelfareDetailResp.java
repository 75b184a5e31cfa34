/*
 * Gift detail, nested as data then info. It holds one gift's title, required points, validity
 * window, icons, countdown times, server-choice type, a forced-shortage flag, any code already
 * claimed, the game id and the content text. All int fields read 0 when absent, which is not the
 * flag value 1 for type or enough, and which means no countdown.
 */
package com.gardatra.wnapp.biz.resp;

/**
 * 礼包详情
 */
public class WelfareDetailResp {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Info info;

        public Info getInfo() {
            return info;
        }

        public static class Info {
            private String title;
            // 所需积分
            private int integral;
            // 有效期，"0" 或空表示不显示
            private String start_time;
            private String end_time;
            private String icon;
            private String contentimage;
            // 非0：还未开始，倒计时 begin_time - now_time
            private int countdown;
            /**
             * Both times are strings, so the countdown needs parsing first; for example begin_time
             * 1000 and now_time 940 leave 60 to count down.
             */
            private String now_time;
            private String begin_time;
            // 1：需要选服
            private int type;
            // 1：强制显示积分不足
            private int enough;
            // 已领取的礼包码
            private String record;
            /**
             * An int field, so a missing game id reads as 0.
             */
            private int gameid;
            private String content;

            public String getTitle() {
                return title;
            }

            public int getIntegral() {
                return integral;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getIcon() {
                return icon;
            }

            public String getContentimage() {
                return contentimage;
            }

            public int getCountdown() {
                return countdown;
            }

            /**
             * Returns null when the field was never filled, so check before parsing.
             */
            public String getNow_time() {
                return now_time;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public int getType() {
                return type;
            }

            public int getEnough() {
                return enough;
            }

            public String getRecord() {
                return record;
            }

            public int getGameid() {
                return gameid;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
