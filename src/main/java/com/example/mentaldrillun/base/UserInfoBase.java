/*
 * Holds the Gson-decoded answer of user/info. HomepageFragment fills its views only when code is
 * 1, and then reads all four fields of data.
 */
package com.example.mentaldrillun.base;

/**
 * The user's figures that the homepage shows; online_time is today's minutes.
 */
public class UserInfoBase {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int level;
        private int coin;
        /**
         * Also set as the progress bar's value, e.g. 1 shows 今日在线1/30分钟 with the bar at 1.
         */
        private int online_time;

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }

        public int getCoin() {
            return coin;
        }

        public int getOnline_time() {
            return online_time;
        }
    }
}
