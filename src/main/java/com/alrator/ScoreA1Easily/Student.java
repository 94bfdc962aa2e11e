package com.alrator.ScoreA1Easily;

/**
 * One answered question as MyDBHandler.addHandler stores it and findHandler reads it back.
 */
public class Student {
    private int StudentID;
    private String subject;
    private String year;
    private String exam_type;
    private String instruction;
    private String comprehension;
    private String question;
    private String option_A;
    private String option_B;
    private String option_C;
    private String option_D;
    private String answer;
    private String explanation;
    private String option_code1;
    private String option_code2;
    private String option_code3;
    private String option_code4;
    private String question_no;
    private String option_code_answer;
    private String answer_selected;
    private String remark;
    private String score;
    private String option_code_answer_selected;

    public Student() {
    }

    public int getStudentID() {
        return StudentID;
    }

    public void setStudentID(int studentID) {
        this.StudentID = studentID;
    }

    public String getSubject() {
        return subject;
    }

    public String getYear() {
        return year;
    }

    public String getExam_type() {
        return exam_type;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getComprehension() {
        return comprehension;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption_A() {
        return option_A;
    }

    public String getOption_B() {
        return option_B;
    }

    public String getOption_C() {
        return option_C;
    }

    public String getOption_D() {
        return option_D;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getOption_code1() {
        return option_code1;
    }

    public String getOption_code2() {
        return option_code2;
    }

    public String getOption_code3() {
        return option_code3;
    }

    public String getOption_code4() {
        return option_code4;
    }

    public String getQuestion_no() {
        return question_no;
    }

    public String getOption_code_answer() {
        return option_code_answer;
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
