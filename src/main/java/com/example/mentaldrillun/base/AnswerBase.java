package com.example.mentaldrillun.base;

/**
 * One answered question, sent in question_lists; fastjson writes it through the getters.
 */
public class AnswerBase {
    private String q_id;
    private String is_true;
    private String title;

    public String getQ_id() {
        return q_id;
    }

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }

    public String getIs_true() {
        return is_true;
    }

    public void setIs_true(String is_true) {
        this.is_true = is_true;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
