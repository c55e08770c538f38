/*
 * Holds one quiz question as a serializable data object: question text, audio and picture strings,
 * an answer and analysis, and several lists of QuizOption entries, along with sort strings and
 * Classify entries. Every accessor stores or returns the value as given, with no checks, so any
 * field stays null or 0 until it is set. deepCopy builds a second Quize through Object.clone. The
 * copy and the original share their lists and array. QuizOption is a static nested class, so
 * options can be built on their own and carry their own selection, enable, visibility, star and
 * playing flags.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Cloneable is what lets the clone call inside deepCopy succeed rather than throw
 * CloneNotSupportedException.
 */
public class Quize implements Serializable, Cloneable {

    private String alsaudiourl;
    /**
     * The top, bottom and quizOptions lists and courseSubjects all hold QuizOption. Each setter
     * keeps the caller's list itself, so later changes the caller makes to that list show up
     * through this quiz.
     */
    private List<QuizOption> bottomOptions;
    private List<QuizOption> topOptions;
    private String analysis;
    private String audiourl;
    /**
     * Integer fields such as bookid, subjectid, type, reorder and layout default to 0 when never
     * set, and a reader cannot tell that apart from an explicit 0.
     */
    private int bookid;
    private String picurl;
    private String question;
    private String questionAudio;
    private int reorder;
    private int subjectid;
    private int type;
    /**
     * The answer here is a String, while QuizOption keeps its own answer as an int, so the two are
     * not directly comparable without conversion.
     */
    private String answer;
    private List<QuizOption> quizOptions;
    private List<QuizOption> courseSubjects;
    /**
     * The same array reference is stored and returned, so writing into the array from getSortList
     * changes this quiz's contents.
     */
    private String[] sortList;
    private List<Classify> classifys;
    private int layout;

    public String getAlsaudiourl() {
        return alsaudiourl;
    }

    public void setAlsaudiourl(String alsaudiourl) {
        this.alsaudiourl = alsaudiourl;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionAudio() {
        return questionAudio;
    }

    public void setQuestionAudio(String questionAudio) {
        this.questionAudio = questionAudio;
    }

    public int getReorder() {
        return reorder;
    }

    public void setReorder(int reorder) {
        this.reorder = reorder;
    }

    public int getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<QuizOption> getQuizOptions() {
        return quizOptions;
    }

    public void setQuizOptions(List<QuizOption> quizOptions) {
        this.quizOptions = quizOptions;
    }

    public List<QuizOption> getCourseSubjects() {
        return courseSubjects;
    }

    public void setCourseSubjects(List<QuizOption> courseSubjects) {
        this.courseSubjects = courseSubjects;
    }

    public String[] getSortList() {
        return sortList;
    }

    public void setSortList(String[] sortList) {
        this.sortList = sortList;
    }

    public List<QuizOption> getBottomOptions() {
        return bottomOptions;
    }

    public void setBottomOptions(List<QuizOption> bottomOptions) {
        this.bottomOptions = bottomOptions;
    }

    public List<QuizOption> getTopOptions() {
        return topOptions;
    }

    public void setTopOptions(List<QuizOption> topOptions) {
        this.topOptions = topOptions;
    }

    public List<Classify> getClassifys() {
        return classifys;
    }

    public void setClassifys(List<Classify> classifys) {
        this.classifys = classifys;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    /**
     * A shallow clone: the lists and the array are shared with this quiz, not copied.
     */
    public Quize deepCopy() throws CloneNotSupportedException {
        // Starts as null, so if clone throws, the stack trace is printed and null reaches the
        // caller instead of a copy.
        Quize quize = null;
        try {
             // Object.clone allocates a new Quize and copies each field value. Primitive fields
             // like bookid and layout become independent, while every list, the array and the
             // strings still point at the same objects as before.
             quize = (Quize) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return quize;
    }

    /**
     * Being static, it is created as new Quize.QuizOption() with no Quize instance. Serializing it
     * writes only its own fields.
     */
    public static class QuizOption implements Serializable {


        @Override
        public String toString() {
            // Prints every field, quoting the string ones, which makes it handy for logging an
            // option's full state. A newly added field only appears here if it is added by hand.
            return "QuizOption{" +
                    "answer=" + answer +
                    ", audiourl='" + audiourl + '\'' +
                    ", optionname='" + optionname + '\'' +
                    ", picurl='" + picurl + '\'' +
                    ", optionid=" + optionid +
                    ", isSelected=" + isSelected +
                    ", enable=" + enable +
                    ", isVisible=" + isVisible +
                    ", isShowStar=" + isShowStar +
                    ", viewType=" + viewType +
                    ", order=" + order +
                    ", optionContent='" + optionContent + '\'' +
                    ", videourl='" + videourl + '\'' +
                    ", isPlaying=" + isPlaying +
                    '}';
        }

        /**
         * The answer is kept as an int per option, separate from the quiz-level String answer.
         */
        private int answer;
        private String audiourl;
        private String optionname;
        private String picurl;
        private int optionid;
        private boolean isSelected;
        /**
         * Options start enabled, visible, with the star hidden and viewType 0, unless the full
         * constructor or the setters change them.
         */
        private boolean enable = true;
        private boolean isVisible = true;
        private boolean isShowStar = false;

        private int viewType = 0;
        private int order;
        private String optionContent;
        private String videourl;
        private boolean isPlaying;

        /**
         * Leaves every field at its declared default: enable and isVisible true, and everything
         * else zero, false or null.
         */
        public QuizOption() {

        }

        /**
         * Sets ten fields. isVisible keeps its default of true, and optionContent, videourl and
         * isPlaying stay null or false, so those need separate setter calls afterwards.
         */
        public QuizOption(int answer, String audiourl, String optionname, String picurl, int optionid, boolean isSelected, boolean enable, boolean isShowStar, int viewType, int order) {
            this.answer = answer;
            this.audiourl = audiourl;
            this.optionname = optionname;
            this.picurl = picurl;
            this.optionid = optionid;
            this.isSelected = isSelected;
            this.enable = enable;
            this.isShowStar = isShowStar;
            this.viewType = viewType;
            this.order = order;
        }

        public int getAnswer() {
            return answer;
        }

        public void setAnswer(int answer) {
            this.answer = answer;
        }

        public String getAudiourl() {
            return audiourl;
        }

        public void setAudiourl(String audiourl) {
            this.audiourl = audiourl;
        }

        public String getOptionname() {
            return optionname;
        }

        public void setOptionname(String optionname) {
            this.optionname = optionname;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getOptionid() {
            return optionid;
        }

        public void setOptionid(int optionid) {
            this.optionid = optionid;
        }

        /**
         * Boolean getters keep the is prefix while their setters drop it, as in isSelected and
         * setSelected, following the JavaBean naming for boolean properties.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        public boolean isShowStar() {
            return isShowStar;
        }

        public void setShowStar(boolean showStar) {
            isShowStar = showStar;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getOptionContent() {
            return optionContent;
        }

        public void setOptionContent(String optionContent) {
            this.optionContent = optionContent;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }
    }
}
