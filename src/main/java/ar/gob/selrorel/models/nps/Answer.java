/*
 * One answer option of a survey question; selected_answer records whether the user picked it and
 * starts false.
 */
package ar.gob.selrorel.models.nps;

public class Answer {
    public String id_answer;
    public String title_answer;
    public boolean selected_answer;

    public Answer() {
    }
}
