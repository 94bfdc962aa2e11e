/*
 * Holds process-wide static state that the quiz screens share: question lists for three exam
 * kinds, the chosen category, answer sheets, answer counters, fragment lists, a countdown timer
 * and a set of selected values. Every field is static and mutable, so whatever one screen writes,
 * every other screen reads. url() moves web-service URLs onto a server named by a System property.
 */
package com.alrator.ScoreA1Easily.A1Common;

import android.os.CountDownTimer;

import com.alrator.ScoreA1Easily.DBHelper.JambQuestion;
import com.alrator.ScoreA1Easily.DBHelper.MyQuestion_Waec_entity;
import com.alrator.ScoreA1Easily.DBHelper.QuestionPUTMEA1;
import com.alrator.ScoreA1Easily.QuestionFragmentPUTME;
import com.alrator.ScoreA1Easily.ShowAnswerFragmentpostutme;
import com.alrator.ScoreA1Easily.a2QuestionFragment;
import com.alrator.ScoreA1Easily.a2ShowAnswerFragment;
import com.alrator.ScoreA1Easily.model.category;
import com.alrator.ScoreA1Easily.model.myCurrentQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class MyCommon {
    public static final int TOTAL_TIME = 20 * 60 * 1000; // 20 minutes in milliseconds
    public static final String KEY_GO_TO_QUESTION = "GO_TO_QUESTION";
    public static final String KEY_BACK_FROM_RESULT = "BACK_FROM_RESULT";

    /**
     * Filled per exam kind and, being static, these lists keep their contents across screens until
     * a caller replaces or clears them.
     */
    public static List<JambQuestion> jambQuestionList = new ArrayList<>();
    public static List<MyQuestion_Waec_entity> QuestionList_waec = new ArrayList<>();
    public static category selectCategory = new category();
    public static List<QuestionPUTMEA1> QuestionListPUTME = new ArrayList<>();

    public static List<myCurrentQuestion> answerSheetList = new ArrayList<>();

    public static List<myCurrentQuestion> answerSheetListFilters = new ArrayList<>();
    public static int timer = 0;
    public static int no_answer_count = 0, right_answer_count = 0, wrong_answer_count= 0;
    public static StringBuilder data_question = new StringBuilder();
    public static ArrayList<a2QuestionFragment> fragmentList = new ArrayList<>();

    public static ArrayList<a2ShowAnswerFragment> fragmentList1 = new ArrayList<>();

    public static ArrayList<ShowAnswerFragmentpostutme> fragmentListPUTME1 = new ArrayList<>();

    public static ArrayList<QuestionFragmentPUTME> fragmentListPUTME = new ArrayList<>();

    public static CountDownTimer countDownTimer;

    /**
     * RIGHT_ANSWER and WRONG_ANSWER have the same names as the answer-column literals that
     * DBHelper filters on, while its unanswered queries match 'Not Attempted' rather than
     * NO_ANSWER.
     */
    public enum ANSWER_TYPE { NO_ANSWER, RIGHT_ANSWER, WRONG_ANSWER};
    /**
     * A TreeSet keeps the selected strings sorted and drops duplicates.
     */
    public static TreeSet<String> selected_values = new TreeSet<>();

    /**
     * The one setting for the web services: when the System property "scorea1.server" is set
     * (e.g. "http://127.0.0.1:8080", the stand-in server), the scheme and host of the URL are
     * replaced by it and the path is kept; unset (as on a phone), the URL is used as written.
     */
    public static String url(String url) {
        String server = System.getProperty("scorea1.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        // Trailing slashes are cut from the server so that joining it to a path that starts with
        // "/" never gives "//"; with no path, the server string alone is returned.
        return server.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
    }


}
