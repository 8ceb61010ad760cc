/*
 * A survey question with its answer options, and helpers that scan the options for the user's
 * selection.
 */
package ar.gob.selrorel.models.nps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Question implements Serializable {
    public String id_question;
    public String title_question;
    public String type_question;
    public String order_question;
    public List<Answer> answers;

    public Question() {
        answers = new ArrayList<>();
    }

    // Did the user select any answer?.
    public boolean answersSelected() {
        boolean rc = false;

        // Stops at the first selected answer; an empty list gives false.
        for (Answer a : answers) {
            if (a.selected_answer) {
                rc = true;
                break;
            }
        }
        return rc;
    }

    //  Get the selected answer (assuming that there is only one).
    public Answer getSelectedAnswer() {
        Answer rc = null;

        // Returns the first selected answer in list order, or null when none is selected. Callers
        // that allow several selections therefore see only one of them.
        for (Answer a : answers) {
            if (a.selected_answer) {
                rc = a;
                break;
            }
        }
        return rc;
    }
}
