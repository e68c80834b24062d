package com.example.mentaldrillun.base;

/**
 * Answer to a posted 21-day result: addCoin is what the server added to the user.
 */
public class PostTwentyOneBase {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int addCoin;

        public int getAddCoin() {
            return addCoin;
        }
    }
}
