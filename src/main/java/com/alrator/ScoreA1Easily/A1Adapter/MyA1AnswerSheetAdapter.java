/*
 * Colors each cell of an answer-sheet grid by the type string of the matching question:
 * "RIGHT_ANSWER" and "WRONG_ANSWER" each select their own background, and any other value selects
 * the unanswered one. There is one cell per list entry, in list order.
 */
package com.alrator.ScoreA1Easily.A1Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrator.ScoreA1Easily.R;
import com.alrator.ScoreA1Easily.model.myCurrentQuestion;

import java.util.List;

public class MyA1AnswerSheetAdapter extends RecyclerView.Adapter<MyA1AnswerSheetAdapter.myViewHolder> {
    Context context;
    List<myCurrentQuestion> myCurrentQuestionLists;

    //Answer Status
    String RIGHT_ANSWER = null;
    String WRONG_ANSWER = null;


    public MyA1AnswerSheetAdapter(Context context, List<myCurrentQuestion> myCurrentQuestionLists) {
        this.context = context;
        this.myCurrentQuestionLists = myCurrentQuestionLists;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_grid_answer_sheet_item, parent, false);
        return new myViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        // Matching is exact and case-sensitive, and equals is called on getType, so each
        // question's type must be non-null.
        if (myCurrentQuestionLists.get(position).getType().equals("RIGHT_ANSWER"))

            holder.question_item.setBackgroundResource(R.drawable.grid_question_right_answer);
        else if (myCurrentQuestionLists.get(position).getType().equals("WRONG_ANSWER"))

            holder.question_item.setBackgroundResource(R.drawable.grid_question_wrong_answer);

        else

            holder.question_item.setBackgroundResource(R.drawable.grid_question_no_answer);

    }

    @Override
    public int getItemCount() {
        // The cell count follows the list passed in, which is held by reference.
        return myCurrentQuestionLists.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder {
        View question_item;

        public myViewHolder(View itemView) {
            super(itemView);
            // The view whose background onBindViewHolder sets for each position.
            question_item = itemView.findViewById(R.id.question_item);
        }

    }
}
