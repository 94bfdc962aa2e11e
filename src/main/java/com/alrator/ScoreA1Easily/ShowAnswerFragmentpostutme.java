/*
 * Shows one PUTME question read-only, with its correct option ticked. The fragment takes its
 * position from the "index" argument and reads that question from the shared
 * MyCommon.QuestionListPUTME list. QuestionFragmentPUTME.showQuestion fills the question into the
 * inflated view, and then the four option boxes are set from the question's correct answer.
 */
package com.alrator.ScoreA1Easily;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.alrator.ScoreA1Easily.DBHelper.QuestionPUTMEA1;

public class ShowAnswerFragmentpostutme  extends Fragment {
    /**
     * Position in MyCommon.QuestionListPUTME. onCreateView replaces it with the "index" argument,
     * which also falls back to -1 when absent.
     */
    int questionIndex =-1;
    TextView txt_question_text;
    ProgressBar progressBar;
    FrameLayout layout_image;
    CheckBox ckbA,ckbB,ckbC,ckbD;
    QuestionPUTMEA1 question;
    public ShowAnswerFragmentpostutme() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View itemView = inflater.inflate(R.layout.fragment_show_answer_fragment_putme, container, false);

        questionIndex = getArguments().getInt("index", -1);
        question = MyCommon.QuestionListPUTME.get(questionIndex);
        // With no question, the view is returned without the option boxes being looked up or set.
        if (question != null) {
            QuestionFragmentPUTME.showQuestion(itemView, question);
            ckbA = itemView.findViewById(R.id.ckbA);
            ckbB = itemView.findViewById(R.id.ckbB);
            ckbC = itemView.findViewById(R.id.ckbC);
            ckbD = itemView.findViewById(R.id.ckbD);

            // The right option (its letter in CorrectAnswer) is ticked, and no box can be changed.
            ckbA.setChecked("A".equals(question.getCorrectAnswer()));
            // The match is exact and case-sensitive: "B" ticks only ckbB, while "b" or "A,B" ticks
            // none of the four boxes.
            ckbB.setChecked("B".equals(question.getCorrectAnswer()));
            ckbC.setChecked("C".equals(question.getCorrectAnswer()));
            ckbD.setChecked("D".equals(question.getCorrectAnswer()));
            ckbA.setEnabled(false);
            ckbB.setEnabled(false);
            ckbC.setEnabled(false);
            ckbD.setEnabled(false);
        }
        return itemView;
    }

}
