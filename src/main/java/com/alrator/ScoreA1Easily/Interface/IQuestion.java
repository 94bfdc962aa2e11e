/*
 * Declares question operations: show the correct answer, disable answering, reset, and
 * double-escape TeX text.
 */
package com.alrator.ScoreA1Easily.Interface;

public interface IQuestion {
    void showCorrectAnswer();

    void disableAnswer();

    void resetQuestion();

    String doubleEscapeTeX(String input);
}
