/*
 * Builds one post-UTME question page. onCreateView reads the "index" argument, looks that question
 * up in the shared MyCommon.QuestionListPUTME, draws it through showQuestion and wires the four
 * option boxes. Each box that becomes checked clears the other three and calls saveAnswer.
 * saveAnswer marks the question's PUTMEQuestionAnswered row right or wrong by comparing the option
 * letter with getCorrectAnswer, through a writable A1DATABASE handle opened on every view
 * creation. resetQuestion works on the boxes alone, so it does anything only after onCreateView
 * has found them.
 */
package com.alrator.ScoreA1Easily;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.alrator.ScoreA1Easily.DBHelper.QuestionPUTMEA1;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Shows one post-UTME exam question from MyCommon.QuestionListPUTME, chosen by the "index"
 * argument, and writes each picked option into its PUTMEQuestionAnswered row as RIGHT_ANSWER or
 * WRONG_ANSWER against CorrectAnswer (the right option's letter).
 */
public class QuestionFragmentPUTME extends Fragment {
    /**
     * Position in MyCommon.QuestionListPUTME, taken from the "index" argument in onCreateView.
     */
    int questionIndex = -1;
    /**
     * Looked up only when a question is found, so they stay null otherwise; resetQuestion tests
     * ckbA for that reason.
     */
    CheckBox ckbA, ckbB, ckbC, ckbD;
    QuestionPUTMEA1 question;

    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;

    /**
     * saveAnswer writes one of these two strings. A row whose options are never picked is not
     * touched and keeps whatever value it already held.
     */
    String RIGHT_ANSWER = "RIGHT_ANSWER", WRONG_ANSWER = "WRONG_ANSWER";

    public QuestionFragmentPUTME() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_question_putme, container, false);

        // Opened again each time the view is created; every saveAnswer call updates through this
        // handle.
        myhelper = new MyDBHandler(getContext(), "A1DATABASE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();

        // The position comes from the arguments Bundle, so setArguments must have been called
        // before the fragment is shown.
        questionIndex = getArguments().getInt("index", -1);
        question = MyCommon.QuestionListPUTME.get(questionIndex);
        // With no question the page stays blank: no text is set, no listeners are attached, and
        // the box fields stay null.
        if (question != null) {
            showQuestion(itemView, question);
            ckbA = itemView.findViewById(R.id.ckbA);
            ckbB = itemView.findViewById(R.id.ckbB);
            ckbC = itemView.findViewById(R.id.ckbC);
            ckbD = itemView.findViewById(R.id.ckbD);

            // The four CheckBoxes act as one choice: checking one unchecks the other three, whose
            // listeners then return without writing.
            ckbA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only the checking event writes. For example, tapping B while A is checked
                    // unchecks A, whose listener sees false and returns, and B's result is stored
                    // once.
                    if (b) {
                        ckbB.setChecked(false);
                        ckbC.setChecked(false);
                        ckbD.setChecked(false);
                        saveAnswer("A");
                    }
                }
            });
            ckbB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        ckbA.setChecked(false);
                        ckbC.setChecked(false);
                        ckbD.setChecked(false);
                        saveAnswer("B");
                    }
                }
            });
            ckbC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        ckbA.setChecked(false);
                        ckbB.setChecked(false);
                        ckbD.setChecked(false);
                        saveAnswer("C");
                    }
                }
            });
            ckbD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        ckbA.setChecked(false);
                        ckbB.setChecked(false);
                        ckbC.setChecked(false);
                        saveAnswer("D");
                    }
                }
            });
        }
        return itemView;
    }

    /**
     * Shows the question's text, its image when it has one, and the four options: the exam's
     * pages and the review's pages (ShowAnswerFragmentpostutme) show a question alike.
     */
    static void showQuestion(View itemView, QuestionPUTMEA1 question) {
        final Context context = itemView.getContext();
        FrameLayout layout_image = itemView.findViewById(R.id.layout_image);
        final ProgressBar progressBar = itemView.findViewById(R.id.progress_bar);
        // Image questions show the frame and load the picture with Picasso. The progress bar is
        // hidden only on success, so after a failed load it stays visible next to the toast.
        if (question.isImageQuestion()) {
            layout_image.setVisibility(View.VISIBLE);
            ImageView questionImage = itemView.findViewById(R.id.img_question);
            Picasso.with(context).load(question.getQuestionImage()).into(questionImage, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    Toast.makeText(context, "Can't load Image  jambQuestion, No Network", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            layout_image.setVisibility(View.GONE);
        }

        ((TextView) itemView.findViewById(R.id.txt_question_text)).setText(question.getQuestionText());
        ((CheckBox) itemView.findViewById(R.id.ckbA)).setText("A. " + question.getAnswerA());
        ((CheckBox) itemView.findViewById(R.id.ckbB)).setText("B. " + question.getAnswerB());
        ((CheckBox) itemView.findViewById(R.id.ckbC)).setText("C. " + question.getAnswerC());
        ((CheckBox) itemView.findViewById(R.id.ckbD)).setText("D. " + question.getAnswerD());
    }

    /**
     * Stores the picked option's result in this question's own row.
     */
    private void saveAnswer(String option) {
        ContentValues contentValues = new ContentValues();
        // Only the mark is stored, not the letter. For example, picking "B" when getCorrectAnswer
        // returns "B" writes RIGHT_ANSWER, any other letter writes WRONG_ANSWER, and the
        // comparison is case-sensitive.
        contentValues.put("AnswerSelected", option.equals(question.getCorrectAnswer()) ? RIGHT_ANSWER : WRONG_ANSWER);
        // Matches rows whose ID equals this question's id, so a later pick overwrites the earlier
        // mark.
        MysqlItDb.update("PUTMEQuestionAnswered", contentValues, "ID = ?", new String[]{String.valueOf(question.getId())});
    }

    /**
     * Clears the choice for a new attempt; the rows themselves are reset by the activity.
     */
    public void resetQuestion() {
        // ckbA stands for all four boxes because they are assigned together. Unchecking fires the
        // listeners with false, so nothing is written.
        if (ckbA != null) {
            ckbA.setChecked(false);
            ckbB.setChecked(false);
            ckbC.setChecked(false);
            ckbD.setChecked(false);
        }
    }
}
