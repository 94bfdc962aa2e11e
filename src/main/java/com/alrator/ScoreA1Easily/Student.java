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

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getComprehension() {
        return comprehension;
    }

    public void setComprehension(String comprehension) {
        this.comprehension = comprehension;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption_A() {
        return option_A;
    }

    public void setOption_A(String option_A) {
        this.option_A = option_A;
    }

    public String getOption_B() {
        return option_B;
    }

    public void setOption_B(String option_B) {
        this.option_B = option_B;
    }

    public String getOption_C() {
        return option_C;
    }

    public void setOption_C(String option_C) {
        this.option_C = option_C;
    }

    public String getOption_D() {
        return option_D;
    }

    public void setOption_D(String option_D) {
        this.option_D = option_D;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getOption_code1() {
        return option_code1;
    }

    public void setOption_code1(String option_code1) {
        this.option_code1 = option_code1;
    }

    public String getOption_code2() {
        return option_code2;
    }

    public void setOption_code2(String option_code2) {
        this.option_code2 = option_code2;
    }

    public String getOption_code3() {
        return option_code3;
    }

    public void setOption_code3(String option_code3) {
        this.option_code3 = option_code3;
    }

    public String getOption_code4() {
        return option_code4;
    }

    public void setOption_code4(String option_code4) {
        this.option_code4 = option_code4;
    }

    public String getQuestion_no() {
        return question_no;
    }

    public void setQuestion_no(String question_no) {
        this.question_no = question_no;
    }

    public String getOption_code_answer() {
        return option_code_answer;
    }

    public void setOption_code_answer(String option_code_answer) {
        this.option_code_answer = option_code_answer;
    }

    public String getAnswer_selected() {
        return answer_selected;
    }

    public void setAnswer_selected(String answer_selected) {
        this.answer_selected = answer_selected;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOption_code_answer_selected() {
        return option_code_answer_selected;
    }

    public void setOption_code_answer_selected(String option_code_answer_selected) {
        this.option_code_answer_selected = option_code_answer_selected;
    }
}
