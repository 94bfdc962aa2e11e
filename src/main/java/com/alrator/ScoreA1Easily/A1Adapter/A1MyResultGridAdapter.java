/*
 * Binds a list of answered questions to a RecyclerView grid. onCreateViewHolder inflates a cell,
 * onBindViewHolder fills its number and background from the question at that position, and each
 * holder's click listener reads the same list again when tapped.
 */
package com.alrator.ScoreA1Easily.A1Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.alrator.ScoreA1Easily.R;
import com.alrator.ScoreA1Easily.model.myCurrentQuestion;

import java.util.List;

/**
 * One grid cell per question of the result, coloured by its answer status and showing the
 * question's own number (getQuestionIndex). Tapping a cell sends the local broadcast
 * "BACK_FROM_RESULT" with that same number under MyCommon.KEY_BACK_FROM_RESULT.
 */
public class A1MyResultGridAdapter extends RecyclerView.Adapter<A1MyResultGridAdapter.myViewHolder> {
    Context context;
    List<myCurrentQuestion> myCurrentQuestionLists;

    public A1MyResultGridAdapter(Context context, List<myCurrentQuestion> myCurrentQuestionLists) {
        this.context = context;
        this.myCurrentQuestionLists = myCurrentQuestionLists;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_result_item, parent, false);
        return new myViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        myCurrentQuestion question = myCurrentQuestionLists.get(position);
        holder.txt_question_num.setText(String.valueOf(question.getQuestionIndex()));

        // Only the exact strings RIGHT_ANSWER and WRONG_ANSWER pick a colour; any other type, null
        // included, gets the no-answer background.
        if ("RIGHT_ANSWER".equals(question.getType()))

            holder.txt_question_num.setBackgroundResource(R.drawable.grid_question_right_answer);
        else if ("WRONG_ANSWER".equals(question.getType()))

            holder.txt_question_num.setBackgroundResource(R.drawable.grid_question_wrong_answer);

        else

            holder.txt_question_num.setBackgroundResource(R.drawable.grid_question_no_answer);

    }

    @Override
    public int getItemCount() {
        return myCurrentQuestionLists.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder {
        TextView txt_question_num;

        public myViewHolder(View itemView) {
            super(itemView);
            txt_question_num = itemView.findViewById(R.id.txt_question_num);
            // The listener is set once per holder, which is reused for different rows, so it looks
            // up the current position at tap time instead of keeping the bound question.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The broadcast's action and its extra key are the same constant, so a
                    // receiver registered for that action reads the number under it.
                    Intent questionNum = new Intent(MyCommon.KEY_BACK_FROM_RESULT);
                    questionNum.putExtra(MyCommon.KEY_BACK_FROM_RESULT,
                            myCurrentQuestionLists.get(getAdapterPosition()).getQuestionIndex());
                    LocalBroadcastManager.getInstance(context).sendBroadcast(questionNum);
                }
            });
        }

    }
}
