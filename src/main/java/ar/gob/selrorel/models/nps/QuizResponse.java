/*
 * Collects the answers of one survey run: survey-level data plus a flat list of QuestionResponse
 * entries, where one question can have several entries. The helpers find, gather and drop entries
 * by question id, comparing each entry's questionId with equals.
 */
package ar.gob.selrorel.models.nps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuizResponse {
    public SurveyResponse surveyresponse;
    public List<QuestionResponse> questionresponses;

    public QuizResponse() {
        surveyresponse = new SurveyResponse();
        questionresponses = new ArrayList<>();
    }

    //  Return the position of the question inside the questionresponses.
    public int getQuestionPosition(String id_question) {
        // A result of -1 means the id was not found; i counts entries, so the index of the first
        // match is returned.
        int position = -1;
        int i = 0;

        for (QuestionResponse qr : questionresponses) {
            // An entry with a null questionId throws NullPointerException here, while a null
            // id_question simply matches nothing. The same holds for the other two helpers.
            if (qr.questionId.equals(id_question)) {
                position = i;
                break;
            }
            i++;
        }

        return position;
    }

    //  Get all QuestionResponse entries for the given question.
    public List<QuestionResponse> getQuestions(String id_question) {
        // Returns a new list, so adding to or removing from it does not change questionresponses,
        // though the entries themselves are shared.
        List<QuestionResponse> qrs = new ArrayList<>();

        for (QuestionResponse qr : questionresponses) {
            if (qr.questionId.equals(id_question)) {
                qrs.add(qr);
            }
        }

        return qrs;
    }

    //  Remove the question from the questionresponses.
    public void removeIdQuestion(String id_question) {
        // Iterator.remove deletes entries during the walk; calling questionresponses.remove inside
        // a for-each loop would throw ConcurrentModificationException.
        Iterator<QuestionResponse> iterator = questionresponses.iterator();
        while (iterator.hasNext()) {
            QuestionResponse qr = iterator.next();

            if (qr.questionId.equals(id_question)) {
                iterator.remove();
            }
        }
    }
}
