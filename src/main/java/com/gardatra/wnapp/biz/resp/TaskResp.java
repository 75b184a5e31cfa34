/*
 * Task list response: the current points plus daily and fixed task lists that share one Task
 * shape. Each task has an id, title, image, completion count, daily limit, per-time reward and
 * status. It does not extend the common base.
 */
package com.gardatra.wnapp.biz.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 任务列表：每日任务和固定任务
 */
public class TaskResp {

    // 当前积分
    private int integral;
    private List<Task> dailytask;
    private List<Task> statictask;

    public int getIntegral() {
        return integral;
    }

    public List<Task> getDailytask() {
        return dailytask;
    }

    public List<Task> getStatictask() {
        return statictask;
    }

    public static class Task implements Serializable {
        // 8~13 对应签到、分享等任务
        private int id;
        private String title;
        private String image;
        // 已完成次数，可为空
        private String complete;
        // 每日次数上限
        private int alltimes;
        // 每次奖励的积分，数字字符串
        private String integral;
        // 2：已完成
        private int status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        /**
         * Raw text that may be null; compare it with the int alltimes only after parsing, for
         * example "2" of a limit of 3.
         */
        public String getComplete() {
            return complete;
        }

        public int getAlltimes() {
            return alltimes;
        }

        /**
         * Text like complete, so the reward needs parsing before any arithmetic.
         */
        public String getIntegral() {
            return integral;
        }

        /**
         * An int field, so a missing status reads as 0, which is not the done value 2.
         */
        public int getStatus() {
            return status;
        }
    }
}
