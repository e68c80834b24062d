/*
 * Holds the Gson-decoded answer of the twentyone/question call, with one nested holder per JSON
 * level. Only getters exist, so Gson fills the private fields directly. Any level that is absent
 * from the JSON stays null, so each step of the path can be null for a reader.
 */
package com.example.mentaldrillun.base;

import java.util.List;

/**
 * A 21-day question answer: data.questions.lists.sdxl.lists holds the speed-reading items.
 */
public class TwentyOneGXYDBase {
    private int code;
    /**
     * Null when the answer has no data object, whatever code says.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private QuestionsBean questions;

        public QuestionsBean getQuestions() {
            return questions;
        }
    }

    public static class QuestionsBean {
        private ListsBean lists;

        public ListsBean getLists() {
            return lists;
        }
    }

    public static class ListsBean {
        private SdxlBean sdxl;

        public SdxlBean getSdxl() {
            return sdxl;
        }
    }

    public static class SdxlBean {
        private List<ItemBean> lists;

        public List<ItemBean> getLists() {
            return lists;
        }
    }

    public static class ItemBean {
        /**
         * A number here, while AnswerBase carries q_id as a String.
         */
        private int q_id;
        private String title;
        private QInfoBean q_info;

        public int getQ_id() {
            return q_id;
        }

        public String getTitle() {
            return title;
        }

        public QInfoBean getQ_info() {
            return q_info;
        }
    }

    public static class QInfoBean {
        private String text;
        /**
         * Both decode as ints; a value the JSON leaves out reads 0.
         */
        private int second;
        private int speed;

        public String getText() {
            return text;
        }

        public int getSecond() {
            return second;
        }

        public int getSpeed() {
            return speed;
        }
    }
}
