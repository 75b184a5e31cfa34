/*
 * Points history: the common status and a list of records, each with a title, signed amount text,
 * time and balance.
 */
package com.gardatra.wnapp.biz.resp;

import com.gardatra.wnapp.biz.api.WnAppApiResp;

import java.util.List;

/**
 * 积分记录
 */
public class RecordResp extends WnAppApiResp {

    private List<Record> record;

    public List<Record> getRecord() {
        return record;
    }

    public static class Record {
        private String title;
        // 文本，如 "+5"，直接 setText
        private String integral;
        /**
         * All four fields are strings, so the amount and balance are shown as they arrive, not
         * computed.
         */
        private String time;
        // 余额
        private String left;

        public String getTitle() {
            return title;
        }

        public String getIntegral() {
            return integral;
        }

        public String getTime() {
            return time;
        }

        public String getLeft() {
            return left;
        }
    }
}
