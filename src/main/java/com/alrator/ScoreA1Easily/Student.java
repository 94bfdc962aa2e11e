package com.alrator.ScoreA1Easily;

/**
 * One answered question as MyDBHandler.addHandler stores it and findHandler reads it back: a
 * practice question with the answer chosen and its mark.
 */
public class Student extends Questions {
    /**
     * The only field here with a setter; the others are read-only from this class.
     */
    private int StudentID;
    private String answer_selected;
    private String remark;
    private String score;
    private String option_code_answer_selected;

    /**
     * Calls Questions' package-private no-argument constructor, so Student has to stay in this
     * package.
     */
    public Student() {
    }

    public int getStudentID() {
        return StudentID;
    }

    public void setStudentID(int studentID) {
        this.StudentID = studentID;
    }

    public String getAnswer_selected() {
        return answer_selected;
    }

    public String getRemark() {
        return remark;
    }

    public String getScore() {
        return score;
    }

    public String getOption_code_answer_selected() {
        return option_code_answer_selected;
    }

}
