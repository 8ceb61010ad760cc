/*
 * Survey-level data sent with a quiz response; canal is a primitive int and is 0 until set.
 */
package ar.gob.selrorel.models.nps;

public class SurveyResponse {
    public String organismo;
    public String categoriaservicio;
    public String name;
    public String respondent;
    public String provincia;
    public String localidad;
    public String dni;
    public int canal;

    public SurveyResponse() {
    }
}
