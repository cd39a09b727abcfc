package com.briralix.date.ui.entity.message;

import java.util.List;

/**
 * One answer of a rule record: the option that selects it and the state changes (attach) that follow,
 * each after its delay in seconds.
 */
public class ZimMsgRuleRecordAnswerBo {

    private String option;
    /**
     * Null rather than empty when the JSON has no attach, so check it before iterating.
     */
    private List<Attach> attach;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public List<Attach> getAttach() {
        return attach;
    }

    public void setAttach(List<Attach> attach) {
        this.attach = attach;
    }

    public static class Attach {

        /**
         * The delay in seconds, kept as text as the script sends it. It must be parsed to a number
         * before scheduling the action.
         */
        private String time;
        private String action;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
