/*
 * One answer given to a survey question, keyed by question id and answer id, with the value kept
 * as text.
 */
package ar.gob.selrorel.models.nps;

public class QuestionResponse {
    public String questionId;
    public String answerId;
    public String valueAsString;

    public QuestionResponse(String id_question, String id_answer, String response) {
        questionId = id_question;
        answerId = id_answer;
        valueAsString = response;
    }
}
